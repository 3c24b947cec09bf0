/*
 * Builds the home screen of an earning app: timed tasks, a once-a-day bonus, two external links
 * and ten install tasks, with the balance kept in the "PlayEarn" shared preferences. A listener on
 * the Firebase root supplies the reward rates, the two links and the ten package names that the
 * install tasks look for, and writes each install row's reward text. onResume rescans installed
 * packages and reloads the balance, counters, last bonus date and install flags, so every click
 * handler reads values that onResume set. Timed tasks compare the clock with a stored end time and
 * either open their screen or show a countdown.
 */
package com.melrevio.playearn;

import static android.content.Context.MODE_PRIVATE;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import cn.iwgang.countdownview.CountdownView;

import com.applovin.sdk.AppLovinAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * All listeners created in onCreateView share these fields. The counters, flags and balance hold
 * copies of stored preference values, so they are only current after onResume has run.
 */
public class HomeFragment extends Fragment {
    private AppLovinAd loadedAd; // applovin ad object
    /**
     * Stays null until the load callback in onCreateView delivers an ad, and goes back to null if
     * loading fails. Every show call checks it first and only logs when it is null.
     */
    private InterstitialAd mInterstitialAd; // google ad object.....
    /**
     * Created and loaded once per view creation. Only the daily bonus shows it, after the collect
     * button is pressed.
     */
    private StartAppAd startAppAd; // startapp ad object...........

    // for timer.............
    AlertDialog.Builder mBuilder;
    /**
     * These three are rebuilt for every cooldown dialog, so they always refer to the most recently
     * opened timer dialog and nothing else.
     */
    CountdownView mCountdownView;
    View mView;
    private Button btn_phpspin,btn_visitnow,btn_rewardads,btn_silverspin,btn_scratchcard,btn_dailychecking,btn_jointelegram,btn_howtowork;
    private Button btn_redeem,btn_refer;
    /**
     * Balance in dollars, read from the "dollarcount" key in onResume. Every reward path adds a
     * rate to it and writes the sum back to the same key, so the field and the stored value agree
     * after each reward.
     */
    float dollarcount;
    int point;
    /**
     * Per-task counters read from preferences in onResume. When a counter has reached its limit,
     * the matching button resets the stored value to 0 before opening the task.
     */
    int spincount1,spincount2,watchadscount,watchvideocount,visittaskcount;
    /**
     * Null until the first database callback. After that they hold the text of the child value,
     * because the callback builds them by string concatenation.
     */
    String telegram_link,howto_work_link;
    /**
     * Kept so onDestroyView can remove exactly this listener from the root reference.
     */
    private ValueEventListener serverListener;
    // for dailychecking
    TextView tv_dollar,tv_point;
    /**
     * current_date is today as a yyyyMMdd integer. server_date is the stored yyyyMMdd date of the
     * last collected daily bonus, and 0 when none was ever collected.
     */
    int date,current_date,server_date;
    /**
     * Starting values used until the database callback replaces them. Every later callback
     * overwrites them again with the current stored values.
     */
    float daily_checking_dollar=0.01f;
    float app_install_dollar = 0.01f,point_convert_rate = 0.04f;


    // for 10 apps Install task..
    TextView tv_title1,tv_title2,tv_title3,tv_title4,tv_title5,tv_title6,tv_title7,tv_title8,tv_title9,tv_title10;
    Button btn_install1,btn_install2,btn_install3,btn_install4,btn_install5,btn_install6,btn_install7,btn_install8,btn_install9,btn_install10;
    /**
     * Each holds a package name, not a link. It is compared with installed package names and
     * appended to the store details URL, so it must be an exact package identifier.
     */
    String app1_link,app2_link,app3_link,app4_link,app5_link,app6_link,app7_link,app8_link,app9_link,app10_link;
    ImageView iv_app1,iv_app2 ,iv_app3;

    // for scratch card..
    String notice;
    /**
     * Scratch-card counter from the "currentScratch" preference key. At 14 or more, the scratch
     * button resets the stored value to 0.
     */
    int currentScratch;

