/*
 * Handles a click on the apply button. It first makes sure storage permission is granted and
 * storage is ready, then either shows a pending ad or sends the deep link intent right away. An ad
 * is shown when the ad manager has a primary or secondary source that has neither loaded nor
 * failed; a callback built from this listener is set on the manager before showAd is called.
 * Without an ad, the click is logged, the deep link activity is started, and a task holding the
 * state is posted two seconds later. Any exception is printed and swallowed.
 */
package theme.typany.com.themepkg.action;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;

import theme.typany.com.themepkg.ads.AdManager;
import theme.typany.com.themepkg.Utils.Analytics;
import theme.typany.com.themepkg.Utils.AnalyticsEvent;
import theme.typany.com.themepkg.Utils.NetworkUtils;

final class ApplyClickListener implements View.OnClickListener {
    final ApplyState state;
    final ActionHolder holder;

    ApplyClickListener(ApplyState state, ActionHolder holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Request storage permission first
            if (!NetworkUtils.storagePermissionGranted) {
                this.state.checkStoragePermission();
                return;
            }

            if (!NetworkUtils.isStorageReady(this.holder.getContext())) {
                Toast.makeText(
                        this.holder.getContext(),
                        this.holder.getContext().getText(R.string.externalStorageUnreachable),
                        Toast.LENGTH_LONG).show();
                return;
            } else {
                Log.i("InfoPannelState", "send deeplink with parameters from=>themepkg, theme_id=>" + NetworkUtils.themeId +
                        ", theme_name=>" + NetworkUtils.themeName);
                AdManager adManager = AdManager.getInstance();
                // True when at least one configured source is still pending. Example: with primary
                // loaded and secondary null this is false, so the deep link is sent directly.
                boolean loadAd =
                        (adManager.adSources.primary != null
                                && !adManager.adSources.primary.loaded
                                && !adManager.adSources.primary.failed)
                                || (adManager.adSources.secondary != null
                                && !adManager.adSources.secondary.loaded
                                && !adManager.adSources.secondary.failed);
                if (loadAd) {
                    // Replaces any earlier callback on the shared manager before the ad is shown.
                    AdManager.getInstance().adCallback = new ApplyAdCallback(this);
                    AdManager.getInstance().showAd();
                } else {
                    Analytics.getInstance().logEvent(AnalyticsEvent.APPLY_CLICK);
                    this.holder.getContext().startActivity(NetworkUtils.createDeepLinkIntent());
                    // A Handler built with no arguments binds to the current thread's looper,
                    // which is the UI thread here because onClick runs there; 2000 is in
                    // milliseconds.
                    new Handler().postDelayed(new ApplyDelayedTask(this.state), 2000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
