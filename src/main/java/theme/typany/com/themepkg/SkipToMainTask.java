/*
 * A Runnable that moves the interstitial page on through goToNextPage each time it runs.
 */
package theme.typany.com.themepkg;

final class SkipToMainTask implements Runnable {
    final InterstitialAdActivity activity;

    SkipToMainTask(InterstitialAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.goToNextPage();
    }
}
