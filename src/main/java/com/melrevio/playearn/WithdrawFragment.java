/*
 * Shows the user's withdrawal options and turns a filled-in form into a pending withdrawal entry
 * in Firebase Realtime Database. onCreateView inflates the layout, keeps a permanent listener on
 * the database root that refreshes the displayed minimums and the notice, requests an AppLovin
 * interstitial, and gives each payment-method view a click handler. Every handler sets the shared
 * fields paymentmethod and minimum_withdraw and then opens the same form dialog, whose submit
 * button checks the typed account and amount and calls changeData. changeData deducts the amount
 * from the balance kept in the PlayEarn shared preferences and then calls addData, which writes
 * the request under the user's name and returns to MainActivity. onResume loads that name before
 * any form can be submitted, and onDestroyView removes the root listener again.
 */
package com.melrevio.playearn;

import static android.content.Context.MODE_PRIVATE;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valdesekamdem.library.mdtoast.MDToast;

/**
 * The fields are shared by every handler: a submit reads whatever paymentmethod, minimum_withdraw,
 * mnumber and mamount hold at that moment, so the method tapped most recently decides the label
 * and the minimum that apply.
 */
public class WithdrawFragment extends Fragment {

    /**
     * topup shows the recharge minimum, and bktextid and nagadid both show the same
     * bkash_nagad_amount value, because the two methods share one minimum.
     */
    private TextView tv_point,tv_dollar,topup,bktextid,nagadid;
    /**
     * Set only when the ad service delivers an interstitial; it stays null until then and is left
     * unchanged by a failed load.
     */
    private AppLovinAd loadedAd;

    /**
     * Holds the raw text of the rechargeonoff key. Only the exact string "on" enables the recharge
     * form; a missing key arrives as the text "null", and a field not yet filled is null, and both
     * count as off.
     */
    String rechargeonoff;
    String notice;
    /**
     * Label of the chosen method, which addData writes as the method child of the request.
     */
    String paymentmethod;
    /**
     * The threshold that the submit handlers compare amount() against. Each method click
     * overwrites it, either with a fixed number or with a value read from the database, so it
     * always reflects the last tapped method.
     */
    float minimum_withdraw;
    /**
     * Account text and amount text copied from the form at submit. mamount stays a string:
     * amount() and changeData parse it separately, and addData stores it exactly as typed.
     */
    String mnumber,mamount;
    /**
     * recharge_amount and bkash_nagad_amount hold the latest parsed minimums, refreshed both by
     * the root listener and by the one-time reads in the recharge, bkash and nagad handlers.
     */
    float recharge_amount,bkash_nagad_amount,daily_checking_dollar;

    /**
     * One clickable view per payment method, plus tv_notice, which shows the Withdraw_Notice text
     * from the database.
     */
    private TextView tv_notice,tv_recharge,tv_bkash,tv_rocket,tv_nagad,tv_paypal,tv_paytm,tv_gcash,tv_paymaya,tv_banko,
             tv_coinbase,tv_pubg,tv_freefire;


    /**
     * Copied from shared preferences in onResume; name becomes the child key under the withdraw
     * node in addData.
     */
    String name, email;
    /**
     * Balance copy made in onResume. changeData declares a local of the same name and reads the
     * preference again, so the deduction does not use this field.
     */
    float dollarcount;
    int point;
    /**
     * Kept so that onDestroyView can remove the very listener object that onCreateView registered
     * on the root reference.
     */
    private ValueEventListener serverListener;



