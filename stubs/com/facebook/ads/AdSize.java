/*
 * Stand-in for the ad network's banner sizes; the ad service is not rebuilt here.
 */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /** The banner's height, in dp. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
