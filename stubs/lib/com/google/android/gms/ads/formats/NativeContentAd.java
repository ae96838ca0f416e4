// Stand-in for Google Mobile Ads (not served; an ad service): a loaded content ad.
package com.google.android.gms.ads.formats;

public class NativeContentAd extends NativeAd {
    public CharSequence getAdvertiser() {
        return "Test advertiser";
    }

    public Image getLogo() {
        return new Image();
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
