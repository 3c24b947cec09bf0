/*
 * Hosts the app's bottom-navigation screens and the point and dollar balances. onCreate starts the
 * ad SDKs, keeps point_convert_rate in sync with the Firebase root node, shows HomeFragment and
 * swaps fragments when a tab is picked. Tapping the point counter converts 1000 points into
 * dollars and writes both balances to the "PlayEarn" preferences. onResume reloads those balances
 * and the task counters from the same preferences each time the activity comes back to the
 * foreground.
 */
package com.melrevio.playearn;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;

public class MainActivity extends AppCompatActivity {

    private BottomNavigationView bottom_nav;
    private StartAppAd startAppAd ;
    /**
     * Static fields, so they point at the views of the most recently created MainActivity
     * instance.
     */
    public static TextView  tv_point , tv_dollar ;
    float dollarcount ;
    int spincount1 ;
    int spincount2;
    int watchadscount ;
    int visittaskcount ;
    int watchvideocount;
    int date ;
    int point ;
    int current_date;
    int server_date ;
    /**
     * Dollars credited for each 1000 points converted. The Firebase listener overwrites this
     * default once data arrives.
     */
    float point_convert_rate = 0.04f ;
    int currentScratch;
    private ValueEventListener rateListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, String.valueOf(SplashScreen.getStartapp_app_id()), true);

        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });


        tv_point = findViewById(R.id.tv_point);
        tv_dollar = findViewById(R.id.tv_dollar);
        bottom_nav = findViewById(R.id.bottom_nav);


        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = database.getReference();

        // The listener watches the whole database root, so any change anywhere in the database
        // re-reads the rate. The returned listener is kept so that onDestroy can detach it.
        rateListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot datasnapshot) {
                // The node must hold a number. A missing node turns into the text "null", and
                // parseFloat rejects that with a NumberFormatException.
                String rate = datasnapshot.child("point_convert_rate").getValue()+"";
                point_convert_rate = Float.parseFloat(rate) ;
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        startAppAd = new StartAppAd(getApplicationContext());
        startAppAd.loadAd();
        HomeFragment homeFragment = new HomeFragment() ;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, homeFragment).commit();

        bottom_nav.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Fragment selectedFragment = null;

                // An item id that matches none of the cases leaves selectedFragment null, and the
                // current fragment stays in place.
                switch (item.getItemId()) {
                    case R.id.bottom_home:
                        selectedFragment =  new HomeFragment() ;
                        break;
                    case R.id.bottom_recent:
                       selectedFragment =  new ReferFragment() ;
                        break;
                    case R.id.bottom_profile:
                        selectedFragment =  new WithdrawFragment() ;
                        break;}
                        if (selectedFragment != null) {
                            getSupportFragmentManager().beginTransaction().replace(
                                    R.id.fragment_container, selectedFragment).commit();
                        return true;
                }
                // Every branch returns true, so the tapped item is always shown as selected.
                return true;
            }
        });

        tv_point.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Only balances of at least 1000 points open the dialog. Smaller balances get a
                // toast instead.
                if(point >= 1000) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setIcon(R.drawable.bell_ic);
                    builder.setMessage("After Converting your point , your all point will be Converted to USD . ");
                    builder.setTitle(" Want to Convert Point : ");
                    builder.setCancelable(true);
                    builder.setPositiveButton(" Convert  ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // Each confirmation converts exactly one block of 1000 points. For
                            // example, 2500 points, a balance of $1.50 and a rate of 0.04 give
                            // 1500 points and $1.54.
                            point = point - 1000 ;
                            dollarcount = dollarcount + point_convert_rate ;

                            // The new balances are saved with apply, so onResume and other screens
                            // reading "PlayEarn" get them back later.
                            SharedPreferences.Editor editor =  getSharedPreferences("PlayEarn", MODE_PRIVATE).edit();
                            editor.putInt("point", point);
                            editor.putFloat("dollarcount",dollarcount);
                            editor.apply();
                            tv_point.setText(String.valueOf(point));
                            // "##.##" rounds the display to at most two decimals and drops
                            // trailing zeros, so 1.5 shows as "$ 1.5".
                            tv_dollar.setText("$ " +new DecimalFormat("##.##").format(dollarcount));

                            StartAppAd.showAd(getApplicationContext());

                        }
                    });

                    builder.setNegativeButton(" Not Now ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            dialogInterface.dismiss();

                        }
                    });

                    builder.show();

                }else{

                    MDToast.makeText(getApplicationContext(),"You Need At least 1000 Point For Convert", MDToast.LENGTH_SHORT).show();
                }
            }
        });



    }

    @Override
    protected void onResume() {
        // These values are read before super.onResume, so the fields already hold the persisted
        // values by the time the fragments resume.
        currentScratch = getSharedPreferences("PlayEarn",MODE_PRIVATE).getInt("currentScratch",0);

        dollarcount = getSharedPreferences("PlayEarn",MODE_PRIVATE).getFloat("dollarcount",0f) ;
        DecimalFormat format = new DecimalFormat("##.##");
        tv_dollar.setText("$ " +format.format(dollarcount));

        point = getSharedPreferences("PlayEarn",MODE_PRIVATE).getInt("point",0) ;
        tv_point.setText(String.valueOf(point));

        spincount1 = getSharedPreferences("PlayEarn",MODE_PRIVATE).getInt("spincount1",0) ;
        spincount2 = getSharedPreferences("PlayEarn",MODE_PRIVATE).getInt("spincount2",0) ;
        watchadscount = getSharedPreferences("PlayEarn",MODE_PRIVATE).getInt("watchadscount",0) ;
        visittaskcount = getSharedPreferences("PlayEarn",MODE_PRIVATE).getInt("visittaskcount",0);
        watchvideocount = getSharedPreferences("PlayEarn",MODE_PRIVATE).getInt("watchvideocount",0);
        server_date = getSharedPreferences("PlayEarn",MODE_PRIVATE).getInt("server_date",0);


        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Detaches the root listener, so rate updates stop reaching this activity once it is
        // destroyed.
        FirebaseDatabase.getInstance().getReference().removeEventListener(rateListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // StartApp gets the back press first, then the default handling runs.
        StartAppAd.onBackPressed(getApplicationContext());
        super.onBackPressed();
    }

}
