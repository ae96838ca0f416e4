/*
 * Holds analytics event names as string constants, each value the lower-case form of its
 * constant's name: app start and opening, clicks on share, theme, apply, update and download, and
 * a download's start, success and failure.
 */
package theme.typany.com.themepkg.Utils;

public final class AnalyticsEvent {
    public static final String START_OFFLINE = "start_offline";
    public static final String APP_OPENED = "app_opened";
    public static final String APP_OPENED_NOT_INSTALLED = "app_opened_not_installed";
    public static final String SHARE_CLICK = "share_click";
    public static final String THEME_CLICK = "theme_click";
    public static final String APPLY_CLICK = "apply_click";
    public static final String UPDATE_CLICK = "update_click";
    public static final String DOWNLOAD_CLICK = "download_click";
    public static final String DOWNLOAD_START = "download_start";
    public static final String DOWNLOAD_SUCCESS = "download_success";
    public static final String DOWNLOAD_FAILURE = "download_failure";
}
