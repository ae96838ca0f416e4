/*
 * Makes a stretch of text clickable, opening the stored url in whichever app handles ACTION_VIEW
 * for it.
 */
package theme.typany.com.themepkg.UI;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Opens the user agreement when clicked
 */
public final class UserAgreementSpan extends ClickableSpan {
    private final String url;

    public UserAgreementSpan(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        // If no installed app can view the url, startActivity throws ActivityNotFoundException.
        widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
    }
}
