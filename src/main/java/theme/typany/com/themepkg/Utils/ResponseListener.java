/*
 * Volley success callback that forwards the parsed theme list to the config's handler as a what-1
 * message with the list in obj, which OnlineHandler casts back and shows.
 */
package theme.typany.com.themepkg.Utils;

import android.os.Handler;

import com.android.volley.Response;

import java.util.List;

import theme.typany.com.themepkg.model.SkinItem;

public final class ResponseListener implements Response.Listener<List<SkinItem>> {
    final ThemeConfig config;

    public ResponseListener(ThemeConfig config) {
        this.config = config;
    }

    @Override
    public void onResponse(List<SkinItem> items) {
        Handler handler = this.config.handler.get();
        if (handler != null) {
            handler.obtainMessage(1, items).sendToTarget();
        }
    }
}
