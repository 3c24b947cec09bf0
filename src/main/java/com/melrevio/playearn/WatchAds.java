/*
 * Shows a StartApp ad as each play; onCreate loads one ahead of time, and every close reloads so
 * the next click has one ready.
 */
package com.melrevio.playearn;

import android.os.Bundle;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

// A play is an ad watched to its end: the points come once it is closed.
public class WatchAds extends Spin1 {

    StartAppAd startAppAd;
    /**
     * True makes a click on the ad pay, instead of closing it.
     */
    boolean awardOnClick = false;

    public WatchAds() {
        countKey = "watchadscount";
        timeKey = "watchadstime";
        picture = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd();
    }

    @Override
    void play() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                startAppAd.loadAd();
                if (awardOnClick) {
                    // Closing without a click pays nothing here; only the button comes back.
                    btn_play.setEnabled(true);
                } else {
                    award();
                }
            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adClicked(Ad ad) {
                if (awardOnClick) {
                    award();
                }
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                // When no ad shows, award never runs, so re-enabling the button is the only way
                // back to a usable screen.
                btn_play.setEnabled(true);
            }
        });
    }
}
