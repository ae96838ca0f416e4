package theme.typany.com.themepkg.Utils;

import android.content.Context;
import android.os.Build;

/**
 * Query parameters that the skins API takes beside the uid
 */
public final class RequestParams {
    private final String language;

    public RequestParams(Context context) {
        this.language = context.getResources().getConfiguration().locale.toString();
    }

    public String toQueryString() {
        return "lang=" + this.language + "&sdk=" + Build.VERSION.SDK_INT;
    }
}
