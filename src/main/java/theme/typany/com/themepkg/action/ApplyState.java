package theme.typany.com.themepkg.action;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;

/**
 * Builder for Apply button
 */
public final class ApplyState extends ActionState {

    @Override
    public final void bindTitle() {
        // Apply
        ActionHolder holder = this.getHolder();
        final String text = holder.getContext().getText(R.string.apply).toString();
        holder.actionButton.setText(text);
    }

    @Override
    public final void bindDescription() {
        // Apply
        ActionHolder holder = this.getHolder();
        final String text = holder.getContext().getText(R.string.apply_desc).toString();
        holder.descriptionView.setText(text);
    }

    @Override
    public final void bindClickListener() {
        ActionHolder actionHolder = this.getHolder();
        // The listener gets the state for the permission request and the holder for the context
        // and toasts.
        actionHolder.actionButton.setOnClickListener(new ApplyClickListener(this,
                actionHolder));
    }
}
