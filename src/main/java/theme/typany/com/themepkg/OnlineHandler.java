/*
 * Delivers the result of the suggested-themes request to the main page on the main thread. A what
 * of 1 carries the item list to show, and any other what shows the no-network layout; either way
 * the loading views are hidden first.
 */
package theme.typany.com.themepkg;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

import theme.typany.com.themepkg.model.SkinItem;

/**
 * Receives the suggested themes (what 1), or the failure of their request (what 0)
 */
final class OnlineHandler extends Handler {
    /**
     * Held weakly so a pending message does not keep a closed page in memory; the message is then
     * dropped.
     */
    final WeakReference<MainActivity> activityRef;

    OnlineHandler(MainActivity activity) {
        super(Looper.getMainLooper());
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        MainActivity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        activity.mLoadingView.hide();
        activity.mLoading.setVisibility(View.GONE);
        if (msg.what == 1) {
            // The cast is unchecked, so a sender must put a List<SkinItem> in obj, as
            // ResponseListener does.
            activity.mList = (List<SkinItem>) msg.obj;
            activity.notifyToShowData(activity.mList);
        } else {
            activity.mNoNetworkLayout.setVisibility(View.VISIBLE);
        }
    }
}
