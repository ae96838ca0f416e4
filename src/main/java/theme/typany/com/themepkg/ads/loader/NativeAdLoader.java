/*
 * Builds an AdLoader with the native ad unit id from string resources and sends one request. App
 * install ads, content ads and load events are all routed to the single NativeAdListener.
 */
package theme.typany.com.themepkg.ads.loader;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;
import theme.typany.com.themepkg.ads.NativeAdListener;

/**
 * Loads an AdMob native ad, app install or content
 */
public final class NativeAdLoader {
    private final Context context;
    private NativeAdListener listener;

    public NativeAdLoader(Context context) {
        this.context = context;
    }

    /**
     * Must be set before loadAd; the builder takes whatever listener is set at that moment.
     */
    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * A new AdLoader is built on each call.
     */
    void loadAd() {
        new AdLoader.Builder(this.context, this.context.getString(R.string.ad_native_id))
                .forAppInstallAd(this.listener)
                .forContentAd(this.listener)
                .withAdListener(this.listener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
