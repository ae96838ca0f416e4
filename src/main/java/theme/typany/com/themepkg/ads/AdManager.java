/*
 * A singleton that manages one interstitial. init must supply a context before loadAd, because
 * each AdSource builds its InterstitialAd from that context. loadAd starts a new primary source.
 * When the ad loads, it is shown at once if an adCallback is waiting; otherwise the welcome page's
 * callback is told. On failure or close, a waiting adCallback is cleared and told once through
 * finishWaiting. A close with no waiter reaches the welcome page only while activity is set.
 */
package theme.typany.com.themepkg.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import theme.typany.com.themepkg.ads.callback.AdsLoaderCallback;

/**
 * Loads and shows the interstitial ad
 */
public final class AdManager {
    private static final AdManager instance = new AdManager();

    /**
     * Set by init and read by every AdSource when it is constructed.
     */
    private Context context;
    // The welcome page, told when the ad loads and closes
    public AdsLoaderCallback callback;
    // Waits for an ad that is still loading
    public AdCallback adCallback;
    // The page the ad shows over; cleared when that page is left
    public Activity activity;
    /**
     * True from loadAd until the primary source has loaded or failed.
     */
    public boolean isLoading;
    public final AdSources adSources = new AdSources();

    public static void init(Context context) {
        instance.context = context;
    }

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Loading starts at once, since the AdSource constructor calls loadAd; any earlier primary
     * source is replaced.
     */
    public void loadAd(String adUnitId) {
        this.isLoading = true;
        this.adSources.primary = new AdSource(adUnitId);
    }

    public void showAd() {
        // Does nothing unless the primary source has loaded; secondary is not read here.
        if (this.adSources.primary != null && this.adSources.primary.loaded) {
            this.adSources.primary.interstitialAd.show();
        }
    }

    final void finishWaiting() {
        // The waiter is cleared before it is called, so a second close or failure event, or a
        // callback that registers a new waiter, cannot run the same one twice.
        AdCallback waiting = this.adCallback;
        this.adCallback = null;
        if (waiting != null) {
            waiting.onAdClosed();
        }
    }

    public static final class AdSources {
        public AdSource primary;
        public AdSource secondary;
    }

    /**
     * An inner class, since it reads and writes the manager's context, isLoading, adCallback,
     * callback and activity.
     */
    public final class AdSource extends AdListener {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        public boolean loaded;
        public boolean failed;

        AdSource(String adUnitId) {
            this.interstitialAd.setAdUnitId(adUnitId);
            // The listener is attached before loadAd so the load result reaches it.
            this.interstitialAd.setAdListener(this);
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        @Override
        public void onAdLoaded() {
            this.loaded = true;
            isLoading = false;
            // A waiting adCallback takes priority over the welcome page's callback.
            if (adCallback != null) {
                showAd();
            } else if (callback != null) {
                callback.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            this.failed = true;
            isLoading = false;
            // For a waiter, a failure counts the same as a close; the welcome page's callback is
            // not told.
            finishWaiting();
        }

        @Override
        public void onAdClosed() {
            if (adCallback != null) {
                finishWaiting();
            } else if (activity != null && callback != null) {
                callback.onAdClosed();
            }
        }
    }
}
