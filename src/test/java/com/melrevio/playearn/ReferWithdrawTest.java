/*
 * Robolectric tests for the refer and withdraw tabs of MainActivity: sharing the refer code, the
 * minimums and notice read from the database, withdraw requests that pass or fail the checks, and
 * the recharge switch. The request helper fills the payment dialog and returns the toast it
 * leaves, so each check is tested by its message, and the database helper reads back what a
 * request wrote.
 */
package com.melrevio.playearn;

import static com.melrevio.playearn.Screens.database;
import static com.melrevio.playearn.Screens.dialog;
import static com.melrevio.playearn.Screens.main;
import static com.melrevio.playearn.Screens.prefs;
import static com.melrevio.playearn.Screens.started;
import static com.melrevio.playearn.Screens.startedClass;
import static com.melrevio.playearn.Screens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ReferWithdrawTest {

    @Test
    public void referSharesTheInvitationWithTheCode() {
        prefs().edit().putString("refercode", "AB12CD34").apply();
        MainActivity main = main().get();
        tab(main, R.id.bottom_recent);
        assertEquals("AB12CD34", text(main, R.id.tv_refercode));

        main.findViewById(R.id.sharenow_btn).performClick();
        Intent share = started(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is plain text that ends with the stored code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Use Refer Code: AB12CD34"));
    }

    @Test
    public void withdrawShowsTheRemoteConfig() {
        MainActivity main = main().get();
        tab(main, R.id.bottom_profile);
        // Per-method minimums and the notice come from the database the tests run against.
        assertEquals("2.0", text(main, R.id.topup));
        assertEquals("3.0", text(main, R.id.bktextid));
        assertEquals("3.0", text(main, R.id.nagadid));
        assertEquals("Withdrawals are paid within 24 hours.", text(main, R.id.tv_notice));
    }

    @Test
    public void goodRequestsArePaidOutAndEachIsRecorded() {
        // Starting with 8 dollars, a 5-dollar request leaves 3.
        prefs().edit().putString("name", "Karim").putFloat("dollarcount", 8f).apply();
        MainActivity main = withdraw();
        request(main, R.id.tv_paypal, "karim@example.com", "5");
        assertEquals(3f, prefs().getFloat("dollarcount", 0), 0.0001f);
        // A good request opens MainActivity again and finishes the current one.
        assertEquals(MainActivity.class.getName(), startedClass(main));
        assertTrue(main.isFinishing());

        // A new withdraw tab is needed because the last one finished; 2 more dollars leave 1.
        request(withdraw(), R.id.tv_paytm, "paytm-karim", "2");
        assertEquals(1f, prefs().getFloat("dollarcount", 0), 0.0001f);
        Set<String> recorded = new HashSet<>();
        // Each request is saved as its own child under withdraw and the saved name; a set ignores
        // the order of those children.
        for (Object request : ((Map<?, ?>) database("withdraw/Karim")).values()) {
            Map<?, ?> record = (Map<?, ?>) request;
            recorded.add(record.get("account") + " " + record.get("amount") + " " + record.get("method") + " " + record.get("status"));
        }
        // The amount is stored as typed, and every new request starts as pending.
        assertEquals(new HashSet<>(Arrays.asList("karim@example.com 5 Paypal pending", "paytm-karim 2 Paytm pending")), recorded);
    }

    @Test
    public void badRequestsAreRefused() {
        prefs().edit().putString("name", "Jamal").putFloat("dollarcount", 6f).apply();
        MainActivity main = withdraw();
        // The checks run in this order: both fields empty, account empty, amount empty, below the
        // minimum of 3.0, then more than the balance; "." fails as below the minimum.
        assertEquals("Please Enter your Minimum Withdraw amount, account Number and Payment Method",
                request(main, R.id.tv_paypal, "", ""));
        assertEquals("Please Enter your account Number Where you want to receve money..",
                request(main, R.id.tv_paypal, "", "5"));
        assertEquals("Please Enter your Amount", request(main, R.id.tv_rocket, "01700000000", ""));
        assertEquals("Minimum Amount is 3.0", request(main, R.id.tv_bkash, "01700000000", "2"));
        assertEquals("Minimum Amount is 3.0", request(main, R.id.tv_nagad, "01700000000", "."));
        // 7 is above the 6-dollar balance; this message begins with two spaces.
        assertEquals("  Not enough dollar found", request(main, R.id.tv_paytm, "paytm-jamal", "7"));

        // After every refusal the balance, the database and the screen stay as they were.
        assertEquals(6f, prefs().getFloat("dollarcount", 0), 0f);
        assertNull(database("withdraw/Jamal"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void rechargeOnlyWhileItIsOn() {
        MainActivity main = withdraw();
        // The switch is restored in finally so a failed assertion cannot leave recharge off for
        // the steps below.
        FirebaseDatabase.getInstance().getReference("rechargeonoff").setValue("off");
        try {
            main.findViewById(R.id.tv_recharge).performClick();
            assertEquals("Recharge Option is Currently Off", ShadowToast.getTextOfLatestToast());
        } finally {
            FirebaseDatabase.getInstance().getReference("rechargeonoff").setValue("on");
        }
        main.findViewById(R.id.tv_recharge).performClick();
        // With the switch on, the recharge dialog opens and its close button dismisses it.
        assertTrue(dialog().isShowing());
        dialog().findViewById(R.id.close).performClick();
        assertFalse(dialog().isShowing());
    }

    private static MainActivity withdraw() {
        MainActivity main = main().get();
        tab(main, R.id.bottom_profile);
        return main;
    }

    /**
     * Opens the chosen method's dialog, fills account and amount, submits, and returns the latest
     * toast text.
     */
    private static String request(MainActivity main, int method, String account, String amount) {
        main.findViewById(method).performClick();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.enteraccount)).setText(account);
        ((EditText) dialog.findViewById(R.id.howmuch)).setText(amount);
        dialog.findViewById(R.id.submitid).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