    /**
     * Builds the view and wires all handlers. The handlers capture view to look up the content
     * container, and every callback registered here writes into fields of this fragment rather
     * than locals, so later callbacks see each other's results.
     */
    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_withdraw, container, false);

        // All lookups run before any listener is registered, since the snapshot callback and the
        // click handlers write into these fields.
        topup = view.findViewById(R.id.topup);
        bktextid = view.findViewById(R.id.bktextid);
        nagadid = view.findViewById(R.id.nagadid);
        tv_point = view.findViewById(R.id.tv_point);
        tv_dollar = view.findViewById(R.id.tv_dollar);
        tv_recharge = view.findViewById(R.id.tv_recharge);
        tv_bkash = view.findViewById(R.id.tv_bkash);
        tv_rocket = view.findViewById(R.id.tv_rocket);
        tv_nagad = view.findViewById(R.id.tv_nagad);
        tv_paypal = view.findViewById(R.id.tv_paypal);
        tv_paytm = view.findViewById(R.id.tv_paytm);
        tv_gcash = view.findViewById(R.id.tv_gcash);
        tv_paymaya = view.findViewById(R.id.tv_paymaya);
        tv_banko = view.findViewById(R.id.tv_banko);
        tv_coinbase = view.findViewById(R.id.tv_coinbase);
        tv_notice = view.findViewById(R.id.tv_notice);
        tv_pubg = view.findViewById(R.id.tv_pubg);
        tv_freefire = view.findViewById(R.id.tv_freefire);


        // Listens on the database root for as long as the view exists. Firebase calls onDataChange
        // once with the current data and again after every change anywhere in the tree, and each
        // call refreshes the minimums and the notice.
        serverListener = FirebaseDatabase.getInstance().getReference().addValueEventListener(new ValueEventListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // String concatenation turns a null value into the text "null" instead of
                // throwing, so the "on" comparison in the recharge handler simply fails for a
                // missing key.
                rechargeonoff = ""+snapshot.child("rechargeonoff").getValue();

                String recharge_text,bkash_nagad_amount_in_string;

                recharge_text = ""+snapshot.child("recharge_amount").getValue();
                bkash_nagad_amount_in_string = ""+snapshot.child("bkash_nagad_amount").getValue();
                // Both keys must hold numbers. For example "50" becomes 50.0 and is shown as
                // "50.0" in topup, while a missing key yields "null", on which parseFloat throws
                // NumberFormatException.
                recharge_amount = Float.parseFloat(recharge_text);
                bkash_nagad_amount = Float.parseFloat(bkash_nagad_amount_in_string);
                topup.setText(String.valueOf(recharge_amount));
                // bkash and nagad share one minimum, so the same number goes to both labels.
                bktextid.setText(String.valueOf(bkash_nagad_amount));
                nagadid.setText(String.valueOf(bkash_nagad_amount));

                // A missing notice is shown as the text "null".
                String notice_text = ""+snapshot.child("Withdraw_Notice").getValue();
                tv_notice.setText(notice_text);

            }

            // Cancellation is ignored, which leaves the last shown minimums and notice in place.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });



        // Requests the next interstitial asynchronously; the callback only stores the ad, and
        // nothing in this method waits for it.
        AppLovinSdk.getInstance(getActivity()).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                loadedAd = ad;
            }

            // A failed load leaves loadedAd as it was.
            @Override
            public void failedToReceiveAd(int code) {

            }
        });


//recharge method

        tv_recharge.setOnClickListener(new View.OnClickListener() {
            // The form opens only while rechargeonoff equals "on"; before the first snapshot
            // arrives the field is null and the click falls through to the off message.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View clickedView) {

                if ("on".equals(rechargeonoff)){

                    // Reads recharge_amount once more. The result arrives asynchronously, so it
                    // overwrites minimum_withdraw only after the dialog below is already on
                    // screen; until then the value cached by the root listener applies.
                    FirebaseDatabase.getInstance().getReference().addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {

                            String recharge_text;
                            recharge_text = ""+snapshot.child("recharge_amount").getValue();
                            recharge_amount = Float.parseFloat(recharge_text);
                            // The fresh value replaces both fields; a submit made before this
                            // callback runs uses the earlier value.
                            minimum_withdraw = recharge_amount;

                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {

                        }
                    });


                    // The minimum starts from the cached recharge_amount, for example 50.0 after
                    // the listener last read "50"; before any snapshot the field still holds its
                    // default 0.
                    paymentmethod = "Mobile Recharge";
                    minimum_withdraw = recharge_amount;
                    //show dialogue
                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                    // Serves only as the parent whose layout parameters the inflated form
                    // receives; with attachToRoot false the form is not added to it, so the dialog
                    // can own the form.
                    ViewGroup viewGroup = view.findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);

                    // enteraccount takes the receiving account, howmuch the amount, submitid
                    // submits and close dismisses; all four belong to this dialog instance only.
                    EditText enteraccount =  dialogView.findViewById(R.id.enteraccount);
                    EditText howmuch =  dialogView.findViewById(R.id.howmuch);
                    Button button = dialogView.findViewById(R.id.submitid);
                    TextView close = dialogView.findViewById(R.id.close);

                    alert.setView(dialogView);

                    // The window background is made transparent so that only the form layout's own
                    // background shows around the form.
                    AlertDialog alertDialog = alert.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                    // Called after show. Back presses and outside touches then no longer dismiss
                    // the dialog, leaving the close and submit buttons as the only ways out.
                    alertDialog.setCancelable(false);

                    // Dismissing discards whatever was typed, since the fields live only in this
                    // dialog instance and nothing has been copied yet.
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });


                    // The checks run in a fixed order: emptiness first, so amount() only sees
                    // non-empty text, then the minimum, then changeData for the balance and the
                    // write.
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The dialog closes before the checks, so any error toast appears with
                            // the form gone and the user must tap the method again to retry.
                            alertDialog.dismiss();

                            mnumber = enteraccount.getText().toString();
                            mamount = howmuch.getText().toString();

                            // Both fields empty gets one combined message; a single empty field
                            // gets its own message from the branches below.
                            if (TextUtils.isEmpty(mamount) && TextUtils.isEmpty(mnumber)){
                                MDToast.makeText(getActivity(), "Please Enter your Minimum Withdraw amount, account Number and Payment Method", MDToast.LENGTH_SHORT).show();
                            }
                            else if (TextUtils.isEmpty(mnumber)){
                                MDToast.makeText(getActivity(), "Please Enter your account Number Where you want to receve money..", MDToast.LENGTH_SHORT).show();
                            }
                            else if (TextUtils.isEmpty(mamount)){
                                MDToast.makeText(getActivity(), "Please Enter your Amount", MDToast.LENGTH_SHORT).show();
                            }

                            else if ( amount() < minimum_withdraw ){
                                // Reached when amount() is below minimum_withdraw. With a minimum
                                // of 50, typing "20" or a non-number such as "abc" (read as 0)
                                // both land here, and the message prints the float, for example
                                // "Minimum Amount is 50.0".
                                MDToast.makeText(getActivity(), "Minimum Amount is " + minimum_withdraw, Toast.LENGTH_SHORT).show();
                            }

                            else {
                                // The try catches anything changeData throws. For example, when
                                // the minimum is 0 or less, non-numeric text passes the check
                                // because amount() returns 0; parseFloat in changeData then throws
                                // NumberFormatException, which ends up here as a toast showing the
                                // exception text.
                                try {
                                    changeData();
                                } catch (Exception e){
                                    MDToast.makeText(getActivity(), "This is very sad "+e, Toast.LENGTH_SHORT).show();
                                }

                            }



                        }
                    });



                }

                else {
                    // Shown for any value other than "on", including "off", the text "null" and a
                    // field not yet set.
                    MDToast.makeText(getActivity(), "Recharge Option is Currently Off", Toast.LENGTH_SHORT).show();
                }

            }
        });

