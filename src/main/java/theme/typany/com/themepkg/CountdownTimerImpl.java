package theme.typany.com.themepkg;

import android.os.CountDownTimer;

/**
 * Goes on to the main page when no interstitial has shown within the countdown
 */
final class CountdownTimerImpl extends CountDownTimer {
    final InterstitialAdActivity activity;

    CountdownTimerImpl(InterstitialAdActivity activity) {
        super(InterstitialAdActivity.countdownTime, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        this.activity.goToNextPage();
    }
}
