/*
 * Stand-in for Google Mobile Ads, which is not served here and calls out to ad servers.
 * A banner that layouts inflate: an empty view that, as with no ad network, gets no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