//-----------------------------------------------------------------------------------------------------------

//bkash
        tv_bkash.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View clickedView) {


                // The same one-time reread as in the recharge handler, but for bkash_nagad_amount
                // and without any on/off gate: this form opens on every tap.
                FirebaseDatabase.getInstance().getReference().addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        String bkash_nagad_amount_text;
                        bkash_nagad_amount_text = ""+snapshot.child("bkash_nagad_amount").getValue();
                        bkash_nagad_amount = Float.parseFloat(bkash_nagad_amount_text);
                        // Overwrites the minimum once the read returns, which may happen while the
                        // form is already open.
                        minimum_withdraw = bkash_nagad_amount;

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });


                paymentmethod = "Bkash";
                // Cached value from the root listener: if bkash_nagad_amount is "100", a submit of
                // "99.5" is refused and "100" passes.
                minimum_withdraw = bkash_nagad_amount;
                //show dialogue
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                // As in every form, this lookup only provides layout parameters for the inflated
                // dialog view.
                ViewGroup viewGroup = view.findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);

                EditText enteraccount =  dialogView.findViewById(R.id.enteraccount);
                EditText howmuch =  dialogView.findViewById(R.id.howmuch);
                Button button = dialogView.findViewById(R.id.submitid);
                TextView close = dialogView.findViewById(R.id.close);

                alert.setView(dialogView);

                AlertDialog alertDialog = alert.create();
                // Transparent background and non-cancelable after show, exactly as in the recharge
                // form, so only close or submit end the dialog.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                alertDialog.setCancelable(false);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });


                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Closing first means the typed values survive only in mnumber and mamount
                        // once they are copied below.
                        alertDialog.dismiss();

                        mnumber = enteraccount.getText().toString();
                        mamount = howmuch.getText().toString();

                        // The same three emptiness checks as in every form; the account text is
                        // only checked for being non-empty before it is stored.
                        if (TextUtils.isEmpty(mamount) && TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your Minimum Withdraw amount, account Number and Payment Method", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your account Number Where you want to receve money..", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mamount)){
                            MDToast.makeText(getActivity(), "Please Enter your Amount", MDToast.LENGTH_SHORT).show();
                        }

                        else if ( amount() < minimum_withdraw ){
                            // Comparison is numeric, not textual: with a minimum of 100, the input
                            // "1e2" parses to 100.0, is not below the minimum and passes.
                            MDToast.makeText(getActivity(), "Minimum Amount is " + minimum_withdraw, Toast.LENGTH_SHORT).show();
                        }

                        else {
                            try {
                                // On success the balance drop and the database write both happen
                                // inside changeData, so this handler has nothing left to do
                                // afterwards.
                                changeData();
                            } catch (Exception e){
                                MDToast.makeText(getActivity(), "This is very sad "+e, Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                });





            }
        });

