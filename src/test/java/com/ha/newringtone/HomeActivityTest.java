/*
 * Checks what HomeActivity's two buttons open under each ads setting. Under the app's own setting,
 * which uses com.facebook.ads.InterstitialAd, a click shows the spinner and waits for the
 * interstitial load. The screen opens once the load fails or the shown ad is dismissed. The test
 * also checks that a pending load is dropped when the screen is destroyed. Under AdMob the shared
 * app interstitial is shown if loaded, and otherwise the screen opens at once, as it does with no
 * ads.
 */
package com.ha.newringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends Ads {

    /**
     * Each test gets a new controller; setup() takes the activity through create, start and
     * resume.
     */
    private final ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);

    private HomeActivity home() {
        return controller.setup().get();
    }

    @Test
    public void facebookButtonsShowLoaderUntilTheAdFailsThenOpenTheirScreens() throws Exception {
        HomeActivity home = home();
        // The load callback is only posted at this point, so the spinner shows and nothing has
        // started yet.
        home.btn1.performClick();
        assertEquals(View.VISIBLE, home.spinner.getVisibility());
        assertNull(opened(home));
        // Running the posted load callback hides the spinner and opens the screen; with fill off
        // that callback is onError.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, home.spinner.getVisibility());
        assertEquals(InfoButtonActivity.class, opened(home));

        home.btn2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SetCallTuneActivity.class, opened(home));
    }

    @Test
    public void facebookAdIsShownAndItsDismissalOpensTheScreen() throws Exception {
        // With fill on, one idle runs the load, the posted show callbacks and the dismissal,
        // because idle also runs tasks posted while it runs.
        com.facebook.ads.InterstitialAd.fill = true;
        HomeActivity home = home();
        home.btn2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, home.spinner.getVisibility());
        assertEquals(SetCallTuneActivity.class, opened(home));
    }

    @Test
    public void facebookAdIsDestroyedWithTheScreen() throws Exception {
        HomeActivity home = home();
        home.btn1.performClick();
        // The screen is destroyed before its posted load callback runs, so nothing may be opened
        // afterwards.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(opened(home));
    }

    @Test
    @Config(application = Admob.class)
    public void admobWithoutAnAdOpensAtOnce() throws Exception {
        HomeActivity home = home();
        home.btn1.performClick();
        // Under AdMob with fill off, nothing is ever loaded, so each click opens its screen with
        // no idle needed.
        assertEquals(InfoButtonActivity.class, opened(home));
        home.btn2.performClick();
        assertEquals(SetCallTuneActivity.class, opened(home));
    }

    @Test
    @Config(application = Admob.class)
    public void admobAdIsShownAndItsCloseReloadsItAndOpensTheScreen() throws Exception {
        com.google.android.gms.ads.InterstitialAd.fill = true;
        // The load posted in GlobalClass.onCreate reads fill only when it runs, so this idle
        // leaves mInterstitialAd1 loaded before the click.
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity home = home();
        home.btn2.performClick();
        // show() clears isLoaded at once and only posts onAdClosed, so the screen opens after the
        // idle. isLoaded being true again shows that the close started a new load, which was
        // filled.
        assertNull(opened(home));
        assertFalse(home.globalVariable.mInterstitialAd1.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SetCallTuneActivity.class, opened(home));
        assertTrue(home.globalVariable.mInterstitialAd1.isLoaded());
    }

    @Test
    @Config(application = NoAds.class)
    public void noAdsOpensAtOnce() throws Exception {
        HomeActivity home = home();
        home.btn1.performClick();
        assertEquals(InfoButtonActivity.class, opened(home));
        home.btn2.performClick();
        assertEquals(SetCallTuneActivity.class, opened(home));
    }
}
