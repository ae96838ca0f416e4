/*
 * Builds the install button: it takes the install title and description strings from the holder's
 * context and wires an InstallClickListener that installs the downloaded apk. setHolder must run
 * before any bind method.
 */
package theme.typany.com.themepkg.action;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;

/**
 * Builder for install button, installs the downloaded apk
 */
public final class InstallState extends ActionState {

    @Override
    public final void bindTitle() {
        ActionHolder holder = this.getHolder();
        final String installTitle = holder.getContext().getText(
                R.string.install).toString();
        holder.actionButton.setText(installTitle);
    }

    @Override
    public final void bindDescription() {
        // Set description
        ActionHolder holder = this.getHolder();
        final String description = holder.getContext().getText(
                R.string.install_desc).toString();
        holder.descriptionView.setText(description);
    }

    @Override
    public final void bindClickListener() {
        // Set action on click listener
        ActionHolder actionHolder = this.getHolder();
        // Each bind replaces the button's previous listener with a new one tied to this state and
        // holder.
        actionHolder.actionButton.setOnClickListener(new InstallClickListener(this,
                actionHolder));
    }
}
