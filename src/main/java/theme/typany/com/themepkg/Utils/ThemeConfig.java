package theme.typany.com.themepkg.Utils;

import android.os.Handler;

import java.lang.ref.WeakReference;

public final class ThemeConfig {
    // Id of the last clicked suggested theme
    public static String selectedThemeId;

    // Receives the suggested themes, or an empty message on failure
    public WeakReference<Handler> handler;
}
