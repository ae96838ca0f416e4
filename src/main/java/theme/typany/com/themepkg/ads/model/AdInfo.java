package theme.typany.com.themepkg.ads.model;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * A loaded native ad, as the view builders show it
 */
public final class AdInfo {
    // Network: ADMOB, FACEBOOK or MOB_VISTA
    public String adType;
    public AdType type;
    public String headline;
    public String body;
    public String callToAction;
    public String advertiser;
    public Drawable image;
    public Uri iconUri;
}
