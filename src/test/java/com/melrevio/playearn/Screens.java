/*
 * Shared helpers for the Robolectric tests: reading preferences, building MainActivity, switching
 * tabs, advancing the main looper, and reading back the latest dialog, started intents and
 * database values.
 */
package com.melrevio.playearn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** What the tests do as a user would: the app's state, its main screen, the dialogs and screens it opens. */
final class Screens {

    static SharedPreferences prefs() {
        // "PlayEarn" is the preference file holding points, dollars, counts and the user's
        // details.
        return prefs("PlayEarn");
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static ActivityController<MainActivity> main() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static void tab(Activity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(item);
        // Idling lets the fragment swap run before the caller looks for the tab's views.
        idle(0);
    }

    static void idle(int seconds) {
        // Advancing the paused main looper's clock runs posted and delayed work due within that
        // time, such as animation end actions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static Intent started(Activity activity) {
        // Each call takes the next started intent off the queue, so a second call returns a later
        // one or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String startedClass(Activity activity) {
        Intent intent = started(activity);
        // Null when nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static Object database(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Returns what the listener stored before this line: null if it has not run yet or nothing
        // is stored at the path.
        return value[0];
    }

    private Screens() {
    }
}
