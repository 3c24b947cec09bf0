package com.melrevio.playearn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetCheck {
    public boolean isInternetOn(Context context) {

        boolean status = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // network type 0 is mobile data, 1 is Wi-Fi; a device without one of them has no info for it
        if (state(cm.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED ||
                state(cm.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING ||
            state(cm.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING ||
            state(cm.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED ) {
            status = true;
        }else if(state(cm.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED ||
                state(cm.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED
        ){
            status = false;

        }

        return status;
    }

    private NetworkInfo.State state(NetworkInfo info) {
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }
}
