package theme.typany.com.themepkg;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;
import stubs.SkinsServer;

/**
 * The start, not a test: does the host's part. Starts the stubs' server, launches the welcome page under
 * Robolectric, lets it go on to the main page and prints what that shows. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class StartApp {

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void start() throws Exception {
        SkinsServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        InterstitialAdActivity welcome = Robolectric.setupActivity(InterstitialAdActivity.class);
        // The welcome page starts the main page itself, and the intent it sent is the one launched
        // next.
        Pages.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // More than one child means at least one theme card beyond the header.
        Pages.waitFor(() -> list.getChildCount() > 1);

        System.out.println("Theme: " + text(main, R.id.themename));
        System.out.println("Action: [" + text(main, R.id.active) + "] " + text(main, R.id.themeintro));
        System.out.println("Suggested themes:");
        // Index 0 is the header, so printing starts at 1.
        for (int i = 1; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText());
        }
    }
}
