/*
 * Creates a smart banner AdView for the given context, registers a BannerAdListener that holds
 * this object, and starts loading an ad right in the constructor.
 */
package theme.typany.com.themepkg.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;

public final class BannerAd {
    public AdView adView;
    public AdSlot placement;
    public AdCallback listener;
    /**
     * Set to 0 before the request and to 1 once loadAd has been called; loadAd returns before the
     * ad arrives.
     */
    public int loadState;
    private Context context;

    public BannerAd(Context context) {
        this.loadState = 0;
        this.context = context;
        this.adView = new AdView(this.context);
        this.adView.setAdUnitId(context.getString(R.string.ad_banner_id));
        this.adView.setAdSize(AdSize.SMART_BANNER);
        this.adView.setAdListener(new BannerAdListener(this));
        this.adView.loadAd(new AdRequest.Builder().build());
        this.loadState = 1;
    }
}
