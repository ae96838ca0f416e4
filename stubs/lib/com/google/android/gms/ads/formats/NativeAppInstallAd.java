// Stand-in for Google Mobile Ads (not served; an ad service): a loaded app install ad.
package com.google.android.gms.ads.formats;

import android.net.Uri;

public class NativeAppInstallAd extends NativeAd {
    private final String packageName;

    public NativeAppInstallAd(String packageName) {
        this.packageName = packageName;
    }

    public Image getIcon() {
        return new Image() {
            @Override
            public Uri getUri() {
                // a solid colour, reached through the app's own package
                return Uri.parse("android.resource://" + packageName + "/" + android.R.color.holo_green_dark);
            }
        };
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
