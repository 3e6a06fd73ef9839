/*
 * Stand-in for the Facebook Audience Network SDK, which can't run here: the SDK that is served loads
 * its code as Android dex at run time, and it calls out to ad servers.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
