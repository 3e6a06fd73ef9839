/*
 * Stand-in for Google Mobile Ads, which is not served here and calls out to ad servers.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