//-----------------------------------------------------------------------------------------------------------

        // rocket
        tv_rocket.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View clickedView) {

                // A fixed minimum of 1 with no database read; "0.5" is refused and "1" passes.
                paymentmethod = "Rocket";
                // Setting the minimum here, before the dialog exists, means a value left over from
                // another method is replaced before this form can be submitted.
                minimum_withdraw = 1;
                //show dialogue
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                ViewGroup viewGroup = view.findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);

                EditText enteraccount =  dialogView.findViewById(R.id.enteraccount);
                EditText howmuch =  dialogView.findViewById(R.id.howmuch);
                Button button = dialogView.findViewById(R.id.submitid);
                TextView close = dialogView.findViewById(R.id.close);

                alert.setView(dialogView);

                AlertDialog alertDialog = alert.create();
                // Transparent window and non-cancelable after show, as in every form.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                alertDialog.setCancelable(false);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });


                // The same submit sequence as the other forms; only the paymentmethod label and
                // the minimum differ.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertDialog.dismiss();

                        mnumber = enteraccount.getText().toString();
                        mamount = howmuch.getText().toString();

                        // An empty amount together with an empty account gives the combined
                        // message; the account is checked before the amount.
                        if (TextUtils.isEmpty(mamount) && TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your Minimum Withdraw amount, account Number and Payment Method", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your account Number Where you want to receve money..", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mamount)){
                            MDToast.makeText(getActivity(), "Please Enter your Amount", MDToast.LENGTH_SHORT).show();
                        }

                        else if ( amount() < minimum_withdraw ){
                            // Prints the fixed minimum as a float, that is "Minimum Amount is
                            // 1.0".
                            MDToast.makeText(getActivity(), "Minimum Amount is " + minimum_withdraw, Toast.LENGTH_SHORT).show();
                        }

                        else {
                            try {
                                // Passing the minimum here does not mean the balance suffices;
                                // that is checked afterwards in changeData against the stored
                                // balance.
                                changeData();
                            } catch (Exception e){
                                MDToast.makeText(getActivity(), "This is very sad "+e, Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                });





            }
        });

//-----------------------------------------------------------------------------------------------------------

        // nagad
        tv_nagad.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View clickedView) {

                // Reads bkash_nagad_amount, the key shared with the bkash form, so both methods
                // enforce the same minimum once their reads return.
                FirebaseDatabase.getInstance().getReference().addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        String bkash_nagad_amount_text;
                        bkash_nagad_amount_text = ""+snapshot.child("bkash_nagad_amount").getValue();
                        bkash_nagad_amount = Float.parseFloat(bkash_nagad_amount_text);
                        // Replaces the minimum set below when the read returns, possibly after the
                        // form is already showing.
                        minimum_withdraw = bkash_nagad_amount;

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });


                // The label differs from the bkash form, so requests checked against the same
                // minimum are still told apart in the method field.
                paymentmethod = "Nagad";
                // Uses the cached shared minimum until the read above returns.
                minimum_withdraw = bkash_nagad_amount;
                //show dialogue
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                ViewGroup viewGroup = view.findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);

                EditText enteraccount =  dialogView.findViewById(R.id.enteraccount);
                EditText howmuch =  dialogView.findViewById(R.id.howmuch);
                Button button = dialogView.findViewById(R.id.submitid);
                TextView close = dialogView.findViewById(R.id.close);

                alert.setView(dialogView);

                AlertDialog alertDialog = alert.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                alertDialog.setCancelable(false);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });


                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The form closes before its fields are read, as in every handler.
                        alertDialog.dismiss();

                        mnumber = enteraccount.getText().toString();
                        mamount = howmuch.getText().toString();

                        if (TextUtils.isEmpty(mamount) && TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your Minimum Withdraw amount, account Number and Payment Method", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your account Number Where you want to receve money..", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mamount)){
                            MDToast.makeText(getActivity(), "Please Enter your Amount", MDToast.LENGTH_SHORT).show();
                        }

                        else if ( amount() < minimum_withdraw ){
                            // Example: with a shared minimum of 100.0, typing "75" is refused with
                            // "Minimum Amount is 100.0".
                            MDToast.makeText(getActivity(), "Minimum Amount is " + minimum_withdraw, Toast.LENGTH_SHORT).show();
                        }

                        else {
                            try {
                                // Errors from changeData, such as a failed parse of the amount
                                // text, surface as a toast here instead of ending the app.
                                changeData();
                            } catch (Exception e){
                                MDToast.makeText(getActivity(), "This is very sad "+e, Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                });





            }
        });

