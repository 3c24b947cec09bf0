/*
 * Runs one earning screen. onCreate shows the stored points and this screen's count from the
 * "PlayEarn" preferences. A click disables the button and calls play, and play's animation or ad
 * callback ends in award. award adds a random amount and saves both numbers, then either
 * re-enables the button or, at the limit, stores when the wait ends and leaves for MainActivity.
 * Subclass constructors set the keys, limit and picture, and they run before onCreate reads them.
 */
package com.melrevio.playearn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Random;

// The first spin; the other earning screens extend it with their own keys, limit, picture and play.
public class Spin1 extends AppCompatActivity {

    /**
     * countKey names the count inside "PlayEarn"; timeKey names both the preference file and the
     * key inside it that hold the end of the wait.
     */
    String countKey = "spincount1", timeKey = "spin1time";
    int limit = 14;
    int picture = R.drawable.wheel;

    TextView tv_point, tv_left;
    ImageView iv_play;
    Button btn_play;
    int point, count;
    private final Random random = new Random();
    final Runnable awarding = new Runnable() {
        @Override
        public void run() {
            award();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin1);

        tv_point = findViewById(R.id.tv_point);
        tv_left = findViewById(R.id.tv_left);
        iv_play = findViewById(R.id.iv_play);
        btn_play = findViewById(R.id.btn_play);
        iv_play.setImageResource(picture);

        SharedPreferences sharedPreferences = getSharedPreferences("PlayEarn", MODE_PRIVATE);
        point = sharedPreferences.getInt("point", 0);
        count = sharedPreferences.getInt(countKey, 0);
        show();

        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays off until award or an ad callback turns it on, so a second
                // click cannot start another play mid-animation.
                btn_play.setEnabled(false);
                play();
            }
        });
    }

    // the wheel turns, and the points come when it stops
    void play() {
        iv_play.animate().rotationBy(1800).setDuration(2000).withEndAction(awarding);
    }

    void award() {
        // nextInt(41) gives 0 to 40, so each play earns 10 to 50 points.
        int won = 10 + random.nextInt(41);
        point = point + won;
        count = count + 1;
        SharedPreferences.Editor editor = getSharedPreferences("PlayEarn", MODE_PRIVATE).edit();
        editor.putInt("point", point);
        editor.putInt(countKey, count);
        editor.apply();
        show();
        iv_play.setAlpha(1f); // a scratched card comes back for the next play

        if (count >= limit) {
            // Home opens this screen again once the hour has passed
            SharedPreferences.Editor wait = getSharedPreferences(timeKey, MODE_PRIVATE).edit();
            // The wait ends 60 * 60 * 1000 = 3,600,000 ms from now, saved as the text of that
            // epoch-millisecond time.
            wait.putString(timeKey, String.valueOf(System.currentTimeMillis() + 60 * 60 * 1000));
            wait.apply();
            MDToast.makeText(this, "Limit reached, come back after one hour", MDToast.LENGTH_SHORT).show();
            onBackPressed();
        } else {
            MDToast.makeText(this, "You won " + won + " points", MDToast.LENGTH_SHORT).show();
            btn_play.setEnabled(true);
        }
    }

    void show() {
        tv_point.setText(String.valueOf(point));
        // With the limit of 14 and one play saved, this reads "Plays left: 13".
        tv_left.setText("Plays left: " + (limit - count));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
