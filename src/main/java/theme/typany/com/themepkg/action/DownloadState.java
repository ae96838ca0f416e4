/*
 * Builds the download button and receives the download callbacks. bindClickListener restores a
 * progress bar left mid-download and wires DownloadClickListener, which submits a Downloader that
 * uses this state as its callback. onProgress updates the percent and the bar, onSucceed installs
 * the file, and onFailure deletes the partial file and resets progress. Progress, the bar, the
 * busy flag and the request are static, so they outlive any single state or view binding;
 * onDestroy clears view references only when no request exists.
 */
package theme.typany.com.themepkg.action;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.util.concurrent.ExecutorService;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;

import theme.typany.com.themepkg.Utils.Analytics;
import theme.typany.com.themepkg.Utils.AnalyticsEvent;
import theme.typany.com.themepkg.Utils.DownloadCallback;
import theme.typany.com.themepkg.Utils.Downloader;
import theme.typany.com.themepkg.Utils.NetworkUtils;

/**
 * Builder for download action
 */
public final class DownloadState extends ActionState implements DownloadCallback {
    // Progress bar when downloading
    static ProgressBar progressBar;

    // Download progress in percent
    private static int progress = -1;

    // Set on progress, cleared when the download fails
    static boolean downloading = true;

    // Request to download file
    static Downloader downloader;
    /**
     * Single-thread pool that DownloadClickListener creates lazily on the first download.
     */
    ExecutorService executor;

    @Override
    public final void bindTitle() {
        ActionHolder holder = this.getHolder();
        final String title = holder.getContext().getText(R.string.download)
                .toString();
        holder.actionButton.setText(title);
    }

    @Override
    public final void bindDescription() {
        ActionHolder holder = this.getHolder();
        final String description = holder.getContext().getText(R.string.download_desc)
                .toString();
        holder.descriptionView.setText(description);
    }

    @Override
    public final void bindClickListener() {
        ActionHolder actionHolder = this.getHolder();
        // Looked up on every bind so the static field points at the current layout's bar.
        progressBar = (ProgressBar) actionHolder.progressLayout.findViewById(R.id.progress);

        // Special keep loading status
        if (progress > 0 && progress < 100) {
            actionHolder.progressLayout.setVisibility(View.VISIBLE);
            actionHolder.actionButton.setVisibility(View.GONE);
            progressBar.setProgress(progress);
        }
        actionHolder.actionButton.setOnClickListener(new DownloadClickListener(
                this,
                actionHolder));
    }

    @Override
    public final void onSucceed(File file) {
        Log.i("ThemeDownload", "onsucceed");
        Analytics.getInstance().logEvent(AnalyticsEvent.DOWNLOAD_SUCCESS);
        Context c = this.getHolder().getContext();
        if (c != null) {
            // Nothing is installed when the holder's context is null, but the success is still
            // logged.
            NetworkUtils.installApk(file.getAbsolutePath(), c);
        }
        // Clearing the static request lets onDestroy release view references afterwards.
        progressBar = null;
        downloader = null;
    }

    @Override
    public final void onFailure(String errMessage) {
        Log.i("ThemeDownload", "onFailure." + errMessage);
        downloading = false;
        Analytics.getInstance().logEvent(AnalyticsEvent.DOWNLOAD_FAILURE);
        File file = new File(NetworkUtils.downloadDir,
                "typany_input.apk.part");
        if (file.exists()) {
            file.delete();
        }
        // Zero keeps bindClickListener from restoring the progress layout.
        progress = 0;
        this.getHolder().showMessage("Download failed, please try later.");

        downloader = null;
        progressBar = null;
    }

    @Override
    public final void onProgress(long downloadedBytes, long totalBytes) {
        downloading = true;
        // Multiplies before dividing in long arithmetic to keep whole-percent precision. Example:
        // 512 of 2048 bytes gives 25. progressBar must be non-null when this runs.
        progress = (int) (100L * downloadedBytes / totalBytes);
        progressBar.setProgress(progress);
    }

    @Override
    protected final void onDestroy() {
        Log.i("ThemeDownload", "Download destroied");
        // Clear view reference if request is not started.
        if (downloader == null) {
            Log.i("ThemeDownload", "request is noll, destroied progress bar");
            progressBar = null;
            this.holder = null;
        }
        super.onDestroy();
    }
}
