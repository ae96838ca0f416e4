/*
 * Handles a click on the IME enable button. After the storage permission and storage readiness
 * checks, it opens a fixed package through NetworkUtils.openPackage with its flag set to true,
 * then logs the same analytics event used when a download starts. A missing permission triggers
 * the request and returns, unready storage shows a long toast, and any exception is printed and
 * swallowed.
 */
package theme.typany.com.themepkg.action;

import android.view.View;
import android.widget.Toast;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;

import theme.typany.com.themepkg.Utils.Analytics;
import theme.typany.com.themepkg.Utils.AnalyticsEvent;
import theme.typany.com.themepkg.Utils.NetworkUtils;

final class ImeEnableClickListener implements View.OnClickListener {

    final ImeEnableState state;
    final ActionHolder holder;

    ImeEnableClickListener(ImeEnableState state, ActionHolder holder) {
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
                    NetworkUtils.openPackage(this.holder.getContext(),
                            "com.typany.ime", true);
                    Analytics.getInstance().logEvent(AnalyticsEvent.DOWNLOAD_START);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