    /**
     * Set true when a scan finds a non-system package equal to the matching appN_link. No code
     * here sets them back to false, so a true flag lasts as long as the fragment instance.
     */
    boolean app1_Installed=false,app2_Installed=false,app3_Installed=false,app4_Installed=false,app5_Installed=false,app6_Installed=false,app7_Installed=false,app8_Installed=false,app9_Installed=false,app10_Installed=false;
    /**
     * Copies of the stored "appN_BonusGotted" flags, reloaded in onResume. True means that app's
     * install bonus has already been paid and will not be paid again.
     */
    boolean app1_BonusGotted=false,app2_BonusGotted=false,app3_BonusGotted=false,app4_BonusGotted=false,app5_BonusGotted=false,app6_BonusGotted=false,app7_BonusGotted=false,app8_BonusGotted=false,app9_BonusGotted=false,app10_BonusGotted=false;
    // getting list of installed applications and their package names
    List<ApplicationInfo> applications;
    /**
     * Inflates the layout, caches the installed-app list, binds the views, starts the database
     * listener and both ad loads, and attaches every click handler. The handlers read the
     * fragment's fields when they run, not copies taken here, so they see whatever onResume or the
     * database callback last stored.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_home, container, false);
        // Snapshot of installed applications. The install buttons scan this cached list, and
        // onResume replaces it each time the fragment resumes.
        applications=getActivity().getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES | PackageManager.GET_UNINSTALLED_PACKAGES);
        // Logs each package as system or user. FLAG_SYSTEM is the lowest bit of flags, so masking
        // and comparing with 1 tests exactly that bit; the same test is used to skip system
        // packages below.
        for (ApplicationInfo packageInfo: applications){
            if((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM)==1){
                Log.d("TAG","System: "+packageInfo.packageName);
            }else{
                Log.d("TAG","user: "+packageInfo.packageName);


            }
        }
        // Buttons for the timed tasks, the daily bonus and the two external links.
        btn_phpspin=view.findViewById(R.id.btn_phpspin);
        btn_visitnow=view.findViewById(R.id.btn_visitnow);
        btn_rewardads=view.findViewById(R.id.btn_rewardads);
        btn_silverspin=view.findViewById(R.id.btn_silverspin);
        btn_scratchcard=view.findViewById(R.id.btn_scratchcard);
        btn_dailychecking=view.findViewById(R.id.btn_dailychecking);
        btn_jointelegram=view.findViewById(R.id.btn_jointelegram);
        btn_howtowork=view.findViewById(R.id.btn_howtowork);
        // Reward labels for the ten install rows. They are left as the layout defines them until
        // the database callback fills them.
        tv_title1=view.findViewById(R.id.tv_title1);
        tv_title2=view.findViewById(R.id.tv_title2);
        tv_title3=view.findViewById(R.id.tv_title3);
        tv_title4=view.findViewById(R.id.tv_title4);
        tv_title5=view.findViewById(R.id.tv_title5);
        tv_title6=view.findViewById(R.id.tv_title6);
        tv_title7=view.findViewById(R.id.tv_title7);
        tv_title8=view.findViewById(R.id.tv_title8);
        tv_title9=view.findViewById(R.id.tv_title9);
        tv_title10=view.findViewById(R.id.tv_title10);

        // Install buttons. Button N pairs with appN_link, appN_Installed and appN_BonusGotted, and
        // each gets its own copy of the same handler logic below.
        btn_install1=view.findViewById(R.id.btn_install1);
        btn_install2=view.findViewById(R.id.btn_install2);
        btn_install3=view.findViewById(R.id.btn_install3);
        btn_install4=view.findViewById(R.id.btn_install4);
        btn_install5=view.findViewById(R.id.btn_install5);
        btn_install6=view.findViewById(R.id.btn_install6);
        btn_install7=view.findViewById(R.id.btn_install7);
        btn_install8=view.findViewById(R.id.btn_install8);
        btn_install9=view.findViewById(R.id.btn_install9);
        btn_install10=view.findViewById(R.id.btn_install10);
        // to get server data ...
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        // The listener sits on the database root, so a change anywhere in the tree reruns the
        // callback with the whole snapshot.
        DatabaseReference reference = firebaseDatabase.getReference();
        // The returned listener is stored for removal in onDestroyView. Until its first callback
        // arrives, the links stay null and the rates keep their field defaults.
        serverListener = reference.addValueEventListener(new ValueEventListener() {
            // Called once with the current data and again on every later change. Each call
            // refreshes all links and rates and rewrites all ten labels, so a rate change on the
            // server shows without reopening the screen.
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Prefixing "" turns any stored value into text. A child that does not exist
                // yields null, which concatenation turns into the text "null".
                app1_link=""+snapshot.child("app1_link").getValue();
                app2_link=""+snapshot.child("app2_link").getValue();
                app3_link=""+snapshot.child("app3_link").getValue();
                app4_link=""+snapshot.child("app4_link").getValue();
                app5_link=""+snapshot.child("app5_link").getValue();
                app6_link=""+snapshot.child("app6_link").getValue();
                app7_link=""+snapshot.child("app7_link").getValue();
                app8_link=""+snapshot.child("app8_link").getValue();
                app9_link=""+snapshot.child("app9_link").getValue();
                app10_link=""+snapshot.child("app10_link").getValue();
                telegram_link=""+snapshot.child("telegram_link").getValue();
                howto_work_link=""+snapshot.child("howto_work_link").getValue();
                // Each rate is read as text and parsed. For example, a stored 0.02 becomes 0.02f
                // here.
                String string_pointconvert = ""+snapshot.child("point_convert_rate").getValue();
                point_convert_rate=Float.parseFloat(string_pointconvert);

                String string_dailycheck = ""+snapshot.child("daily_checking_dollar").getValue();
                daily_checking_dollar = Float.parseFloat(string_dailycheck);

                String string_installdollar = ""+snapshot.child("app_install_dollar").getValue();
                // app_install_dollar is the amount each unpaid install bonus adds to dollarcount.
                app_install_dollar = Float.parseFloat(string_installdollar);

                // The labels use the raw database text, not the parsed float. A value stored as
                // 0.010 therefore shows as "Earn upto 0.010 $", while 0.01f is what gets paid.
                tv_title1.setText("Earn upto "+string_installdollar+" $");

                tv_title2.setText("Earn upto "+string_installdollar+" $");

                tv_title3.setText("Earn upto "+string_installdollar+" $");

                tv_title4.setText("Earn upto "+string_installdollar+" $");

                tv_title5.setText("Earn upto "+string_installdollar+" $");

                tv_title6.setText("Earn upto "+string_installdollar+" $");

                tv_title7.setText("Earn upto "+string_installdollar+" $");

                tv_title8.setText("Earn upto "+string_installdollar+" $");

                tv_title9.setText("Earn upto "+string_installdollar+" $");

                tv_title10.setText("Earn upto "+string_installdollar+" $");





            }

            // Cancellation changes nothing, so the last loaded links and rates stay in place.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });




        // One interstitial load is requested per view creation. The result arrives later through
        // the callback, so early clicks find mInterstitialAd still null.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getActivity(),"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    // Runs asynchronously once the ad is ready. From then on, the timed-task
                    // buttons can show it.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    // Clearing the reference keeps the show calls on their logging branch.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

        // Loaded up front so an ad can be ready by the time the daily bonus is collected.
        startAppAd = new StartAppAd(getActivity());
        startAppAd.loadAd();

        // for daily checking bonus date.........
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // The yyyyMMdd pattern puts year, month and day in falling digit weight. A later calendar
        // day therefore always gives a larger integer, even across month and year ends. It is
        // computed once per view creation, so a view that stays open past midnight keeps the
        // earlier day.
        current_date = Integer.parseInt(format.format(new Date()));
        btn_dailychecking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bonus is offered only when today is later than the stored date of the last
                // collection. With nothing stored, server_date is 0, so the first claim always
                // passes.
                if(current_date>server_date){

                    // Builds a one-off dialog from the dollar layout. Its collect button is the
                    // only way forward.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    ViewGroup viewGroup = view.findViewById(android.R.id.content);
                    View dialog = LayoutInflater.from(getActivity()).inflate(R.layout.dialogue_for_dollar,viewGroup,false);
                    TextView wincointext = dialog.findViewById(R.id.wincointext);
                    Button collectbutton = dialog.findViewById(R.id.collectid);
                    builder.setView(dialog);
                    AlertDialog alertDialog = builder.create();
                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                    // Not cancelable, so neither the back key nor an outside tap can close it.
                    // Only the collect button dismisses it.
                    alertDialog.setCancelable(false);

                    collectbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before the ad opens. If the ad is never clicked,
                            // nothing is granted and the date is not stored, so the bonus stays
                            // available.
                            alertDialog.dismiss();
                            startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(Ad ad) {

                                }

                                @Override
                                public void adDisplayed(Ad ad) {
                                    // The toast appears as soon as the ad is shown.
                                    Toast.makeText(getActivity(), "Click This Ads", Toast.LENGTH_SHORT).show();

                                }

                                // The bonus is granted only here, when the shown ad is clicked.
                                // Balance and today's date are written in one edit, and onResume
                                // later loads that date into server_date for the check above.
                                // Example: a balance of 0.25 with a rate of 0.01 stores about 0.26
                                // and today's yyyyMMdd value.
                                @Override
                                public void adClicked(Ad ad) {

                                    dollarcount = dollarcount + daily_checking_dollar;
                                    // Every balance, counter and flag lives in the "PlayEarn"
                                    // file. apply writes to disk in the background, but the
                                    // in-memory preferences are updated at once, so an immediate
                                    // reread sees the new values.
                                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PlayEarn",MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putFloat("dollarcount",dollarcount);
                                    editor.putInt("server_date",current_date);
                                    editor.apply();



                                }

                                @Override
                                public void adNotDisplayed(Ad ad) {

                                }
                            });

                        }
                    });


                }else{
                    // Shown when the stored date is today or later, meaning today's bonus has
                    // already been collected.
                    MDToast.makeText(getActivity(),"No more for Today...",MDToast.LENGTH_SHORT).show();
                }
            }
        });






        // for phpspin..
        btn_phpspin.setOnClickListener(new View.OnClickListener() {
            // Cooldown check. The "spin1time" preference file holds the end of the wait as
            // millisecond text; this fragment only reads it. With no stored value, the default "0"
            // lets the task open.
            @Override
            public void onClick(View v) {
                // shared preferences keep the time that the wait ends

                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("spin1time",MODE_PRIVATE);
                String waitEndTimestamp = sharedPreferences.getString("spin1time","0");
                // Long.parseLong expects plain decimal digits, so the stored text must be an
                // epoch-millisecond count.
                long waitEndTime = Long.parseLong(waitEndTimestamp);
                long mstime = System.currentTimeMillis(); // Get the time in millis...
                // Strictly greater: at the exact end millisecond, the countdown branch still runs,
                // with zero time left.
                if(mstime>waitEndTime){ // the wait has ended
                    // When 14 or more spins are counted, the stored counter is reset to 0 before
                    // the spin screen opens. The spincount1 field keeps its old value until
                    // onResume reloads it.
                    if(spincount1>=14){
                        SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("PlayEarn",MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences1.edit();
                        editor.putInt("spincount1",0);
                        editor.apply();
                    }
                    // Opens the spin screen and finishes the host activity, so the back key does
                    // not return here. The interstitial is then shown from that same activity if
                    // one has loaded.
                    startActivity(new Intent(getActivity(),Spin1.class));
                    getActivity().finish();

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(getActivity());
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }else {
                    // The wait is not over, so a cancelable dialog shows a countdown for the
                    // remaining milliseconds. For example, an end time 90000 ms ahead starts a
                    // 90-second countdown.
                    mBuilder = new AlertDialog.Builder(getActivity());
                    mView = getLayoutInflater().inflate(R.layout.dialog_timer,null);
                    mCountdownView = mView.findViewById(R.id.ll);
                    mCountdownView.start(waitEndTime - mstime);
                    mBuilder.setView(mView);
                    AlertDialog dialog = mBuilder.create();
                    dialog.setCancelable(true);
                    dialog.show();
                }

            }
        });




        // for scratch card ......
        btn_scratchcard.setOnClickListener(new View.OnClickListener() {
            // Same cooldown pattern as the first spin, keyed on the "scratchtime" file and key.
            @Override
            public void onClick(View v) {
                // shared preferences keep the time that the wait ends

                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("scratchtime",MODE_PRIVATE);
                String waitEndTimestamp = sharedPreferences.getString("scratchtime","0");
                long waitEndTime = Long.parseLong(waitEndTimestamp);
                long mstime = System.currentTimeMillis(); // Get the time in millis...
                if(mstime>waitEndTime){ // the wait has ended
                    // At 14 or more, the stored counter is reset and the scratch screen opens
                    // without an interstitial. Below 14, it opens and then shows the interstitial
                    // if one has loaded.
                    if(currentScratch>=14){
                        SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("PlayEarn",MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences1.edit();
                        editor.putInt("currentScratch",0);
                        editor.apply();

                        startActivity(new Intent(getActivity(),ScratchCard.class));
                        getActivity().finish();
                    }else{
                        startActivity(new Intent(getActivity(),ScratchCard.class));
                        getActivity().finish();
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(getActivity());
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                    }

                }else {
                    // Same countdown dialog as the spin button, using the scratch wait's remaining
                    // time.
                    mBuilder = new AlertDialog.Builder(getActivity());
                    mView = getLayoutInflater().inflate(R.layout.dialog_timer,null);
                    mCountdownView = mView.findViewById(R.id.ll);
                    mCountdownView.start(waitEndTime - mstime);
                    mBuilder.setView(mView);
                    AlertDialog dialog = mBuilder.create();
                    dialog.setCancelable(true);
                    dialog.show();
                }

            }
        });


        // for silver spin ......
        btn_silverspin.setOnClickListener(new View.OnClickListener() {
            // Same flow as the first spin, with the "spin2time" file and the spincount2 counter,
            // which also resets at 14.
            @Override
            public void onClick(View v) {
                // shared preferences keep the time that the wait ends

                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("spin2time",MODE_PRIVATE);
                String waitEndTimestamp = sharedPreferences.getString("spin2time","0");
                long waitEndTime = Long.parseLong(waitEndTimestamp);
                long mstime = System.currentTimeMillis(); // Get the time in millis...
                if(mstime>waitEndTime){ // the wait has ended
                    if(spincount2>=14){
                        SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("PlayEarn",MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences1.edit();
                        editor.putInt("spincount2",0);
                        editor.apply();
                    }
                    // Launch, finish and interstitial happen in the same order as for the first
                    // spin.
                    startActivity(new Intent(getActivity(),Spin2.class));
                    getActivity().finish();

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(getActivity());
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }else {
                    mBuilder = new AlertDialog.Builder(getActivity());
                    mView = getLayoutInflater().inflate(R.layout.dialog_timer,null);
                    mCountdownView = mView.findViewById(R.id.ll);
                    mCountdownView.start(waitEndTime - mstime);
                    mBuilder.setView(mView);
                    AlertDialog dialog = mBuilder.create();
                    dialog.setCancelable(true);
                    dialog.show();
                }

            }
        });

        // for watchadscount..

        btn_rewardads.setOnClickListener(new View.OnClickListener() {
            // Same cooldown flow, keyed on "watchadstime". The watchadscount counter resets at 14.
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("watchadstime",MODE_PRIVATE);
                String waitEndTimestamp = sharedPreferences.getString("watchadstime","0");
                long waitEndTime = Long.parseLong(waitEndTimestamp);
                long mstime = System.currentTimeMillis(); // Get the time in millis...
                if(mstime>waitEndTime){ // the wait has ended

                    if(watchadscount>=14){
                        SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("PlayEarn",MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences1.edit();
                        editor.putInt("watchadscount",0);
                        editor.apply();
                    }

                    // Opens the ad-watching screen and finishes the host activity before the
                    // interstitial, matching the other timed tasks.
                    startActivity(new Intent(getActivity(),WatchAds.class));
                    getActivity().finish();

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(getActivity());
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }



                }else {
                    mBuilder = new AlertDialog.Builder(getActivity());
                    mView = getLayoutInflater().inflate(R.layout.dialog_timer,null);
                    mCountdownView = mView.findViewById(R.id.ll);
                    mCountdownView.start(waitEndTime - mstime);
                    mBuilder.setView(mView);
                    AlertDialog dialog = mBuilder.create();
                    dialog.setCancelable(true);
                    dialog.show();
                }
            }
        });





        // for visited button
        btn_visitnow.setOnClickListener(new View.OnClickListener() {
            // Same cooldown flow, keyed on "taskVisittasktime".
            @Override
            public void onClick(View v) {
                // shared preferences keep the time that the wait ends

                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("taskVisittasktime",MODE_PRIVATE);
                String waitEndTimestamp = sharedPreferences.getString("taskVisittasktime","0");
                long waitEndTime = Long.parseLong(waitEndTimestamp);
                long mstime = System.currentTimeMillis(); // Get the time in millis...
                if(mstime>waitEndTime){

                    // This counter resets at 12 rather than 14. The limit is checked against the
                    // value onResume loaded.
                    if(visittaskcount>=12){
                        SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("PlayEarn",MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences1.edit();
                        editor.putInt("visittaskcount",0);
                        editor.apply();
                    }

                    startActivity(new Intent(getActivity(),VisitTask.class));
                    getActivity().finish();

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(getActivity());
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }else {
                    // Same countdown dialog as the other timed tasks, using this task's remaining
                    // time.
                    mBuilder = new AlertDialog.Builder(getActivity());
                    mView = getLayoutInflater().inflate(R.layout.dialog_timer,null);
                    mCountdownView = mView.findViewById(R.id.ll);
                    mCountdownView.start(waitEndTime - mstime);
                    mBuilder.setView(mView);
                    AlertDialog dialog = mBuilder.create();
                    dialog.setCancelable(true);
                    dialog.show();
                }


            }
        });



        // for how to work button ...
        btn_howtowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (howto_work_link == null) return; // the links come with the first database callback
                // Opens the link in whatever app handles a VIEW intent for it. The toast is shown
                // as that app comes up.
                Uri uri = Uri.parse(howto_work_link);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
                MDToast.makeText(getActivity(),"Please Wait...",MDToast.LENGTH_SHORT).show();
            }
        });

        // for telegram button..
        btn_jointelegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same guard as the how-to button: before the first database callback the link is
                // null, so the click does nothing.
                if (telegram_link == null) return;
                Uri uri = Uri.parse(telegram_link);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
                MDToast.makeText(getActivity(),"Please Wait...",MDToast.LENGTH_SHORT).show();


            }
        });

        // for Apps Install...
        // open google play for Install button click

        btn_install1.setOnClickListener(new View.OnClickListener() {
            // Install task, repeated for all ten buttons with their own fields. It scans for the
            // package, waits one second, then either pays the bonus once if the package is
            // installed or opens its store page.
            @Override
            public void onClick(View v) {
                // Scans the cached list rather than a fresh query, so an app installed since the
                // last onResume is not found here. System packages are skipped.
                for (ApplicationInfo packageInfo: applications){
                    if((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM)==1 ){
                        continue;
                    }else{
                        if(packageInfo.packageName.equals(app1_link)){
                            app1_Installed=true;
                        }
                    }
                }
                // The check runs one second later on the main thread, through a Handler bound to
                // the current looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return; // the screen was left during the wait
                        if(app1_Installed){

                            // Already paid, so only a completion toast is shown. The flag comes
                            // from preferences through onResume, so it survives restarts.
                            if(app1_BonusGotted){
                                MDToast.makeText(getActivity(),"Task Completed !!",MDToast.LENGTH_SHORT).show();
                            }else{
                                // Pays once: adds the rate to the balance and stores both the new
                                // balance and the paid flag in a single edit. Example: a balance
                                // of 0.40 with a rate of 0.01 stores about 0.41 and
                                // app1_BonusGotted = true.
                                dollarcount = dollarcount + app_install_dollar;
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PlayEarn",MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putFloat("dollarcount",dollarcount);
                                editor.putBoolean("app1_BonusGotted",true);
                                editor.apply();
                                MDToast.makeText(getActivity(),"Bonus added successfully ..",MDToast.LENGTH_SHORT).show();
                                // Calling onResume rereads preferences, so app1_BonusGotted
                                // becomes true and the balance label updates. A second tap then
                                // takes the completed branch.
                                onResume();
                            }

                        }else{
                            // Not installed: opens the store details page for the package name in
                            // app1_link. When the user comes back, onResume rescans, and the next
                            // tap can pay.
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+app1_link);
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            startActivity(intent);
                            MDToast.makeText(getActivity(),"Please Wait...",MDToast.LENGTH_SHORT).show();
                        }

                    }
                },1000);
            }
        });

        // open google play for Install button click

        btn_install2.setOnClickListener(new View.OnClickListener() {
            // Same as the first install button, using app2_link, app2_Installed and the
            // "app2_BonusGotted" key.
            @Override
            public void onClick(View v) {
                for (ApplicationInfo packageInfo: applications){
                    if((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM)==1 ){
                        continue;
                    }else{
                        if(packageInfo.packageName.equals(app2_link)){
                            app2_Installed=true;
                        }
                    }
                }
                // After one second, the handler either pays the app2 bonus once or opens its store
                // page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        if(app2_Installed){
                            if(app2_BonusGotted){
                                MDToast.makeText(getActivity(),"Task Completed !!",MDToast.LENGTH_SHORT).show();
                            }else{
                                dollarcount = dollarcount + app_install_dollar;
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PlayEarn",MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putFloat("dollarcount",dollarcount);
                                editor.putBoolean("app2_BonusGotted",true);
                                editor.apply();
                                MDToast.makeText(getActivity(),"Bonus added successfully ..",MDToast.LENGTH_SHORT).show();
                                onResume();
                            }
                        }else{
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+app2_link);
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            startActivity(intent);
                            MDToast.makeText(getActivity(),"Please Wait...",MDToast.LENGTH_SHORT).show();
                        }
                    }
                },1000);

            }
        });

        // Same as the first install button, for app3 and its own flag key.
        btn_install3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ApplicationInfo packageInfo: applications){
                    if((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM)==1 ){
                        continue;
                    }else{
                        if(packageInfo.packageName.equals(app3_link)){
                            app3_Installed=true;
                        }
                    }
                }

                // The delayed check pays the app3 bonus once or opens its store page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        if(app3_Installed){

                            if(app3_BonusGotted){
                                MDToast.makeText(getActivity(),"Task Completed !!",MDToast.LENGTH_SHORT).show();
                            }else{
                                dollarcount = dollarcount + app_install_dollar;
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PlayEarn",MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putFloat("dollarcount",dollarcount);
                                editor.putBoolean("app3_BonusGotted",true);
                                editor.apply();
                                MDToast.makeText(getActivity(),"Bonus added successfully ..",MDToast.LENGTH_SHORT).show();
                                onResume();
                            }

                        }else{
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+app3_link);
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            startActivity(intent);
                            MDToast.makeText(getActivity(),"Please Wait...",MDToast.LENGTH_SHORT).show();
                        }

                    }
                },1000);


            }
        });

        // Same as the first install button, for app4 and its own flag key.
        btn_install4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ApplicationInfo packageInfo: applications){
                    if((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM)==1 ){
                        continue;
                    }else{
                        if(packageInfo.packageName.equals(app4_link)){
                            app4_Installed=true;
                        }
                    }
                }
                // The delayed check pays the app4 bonus once or opens its store page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        if(app4_Installed){
                            if(app4_BonusGotted){
                                MDToast.makeText(getActivity(),"Task Completed !!",MDToast.LENGTH_SHORT).show();
                            }else{
                                dollarcount = dollarcount + app_install_dollar;
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PlayEarn",MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putFloat("dollarcount",dollarcount);
                                editor.putBoolean("app4_BonusGotted",true);
                                editor.apply();
                                MDToast.makeText(getActivity(),"Bonus added successfully ..",MDToast.LENGTH_SHORT).show();
                                onResume();
                            }
                        }else{
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+app4_link);
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            startActivity(intent);
                            MDToast.makeText(getActivity(),"Please Wait...",MDToast.LENGTH_SHORT).show();
                        }
                    }
                },1000);

            }
        });

        // Same as the first install button, for app5 and its own flag key.
        btn_install5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ApplicationInfo packageInfo: applications){
                    if((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM)==1 ){
                        continue;
                    }else{
                        if(packageInfo.packageName.equals(app5_link)){
                            app5_Installed=true;
                        }
                    }
                }
                // The delayed check pays the app5 bonus once or opens its store page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        if(app5_Installed){
                            if(app5_BonusGotted){
                                MDToast.makeText(getActivity(),"Task Completed !!",MDToast.LENGTH_SHORT).show();
                            }else{
                                dollarcount = dollarcount + app_install_dollar;
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PlayEarn",MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putFloat("dollarcount",dollarcount);
                                editor.putBoolean("app5_BonusGotted",true);
                                editor.apply();
                                MDToast.makeText(getActivity(),"Bonus added successfully ..",MDToast.LENGTH_SHORT).show();
                                onResume();
                            }
                        }else{
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+app5_link);
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            startActivity(intent);
                            MDToast.makeText(getActivity(),"Please Wait...",MDToast.LENGTH_SHORT).show();
                        }
                    }
                },1000);

            }
        });

        // Same as the first install button, for app6 and its own flag key.
        btn_install6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ApplicationInfo packageInfo: applications){
                    if((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM)==1 ){
                        continue;
                    }else{
                        if(packageInfo.packageName.equals(app6_link)){
                            app6_Installed=true;
                        }
                    }
                }
                // The delayed check pays the app6 bonus once or opens its store page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        if(app6_Installed){
                            if(app6_BonusGotted){
                                MDToast.makeText(getActivity(),"Task Completed !!",MDToast.LENGTH_SHORT).show();
                            }else{
                                dollarcount = dollarcount + app_install_dollar;
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PlayEarn",MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putFloat("dollarcount",dollarcount);
                                editor.putBoolean("app6_BonusGotted",true);
                                editor.apply();
                                MDToast.makeText(getActivity(),"Bonus added successfully ..",MDToast.LENGTH_SHORT).show();
                                onResume();
                            }

                        }else{
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+app6_link);
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            startActivity(intent);
                            MDToast.makeText(getActivity(),"Please Wait...",MDToast.LENGTH_SHORT).show();
                        }
                    }
                },1000);


            }
        });

        // Same as the first install button, for app7 and its own flag key.
        btn_install7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ApplicationInfo packageInfo: applications){
                    if((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM)==1 ){
                        continue;
                    }else{
                        if(packageInfo.packageName.equals(app7_link)){
                            app7_Installed=true;
                        }
                    }
                }
                // The delayed check pays the app7 bonus once or opens its store page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        if(app7_Installed){
                            if(app7_BonusGotted){
                                MDToast.makeText(getActivity(),"Task Completed !!",MDToast.LENGTH_SHORT).show();
                            }else{
                                dollarcount = dollarcount + app_install_dollar;
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PlayEarn",MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putFloat("dollarcount",dollarcount);
                                editor.putBoolean("app7_BonusGotted",true);
                                editor.apply();
                                MDToast.makeText(getActivity(),"Bonus added successfully ..",MDToast.LENGTH_SHORT).show();
                                onResume();
                            }
                        }else{
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+app7_link);
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            startActivity(intent);
                            MDToast.makeText(getActivity(),"Please Wait...",MDToast.LENGTH_SHORT).show();
                        }
                    }
                },1000);

            }
        });

        // Same as the first install button, for app8 and its own flag key.
        btn_install8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ApplicationInfo packageInfo: applications){
                    if((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM)==1 ){
                        continue;
                    }else{
                        if(packageInfo.packageName.equals(app8_link)){
                            app8_Installed=true;
                        }
                    }
                }

                // wait 1 second before checking the install state....

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        if(app8_Installed){
                            if(app8_BonusGotted){
                                MDToast.makeText(getActivity(),"Task Completed !!",MDToast.LENGTH_SHORT).show();
                            }else{
                                // Adds the install rate and stores the balance together with
                                // "app8_BonusGotted".
                                dollarcount = dollarcount + app_install_dollar;
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PlayEarn",MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putFloat("dollarcount",dollarcount);
                                editor.putBoolean("app8_BonusGotted",true);
                                editor.apply();
                                MDToast.makeText(getActivity(),"Bonus added successfully ..",MDToast.LENGTH_SHORT).show();
                                onResume();
                            }
                        }else{
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+app8_link);
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            startActivity(intent);
                            MDToast.makeText(getActivity(),"Please Wait...",MDToast.LENGTH_SHORT).show();
                        }
                    }
                },1000);

            }
        });

        // Same as the first install button, for app9 and its own flag key.
        btn_install9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ApplicationInfo packageInfo: applications){
                    if((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM)==1 ){
                        continue;
                    }else{
                        if(packageInfo.packageName.equals(app9_link)){
                            app9_Installed=true;
                        }
                    }
                }
                // The delayed check pays the app9 bonus once or opens its store page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        if(app9_Installed){
                            if(app9_BonusGotted){
                                MDToast.makeText(getActivity(),"Task Completed !!",MDToast.LENGTH_SHORT).show();
                            }else{
                                dollarcount = dollarcount + app_install_dollar;
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PlayEarn",MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putFloat("dollarcount",dollarcount);
                                editor.putBoolean("app9_BonusGotted",true);
                                editor.apply();
                                MDToast.makeText(getActivity(),"Bonus added successfully ..",MDToast.LENGTH_SHORT).show();
                                onResume();
                            }
                        }else{
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+app9_link);
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            startActivity(intent);
                            MDToast.makeText(getActivity(),"Please Wait...",MDToast.LENGTH_SHORT).show();
                        }
                    }
                },1000);

            }
        });

        // Same as the first install button, for app10 and its own flag key.
        btn_install10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ApplicationInfo packageInfo: applications){
                    if((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM)==1 ){
                        continue;
                    }else{
                        if(packageInfo.packageName.equals(app10_link)){
                            app10_Installed=true;
                        }
                    }
                }
                // The delayed check pays the app10 bonus once or opens its store page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        if(app10_Installed){
                            if(app10_BonusGotted){
                                MDToast.makeText(getActivity(),"Task Completed !!",MDToast.LENGTH_SHORT).show();
                            }else{
                                dollarcount = dollarcount + app_install_dollar;
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PlayEarn",MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putFloat("dollarcount",dollarcount);
                                editor.putBoolean("app10_BonusGotted",true);
                                editor.apply();
                                MDToast.makeText(getActivity(),"Bonus added successfully ..",MDToast.LENGTH_SHORT).show();
                                onResume();
                            }

                        }else{
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+app10_link);
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            startActivity(intent);
                            MDToast.makeText(getActivity(),"Please Wait...",MDToast.LENGTH_SHORT).show();
                        }

                    }
                },1000);

            }
        });

        // The handlers stay attached to this view. Anything they need later is read from the
        // fields when they fire.
        return view;
    }

    /**
     * Runs on every return to the screen, and also when called directly after an install bonus. It
     * rescans packages, reloads all stored state into the fields and refreshes the shared balance
     * label, then calls the superclass last.
     */
    @Override
    public void onResume() {
        // A fresh query replaces the cached list that the install buttons scan. This is how an app
        // installed from the store page is noticed on return.
        applications=getActivity().getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES | PackageManager.GET_UNINSTALLED_PACKAGES);
        for (ApplicationInfo packageInfo: applications){
            if((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM)==1 ){
                continue;
            }else{
                // Each link is checked on its own, so one package sets every flag whose link
                // equals it. A link still null before the first callback matches nothing, because
                // String.equals(null) is false.
                if(packageInfo.packageName.equals(app1_link)){
                    app1_Installed=true;
                }
                if(packageInfo.packageName.equals(app2_link)){
                    app2_Installed=true;
                }
                if(packageInfo.packageName.equals(app3_link)){
                    app3_Installed=true;
                }
                if(packageInfo.packageName.equals(app4_link)){
                    app4_Installed=true;
                }
                if(packageInfo.packageName.equals(app5_link)){
                    app5_Installed=true;
                }
                if(packageInfo.packageName.equals(app6_link)){
                    app6_Installed=true;
                }
                if(packageInfo.packageName.equals(app7_link)){
                    app7_Installed=true;
                }
                if(packageInfo.packageName.equals(app8_link)){
                    app8_Installed=true;
                }
                if(packageInfo.packageName.equals(app9_link)){
                    app9_Installed=true;
                }
                if(packageInfo.packageName.equals(app10_link)){
                    app10_Installed=true;
                }
            }
        }
        // Everything below comes from the same "PlayEarn" file the reward paths write to.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PlayEarn",MODE_PRIVATE);
        // false (the default value) means the install bonus is not collected yet ...
        app1_BonusGotted = sharedPreferences.getBoolean("app1_BonusGotted",false);
        app2_BonusGotted = sharedPreferences.getBoolean("app2_BonusGotted",false);
        app3_BonusGotted = sharedPreferences.getBoolean("app3_BonusGotted",false);
        app4_BonusGotted = sharedPreferences.getBoolean("app4_BonusGotted",false);
        app5_BonusGotted = sharedPreferences.getBoolean("app5_BonusGotted",false);
        app6_BonusGotted = sharedPreferences.getBoolean("app6_BonusGotted",false);
        app7_BonusGotted = sharedPreferences.getBoolean("app7_BonusGotted",false);
        app8_BonusGotted = sharedPreferences.getBoolean("app8_BonusGotted",false);
        app9_BonusGotted = sharedPreferences.getBoolean("app9_BonusGotted",false);
        app10_BonusGotted = sharedPreferences.getBoolean("app10_BonusGotted",false);





