// Stand-in for Google Mobile Ads (not served; an ad service): the native ad loader; it fills with a test app install ad,
// or a test content ad when only those are asked for.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public final class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answer(this.builder.adListener, new Runnable() {
            @Override
            public void run() {
                // With both listeners set, this stub always gives an install ad; the real loader
                // may give either.
                if (builder.installListener != null) {
                    builder.installListener.onAppInstallAdLoaded(new NativeAppInstallAd(builder.packageName));
                } else {
                    builder.contentListener.onContentAdLoaded(new NativeContentAd());
                }
            }
        });
    }

    public static final class Builder {
        NativeAppInstallAd.OnAppInstallAdLoadedListener installListener;
        NativeContentAd.OnContentAdLoadedListener contentListener;
        AdListener adListener;
        final String packageName;

        /**
         * The ad unit id is ignored here, unlike the real builder, which loads ads for that unit.
         */
        public Builder(Context context, String adUnitId) {
            this.packageName = context.getPackageName();
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            this.installListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            this.contentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
