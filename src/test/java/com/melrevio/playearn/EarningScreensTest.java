/*
 * Robolectric tests for the earning screens. Each builds a screen, clicks its play button, and
 * checks the saved points, counts and wait against what Spin1.award and the ad callbacks write. In
 * this environment a shown ad appears as an alert dialog whose positive button acts as a click on
 * the ad and whose negative button closes it.
 */
package com.melrevio.playearn;

import static com.melrevio.playearn.Screens.idle;
import static com.melrevio.playearn.Screens.prefs;
import static com.melrevio.playearn.Screens.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EarningScreensTest {

    @Test
    public void spinsAndScratchAddPointsAndCount() {
        // Count keys line up by index with the screens below.
        String[] counts = {"spincount1", "spincount2", "currentScratch"};
        List<Class<? extends Spin1>> screens = Arrays.asList(Spin1.class, Spin2.class, ScratchCard.class);
        for (int i = 0; i < screens.size(); i++) {
            // Points carry over between screens in this test, so each round measures its own gain
            // from this starting value.
            int before = prefs().getInt("point", 0);
            Spin1 screen = Robolectric.setupActivity(screens.get(i));
            screen.findViewById(R.id.btn_play).performClick();
            // Nothing is paid yet because award runs only at the end of the animation.
            assertEquals(before, prefs().getInt("point", 0)); // not before the wheel stops
            // Three seconds covers the 2-second spin and the 1-second fade.
            idle(3);
            int won = prefs().getInt("point", 0) - before;
            assertTrue(won >= 10 && won <= 50);
            assertEquals(1, prefs().getInt(counts[i], 0));
            assertEquals(String.valueOf(before + won), ((TextView) screen.findViewById(R.id.tv_point)).getText().toString());
            // Each screen has its own count, so every one shows 14 - 1 = 13.
            assertEquals("Plays left: 13", ((TextView) screen.findViewById(R.id.tv_left)).getText().toString());
        }
    }

    @Test
    public void theLastPlayStartsTheWaitAndReturnsToMain() {
        // Starting at 11 means this single play reaches VisitTask's limit of 12.
        prefs().edit().putInt("visittaskcount", 11).apply();
        VisitTask screen = Robolectric.setupActivity(VisitTask.class);
        screen.findViewById(R.id.btn_play).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(12, prefs().getInt("visittaskcount", 0));
        long wait = Long.parseLong(prefs("taskVisittasktime").getString("taskVisittasktime", "0")) - System.currentTimeMillis();
        // One hour is 3,600,000 ms; the lower bound leaves a minute for the test's own run time.
        assertTrue(wait > 59 * 60 * 1000 && wait <= 60 * 60 * 1000);
        assertEquals(MainActivity.class.getName(), startedClass(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void watchAdsPaysOnceTheAdIsClosed() {
        WatchAds screen = Robolectric.setupActivity(WatchAds.class);
        screen.findViewById(R.id.btn_play).performClick();
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertEquals(0, prefs().getInt("point", 0));
        // Closing the ad is what pays on this screen.
        ad.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(prefs().getInt("point", 0) >= 10);
        assertEquals(1, prefs().getInt("watchadscount", 0));
    }

    @Test
    public void visitTaskPaysOnlyForAClick() {
        VisitTask screen = Robolectric.setupActivity(VisitTask.class);
        screen.findViewById(R.id.btn_play).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        // For VisitTask closing pays nothing, but the button is usable again.
        assertEquals(0, prefs().getInt("point", 0));
        assertEquals(0, prefs().getInt("visittaskcount", 0));
        assertTrue(screen.findViewById(R.id.btn_play).isEnabled());
    }

    @Test
    public void anAdNotDisplayedPaysNothing() {
        WatchAds screen = Robolectric.setupActivity(WatchAds.class);
        // A fresh, never-loaded ad goes down the not-displayed path.
        screen.startAppAd = new StartAppAd(screen); // nothing loaded
        screen.findViewById(R.id.btn_play).performClick();
        assertEquals(0, prefs().getInt("point", 0));
        assertEquals(0, prefs().getInt("watchadscount", 0));
        assertTrue(screen.findViewById(R.id.btn_play).isEnabled());
    }

    @Test
    public void backReturnsToMain() {
        Spin1 screen = Robolectric.setupActivity(Spin1.class);
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), startedClass(screen));
        assertTrue(screen.isFinishing());
    }
}
