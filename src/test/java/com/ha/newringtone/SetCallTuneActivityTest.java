/*
 * Checks SetCallTuneActivity's eight tiles and its fullAdd methods under each ads setting. Under
 * the app's own setting, a click while GlobalClass's timer is "true" sets the timer to "false",
 * shows the spinner and waits for the interstitial load. SetCardActivity opens once the load fails
 * or the ad is dismissed, and a click during the cooldown opens it at once. Under AdMob the shared
 * interstitial is shown and reloaded on close; with no ads a tile opens SetCardActivity at once.
 */
package com.ha.newringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SetCallTuneActivityTest extends Ads {

    private final ActivityController<SetCallTuneActivity> controller =
            Robolectric.buildActivity(SetCallTuneActivity.class);

    private SetCallTuneActivity tunes() {
        return controller.setup().get();
    }

    @Test
    public void eachTileGoesThroughTheAdOnceACooldownThenOpensSetCardAtOnce() throws Exception {
        SetCallTuneActivity tunes = tunes();
        // All eight tiles share the application's one timer, so each pass must leave it back at
        // "true" for the next tile.
        for (TextView tile : new TextView[] {tunes.aimg1, tunes.aimg2, tunes.aimg3, tunes.aimg4,
                tunes.aimg5, tunes.aimg6, tunes.aimg7, tunes.aimg8}) {
            assertEquals("true", tunes.globalVariable.getTimer());
            tile.performClick();
            assertEquals("false", tunes.globalVariable.getTimer());
            assertEquals(View.VISIBLE, tunes.spinner.getVisibility());
            assertNull(opened(tunes));
            // Runs the posted load callback, which with fill off is onError, hiding the spinner
            // and opening SetCardActivity.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.INVISIBLE, tunes.spinner.getVisibility());
            assertEquals(SetCardActivity.class, opened(tunes));

            // Sixteen seconds into the cooldown the timer is still "false", so this click skips
            // the ad: no spinner, and SetCardActivity opens at once.
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.SECONDS);
            tile.performClick();
            assertEquals(View.INVISIBLE, tunes.spinner.getVisibility());
            assertEquals(SetCardActivity.class, opened(tunes));
            // idle() runs only tasks already due, so the clock now stands 17 s after the first
            // click, where the next pass expects the timer back at "true".
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
    }

    @Test
    public void facebookAdIsShownAndItsDismissalOpensSetCard() throws Exception {
        // With fill on, one idle runs the load, the show callbacks and the dismissal; the spinner
        // is hidden after the dismissal.
        com.facebook.ads.InterstitialAd.fill = true;
        SetCallTuneActivity tunes = tunes();
        tunes.aimg3.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, tunes.spinner.getVisibility());
        assertEquals(SetCardActivity.class, opened(tunes));
    }

    @Test
    public void facebookAdIsDestroyedWithTheScreen() throws Exception {
        SetCallTuneActivity tunes = tunes();
        tunes.aimg1.performClick();
        // The screen is destroyed before its posted load callback runs, so SetCardActivity must
        // not open afterwards.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(opened(tunes));
    }

    @Test
    @Config(application = Admob.class)
    public void admobAdIsShownAndItsCloseReloadsItAndOpensSetCard() throws Exception {
        com.google.android.gms.ads.InterstitialAd.fill = true;
        // Runs the load posted in GlobalClass.onCreate now that fill is on, so the shared
        // interstitial is loaded before the tile click.
        shadowOf(Looper.getMainLooper()).idle();
        SetCallTuneActivity tunes = tunes();
        tunes.aimg5.performClick();
        // Showing the ad defers the start until onAdClosed runs; isLoaded being true afterwards
        // shows the close started a filled reload.
        assertNull(opened(tunes));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SetCardActivity.class, opened(tunes));
        assertTrue(tunes.globalVariable.mInterstitialAd1.isLoaded());
    }

    @Test
    @Config(application = NoAds.class)
    public void withoutAdsATileOpensSetCardAtOnce() throws Exception {
        SetCallTuneActivity tunes = tunes();
        tunes.aimg8.performClick();
        assertEquals(SetCardActivity.class, opened(tunes));
    }

    @Test
    @Config(application = Admob.class)
    public void fullAddsShowTheAppInterstitialOrOpenSetCard() throws Exception {
        SetCallTuneActivity tunes = tunes();
        // With fill off the shared interstitial is never loaded, so each of fullAdd1 to fullAdd8
        // must open SetCardActivity directly. getMethod finds them by name and only if public.
        for (int i = 1; i <= 8; i++) {
            SetCallTuneActivity.class.getMethod("fullAdd" + i).invoke(tunes);
            assertEquals(SetCardActivity.class, opened(tunes));
        }
        com.google.android.gms.ads.InterstitialAd.fill = true;
        // Loading directly and idling loads the shared interstitial before the second round.
        tunes.globalVariable.mInterstitialAd1.loadAd(new AdRequest.Builder().build());
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 1; i <= 8; i++) {
            SetCallTuneActivity.class.getMethod("fullAdd" + i).invoke(tunes);
            // Each fullAdd must show the loaded ad, which clears isLoaded and starts no screen;
            // the reload and idle load it again for the next method.
            assertFalse(tunes.globalVariable.mInterstitialAd1.isLoaded());
            assertNull(opened(tunes));
            tunes.globalVariable.mInterstitialAd1.loadAd(new AdRequest.Builder().build());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
