/*
 * Holds the theme action's views and its current ActionState. setState hands the holder to the
 * state, then lets it bind the title, the description and the click listener in that order. States
 * report back through showMessage, which goes to the ActionStateListener, and onDestroy forwards
 * to the current state. The context is held weakly so the holder does not keep a closed page
 * alive.
 */
package theme.typany.com.themepkg.action;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * The theme action's views; the state sets their text and click listener
 */
public final class ActionHolder {
    public final Button actionButton;
    public final TextView descriptionView;
    public final View progressLayout;
    private final WeakReference<Context> contextRef;
    private final ActionStateListener listener;
    /**
     * This is null until the first setState, which is why onDestroy checks it.
     */
    private ActionState state;

    public ActionHolder(Context context, Button actionButton, TextView descriptionView, View progressLayout,
                        ActionStateListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.actionButton = actionButton;
        this.descriptionView = descriptionView;
        this.progressLayout = progressLayout;
        this.listener = listener;
    }

    /**
     * Returns null once the page has been collected; ApplyDelayedTask's instanceof check covers
     * that case.
     */
    public Context getContext() {
        return this.contextRef.get();
    }

    public void setState(ActionState state) {
        this.state = state;
        // The holder is set first so the bind calls that follow can reach it.
        state.setHolder(this);
        state.bindTitle();
        state.bindDescription();
        state.bindClickListener();
    }

    public void showMessage(String message) {
        this.listener.reset(message);
    }

    public void onDestroy() {
        if (this.state != null) {
            this.state.onDestroy();
        }
    }
}
