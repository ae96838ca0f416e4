/*
 * On click, hides the no-network layout, shows the loading animation and sends the themes request
 * again; OnlineHandler hides the loading views later.
 */
package theme.typany.com.themepkg;

import android.view.View;

final class TryAgainListener implements View.OnClickListener {
    final MainActivity activity;

    TryAgainListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.mNoNetworkLayout.setVisibility(View.GONE);
        this.activity.showLoadingAnim();
        this.activity.requestOnlineTheme();
    }
}
