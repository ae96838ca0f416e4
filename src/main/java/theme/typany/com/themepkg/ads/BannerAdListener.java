/*
 * Passes a banner's load result to its BannerAd. It records loadState 2 on load and 3 on failure,
 * then hands the view to the placement or tells the listener the ad is gone.
 */
package theme.typany.com.themepkg.ads;

import com.google.android.gms.ads.AdListener;

final class BannerAdListener extends AdListener {
    final BannerAd bannerAd;

    BannerAdListener(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void onAdLoaded() {
        this.bannerAd.loadState = 2;
        if (this.bannerAd.placement != null) {
            this.bannerAd.placement.onAdLoaded(this.bannerAd.adView);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.bannerAd.loadState = 3;
        if (this.bannerAd.listener != null) {
            this.bannerAd.listener.onAdClosed();
        }
    }
}
