/*
 * Shows a full-screen grid of eight text tiles that each lead to SetCardActivity, with a banner
 * and an interstitial from the ad network that GlobalClass names. A tap reads the app-wide timer
 * string. On "true" it sets "false", posts a 17-second reset and tries an interstitial before
 * navigating; otherwise it navigates at once. The Facebook path loads its own interstitial and
 * navigates from that ad's dismiss or error callback. The AdMob path uses the interstitial shared
 * through GlobalClass and navigates from an onAdClosed listener set on every tap. onDestroy
 * releases the ads this screen made and detaches that shared listener.
 */
package com.ha.newringtone;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Implements the click listener itself, so the eight tiles share one onClick that branches on the
 * view id.
 */
public class SetCallTuneActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * The eight tiles. Each case in onClick runs the same timer, ad and navigation steps, so the
     * tiles differ only by id.
     */
    TextView aimg1,aimg2,aimg3,aimg4,aimg5,aimg6,aimg7,aimg8;
    /**
     * Shared between the click handler and the ad callbacks. The Facebook listener starts whatever
     * this holds when the ad is dismissed or fails, so it must hold the SetCardActivity intent
     * before either callback can fire.
     */
    Intent intent;
    /**
     * The application object, cast in onCreate. It supplies the network name from getAds_id, the
     * timer string and the AdMob interstitial that all screens share.
     */
    GlobalClass globalVariable;
    AdView mAdView;
    AdRequest adRequest1,adRequest;
    AdView adView;
    RelativeLayout relativeLayout;
    /**
     * Reference read from GlobalClass in onCreate. The fullAdd methods use it, while onClick goes
     * through globalVariable.mInterstitialAd1 directly.
     */
    com.google.android.gms.ads.InterstitialAd mInterstitialAd1;
    /**
     * Loading indicator shown only while a Facebook interstitial is being fetched; the ad listener
     * hides it again on dismiss or error.
     */
    MKLoader spinner;

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window; the flag is set before the content view is
        // attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_set_call_tune);
        // The cast requires GlobalClass to be the application class; otherwise it throws
        // ClassCastException here.
        globalVariable = (GlobalClass) getApplicationContext();
        // getSupportActionBar() is used without a null check, so the theme must provide an action
        // bar. The up arrow then arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        relativeLayout = findViewById(R.id.relative_banner);
        spinner = findViewById(R.id.progressBar);
        // Hidden until a Facebook interstitial starts loading from a tile tap.
        spinner.setVisibility(View.INVISIBLE);

        globalVariable = (GlobalClass) getApplicationContext();
        mInterstitialAd1 = globalVariable.mInterstitialAd1;
        // The network name picks which ads exist. "facebook" builds a Facebook banner and
        // interstitial, and "admob" loads the layout's AdMob banner. Any other value leaves
        // adView, adView1 and interstitialAd all null.
        if (globalVariable.getAds_id().equals("facebook")){
            // Created here but only loaded when a tile is tapped, inside showInterstitial. It is
            // non-null only on this branch, which is also the only branch from which onClick calls
            // showInterstitial.
            interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.interstitial));
            // Facebook banner built in code at the fixed 50-high size and attached to
            // banner_container below.
            adView1 = new com.facebook.ads.AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(adView1);
            // All four callbacks are empty, so a failed banner load is ignored and the screen
            // works the same without it.
            adView1.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // Starts the banner request; its outcome only reaches the empty listener above.
            adView1.loadAd();
        }else if (globalVariable.getAds_id().equals("admob")){
            // Unlike the Facebook banner, the AdMob banner comes from the layout, and the request
            // below is built with a test-device id.
            adView = findViewById(R.id.ad_view);
            adRequest1 = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

            // Made visible only on this branch, before the request is sent.
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest1);
        }
        // Looks up the eight tiles by id. The ids must exist in activity_set_call_tune, or the
        // setOnClickListener calls below throw NullPointerException.
        aimg1 = findViewById(R.id.aimg1);
        aimg2 = findViewById(R.id.aimg2);
        aimg3 = findViewById(R.id.aimg3);
        aimg4 = findViewById(R.id.aimg4);
        aimg5 = findViewById(R.id.aimg5);
        aimg6 = findViewById(R.id.aimg6);
        aimg7 = findViewById(R.id.aimg7);
        aimg8 = findViewById(R.id.aimg8);

        // All tiles share this activity as their listener, so onClick tells them apart by view id.
        aimg1.setOnClickListener(this);
        aimg2.setOnClickListener(this);
        aimg3.setOnClickListener(this);
        aimg4.setOnClickListener(this);
        aimg5.setOnClickListener(this);
        aimg6.setOnClickListener(this);
        aimg7.setOnClickListener(this);
        aimg8.setOnClickListener(this);
    }

    /**
     * Runs one of eight identical cases, one per tile id. Each case decides by the shared timer
     * whether to try an interstitial. It then navigates to SetCardActivity, either at once or from
     * an ad callback. Finally it attaches an onAdClosed listener to the shared AdMob interstitial,
     * whichever branch ran.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // Trace for network "admob": a tap at 0 s finds the timer "true", sets it to "false"
            // and posts a reset for 17 s. If the shared ad is loaded it is shown, and
            // SetCardActivity opens when the ad closes. A second tap at 5 s finds "false" and
            // opens SetCardActivity directly. From 17 s the timer reads "true" again.
            case R.id.aimg1:
                // The timer is compared as a string, so only the exact value "true" enters the ad
                // path; any other value falls to the direct navigation in the outer else.
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    // The reset is posted before any ad work, so the 17-second window counts from
                    // the tap, not from when the ad closes.
                    time1();

                if (globalVariable.getAds_id().equals("facebook")){
                    // The spinner covers the wait while the Facebook interstitial loads.
                    // showInterstitial shows the ad once it loads and navigates on dismiss or
                    // error.
                    spinner.setVisibility(View.VISIBLE);
                    showInterstitial();
                    // The listener set in showInterstitial reads this field only when the ad is
                    // dismissed or fails, and starts whatever intent the field holds at that
                    // moment.
                    intent = new Intent(this,SetCardActivity.class);
                }else if (globalVariable.getAds_id().equals("admob")){
                    // Only an already-loaded shared ad is shown; no load starts here. If none is
                    // ready, the tap navigates at once while the timer window still runs.
                    if (globalVariable.mInterstitialAd1.isLoaded()) {
                        // Navigation for this path happens in the onAdClosed listener attached
                        // after this if-else. That listener is in place before the user can close
                        // the ad.
                        globalVariable.mInterstitialAd1.show();
                    } else {
                        intent = new Intent(this,SetCardActivity.class);
                        startActivity(intent);
                    }
                }else {
                    // A network name other than "facebook" or "admob" shows no interstitial.
                    intent = new Intent(this,SetCardActivity.class);
                    startActivity(intent);
                }
                }else {
                    // Timer window still closed: no ad, straight to SetCardActivity.
                    intent = new Intent(this,SetCardActivity.class);
                    startActivity(intent);
                }
                // Set on every tap, whichever branch ran, replacing any listener the shared ad
                // held. It fires only when that ad closes, so on the Facebook and direct paths it
                // simply stays attached.
                globalVariable.mInterstitialAd1.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Requests the next shared ad as soon as this one closes, so a later tap
                        // after the timer reset can find it loaded.
                        AdRequest adRequest = new AdRequest.Builder().build();
                        globalVariable.mInterstitialAd1.loadAd(adRequest);
                        // getApplicationContext() supplies the Context because this, inside the
                        // listener, refers to the listener rather than the activity.
                        intent = new Intent(getApplicationContext(), SetCardActivity.class);
                        startActivity(intent);
                    }});
                break;
            // Same steps as aimg1; only the tile id differs.
            case R.id.aimg2:
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    time1();
                // When the network name is "facebook", the shared AdMob ad is never shown from
                // this tile, but the onAdClosed listener below is still attached to it.
                if (globalVariable.getAds_id().equals("facebook")){
                    spinner.setVisibility(View.VISIBLE);
                    showInterstitial();
                    intent = new Intent(this,SetCardActivity.class);
                }else if (globalVariable.getAds_id().equals("admob")){
                                if (globalVariable.mInterstitialAd1.isLoaded()) {
                                    globalVariable.mInterstitialAd1.show();
                                } else {
                                    intent = new Intent(this,SetCardActivity.class);
                                    startActivity(intent);
                                }
                }else {
                    intent = new Intent(this,SetCardActivity.class);
                    startActivity(intent);
                }
                }else {
                    intent = new Intent(this,SetCardActivity.class);
                    startActivity(intent);
                }
                                // Replaces the listener set by whichever tile was tapped last. All
                                // eight install the same behaviour, so the result is the same
                                // whichever tile set it.
                                globalVariable.mInterstitialAd1.setAdListener(new com.google.android.gms.ads.AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        globalVariable.mInterstitialAd1.loadAd(adRequest);
                                        intent = new Intent(getApplicationContext(), SetCardActivity.class);
                                        startActivity(intent);
                                    }});

                break;
            // Same steps as aimg1 for the third tile.
            case R.id.aimg3:
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    time1();
                if (globalVariable.getAds_id().equals("facebook")){
                    spinner.setVisibility(View.VISIBLE);
                    showInterstitial();
                    intent = new Intent(this,SetCardActivity.class);
                }else if (globalVariable.getAds_id().equals("admob")){
                                // isLoaded is checked at tap time. An ad that finishes loading a
                                // moment later is only used by a tap after the timer resets.
                                if (globalVariable.mInterstitialAd1.isLoaded()) {
                                    globalVariable.mInterstitialAd1.show();
                                } else {
                                    intent = new Intent(this,SetCardActivity.class);
                                    startActivity(intent);
                                }
                }else {
                    intent = new Intent(this,SetCardActivity.class);
                    startActivity(intent);
                }
                } else {
                    intent = new Intent(this,SetCardActivity.class);
                    startActivity(intent);
                }
                                globalVariable.mInterstitialAd1.setAdListener(new com.google.android.gms.ads.AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        globalVariable.mInterstitialAd1.loadAd(adRequest);
                                        intent = new Intent(getApplicationContext(), SetCardActivity.class);
                                        startActivity(intent);
                                    }});

                break;
            // Same steps as aimg1 for the fourth tile.
            case R.id.aimg4:
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    time1();
               if (globalVariable.getAds_id().equals("facebook")){
                    spinner.setVisibility(View.VISIBLE);
                    showInterstitial();
                    intent = new Intent(this,SetCardActivity.class);
                }else if (globalVariable.getAds_id().equals("admob")){
                                if (globalVariable.mInterstitialAd1.isLoaded()) {
                                    globalVariable.mInterstitialAd1.show();
                                } else {
                                    intent = new Intent(this,SetCardActivity.class);
                                    startActivity(intent);
                                }
                }else {
                    intent = new Intent(this,SetCardActivity.class);
                    startActivity(intent);
                }
               }else {
                   intent = new Intent(this,SetCardActivity.class);
                   startActivity(intent);
               }
                                globalVariable.mInterstitialAd1.setAdListener(new com.google.android.gms.ads.AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        globalVariable.mInterstitialAd1.loadAd(adRequest);
                                        intent = new Intent(getApplicationContext(), SetCardActivity.class);
                                        startActivity(intent);
                                    }});

                break;
            // Same steps as aimg1 for the fifth tile.
            case R.id.aimg5:
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    time1();
                if (globalVariable.getAds_id().equals("facebook")){
                    spinner.setVisibility(View.VISIBLE);
                    // Each tap calls showInterstitial, which attaches a new listener and starts a
                    // new load on the same interstitialAd object.
                    showInterstitial();
                    intent = new Intent(this,SetCardActivity.class);
                }else if (globalVariable.getAds_id().equals("admob")){
                                if (globalVariable.mInterstitialAd1.isLoaded()) {
                                    globalVariable.mInterstitialAd1.show();
                                } else {
                                    intent = new Intent(this,SetCardActivity.class);
                                    startActivity(intent);
                                }
                }else {
                    intent = new Intent(this,SetCardActivity.class);
                    startActivity(intent);
                }
                }else {
                    intent = new Intent(this,SetCardActivity.class);
                    startActivity(intent);
                }
                                globalVariable.mInterstitialAd1.setAdListener(new com.google.android.gms.ads.AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        globalVariable.mInterstitialAd1.loadAd(adRequest);
                                        intent = new Intent(getApplicationContext(), SetCardActivity.class);
                                        startActivity(intent);
                                    }});
                break;
            // Same steps as aimg1 for the sixth tile.
            case R.id.aimg6:
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    time1();
               if (globalVariable.getAds_id().equals("facebook")){
                    spinner.setVisibility(View.VISIBLE);
                    showInterstitial();
                    intent = new Intent(this,SetCardActivity.class);
                }else if (globalVariable.getAds_id().equals("admob")){
                                if (globalVariable.mInterstitialAd1.isLoaded()) {
                                    globalVariable.mInterstitialAd1.show();
                                } else {
                                    intent = new Intent(this,SetCardActivity.class);
                                    startActivity(intent);
                                }
                }else {
                    intent = new Intent(this,SetCardActivity.class);
                    startActivity(intent);
                }
               }else {
                   intent = new Intent(this,SetCardActivity.class);
                   startActivity(intent);
               }
                                globalVariable.mInterstitialAd1.setAdListener(new com.google.android.gms.ads.AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        globalVariable.mInterstitialAd1.loadAd(adRequest);
                                        intent = new Intent(getApplicationContext(), SetCardActivity.class);
                                        startActivity(intent);
                                    }});
                break;
            // Same steps as aimg1 for the seventh tile.
            case R.id.aimg7:
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    time1();
                if (globalVariable.getAds_id().equals("facebook")){
                    spinner.setVisibility(View.VISIBLE);
                    showInterstitial();
                    intent = new Intent(this,SetCardActivity.class);
                }else if (globalVariable.getAds_id().equals("admob")){
                                if (globalVariable.mInterstitialAd1.isLoaded()) {
                                    globalVariable.mInterstitialAd1.show();
                                } else {
                                    intent = new Intent(this,SetCardActivity.class);
                                    startActivity(intent);
                                }

                }else {
                    intent = new Intent(this,SetCardActivity.class);
                    startActivity(intent);
                }
                }else {
                    intent = new Intent(this,SetCardActivity.class);
                    startActivity(intent);
                }
                                globalVariable.mInterstitialAd1.setAdListener(new com.google.android.gms.ads.AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        globalVariable.mInterstitialAd1.loadAd(adRequest);
                                        intent = new Intent(getApplicationContext(), SetCardActivity.class);
                                        startActivity(intent);

                                    }});
                break;
            // Same steps as aimg1 for the eighth tile.
            case R.id.aimg8:
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    time1();
                if (globalVariable.getAds_id().equals("facebook")){
                    spinner.setVisibility(View.VISIBLE);
                    showInterstitial();
                    intent = new Intent(this,SetCardActivity.class);
                }else if (globalVariable.getAds_id().equals("admob")){
                                if (globalVariable.mInterstitialAd1.isLoaded()) {
                                    globalVariable.mInterstitialAd1.show();
                                } else {
                                    intent = new Intent(this,SetCardActivity.class);
                                    startActivity(intent);
                                }
                }else {
                    intent = new Intent(this,SetCardActivity.class);
                    startActivity(intent);
                }
                }else {
                    intent = new Intent(this,SetCardActivity.class);
                    startActivity(intent);
                }
                                globalVariable.mInterstitialAd1.setAdListener(new com.google.android.gms.ads.AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        globalVariable.mInterstitialAd1.loadAd(adRequest);
                                        intent = new Intent(getApplicationContext(), SetCardActivity.class);
                                        startActivity(intent);
                                    }});
                break;

        }

    }

    // Allows interstitials again after 17 seconds
    protected void time1()
    {
        // Handler() binds to the calling thread's looper, here the main thread from onClick, so
        // the reset runs there. A tap at t = 3 s re-enables ads at t = 20 s. The posted reset is
        // not removed in onDestroy, so it still runs if this screen closes first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                globalVariable.setTimer("true");
            }
        },17000);
    }
    /**
     * Shows the field's interstitial when it is already loaded, else opens SetCardActivity at
     * once. It attaches no listener, so what happens when a shown ad closes depends on the
     * listener the shared ad already holds.
     */
    public void fullAdd1() {
        if (mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
        } else {
            Intent i = new Intent(this, SetCardActivity.class);
            startActivity(i);

        }}
        /**
         * Same body as fullAdd1, reading the same mInterstitialAd1 field.
         */
        public void fullAdd2() {
            if (mInterstitialAd1.isLoaded()) {
                mInterstitialAd1.show();
            } else {
                Intent i = new Intent(this, SetCardActivity.class);
                startActivity(i);

            }}

        public void fullAdd3() {
            if (mInterstitialAd1.isLoaded()) {
                mInterstitialAd1.show();
            } else {
                Intent i = new Intent(this, SetCardActivity.class);
                startActivity(i);

            }}
        public void fullAdd4() {
            if (mInterstitialAd1.isLoaded()) {
                mInterstitialAd1.show();
            } else {
                Intent i = new Intent(this, SetCardActivity.class);
                startActivity(i);

            }}

        public void fullAdd5() {
            if (mInterstitialAd1.isLoaded()) {
                mInterstitialAd1.show();
            } else {
                Intent i = new Intent(this, SetCardActivity.class);
                startActivity(i);

            }}
        public void fullAdd6() {
            if (mInterstitialAd1.isLoaded()) {

                mInterstitialAd1.show();

            } else {

                Intent i = new Intent(this, SetCardActivity.class);
                startActivity(i);

            }}
        public void fullAdd7() {
            if (mInterstitialAd1.isLoaded()) {

                mInterstitialAd1.show();

            } else {

                Intent i = new Intent(this, SetCardActivity.class);
                startActivity(i);

            }}
        public void fullAdd8() {
            if (mInterstitialAd1.isLoaded()) {

                mInterstitialAd1.show();

            } else {

                Intent i = new Intent(this, SetCardActivity.class);
                startActivity(i);

            }}

    /**
     * Facebook interstitial, created in onCreate only when the network is "facebook". It stays
     * null otherwise, which onDestroy checks for.
     */
    private InterstitialAd interstitialAd;
    /**
     * Facebook banner, created only on the "facebook" branch of onCreate.
     */
    private com.facebook.ads.AdView adView1;
    /**
     * Attaches a fresh listener and starts a load. Showing happens in onAdLoaded, so the ad
     * appears only once loading succeeds, and the spinner stays up until the ad is dismissed or
     * fails.
     */
    private void showInterstitial() {

        InterstitialAdListener adListener = new InterstitialAdListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal ends the wait: the spinner is hidden and whatever intent the click
                // handler stored is opened.
                spinner.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
            @SuppressLint("WrongConstant")
            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load still navigates, so the user is not left behind the spinner when
                // no ad arrives.
                spinner.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }
            @Override
            public void onAdLoaded(Ad ad) {

                // Shown from the load callback rather than right after loadAd, because the ad can
                // only be shown once it has loaded.
                interstitialAd.show();

            }
            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // The listener is attached before loadAd, so no callback of this load is missed.
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd();

    }
    @Override
    protected void onDestroy() {
        // Null unless the network was "facebook".
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Only the banner of the configured network was made; the other stays null.
        if (adView1 != null) {
            adView1.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        // The app-wide interstitial outlives this screen, so it lets go of the listener that
        // would open SetCardActivity from here.
        globalVariable.mInterstitialAd1.setAdListener(null);
        // super.onDestroy() runs last, after the ad objects are released.
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar's up arrow arrives as android.R.id.home and is treated as the back
        // button; the call still falls through to super.
        if (id == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
