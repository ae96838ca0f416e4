package theme.typany.com.themepkg;

import theme.typany.com.themepkg.ads.AdManager;
import theme.typany.com.themepkg.ads.callback.AdsLoaderCallback;

/**
 * Shows the interstitial over the welcome page once it loads, then goes on to the main page
 */
final class AdsCallbackImpl implements AdsLoaderCallback {
    final InterstitialAdActivity activity;

    AdsCallbackImpl(InterstitialAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        if (this.activity.isAdsShowing || this.activity.isFinishing()) {
            return;
        }
        this.activity.releaseTimer();
        this.activity.isAdsShowing = true;
        AdManager.getInstance().activity = this.activity;
        AdManager.getInstance().showAd();
    }

    @Override
    public void onAdClosed() {
        this.activity.goToNextPage();
    }
}
