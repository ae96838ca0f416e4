/*
 * Declares an empty public final class with no members of its own.
 */
package theme.typany.com.themepkg.UI;

public final class RecyclerHeader {
}
