/*
 * Reports whether the device has a mobile or Wi-Fi network that is connected or still connecting,
 * by asking ConnectivityManager about each network type and passing the result through state.
 */
package com.melrevio.playearn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetCheck {
    /**
     * Returns true as soon as either network is CONNECTED or CONNECTING. Any other combination,
     * including a device with neither network, leaves status false.
     */
    public boolean isInternetOn(Context context) {

        boolean status = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // a device that lacks one of these networks has no info for it
        if (state(cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.CONNECTED ||
                state(cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.CONNECTING ||
            state(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.CONNECTING ||
            state(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.CONNECTED ) {
            status = true;
        }else if(state(cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.DISCONNECTED ||
                state(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.DISCONNECTED
        ){
            status = false;

        }

        return status;
    }

    /**
     * A null NetworkInfo is treated as DISCONNECTED, so the comparisons above never call getState
     * on null.
     */
    private NetworkInfo.State state(NetworkInfo info) {
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }
}
