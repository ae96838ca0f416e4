/*
 * Receives both kinds of loaded native ads, copies their texts and images into a new AdInfo on the
 * AdsManager, and registers itself as the manager's adViewListener. The ad object is kept so that
 * a header view created later can be bound to it through onAdViewAdded. onAdViewReleased drops the
 * ad and both manager fields together.
 */
package theme.typany.com.themepkg.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import theme.typany.com.themepkg.ads.loader.NativeAdLoader;
import theme.typany.com.themepkg.ads.model.AdInfo;
import theme.typany.com.themepkg.ads.model.AdType;

/**
 * Turns a loaded AdMob native ad into the AdsManager's AdInfo
 */
public final class NativeAdListener extends AdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener,
        NativeContentAd.OnContentAdLoadedListener, AdsManager.AdViewListener {
    final AdsManager manager;
    final NativeAdLoader loader;
    private NativeAd ad;

    public NativeAdListener(AdsManager manager, NativeAdLoader loader) {
        this.manager = manager;
        this.loader = loader;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        AdInfo info = this.adLoaded(ad, AdType.APP_INSTALL);
        info.iconUri = ad.getIcon().getUri();
    }

    @Override
    public void onContentAdLoaded(NativeContentAd ad) {
        AdInfo info = this.adLoaded(ad, AdType.CONTENT);
        info.advertiser = ad.getAdvertiser().toString();
        // A content ad may come without a logo, and iconUri is then null.
        info.iconUri = ad.getLogo() == null ? null : ad.getLogo().getUri();
    }

    private AdInfo adLoaded(NativeAd ad, AdType type) {
        this.ad = ad;
        AdInfo info = new AdInfo();
        info.adType = "ADMOB";
        info.type = type;
        info.headline = ad.getHeadline().toString();
        info.body = ad.getBody().toString();
        info.callToAction = ad.getCallToAction().toString();
        // Only the first image is kept. Each loaded ad replaces any earlier AdInfo on the manager.
        info.image = ad.getImages().get(0).getDrawable();
        this.manager.adInfo = info;
        this.manager.adViewListener = this;
        return info;
    }

    @Override
    public void onAdViewAdded(View view) {
        // Only views of the ads SDK's type are bound; layouts built for other networks are plain
        // views and are left as they are.
        if (view instanceof NativeAdView) {
            ((NativeAdView) view).setNativeAd(this.ad);
        }
    }

    @Override
    public void onAdViewReleased() {
        this.ad = null;
        this.manager.adInfo = null;
        this.manager.adViewListener = null;
    }
}
