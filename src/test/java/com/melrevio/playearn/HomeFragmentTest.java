/*
 * Robolectric tests for the home screen inside MainActivity: the daily check-in, the buttons that
 * open each earning screen, the countdown while a wait runs, the reset of counts after it, the
 * browser links and the install tasks. Each test drives a fresh MainActivity from Screens.main and
 * checks the "PlayEarn" preferences, toasts and started intents that result.
 */
package com.melrevio.playearn;

import static com.melrevio.playearn.Screens.dialog;
import static com.melrevio.playearn.Screens.idle;
import static com.melrevio.playearn.Screens.main;
import static com.melrevio.playearn.Screens.prefs;
import static com.melrevio.playearn.Screens.started;
import static com.melrevio.playearn.Screens.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void dailyCheckInPaysOnTheAdsClickOncePerDay() {
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        main.findViewById(R.id.btn_dailychecking).performClick();
        // Collecting first only asks for an ad click; no dollars are added yet.
        dialog().findViewById(R.id.collectid).performClick();
        assertEquals("Click This Ads", ShadowToast.getTextOfLatestToast());
        assertEquals(0f, prefs().getFloat("dollarcount", 0), 0f);

        // The ad's positive button counts as the click that pays 0.01 dollars.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(0.01f, prefs().getFloat("dollarcount", 0), 0.0001f);
        // The check-in day is saved as a yyyyMMdd number, so it is compared with today's value
        // built the same way.
        int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        assertEquals(today, prefs().getInt("server_date", 0));

        // Pausing and resuming mimics coming back from the ad's page before trying again.
        controller.pause().resume(); // back from the ad's page
        main.findViewById(R.id.btn_dailychecking).performClick();
        // A second check-in on the same day is refused.
        assertEquals("No more for Today...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachButtonOpensItsScreenAndFinishesMain() {
        int[] buttons = {R.id.btn_phpspin, R.id.btn_silverspin, R.id.btn_scratchcard, R.id.btn_rewardads, R.id.btn_visitnow};
        // Screens line up by index with the buttons; a new MainActivity is built each round
        // because the last one finished.
        Class<?>[] screens = {Spin1.class, Spin2.class, ScratchCard.class, WatchAds.class, VisitTask.class};
        for (int i = 0; i < buttons.length; i++) {
            MainActivity main = main().get();
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), startedClass(main));
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void whileTheWaitRunsTheCountdownShows() {
        // A wait ending one minute from now makes the button show the countdown dialog instead of
        // opening Spin1.
        prefs("spin1time").edit().putString("spin1time", String.valueOf(System.currentTimeMillis() + 60000)).apply();
        MainActivity main = main().get();
        main.findViewById(R.id.btn_phpspin).performClick();
        assertNotNull(dialog().findViewById(R.id.ll));
        assertTrue(dialog().isShowing());
        assertNull(started(main));
        assertFalse(main.isFinishing());
    }

    @Test
    public void afterTheWaitCountsAtTheirLimitStartAgain() {
        // Both waits ended a second ago, and the counts sit at their limits of 14 and 12.
        String past = String.valueOf(System.currentTimeMillis() - 1000);
        prefs("scratchtime").edit().putString("scratchtime", past).apply();
        prefs("taskVisittasktime").edit().putString("taskVisittasktime", past).apply();
        prefs().edit().putInt("currentScratch", 14).putInt("visittaskcount", 12).apply();

        main().get().findViewById(R.id.btn_scratchcard).performClick();
        main().get().findViewById(R.id.btn_visitnow).performClick();
        // The -1 default separates a count reset to 0 from a missing key.
        assertEquals(0, prefs().getInt("currentScratch", -1));
        assertEquals(0, prefs().getInt("visittaskcount", -1));
    }

    @Test
    public void linksOpenInTheBrowser() {
        MainActivity main = main().get();
        // Each link button starts a view intent for its own address, read back in the order the
        // buttons were pressed.
        main.findViewById(R.id.btn_howtowork).performClick();
        Intent howTo = started(main);
        main.findViewById(R.id.btn_jointelegram).performClick();
        Intent telegram = started(main);
        assertEquals(Intent.ACTION_VIEW, howTo.getAction());
        assertEquals("https://example.com/how-to-work", howTo.getDataString());
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals("https://t.me/example_channel", telegram.getDataString());
    }

    @Test
    public void installedAppPaysOnceAndMissingAppOpensItsStorePage() {
        // Registering this package with the shadow package manager makes the first task's app
        // count as installed.
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.task1";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        MainActivity main = main().get();
        // The first task's title shows its reward of 0.02 dollars.
        assertEquals("Earn upto 0.02 $", ((TextView) main.findViewById(R.id.tv_title1)).getText().toString());

        main.findViewById(R.id.btn_install1).performClick();
        // Each press is followed by one second of idle time before its toast is read.
        idle(1);
        assertEquals("Bonus added successfully ..", ShadowToast.getTextOfLatestToast());
        assertEquals(0.02f, prefs().getFloat("dollarcount", 0), 0.0001f);
        // A second press on the same task pays nothing more.
        main.findViewById(R.id.btn_install1).performClick();
        idle(1);
        assertEquals("Task Completed !!", ShadowToast.getTextOfLatestToast());
        assertEquals(0.02f, prefs().getFloat("dollarcount", 0), 0.0001f);

        // The second task's package is not installed, so its button opens the store page instead
        // of paying.
        main.findViewById(R.id.btn_install2).performClick();
        idle(1);
        Intent store = started(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.task2", store.getDataString());
    }
}
