// Stand-in for Google Mobile Ads (not served; an ad service): a loaded app install ad.
package com.google.android.gms.ads.formats;

public class NativeAppInstallAd extends NativeAd {
    public Image getIcon() {
        return new Image();
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
