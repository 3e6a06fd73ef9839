/*
 * Opens each screen with create() only and checks its banner under each ads setting. Under the
 * app's own setting, one com.facebook.ads.AdView is added to banner_container and its load reports
 * once. Under AdMob, ad_view is visible. With no ads, the container stays empty and ad_view is
 * GONE. The test also checks that the home menu item finishes each screen.
 */
package com.ha.newringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** The banner on each screen that has one, by the ads setting, and the Up arrow on every screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends Ads {

    /**
     * HomeActivity is left out here; it appears only in the Up-arrow check.
     */
    private static final Class<?>[] BANNER_SCREENS = {
            InfoButtonActivity.class, SetCardActivity.class, SetCallTuneActivity.class};

    // create() leaves the banner's load callback posted, so a listener set after it still hears it.
    private static AppCompatActivity open(Class<?> screen) {
        return (AppCompatActivity) Robolectric.buildActivity(screen.asSubclass(AppCompatActivity.class)).create().get();
    }

    @Test
    public void facebookBannerIsAddedToTheContainerAndLoaded() {
        for (Class<?> screen : BANNER_SCREENS) {
            LinearLayout container = open(screen).findViewById(R.id.banner_container);
            assertEquals(1, container.getChildCount());
            // An array lets the anonymous listener count errors, since a captured local must be
            // effectively final.
            final int[] errors = {0};
            ((com.facebook.ads.AdView) container.getChildAt(0)).setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    errors[0]++;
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
            // Runs the posted load callback. With fill off, exactly one onError is expected per
            // screen, and the screen name in the message tells which one failed.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen.getName(), 1, errors[0]);
        }
    }

    @Test
    @Config(application = Admob.class)
    public void admobBannerIsShown() {
        for (Class<?> screen : BANNER_SCREENS) {
            // Under AdMob the inflated ad_view must be visible even though its load never fills.
            assertEquals(View.VISIBLE, open(screen).findViewById(R.id.ad_view).getVisibility());
        }
    }

    @Test
    @Config(application = NoAds.class)
    public void withoutAdsNoBannerIsShown() {
        for (Class<?> screen : BANNER_SCREENS) {
            AppCompatActivity activity = open(screen);
            // With no ads, neither banner may appear: nothing is added to the container, and
            // ad_view is hidden.
            assertEquals(0, ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildCount());
            assertEquals(View.GONE, activity.findViewById(R.id.ad_view).getVisibility());
        }
    }

    @Test
    public void upArrowGoesBack() {
        for (Class<?> screen : new Class<?>[] {HomeActivity.class, InfoButtonActivity.class,
                SetCallTuneActivity.class, SetCardActivity.class}) {
            AppCompatActivity activity = open(screen);
            // Passes the Up arrow's item id straight to onOptionsItemSelected, so no action bar
            // click is needed; isFinishing shows the screen called finish.
            activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(screen.getName(), activity.isFinishing());
        }
    }
}
