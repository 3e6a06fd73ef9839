/*
 * Base for the app's tests: application subclasses that pin the ads setting, chosen per test with
 * @Config, a reset of both ad SDKs' static fill flags, and a helper that reads which screen an
 * activity started.
 */
package com.ha.newringtone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;

/** The app under the other ads settings, and what a screen opened; resets the stand-ins' fill. */
public abstract class Ads {

    public static class Admob extends GlobalClass {
        @Override
        public String getAds_id() {
            return "admob";
        }
    }

    public static class NoAds extends GlobalClass {
        @Override
        public String getAds_id() {
            return "none";
        }
    }

    @After
    public void emptyAdNetworks() {
        // fill is static, so without this reset a filled test would leak into later tests.
        com.facebook.ads.InterstitialAd.fill = false;
        com.google.android.gms.ads.InterstitialAd.fill = false;
    }

    /**
     * Returns null if nothing was started. Each call takes the next started intent off the queue.
     */
    static Class<?> opened(Activity activity) throws ClassNotFoundException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }
}
