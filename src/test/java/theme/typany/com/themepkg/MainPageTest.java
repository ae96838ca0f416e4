package theme.typany.com.themepkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static theme.typany.com.themepkg.Pages.shown;
import static theme.typany.com.themepkg.Pages.waitFor;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;
import theme.typany.com.themepkg.UI.UserAgreementSpan;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MainPageTest {

    static RecyclerView loadedList(MainActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 3);
        return list;
    }

    @Test
    public void headerAndSuggestedThemesComeFromTheServer() throws Exception {
        MainActivity activity = Pages.startMain();
        assertEquals("Popcorn Cinema", ((TextView) activity.findViewById(R.id.themename)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.preview)).getDrawable());
        RecyclerView list = loadedList(activity);
        assertFalse(shown(activity.findViewById(R.id.loading)));
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup();
        assertEquals(2, spans.getSpanSize(0));
        assertEquals(1, spans.getSpanSize(1));
        assertEquals("Blue Ocean", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        ImageView thumbnail = list.getChildAt(2).findViewById(R.id.iv_skin);
        waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
        assertEquals(48, thumbnail.getDrawable().getIntrinsicWidth());
    }
}
