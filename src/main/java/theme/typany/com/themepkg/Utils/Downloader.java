/*
 * A Runnable that fetches the url with HttpURLConnection, streams the body into a partial file and
 * renames it once complete. Progress goes to the callback after every chunk. Any IOException,
 * whether a status other than 200, a network or write error, or a failed rename, ends in
 * onFailure. It does blocking network I/O, which Android refuses on the main thread with
 * NetworkOnMainThreadException.
 */
package theme.typany.com.themepkg.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the keyboard apk into typany_input.apk.part, renamed to typany_input.apk when complete
 */
public final class Downloader implements Runnable {
    private final String url;
    private final DownloadCallback callback;

    public Downloader(String url, DownloadCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        File part = new File(NetworkUtils.downloadDir, "typany_input.apk.part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
            try {
                // Every code other than 200 fails, other 2xx codes included; the message then
                // reads, for example, "HTTP 404".
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                // This is -1 when the server sends no Content-Length, so onProgress can receive a
                // total of -1. The method needs API 24.
                long total = connection.getContentLengthLong();
                long done = 0;
                byte[] buffer = new byte[8192];
                // try-with-resources closes both streams before the disconnect and the rename, so
                // the file is complete when it is renamed. FileOutputStream truncates any earlier
                // partial file.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        this.callback.onProgress(done, total);
                    }
                }
            } finally {
                connection.disconnect();
            }
            File apk = new File(NetworkUtils.downloadDir, "typany_input.apk");
            // renameTo reports failure by returning false, not by throwing, so the failure is
            // turned into an IOException here to reach onFailure.
            if (!part.renameTo(apk)) {
                throw new IOException("cannot rename " + part);
            }
            this.callback.onSucceed(apk);
        } catch (IOException e) {
            // getMessage can be null, so onFailure may receive null.
            this.callback.onFailure(e.getMessage());
        }
    }
}
