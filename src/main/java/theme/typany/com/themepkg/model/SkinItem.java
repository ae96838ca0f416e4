/*
 * A mutable data holder; every field is a public String, null until set.
 */
package theme.typany.com.themepkg.model;

/**
 * A suggested theme
 */
public final class SkinItem {
    public String id;
    public String name;
    public String thumbnailUrl;
    public String themeUrl;
}
