package theme.typany.com.themepkg.UI;

import android.text.method.LinkMovementMethod;

/**
 * Lets the user agreement span of a text view take clicks
 */
public final class AgreementMovementMethod extends LinkMovementMethod {
}
