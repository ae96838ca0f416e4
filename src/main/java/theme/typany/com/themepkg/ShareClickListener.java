/*
 * On click, passes the package name held in NetworkUtils.appPackage to the main page's ShareTheme.
 */
package theme.typany.com.themepkg;

import android.view.View;

import theme.typany.com.themepkg.Utils.NetworkUtils;

final class ShareClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.ShareTheme(NetworkUtils.appPackage);
    }
}
