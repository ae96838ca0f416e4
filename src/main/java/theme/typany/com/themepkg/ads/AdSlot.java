package theme.typany.com.themepkg.ads;

import android.view.View;

/**
 * Places a loaded banner
 */
public interface AdSlot {
    void onAdLoaded(View adView);
}
