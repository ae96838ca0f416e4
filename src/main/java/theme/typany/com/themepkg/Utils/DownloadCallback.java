/*
 * Downloader reports progress after each read chunk, then ends with onSucceed or onFailure.
 */
package theme.typany.com.themepkg.Utils;

import java.io.File;

/**
 * Called from the downloading thread
 */
public interface DownloadCallback {
    void onSucceed(File file);

    void onFailure(String errMessage);

    void onProgress(long downloadedBytes, long totalBytes);
}
