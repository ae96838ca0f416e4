// Stand-in for Google Mobile Ads (not served; an ad service): the view of an app install ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class NativeAppInstallAdView extends NativeAdView {
    private View iconView;

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public View getIconView() {
        return this.iconView;
    }

    /**
     * The view is dropped here, while the SDK registers it.
     */
    public void setMediaView(MediaView view) {
    }
}
