// Stand-in for the AppLovin SDK (see AppLovinSdk): with no ad network, no ad is received.
package com.applovin.sdk;

public class AppLovinAdService {
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        // The callback runs before loadNextAd returns, unlike the SDK, which loads asynchronously.
        listener.failedToReceiveAd(-1);
    }
}
