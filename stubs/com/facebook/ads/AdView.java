/*
 * Stand-in for the Facebook Audience Network SDK, which can't run here: the SDK that is served loads
 * its code as Android dex at run time, and it calls out to ad servers.
 * A banner: an empty view of the size asked for, whose load, as with no ad network, ends in
 * onError, or in onAdLoaded while a test has set InterstitialAd.fill. The callback is posted to the
 * main looper; none comes after destroy().
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
    private final AdSize adSize;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(adSize.height * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (InterstitialAd.fill) {
                    listener.onAdLoaded(AdView.this);
                } else {
                    listener.onError(AdView.this, new AdError());
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
