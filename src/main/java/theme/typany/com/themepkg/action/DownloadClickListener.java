/*
 * Starts the input-method apk download when the download button is clicked, after logging the
 * click, ensuring storage permission and ready storage, and checking the network. A download
 * counts as busy when the final apk file exists or a partial file was written in the last three
 * minutes. Otherwise a stale partial file is deleted and a Downloader is submitted to the state's
 * single-thread executor, with DownloadState as its callback. The downloader and progress bar are
 * static on DownloadState, so a new download replaces the shared request. All exceptions are
 * printed and swallowed.
 */
package theme.typany.com.themepkg.action;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.Date;
import java.util.concurrent.Executors;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;

import theme.typany.com.themepkg.Utils.Analytics;
import theme.typany.com.themepkg.Utils.AnalyticsEvent;
import theme.typany.com.themepkg.Utils.Downloader;
import theme.typany.com.themepkg.Utils.NetworkUtils;

final class DownloadClickListener implements View.OnClickListener {
    final DownloadState state;
    final ActionHolder holder;

    DownloadClickListener(DownloadState state, ActionHolder holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        try {
            Analytics.getInstance().logEvent(AnalyticsEvent.DOWNLOAD_CLICK);

            // Request storage permission first
            if (!NetworkUtils.storagePermissionGranted) {
                this.state.checkStoragePermission();
                return;
            }

            NetworkUtils.refreshStorageState();
            if (!NetworkUtils.isStorageReady(this.holder.getContext())) {
                Toast.makeText(
                        this.holder.getContext(),
                        this.holder.getContext().getText(R.string.externalStorageUnreachable),
                        Toast.LENGTH_LONG).show();
                return;
            } else {
                // Try to download
                Context c = this.state.getHolder().getContext();
                // With a null context nothing happens and no message is shown.
                if (c != null) {
                    if (!NetworkUtils.isNetworkConnected(c)) {
                        state.getHolder().showMessage("Failed please check your network and retry.");
                    } else {
                        // Busy while the apk exists or a partial file was written in the last three minutes
                        boolean isDownloading = true;
                        File apkPartFile =
                                new File(NetworkUtils.downloadDir, "typany_input.apk.part");
                        // If the finished apk exists, isDownloading stays true and the click only
                        // shows the wait message.
                        if (!new File(NetworkUtils.downloadDir, "typany_input.apk").exists()) {
                            // Missing or stale partial file
                            if (!apkPartFile.exists()
                                    || apkPartFile.lastModified() < new Date().getTime() - 180000L) {
                                // Reached when the partial file is missing or older than 180000
                                // ms. Example: a file last modified 200 seconds ago is deleted
                                // here, while one modified 100 seconds ago sends the click to the
                                // busy branch.
                                if (apkPartFile.exists()) {
                                    apkPartFile.delete();
                                }
                                isDownloading = false;
                            } else {
                                Log.i("ThemeDownload", "downloading files, return");
                            }
                        }

                        if (!isDownloading) {
                            // Created once per state instance and then reused, so downloads
                            // started from one state run one at a time.
                            if (state.executor == null) {
                                state.executor = Executors.newFixedThreadPool(1);
                            }
                            // Static, so this is the single request that DownloadState's callbacks
                            // and onDestroy see.
                            DownloadState.downloader =
                                    new Downloader(
                                            "https://cdn.example/media/Res/ime-arm-release-for-theme.apk",
                                            state);
                            state.executor.submit(DownloadState.downloader);
                            // Needs DownloadState.progressBar, which bindClickListener sets; the
                            // first progress task runs 300 ms later.
                            DownloadState.progressBar.postDelayed(new ProgressUpdateTask(this.state), 300);
                            Analytics.getInstance().logEvent(AnalyticsEvent.DOWNLOAD_START);
                        } else {
                            this.state.getHolder().showMessage("Downloading, please wait.");
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
