/*
 * Home screen whose two buttons open InfoButtonActivity or SetCallTuneActivity, with an
 * interstitial ad first, chosen by the string from GlobalClass.getAds_id(). With "facebook", a
 * Facebook interstitial is loaded on click and shown once loaded, and the next screen opens when
 * it is dismissed or fails. With "admob", the shared interstitial held in GlobalClass is shown if
 * already loaded, and its close listener reloads it and then opens the screen. Any other value
 * opens the screen directly. The field nextIntent is shared with the ad callbacks, which start
 * whatever destination it holds when they fire.
 */
package com.ha.newringtone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.tuyenmonkey.mkloader.MKLoader;

public class HomeActivity extends AppCompatActivity {

    Button btn1, btn2;
    LinearLayout img;
    MKLoader spinner;
    RelativeLayout relativeLayout;
    Context context;
    GlobalClass globalVariable;

    private InterstitialAd interstitialAd;

    ImageView start;
    Intent nextIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // Full screen
        setContentView(R.layout.activity_home);

        context = this;
        // The cast throws ClassCastException unless the application object is a GlobalClass.
        globalVariable = (GlobalClass) getApplicationContext();

        // The Facebook interstitial exists only for this network value; showInterstitial is
        // reached only from the matching click branch, and onDestroy checks for null.
        if (globalVariable.getAds_id().equals("facebook")) {
            // Instantiate an InterstitialAd object.
            interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.interstitial));
        }



        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clock);
        animation.setRepeatMode(Animation.INFINITE);


        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);

        img = findViewById(R.id.img);

        spinner = findViewById(R.id.progressBar);
        // The spinner stays hidden until a Facebook interstitial load begins.
        spinner.setVisibility(View.INVISIBLE);


        img.startAnimation(animation);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The Facebook branch shows the spinner while the ad loads; navigation happens
                // later from the ad callbacks, not from this handler.
                if(globalVariable.getAds_id().equals("facebook")){
                    spinner.setVisibility(View.VISIBLE);
                    showInterstitial();
                    nextIntent = new Intent(context, InfoButtonActivity.class);
                }else if(globalVariable.getAds_id().equals("admob")){
                    spinner.setVisibility(View.INVISIBLE);
                    // If no AdMob ad is ready, the user goes straight on rather than waiting.
                    if(globalVariable.mInterstitialAd1.isLoaded()){
                        globalVariable.mInterstitialAd1.show();
                    }else{
                        nextIntent = new Intent(context, InfoButtonActivity.class);
                        startActivity(nextIntent);
                    }
                }else{
                    nextIntent = new Intent(context, InfoButtonActivity.class);
                    startActivity(nextIntent);
                }


                // Set on every click whatever the network, replacing the earlier listener, so
                // closing the shared ad opens this button's destination.
                globalVariable.mInterstitialAd1.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Reloading before navigating keeps an ad ready for the next click, since
                        // the shown ad cannot be shown again.
                        AdRequest adRequest = new AdRequest.Builder().build();
                        globalVariable.mInterstitialAd1.loadAd(adRequest);
                        nextIntent = new Intent(context, InfoButtonActivity.class);
                        startActivity(nextIntent);
                    }
                });

            }
        });

        // Same flow as btn1, with SetCallTuneActivity as the destination.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(globalVariable.getAds_id().equals("facebook")){
                    spinner.setVisibility(View.VISIBLE);
                    showInterstitial();
                    nextIntent = new Intent(context, SetCallTuneActivity.class);
                }else if(globalVariable.getAds_id().equals("admob")){
                    spinner.setVisibility(View.INVISIBLE);
                    if(globalVariable.mInterstitialAd1.isLoaded()){
                        globalVariable.mInterstitialAd1.show();
                    }else{
                        nextIntent = new Intent(context, SetCallTuneActivity.class);
                        startActivity(nextIntent);
                    }
                }else{
                    nextIntent = new Intent(context, SetCallTuneActivity.class);
                    startActivity(nextIntent);
                }

                globalVariable.mInterstitialAd1.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        globalVariable.mInterstitialAd1.loadAd(adRequest);
                        nextIntent = new Intent(context, SetCallTuneActivity.class);
                        startActivity(nextIntent);
                    }
                });


            }
        });
    }
    /**
     * Sets the listener and then starts the load, so the ad shows as soon as it arrives. Error and
     * dismissal both hide the spinner and start nextIntent, so the user reaches the destination
     * either way.
     */
    private void showInterstitial() {
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onError(Ad ad, AdError adError) {
                spinner.setVisibility(View.INVISIBLE);
                startActivity(nextIntent);
            }

            @Override
            public void onAdLoaded(Ad ad) {

                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            @SuppressLint("WrongConstant")
            public void onInterstitialDismissed(Ad ad) {
                spinner.setVisibility(View.INVISIBLE);
                startActivity(nextIntent);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression is logged!
            }
        });
        // A new listener and load happen on every call, so each click requests a fresh ad.
        interstitialAd.loadAd();

    }
    @Override
    protected void onDestroy() {
        // Null when the configured network is not "facebook".
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
