/*
 * Volley error callback for the suggested-themes request. It logs the error and sends an empty
 * what-0 message to the config's handler, which OnlineHandler treats as a failure.
 */
package theme.typany.com.themepkg.Utils;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorListener implements Response.ErrorListener {
    final ThemeConfig config;

    public ErrorListener(ThemeConfig config) {
        this.config = config;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("ThemeApk", "request skin failed: " + error);
        // If the handler has been collected, the failure is dropped.
        Handler handler = this.config.handler.get();
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }
}
