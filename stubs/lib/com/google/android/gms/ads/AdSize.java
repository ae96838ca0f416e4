// Stand-in for Google Mobile Ads (not served; an ad service): the size of a banner.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
