package theme.typany.com.themepkg.action;

import theme.typany.com.themepkg.ads.AdCallback;

/**
 * Applies the theme once the interstitial that was still loading is closed or has failed
 */
final class ApplyAdCallback implements AdCallback {
    final ApplyClickListener listener;

    ApplyAdCallback(ApplyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        this.listener.onClick(this.listener.holder.actionButton);
    }
}
