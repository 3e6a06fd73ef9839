/*
 * Info screen that shows a banner ad from the network named by GlobalClass.getAds_id(). With
 * "facebook", a Facebook banner is built in code, added to the banner_container layout, and
 * loaded. With "admob", the AdMob banner from the layout is made visible and loaded. Any other
 * value shows no banner. onDestroy releases whichever banner was created.
 */
package com.ha.newringtone;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class InfoButtonActivity extends AppCompatActivity {

    AdView adView;
    com.facebook.ads.AdView adView1;
    AdRequest adRequest1;
    GlobalClass globalVariable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // Full screen
        setContentView(R.layout.activity_info_button);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        globalVariable = (GlobalClass) getApplicationContext();

        if(globalVariable.getAds_id().equals("facebook")){
            // BANNER_HEIGHT_50 asks for a fixed 50dp-high banner that fills the container's width.
            adView1 = new com.facebook.ads.AdView(this, getString(R.string.banner_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            // Find the Ad Container
            LinearLayout adContainer = findViewById(R.id.banner_container);
            // Add the ad view to your activity layout
            adContainer.addView(adView1);
            // Every callback is empty, so a failed load is ignored and the screen still works
            // without a banner.
            adView1.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            // Request an ad
            adView1.loadAd();

        }else if(globalVariable.getAds_id().equals("admob")){

            adView = findViewById(R.id.ad_view);
            adRequest1 = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            // Only the AdMob branch touches this view, making it visible before the request is
            // sent.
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
        // The toolbar's up arrow behaves like the back button and returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
