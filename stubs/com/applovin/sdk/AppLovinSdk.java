// Stand-in for the AppLovin SDK, which no registry here serves: no ad network is reached.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();

    public static AppLovinSdk getInstance(Context context) {
        // The context is ignored here, while the SDK uses it to set itself up.
        return instance;
    }

    public AppLovinAdService getAdService() {
        return new AppLovinAdService();
    }
}