//-----------------------------------------------------------------------------------------------------------

        // pay pal
        tv_paypal.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View clickedView) {

                // A fixed minimum of 5, compared as float: "4.99" is refused and "5.00" passes.
                paymentmethod = "Paypal";
                // Set before the dialog is created, so a minimum left over from a previously
                // tapped method never applies to this form.
                minimum_withdraw = 5;
                //show dialogue
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                ViewGroup viewGroup = view.findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);

                EditText enteraccount =  dialogView.findViewById(R.id.enteraccount);
                EditText howmuch =  dialogView.findViewById(R.id.howmuch);
                Button button = dialogView.findViewById(R.id.submitid);
                TextView close = dialogView.findViewById(R.id.close);

                alert.setView(dialogView);

                AlertDialog alertDialog = alert.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                alertDialog.setCancelable(false);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });


                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog is gone before the checks run, so an error leaves the user on
                        // the list of methods.
                        alertDialog.dismiss();

                        mnumber = enteraccount.getText().toString();
                        mamount = howmuch.getText().toString();

                        // Whitespace-only text is not empty for TextUtils.isEmpty, so "  " in both
                        // fields skips these messages and reaches amount(), where it fails to
                        // parse, counts as 0 and is refused by the minimum.
                        if (TextUtils.isEmpty(mamount) && TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your Minimum Withdraw amount, account Number and Payment Method", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your account Number Where you want to receve money..", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mamount)){
                            MDToast.makeText(getActivity(), "Please Enter your Amount", MDToast.LENGTH_SHORT).show();
                        }

                        else if ( amount() < minimum_withdraw ){
                            // Prints "Minimum Amount is 5.0" for this method.
                            MDToast.makeText(getActivity(), "Minimum Amount is " + minimum_withdraw, Toast.LENGTH_SHORT).show();
                        }

                        else {
                            try {
                                // A successful call deducts the balance and then leaves this
                                // screen for MainActivity.
                                changeData();
                            } catch (Exception e){
                                MDToast.makeText(getActivity(), "This is very sad "+e, Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                });





            }
        });

//-----------------------------------------------------------------------------------------------------------

        // Paytm
        tv_paytm.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View clickedView) {

                // A fixed minimum of 2, the same as the three handlers that follow; "1.99" is
                // refused and "2" passes.
                paymentmethod = "Paytm";
                // Assigned before the dialog is built, so any minimum left by an earlier form is
                // replaced.
                minimum_withdraw = 2;
                //show dialogue
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                ViewGroup viewGroup = view.findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);

                EditText enteraccount =  dialogView.findViewById(R.id.enteraccount);
                EditText howmuch =  dialogView.findViewById(R.id.howmuch);
                Button button = dialogView.findViewById(R.id.submitid);
                TextView close = dialogView.findViewById(R.id.close);

                alert.setView(dialogView);

                AlertDialog alertDialog = alert.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                // Transparent, then shown, then made non-cancelable, so only the close or submit
                // button ends this dialog.
                alertDialog.setCancelable(false);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });


                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The form closes before its values are copied, as in every handler.
                        alertDialog.dismiss();

                        mnumber = enteraccount.getText().toString();
                        mamount = howmuch.getText().toString();

                        // The account text is only required to be non-empty; whatever is typed is
                        // stored as the account by addData.
                        if (TextUtils.isEmpty(mamount) && TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your Minimum Withdraw amount, account Number and Payment Method", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your account Number Where you want to receve money..", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mamount)){
                            MDToast.makeText(getActivity(), "Please Enter your Amount", MDToast.LENGTH_SHORT).show();
                        }

                        else if ( amount() < minimum_withdraw ){
                            // Prints "Minimum Amount is 2.0" for this method.
                            MDToast.makeText(getActivity(), "Minimum Amount is " + minimum_withdraw, Toast.LENGTH_SHORT).show();
                        }

                        else {
                            try {
                                // Reached only for a non-empty account and an amount not below 2.
                                changeData();
                            } catch (Exception e){
                                MDToast.makeText(getActivity(), "This is very sad "+e, Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                });





            }
        });

