// Stand-in for Google's ads SDK (not served here, and an ad service is not rebuilt): the two banner
// sizes that the game names.
package com.google.android.gms.ads;

/**
 * No width or height, unlike the SDK's sizes.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();
}
