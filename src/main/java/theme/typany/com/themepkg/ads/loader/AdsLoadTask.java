/*
 * A Runnable that calls the given NativeAdLoader's package-private loadAd when run.
 */
package theme.typany.com.themepkg.ads.loader;

public final class AdsLoadTask implements Runnable {
    final NativeAdLoader loader;

    public AdsLoadTask(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.loadAd();
    }
}