//-----------------------------------------------------------------------------------------------------------

        // Gcash
        tv_gcash.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View clickedView) {

                // Fixed minimum of 2, set without any database read.
                paymentmethod = "Gcash";
                minimum_withdraw = 2;
                //show dialogue
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                ViewGroup viewGroup = view.findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);

                EditText enteraccount =  dialogView.findViewById(R.id.enteraccount);
                EditText howmuch =  dialogView.findViewById(R.id.howmuch);
                Button button = dialogView.findViewById(R.id.submitid);
                TextView close = dialogView.findViewById(R.id.close);

                alert.setView(dialogView);

                AlertDialog alertDialog = alert.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                alertDialog.setCancelable(false);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });


                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Closing before the checks means a rejected amount requires reopening the
                        // form.
                        alertDialog.dismiss();

                        mnumber = enteraccount.getText().toString();
                        mamount = howmuch.getText().toString();

                        if (TextUtils.isEmpty(mamount) && TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your Minimum Withdraw amount, account Number and Payment Method", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your account Number Where you want to receve money..", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mamount)){
                            MDToast.makeText(getActivity(), "Please Enter your Amount", MDToast.LENGTH_SHORT).show();
                        }

                        else if ( amount() < minimum_withdraw ){
                            // Example: "1.5" is refused with "Minimum Amount is 2.0"; a negative
                            // such as "-3" is refused the same way.
                            MDToast.makeText(getActivity(), "Minimum Amount is " + minimum_withdraw, Toast.LENGTH_SHORT).show();
                        }

                        else {
                            try {
                                // The balance check and the write both happen inside changeData.
                                changeData();
                            } catch (Exception e){
                                MDToast.makeText(getActivity(), "This is very sad "+e, Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                });




            }
        });

//-----------------------------------------------------------------------------------------------------------

        // Paymaya
        tv_paymaya.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View clickedView) {

                // Fixed minimum of 2; this handler differs from the previous two only in its
                // paymentmethod label.
                paymentmethod = "PayMaya";
                minimum_withdraw = 2;
                //show dialogue
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                ViewGroup viewGroup = view.findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);

                EditText enteraccount =  dialogView.findViewById(R.id.enteraccount);
                EditText howmuch =  dialogView.findViewById(R.id.howmuch);
                Button button = dialogView.findViewById(R.id.submitid);
                TextView close = dialogView.findViewById(R.id.close);

                alert.setView(dialogView);

                AlertDialog alertDialog = alert.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                alertDialog.setCancelable(false);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });


                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Values are copied into the shared fields only after the dialog is
                        // dismissed, so they outlive the dialog.
                        alertDialog.dismiss();

                        mnumber = enteraccount.getText().toString();
                        mamount = howmuch.getText().toString();

                        if (TextUtils.isEmpty(mamount) && TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your Minimum Withdraw amount, account Number and Payment Method", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your account Number Where you want to receve money..", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mamount)){
                            MDToast.makeText(getActivity(), "Please Enter your Amount", MDToast.LENGTH_SHORT).show();
                        }

                        else if ( amount() < minimum_withdraw ){
                            // Amounts below 2, including non-numeric text read as 0, end here.
                            MDToast.makeText(getActivity(), "Minimum Amount is " + minimum_withdraw, Toast.LENGTH_SHORT).show();
                        }

                        else {
                            try {
                                // An amount that passes still needs a stored balance of at least
                                // that much inside changeData.
                                changeData();
                            } catch (Exception e){
                                MDToast.makeText(getActivity(), "This is very sad "+e, Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                });





            }
        });

//-----------------------------------------------------------------------------------------------------------

        // BankO
        tv_banko.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View clickedView) {

                // Fixed minimum of 2; the label is stored verbatim as the method child of the
                // request.
                paymentmethod = "BankO";
                minimum_withdraw = 2;
                //show dialogue
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                ViewGroup viewGroup = view.findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);

                EditText enteraccount =  dialogView.findViewById(R.id.enteraccount);
                EditText howmuch =  dialogView.findViewById(R.id.howmuch);
                Button button = dialogView.findViewById(R.id.submitid);
                TextView close = dialogView.findViewById(R.id.close);

                alert.setView(dialogView);

                AlertDialog alertDialog = alert.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                alertDialog.setCancelable(false);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });


                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same close-then-check sequence as the other forms.
                        alertDialog.dismiss();

                        mnumber = enteraccount.getText().toString();
                        mamount = howmuch.getText().toString();

                        if (TextUtils.isEmpty(mamount) && TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your Minimum Withdraw amount, account Number and Payment Method", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your account Number Where you want to receve money..", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mamount)){
                            MDToast.makeText(getActivity(), "Please Enter your Amount", MDToast.LENGTH_SHORT).show();
                        }

                        else if ( amount() < minimum_withdraw ){
                            // Reports the minimum of 2.0 for any amount below it.
                            MDToast.makeText(getActivity(), "Minimum Amount is " + minimum_withdraw, Toast.LENGTH_SHORT).show();
                        }

                        else {
                            try {
                                // Exceptions from changeData are shown as a toast rather than
                                // propagated to the click dispatcher.
                                changeData();
                            } catch (Exception e){
                                MDToast.makeText(getActivity(), "This is very sad "+e, Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                });




            }
        });

