/*
 * Robolectric tests for the startup screen: the first-run form and its checks, the direct jump to
 * MainActivity when a name is saved, and the offline stop. The connectivity shadow is set before
 * the activity is built, because SplashScreen checks the network once in onCreate.
 */
package com.melrevio.playearn;

import static com.melrevio.playearn.Screens.prefs;
import static com.melrevio.playearn.Screens.started;
import static com.melrevio.playearn.Screens.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void firstRunAsksForNameAndEmailThenOpensMain() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // No saved name, so the form shows, and the app id has already come from the database.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.form).getVisibility());
        assertEquals("200000001", SplashScreen.getStartapp_app_id());

        splash.findViewById(R.id.btn_start).performClick();
        // Empty fields leave the screen open with only a toast.
        assertEquals("Please Enter your Name and Email", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        assertNull(started(splash));

        ((EditText) splash.findViewById(R.id.et_name)).setText("Rahim");
        ((EditText) splash.findViewById(R.id.et_email)).setText("rahim@example.com");
        // With both fields filled, the values are saved together with a generated refer code and
        // MainActivity opens.
        splash.findViewById(R.id.btn_start).performClick();
        assertEquals("Rahim", prefs().getString("name", ""));
        assertEquals("rahim@example.com", prefs().getString("email", ""));
        // The refer code is always 8 characters, taken from a random UUID.
        assertEquals(8, prefs().getString("refercode", "").length());
        assertEquals(MainActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunGoesStraightToMain() {
        // A saved name alone is enough to skip the form.
        prefs().edit().putString("name", "Rahim").apply();
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        assertEquals(MainActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineItSaysSoAndStays() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Network types 0 and 1 are mobile and wifi; both are marked disconnected.
        for (int type = 0; type < 2; type++) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        prefs().edit().putString("name", "Rahim").apply();
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        assertEquals("No Internet Connection !!", ShadowToast.getTextOfLatestToast());
        // Offline, the screen neither opens MainActivity nor finishes.
        assertNull(started(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void aWifiOnlyDeviceIsCheckedByItsWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no mobile network at all and wifi not yet connected, the check still runs and
        // reports offline.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        prefs().edit().putString("name", "Rahim").apply();
        SplashScreen offline = Robolectric.setupActivity(SplashScreen.class);
        assertEquals("No Internet Connection !!", ShadowToast.getTextOfLatestToast());
        assertNull(started(offline));

        // A connected wifi alone is enough for a new splash to reach MainActivity.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(MainActivity.class.getName(), startedClass(Robolectric.setupActivity(SplashScreen.class)));
    }
}
