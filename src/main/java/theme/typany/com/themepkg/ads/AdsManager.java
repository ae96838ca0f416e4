package theme.typany.com.themepkg.ads;

import android.content.Context;
import android.view.View;

import theme.typany.com.themepkg.ads.model.AdInfo;

/**
 * Holds the native ad shown in the main page's header
 */
public final class AdsManager {
    private static AdsManager instance;

    public final Context context;
    public boolean adsShown;
    public AdInfo adInfo;
    // Ties the loaded ad to the view that shows it
    public AdViewListener adViewListener;

    private AdsManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new AdsManager(context.getApplicationContext());
    }

    public static AdsManager getInstance() {
        return instance;
    }

    public interface AdViewListener {
        void onAdViewAdded(View view);

        void onAdViewReleased();
    }
}
