package com.melrevio.playearn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetCheck {
    public boolean isInternetOn(Context context) {

        boolean status = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // network type 0 is mobile data, 1 is Wi-Fi
        if (cm.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED ||
                cm.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTING ||
            cm.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING ||
            cm.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED ) {
            status = true;
        }else if(cm.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED ||
                cm.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED
        ){
            status = false;

        }

        return status;
    }
}
