/*
 * Shows the card screen with a single banner from the ad network GlobalClass names, gives it an up
 * arrow that acts as back, and releases the banner when the screen is destroyed.
 */
package com.ha.newringtone;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SetCardActivity extends AppCompatActivity {
    GlobalClass globalVariable;
/**
 * Built only on the "admob" branch; stays null otherwise.
 */
AdRequest adRequest1;
AdView adView;
    /**
     * Facebook banner, created only on the "facebook" branch; null otherwise.
     */
    private com.facebook.ads.AdView adView1;
    RelativeLayout relativeLayout;
    @Override
    protected void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_card);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        globalVariable = (GlobalClass) getApplicationContext();
        // A network name other than "facebook" or "admob" builds neither banner, so both stay
        // null.
        if (globalVariable.getAds_id().equals("facebook")){
            // Built in code at the fixed 50-high size and added to banner_container. That id must
            // exist in activity_set_card, or addView throws NullPointerException.
            adView1 = new com.facebook.ads.AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(adView1);
            // Empty callbacks, so a failed banner load is ignored.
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
            adView1.loadAd();
        }else if (globalVariable.getAds_id().equals("admob")){
            // The AdMob banner comes from the layout and is made visible only on this branch; its
            // request carries a test-device id.
            adView = findViewById(R.id.ad_view);
            adRequest1 = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest1);
        }
    }

    @Override
    protected void onDestroy() {
        // Only the banner of the configured network was made; the other stays null.
        if (adView1 != null) {
            adView1.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow is handled as back; super still runs afterwards.
        if (id == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
