/*
 * Builds each screen from the intent that names it, starting with the package's launch intent, and
 * runs it through setup. On the splash screen it fills and submits the form when a name is given,
 * then follows a screen that finished itself to the activity it started. The last screen built is
 * the one whose view tree print walks depth first.
 */
package com.melrevio.playearn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the app under Robolectric as Android's launcher would, follows the screens it opens
 * and prints the texts of the one it reaches. On a first run, -Dname= and -Demail= fill in the form.
 * Run it with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = null;
        while (intent != null && intent.getComponent() != null) {
            // The class is loaded by name from the intent's component, and asSubclass throws if it
            // is not an Activity.
            Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(next, intent).setup().get();
            if (screen instanceof SplashScreen && System.getProperty("name") != null) {
                ((EditText) screen.findViewById(R.id.et_name)).setText(System.getProperty("name"));
                ((EditText) screen.findViewById(R.id.et_email)).setText(System.getProperty("email", ""));
                // The click runs the button's own listener, as a tap would, so anything it
                // finishes or starts is seen by the check below.
                screen.findViewById(R.id.btn_start).performClick();
            }
            // A screen still open after setup ends the loop, and so does a finished one that
            // started nothing, since getNextStartedActivity then gives null.
            intent = screen.isFinishing() ? shadowOf(screen).getNextStartedActivity() : null;
        }
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not visible is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text comes first, and empty text falls back to the hint in brackets, so an empty
            // field hinted Email prints [Email]; with neither, nothing prints.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint() == null ? "" : "[" + text.getHint() + "]";
            if (shown.length() > 0) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
