// Stand-in for the StartApp ad SDK (see StartAppSDK): a loaded ad shows as a placeholder dialog;
// the static ads show nothing.
package com.startapp.sdk.adsbase;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd extends Ad {
    private final Context context;
    private boolean loaded;

    public StartAppAd(Context context) {
        this.context = context;
    }

    /**
     * Marks the ad ready at once, where the SDK fetches it over the network and may fail.
     */
    public void loadAd() {
        loaded = true;
    }

    /** Tapping Open is a click on the ad; closing the dialog, either way, hides it. An ad is shown once per load. */
    public boolean showAd(final AdDisplayListener listener) {
        if (!loaded) {
            listener.adNotDisplayed(this);
            return false;
        }
        loaded = false;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Ad")
                .setPositiveButton("Open", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.adClicked(StartAppAd.this);
                    }
                })
                .setNegativeButton("Close", null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                listener.adHidden(StartAppAd.this);
            }
        });
        dialog.show();
        listener.adDisplayed(this);
        return true;
    }

    public static void showAd(Context context) {
    }

    public static void onBackPressed(Context context) {
    }
}
