package com.ha.newringtone;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The application: holds the ads setting, the interstitial cooldown flag and the app-wide AdMob
 * interstitial that every screen shares.
 */
public class GlobalClass extends Application {

    // "true" while an interstitial may be shown; SetCallTuneActivity clears it for 17 s.
    private String timer = "true";

    public InterstitialAd mInterstitialAd1;

    @Override
    public void onCreate() {
        super.onCreate();
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());
    }

    /** The ad network: "facebook", "admob", or any other value for no ads. */
    public String getAds_id() {
        return getString(R.string.ads_id);
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }
}
