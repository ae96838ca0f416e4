package theme.typany.com.themepkg.action;

import android.app.Activity;

/**
 * Closes the theme page once the keyboard has taken the theme
 */
final class ApplyDelayedTask implements Runnable {
    final ApplyState state;

    ApplyDelayedTask(ApplyState state) {
        this.state = state;
    }

    @Override
    public void run() {
        ActionHolder holder = this.state.getHolder();
        if (holder != null && holder.getContext() instanceof Activity) {
            ((Activity) holder.getContext()).finish();
        }
    }
}
