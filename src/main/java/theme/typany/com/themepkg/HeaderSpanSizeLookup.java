package theme.typany.com.themepkg;

import android.support.v7.widget.GridLayoutManager;

/**
 * The header spans the whole row of the two column grid
 */
final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MainActivity activity;

    HeaderSpanSizeLookup(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Position 0 is the header and takes both columns; every other position fills one of the
        // two.
        return position == 0 ? 2 : 1;
    }
}
