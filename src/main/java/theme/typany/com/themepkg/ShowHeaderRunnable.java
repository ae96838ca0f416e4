package theme.typany.com.themepkg;

/**
 * Runs once the header is shown: the user agreement in it, and the banner below
 */
final class ShowHeaderRunnable implements Runnable {
    final MainActivity activity;

    ShowHeaderRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.initUserAgreement();
        this.activity.loadAdMobBannerAds();
    }
}
