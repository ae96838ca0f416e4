/*
 * A Runnable that shows the progress layout in place of the action button and reposts itself on
 * the progress bar every 300 ms. It runs as long as both the static DownloadState.progressBar and
 * the state's holder exist.
 */
package theme.typany.com.themepkg.action;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Shows the download progress in place of the button while the download runs
 */
final class ProgressUpdateTask implements Runnable {
    final DownloadState state;

    ProgressUpdateTask(DownloadState state) {
        this.state = state;
    }

    @Override
    public void run() {
        ProgressBar progressBar = DownloadState.progressBar;
        ActionHolder holder = this.state.getHolder();
        // Returning without reposting is the only way the repeating loop ends.
        if (progressBar == null || holder == null) {
            return;
        }
        holder.progressLayout.setVisibility(View.VISIBLE);
        holder.actionButton.setVisibility(View.GONE);
        progressBar.postDelayed(this, 300);
    }
}
