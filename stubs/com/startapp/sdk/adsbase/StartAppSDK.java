// Stand-in for the StartApp ad SDK, which no registry here serves: no ad network is reached.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    /**
     * Does nothing with appId or returnAds.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
