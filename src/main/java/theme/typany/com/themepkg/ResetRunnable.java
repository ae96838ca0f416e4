package theme.typany.com.themepkg;

import android.widget.Toast;

/**
 * Shows the action's message and sets the action button again
 */
final class ResetRunnable implements Runnable {
    final MainActivity activity;
    final String text;

    ResetRunnable(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, this.text, Toast.LENGTH_SHORT).show();
        this.activity.initializeStateButton();
    }
}
