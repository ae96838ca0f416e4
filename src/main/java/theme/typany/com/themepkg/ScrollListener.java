package theme.typany.com.themepkg;

import android.support.v7.widget.GridLayoutManager;

/**
 * The header spans the whole row of the two column grid
 */
final class ScrollListener extends GridLayoutManager.SpanSizeLookup {
    final MainActivity activity;

    ScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? 2 : 1;
    }
}