        // for getting dollar count
        dollarcount = sharedPreferences.getFloat("dollarcount",0);
        // MainActivity.tv_dollar is a static label in the host activity. The "##.##" pattern
        // prints at most two decimals and drops trailing zeros, so 2.0 shows "$ 2" and 0.5 shows
        // "$ 0.5".
        MainActivity.tv_dollar.setText("$ "+new DecimalFormat("##.##").format(dollarcount));

        // for getting point count
        point = sharedPreferences.getInt("point",0);

        // for setting value of spin count............
        spincount1 = sharedPreferences.getInt("spincount1",0);
        // Counters default to 0 when absent, which keeps every timed task under its reset limit.
        spincount2 = sharedPreferences.getInt("spincount2",0);
        watchadscount = sharedPreferences.getInt("watchadscount",0);
        visittaskcount = sharedPreferences.getInt("visittaskcount",0);
        watchvideocount = sharedPreferences.getInt("watchvideocount",0);
        currentScratch = sharedPreferences.getInt("currentScratch",0);
        // Defaults to 0 when no daily bonus was ever collected, which keeps the daily check open.
        server_date = sharedPreferences.getInt("server_date",0);
        super.onResume();
    }

    /**
     * Detaches the root listener when the view goes away, so later database changes do not write
     * into destroyed labels. A new listener is added the next time the view is created.
     */
    @Override
    public void onDestroyView() {
        FirebaseDatabase.getInstance().getReference().removeEventListener(serverListener);
        super.onDestroyView();
    }
}
