package theme.typany.com.themepkg.ads;

/**
 * Told when an ad is gone: closed by the user, or failed to load
 */
public interface AdCallback {
    void onAdClosed();
}
