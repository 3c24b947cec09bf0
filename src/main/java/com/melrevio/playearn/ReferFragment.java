/*
 * Shows the user's referral code and shares an invitation text through an ACTION_SEND chooser.
 * onCreateView inflates the layout, binds the views, requests an AppLovin interstitial and wires
 * the share button. onResume then loads the code and the dollar balance from the "PlayEarn"
 * preferences, so the text shared on each tap carries the code read there.
 */
package com.melrevio.playearn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class ReferFragment extends Fragment {

    private ImageView iv_top;
    private TextView tv_refercode , tv_dollar;
    private Button sharenow_btn;
    /**
     * This field is filled only in onResume and defaults to an empty string when nothing is
     * stored. A share made before any code is saved ends with an empty code.
     */
    String refercode ;
    float balance_add_dollar , dollarcount ;
    private AppLovinAd loadedAd;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_refer, container, false);

        iv_top = root.findViewById(R.id.iv_top) ;
        tv_refercode = root.findViewById(R.id.tv_refercode) ;
        sharenow_btn = root.findViewById(R.id.sharenow_btn) ;


        // A received ad is kept in loadedAd. A failure is ignored, and loadedAd then stays null.
        AppLovinSdk.getInstance( getActivity() ).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            public void adReceived(AppLovinAd ad){

                loadedAd = ad;

            }

            public void failedToReceiveAd(int errorCode){

            }



        });



        sharenow_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The message is assembled on each click, so it includes whatever refercode holds
                // at that moment. The store link is built from the host activity's package name,
                // which requires the fragment to be attached when the button is tapped.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\uD83D\uDD25\uD83D\uDD25The best mobile app for online income. \n" +
                        "\uD83D\uDD25\uD83D\uDD25Earn $100-$200 per month by play spin.\n" +
                        "\n" +
                        "\uD83D\uDC49Every day payment every day.\n" +
                        "\uD83D\uDC49Earn money by play spin.\n" +
                        "\uD83D\uDC49Earn money by watching video\n" +
                        "\uD83D\uDC49Refer and earn daily 10$\n" +
                        "\uD83D\uDC49Daily payment \n" +
                        "\uD83D\uDC49Payment Method Paypal,Paytm,BKash,Coinbase\n" +
                        "\n" +
                        "\uD83C\uDFAFDownload Now: https://play.google.com/store/apps/details?id="+getActivity().getPackageName()+"\n" +
                        "\n" +
                        "\uD83D\uDEA8Important Notice: Don\u2019t Break any rules. Give 5 star rating otherwise you will not get payment\n" +
                        "\n\nUse Refer Code: "+refercode);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });



        return root ;
    }

    /**
     * This runs after onCreateView, so tv_refercode is already bound when the stored code is
     * written into it.
     */
    public void onResume() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PlayEarn", Context.MODE_PRIVATE);
        dollarcount = sharedPreferences.getFloat("dollarcount",0f);
        refercode = sharedPreferences.getString("refercode","");
        tv_refercode.setText(refercode);



        super.onResume();
    }


}
