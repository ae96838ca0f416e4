/*
 * Responds to a skin row click. It records the row's theme id in ThemeConfig.selectedThemeId, logs
 * a theme click, and opens the package that NetworkUtils derives from the row's theme URL, passing
 * false as the openPackage flag.
 */
package theme.typany.com.themepkg.skinlist;

import android.content.Context;
import android.util.Log;
import android.view.View;

import theme.typany.com.themepkg.Utils.Analytics;
import theme.typany.com.themepkg.Utils.AnalyticsEvent;
import theme.typany.com.themepkg.Utils.NetworkUtils;
import theme.typany.com.themepkg.Utils.ThemeConfig;

final class SkinClickListener implements View.OnClickListener {

    final SkinAdapter adapter;

    SkinClickListener(SkinAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Opens the package named by the clicked theme's url
     */
    @Override
    public final void onClick(View view) {
        // Relies on onBindViewHolder having tagged the row with its SkinViewHolder. This runs
        // before the context check, so the selection and the event are recorded even when the
        // context is gone.
        ThemeConfig.selectedThemeId = ((SkinViewHolder) view.getTag()).themeId;
        Log.i("ThemeApk",  "get click themeId " + ThemeConfig.selectedThemeId);
        Analytics.getInstance().logEvent(AnalyticsEvent.THEME_CLICK);
        Context context = this.adapter.contextRef.get();
        // The weakly held context may have been cleared, and then no package is opened.
        if (context == null) {
            return;
        }

        String packageName =
                NetworkUtils.getPackageNameFromUri(((SkinViewHolder) view
                        .getTag()).themeUrl);
        Log.i(
                "ThemeApk",  "get package name from uri "
                        + packageName);
        NetworkUtils.openPackage(context, packageName, false);
    }
}
