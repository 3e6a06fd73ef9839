/*
 * Stand-in for the Facebook Audience Network SDK, which can't run here: the SDK that is served loads
 * its code as Android dex at run time, and it calls out to ad servers.
 * As with no ad network, a load ends in onError. While a test has set fill, a load ends in
 * onAdLoaded, and show() then ends in onInterstitialDisplayed and onInterstitialDismissed. Every
 * callback is posted to the main looper; none comes after destroy().
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    /** Off by default, and set only by tests: loads of this SDK's ads are then filled. */
    public static boolean fill;

    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                loaded = fill;
                if (loaded) {
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, new AdError());
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDisplayed(InterstitialAd.this);
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
