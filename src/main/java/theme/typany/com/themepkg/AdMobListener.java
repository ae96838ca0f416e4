/*
 * Puts a loaded banner view into the main page's container and makes that container visible.
 */
package theme.typany.com.themepkg;

import android.view.View;
import android.view.ViewGroup;

import theme.typany.com.themepkg.ads.AdSlot;

/**
 * Shows the loaded banner
 */
final class AdMobListener implements AdSlot {
    final MainActivity activity;

    AdMobListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(View adView) {
        // A view can have only one parent, and addView throws if it already has one, so it is
        // detached first.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        this.activity.adView.addView(adView);
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
