/*
 * Builds the IME enable button. It shows the same title and description strings as DownloadState
 * but wires ImeEnableClickListener, so a click opens a package instead of downloading. setHolder
 * must run before any bind method.
 */
package theme.typany.com.themepkg.action;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;

/**
 * Builder for imeenable button
 */
public final class ImeEnableState extends ActionState {

    @Override
    public final void bindTitle() {
        ActionHolder holder = this.getHolder();
        final String text = holder.getContext().getText(R.string.download)
                .toString();
        holder.actionButton.setText(text);
    }

    @Override
    public final void bindDescription() {
        ActionHolder holder = this.getHolder();
        final String text = holder.getContext().getText(R.string.download_desc)
                .toString();
        holder.descriptionView.setText(text);
    }

    @Override
    public final void bindClickListener() {
        ActionHolder actionHolder = this.getHolder();
        // Each bind replaces the button's previous listener with a new one tied to this state and
        // holder.
        actionHolder.actionButton.setOnClickListener(new ImeEnableClickListener(this,
                actionHolder));
    }

}
