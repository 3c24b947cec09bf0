/*
 * Startup screen. The start button's listener is set first. Then, if online, a single read of the
 * database root stores the startapp_app_id value and either shows the sign-up form, when no name
 * is saved yet, or opens MainActivity. Offline it shows a toast and stops, so the form stays
 * hidden and nothing else opens. Saving a name through the form also opens MainActivity, and later
 * runs skip the form.
 */
package com.melrevio.playearn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.UUID;

public class SplashScreen extends AppCompatActivity {

    /**
     * Static so other code can read it through getStartapp_app_id after this screen has finished;
     * it stays null until the database read arrives.
     */
    private static String startapp_app_id;
    private View form;
    private EditText et_name, et_email;

    public static String getStartapp_app_id() {
        return startapp_app_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        form = findViewById(R.id.form);
        et_name = findViewById(R.id.et_name);
        et_email = findViewById(R.id.et_email);

        // first run: the user's name, email and a refer code of its own...
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_name.getText().toString().trim();
                String email = et_email.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email)) {
                    MDToast.makeText(SplashScreen.this, "Please Enter your Name and Email", MDToast.LENGTH_SHORT).show();
                } else {
                    SharedPreferences.Editor editor = getSharedPreferences("PlayEarn", MODE_PRIVATE).edit();
                    editor.putString("name", name);
                    editor.putString("email", email);
                    // A random UUID's text starts with eight hex digits, so the code is those
                    // eight, uppercased.
                    editor.putString("refercode", UUID.randomUUID().toString().substring(0, 8).toUpperCase());
                    editor.apply();
                    openMain();
                }
            }
        });

        if (!new InternetCheck().isInternetOn(this)) {
            MDToast.makeText(this, "No Internet Connection !!", MDToast.LENGTH_SHORT).show();
            return;
        }

        FirebaseDatabase.getInstance().getReference().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Concatenating with "" turns a missing child into the text "null" rather than a
                // null reference.
                startapp_app_id = "" + snapshot.child("startapp_app_id").getValue();
                // An empty stored name marks the first run.
                if (getSharedPreferences("PlayEarn", MODE_PRIVATE).getString("name", "").isEmpty()) {
                    form.setVisibility(View.VISIBLE);
                } else {
                    openMain();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing the splash keeps Back on MainActivity from returning to it.
        finish();
    }
}
