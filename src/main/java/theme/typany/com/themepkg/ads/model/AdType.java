/*
 * The kinds of native ad held in AdInfo.type: app install or content.
 */
package theme.typany.com.themepkg.ads.model;

public enum AdType {
    APP_INSTALL,
    CONTENT
}