//-----------------------------------------------------------------------------------------------------------

        // Coinbase
        tv_coinbase.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View clickedView) {

                // A minimum of 5 in the same units as the stored dollarcount balance, since
                // changeData subtracts the typed amount from that balance directly.
                paymentmethod = "Coinbase LTC";
                minimum_withdraw = 5;
                //show dialogue
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                ViewGroup viewGroup = view.findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);

                EditText enteraccount =  dialogView.findViewById(R.id.enteraccount);
                EditText howmuch =  dialogView.findViewById(R.id.howmuch);
                Button button = dialogView.findViewById(R.id.submitid);
                TextView close = dialogView.findViewById(R.id.close);

                alert.setView(dialogView);

                AlertDialog alertDialog = alert.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                alertDialog.setCancelable(false);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });


                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The form closes before the typed values are read.
                        alertDialog.dismiss();

                        mnumber = enteraccount.getText().toString();
                        mamount = howmuch.getText().toString();

                        if (TextUtils.isEmpty(mamount) && TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your Minimum Withdraw amount, account Number and Payment Method", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your account Number Where you want to receve money..", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mamount)){
                            MDToast.makeText(getActivity(), "Please Enter your Amount", MDToast.LENGTH_SHORT).show();
                        }

                        else if ( amount() < minimum_withdraw ){
                            // Example: "4" is refused with "Minimum Amount is 5.0"; "5" moves on
                            // to the balance check.
                            MDToast.makeText(getActivity(), "Minimum Amount is " + minimum_withdraw, Toast.LENGTH_SHORT).show();
                        }

                        else {
                            try {
                                // With a balance of 4.0 and the amount "5", changeData shows its
                                // not-enough message instead of writing a request.
                                changeData();
                            } catch (Exception e){
                                MDToast.makeText(getActivity(), "This is very sad "+e, Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                });




            }
        });

//-----------------------------------------------------------------------------------------------------------

        // PUBG
        tv_pubg.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View clickedView) {

                // Fixed minimum of 5; the label written as method is exactly this string.
                paymentmethod = "Pubg Uc";
                minimum_withdraw = 5;
                //show dialogue
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                ViewGroup viewGroup = view.findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);

                EditText enteraccount =  dialogView.findViewById(R.id.enteraccount);
                EditText howmuch =  dialogView.findViewById(R.id.howmuch);
                Button button = dialogView.findViewById(R.id.submitid);
                TextView close = dialogView.findViewById(R.id.close);

                alert.setView(dialogView);

                AlertDialog alertDialog = alert.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                alertDialog.setCancelable(false);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });


                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same sequence as every other form: close, copy the values, check, then
                        // changeData.
                        alertDialog.dismiss();

                        mnumber = enteraccount.getText().toString();
                        mamount = howmuch.getText().toString();

                        if (TextUtils.isEmpty(mamount) && TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your Minimum Withdraw amount, account Number and Payment Method", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your account Number Where you want to receve money..", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mamount)){
                            MDToast.makeText(getActivity(), "Please Enter your Amount", MDToast.LENGTH_SHORT).show();
                        }

                        else if ( amount() < minimum_withdraw ){
                            // Amounts below 5.0 stop here and never touch the balance.
                            MDToast.makeText(getActivity(), "Minimum Amount is " + minimum_withdraw, Toast.LENGTH_SHORT).show();
                        }

                        else {
                            try {
                                // Only this call changes the stored balance or the database.
                                changeData();
                            } catch (Exception e){
                                MDToast.makeText(getActivity(), "This is very sad "+e, Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                });





            }
        });

//-----------------------------------------------------------------------------------------------------------

        // Freefire
        tv_freefire.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View clickedView) {

                // Fixed minimum of 5, set before the dialog is created like every other fixed
                // minimum.
                paymentmethod = "Freefire Diamond";
                minimum_withdraw = 5;
                //show dialogue
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                ViewGroup viewGroup = view.findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);

                EditText enteraccount =  dialogView.findViewById(R.id.enteraccount);
                EditText howmuch =  dialogView.findViewById(R.id.howmuch);
                Button button = dialogView.findViewById(R.id.submitid);
                TextView close = dialogView.findViewById(R.id.close);

                alert.setView(dialogView);

                AlertDialog alertDialog = alert.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                alertDialog.setCancelable(false);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });


                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The form is closed first, as in every handler.
                        alertDialog.dismiss();

                        mnumber = enteraccount.getText().toString();
                        mamount = howmuch.getText().toString();

                        if (TextUtils.isEmpty(mamount) && TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your Minimum Withdraw amount, account Number and Payment Method", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mnumber)){
                            MDToast.makeText(getActivity(), "Please Enter your account Number Where you want to receve money..", MDToast.LENGTH_SHORT).show();
                        }
                        else if (TextUtils.isEmpty(mamount)){
                            MDToast.makeText(getActivity(), "Please Enter your Amount", MDToast.LENGTH_SHORT).show();
                        }

                        else if ( amount() < minimum_withdraw ){
                            // Example: "4.5" gives "Minimum Amount is 5.0".
                            MDToast.makeText(getActivity(), "Minimum Amount is " + minimum_withdraw, Toast.LENGTH_SHORT).show();
                        }

                        else {
                            try {
                                // An amount of 5 or more goes on to the balance check and, if
                                // covered, to the database write.
                                changeData();
                            } catch (Exception e){
                                MDToast.makeText(getActivity(), "This is very sad "+e, Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                });





            }
        });

