/*
 * Robolectric tests for MainActivity itself: the header values read from the "PlayEarn"
 * preferences, the bottom tabs that swap fragments in fragment_container, the points-to-dollars
 * conversion through a confirm dialog, and Back closing the app.
 */
package com.melrevio.playearn;

import static com.melrevio.playearn.Screens.idle;
import static com.melrevio.playearn.Screens.main;
import static com.melrevio.playearn.Screens.prefs;
import static com.melrevio.playearn.Screens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void headerShowsPointsAndDollars() {
        // 1200 points and 0.05 dollars give the header "1200" and "$ 0.05".
        prefs().edit().putInt("point", 1200).putFloat("dollarcount", 0.05f).apply();
        MainActivity main = main().get();
        assertEquals("1200", ((TextView) main.findViewById(R.id.tv_point)).getText().toString());
        assertEquals("$ 0.05", ((TextView) main.findViewById(R.id.tv_dollar)).getText().toString());
    }

    @Test
    public void bottomNavigationSwitchesFragments() {
        MainActivity main = main().get();
        assertTrue(shown(main) instanceof HomeFragment);
        // bottom_recent holds the refer fragment and bottom_profile the withdraw fragment.
        tab(main, R.id.bottom_recent);
        assertTrue(shown(main) instanceof ReferFragment);
        tab(main, R.id.bottom_profile);
        assertTrue(shown(main) instanceof WithdrawFragment);
        tab(main, R.id.bottom_home);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void convertTakesThousandPointsForTheRate() {
        prefs().edit().putInt("point", 1200).putFloat("dollarcount", 0.05f).apply();
        MainActivity main = main().get();

        main.findViewById(R.id.tv_point).performClick();
        AlertDialog notNow = ShadowAlertDialog.getLatestAlertDialog();
        // Declining keeps all 1200 points.
        notNow.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        // The dialog must be gone once the main looper has run.
        assertFalse(notNow.isShowing());
        assertEquals(1200, prefs().getInt("point", 0));

        main.findViewById(R.id.tv_point).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // Confirming takes exactly 1000 points, 1200 - 1000 = 200, and adds 0.05 dollars, 0.05 +
        // 0.05 = 0.10.
        assertEquals(200, prefs().getInt("point", 0));
        assertEquals(0.10f, prefs().getFloat("dollarcount", 0), 0.0001f);
    }

    @Test
    public void convertNeedsThousandPoints() {
        // 999 is one short, so only a toast appears and no dialog is built.
        prefs().edit().putInt("point", 999).apply();
        MainActivity main = main().get();
        main.findViewById(R.id.tv_point).performClick();
        assertEquals("You Need At least 1000 Point For Convert", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backClosesTheApp() {
        MainActivity main = main().get();
        main.onBackPressed();
        // Back finishes MainActivity itself.
        assertTrue(main.isFinishing());
    }

    /**
     * The fragment currently attached to the container.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
