/*
 * Stand-in for the Facebook Audience Network SDK, which can't run here: the SDK that is served loads
 * its code as Android dex at run time, and it calls out to ad servers.
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    /** In dp. */
    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
