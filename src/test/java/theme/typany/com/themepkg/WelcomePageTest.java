/*
 * Robolectric tests of the interstitial welcome page, each checking when it hands over to
 * MainActivity. Offline, it moves on after 1.5 s. With an ad filled, it shows the ad and moves on
 * at once. With no fill it waits out a 10 s countdown, and Back skips the wait. The two static
 * helpers check that the next started activity is the main page, or that nothing has started yet
 * after the main looper has run for a given time.
 */
package theme.typany.com.themepkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import theme.typany.com.themepkg.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class WelcomePageTest {

    /**
     * The no-fill switch is static, so leaving it set would make ads fail in every later test.
     */
    @After
    public void fillAds() {
        AdRequest.setNoFill(false);
    }

    /**
     * getNextStartedActivity consumes the recorded intent, so a second call on the same activity
     * sees the next start, or null.
     */
    static void assertMainPageNext(Activity activity) {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Runs every main-looper task due within the given time, then checks that no activity has
     * started in that window.
     */
    static void assertStaysAfter(Activity activity, long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineGoesToMainPageAfterOneAndAHalfSeconds() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(null);
        InterstitialAdActivity activity = Robolectric.setupActivity(InterstitialAdActivity.class);
        // The 1400 ms wait with nothing started, then 100 ms more, pins the switch to exactly 1500
        // ms after setup.
        assertStaysAfter(activity, 1400);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertMainPageNext(activity);
    }

    @Test
    public void onlineShowsTheInterstitialThenTheMainPage() {
        InterstitialAdActivity activity = Robolectric.setupActivity(InterstitialAdActivity.class);
        // The ad answer is posted to the main looper and has already run by the time setup
        // returns. Its display closes at once, so the main page follows with no timed wait.
        assertTrue(AdManager.getInstance().adSources.primary.loaded);
        assertMainPageNext(activity);
    }

    @Test
    public void withoutInterstitialTheCountdownOpensTheMainPage() {
        AdRequest.setNoFill(true);
        InterstitialAdActivity activity = Robolectric.setupActivity(InterstitialAdActivity.class);
        assertTrue(AdManager.getInstance().adSources.primary.failed);
        // 9900 ms plus 100 ms pins the fallback countdown to 10 s.
        assertStaysAfter(activity, 9900);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertMainPageNext(activity);
    }

    @Test
    public void backOpensTheMainPage() {
        AdRequest.setNoFill(true);
        InterstitialAdActivity activity = Robolectric.setupActivity(InterstitialAdActivity.class);
        activity.onBackPressed();
        // Back also clears the activity that AdManager holds, so a late ad answer cannot reach a
        // finished page.
        assertNull(AdManager.getInstance().activity);
        assertMainPageNext(activity);
    }
}