//-----------------------------------------------------------------------------------------------------------

        return view;
    }


    /**
     * Runs only after the minimum check has passed. It reads the balance fresh from preferences,
     * so a deduction made by an earlier submit is already reflected.
     */
    public void changeData(){


        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PlayEarn", MODE_PRIVATE);
        // Defaults to 0 when no balance was ever stored, which makes every positive amount fail
        // the check below.
        float dollarcount = sharedPreferences.getFloat("dollarcount",0);
        // Parses again rather than calling amount(), so non-numeric text throws
        // NumberFormatException to the caller's catch instead of becoming 0.
        float selectedamount = Float.parseFloat(mamount);

        // Example: a balance of 7.5 with the amount "5" passes and leaves 2.5; "7.5" passes and
        // leaves 0; "8" falls to the else branch. A NaN amount also fails, because every
        // comparison with NaN is false.
        if (dollarcount >= selectedamount){

            Log.i("123321", dollarcount+"selected amount   "+selectedamount);

            // The deduction happens before the database write in addData. apply() writes to disk
            // in the background but updates the in-memory preferences at once, so the next read
            // already sees the new balance.
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("PlayEarn", MODE_PRIVATE).edit();
            editor.putFloat("dollarcount", dollarcount-selectedamount);
            editor.apply();

            // Called only after the deduction, so a request reaches the database only when the
            // stored balance covered it.
            addData();

        }
        else {
            // The balance is left untouched and nothing is written.
            MDToast.makeText(getActivity(), "  Not enough dollar found", Toast.LENGTH_SHORT).show();
        }

    }


    // the amount the user typed; one that is no number counts as none
    private float amount(){
        // parseFloat accepts surrounding whitespace and forms such as "1e1" (10.0), while "12,5"
        // throws and yields 0. The submit handlers check emptiness first, so empty text never
        // reaches this from them.
        try {
            return Float.parseFloat(mamount);
        } catch (NumberFormatException e){
            return 0;
        }
    }


    /**
     * Writes one request and leaves the screen; it relies on onResume having loaded name and on
     * changeData having already deducted the balance.
     */
    public void addData(){

        // push() creates a new unique child under withdraw/<name>, so repeated requests by the
        // same user sit side by side instead of overwriting each other.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("withdraw").child(name).push();

        // Four separate setValue calls, each its own write. amount is stored as the typed string,
        // so "5.00" stays "5.00", and status always starts as pending.
        databaseReference.child("account").setValue(mnumber);
        databaseReference.child("amount").setValue(mamount);
        databaseReference.child("method").setValue(paymentmethod);
        databaseReference.child("status").setValue("pending");

        // The writes are not awaited: the toast, the new MainActivity and finish() follow at once,
        // whether or not the writes have reached the server.
        MDToast.makeText(getActivity(), "Success! Please Wait some moment", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();

    }


    /**
     * Reloads the user's data from the PlayEarn preferences each time the fragment becomes
     * visible, so addData uses the name current at the latest resume.
     */
    @Override
    public void onResume() {

        // Each value falls back to its given default when the key was never stored.
        name = getActivity().getSharedPreferences("PlayEarn", MODE_PRIVATE).getString("name", "");
        email = getActivity().getSharedPreferences("PlayEarn", MODE_PRIVATE).getString("email", "");
        point = getActivity().getSharedPreferences("PlayEarn", MODE_PRIVATE).getInt("point", 0);
        dollarcount = getActivity().getSharedPreferences("PlayEarn", MODE_PRIVATE).getFloat("dollarcount", 0);

        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Removes the root listener registered in onCreateView so that no further snapshots write
        // into the views of the destroyed layout. Each onCreateView adds a fresh listener, so this
        // keeps at most one active per view.
        FirebaseDatabase.getInstance().getReference().removeEventListener(serverListener);
        super.onDestroyView();
    }
}
