package theme.typany.com.themepkg.ads.callback;

/**
 * The welcome page's view of the interstitial
 */
public interface AdsLoaderCallback {
    void onAdLoaded();

    void onAdClosed();
}
