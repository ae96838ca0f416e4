/*
 * Implements the ad-gone callback for the main page by collapsing its banner container, so an
 * empty slot takes no layout space.
 */
package theme.typany.com.themepkg;

import android.view.View;

import theme.typany.com.themepkg.ads.AdCallback;

/**
 * Hides the banner that failed to load
 */
final class AdMobErrorListener implements AdCallback {
    final MainActivity activity;

    AdMobErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.adView.setVisibility(View.GONE);
    }
}
