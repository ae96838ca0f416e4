/*
 * Test helpers that start the main page against the stub skins server, poll until asynchronous
 * work settles, and set up the keyboard package and network state that the pages check. startMain
 * resets the storage state that other tests change, so each page starts with mounted storage and
 * the storage flag set.
 */
package theme.typany.com.themepkg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.SkinsServer;
import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;
import theme.typany.com.themepkg.Utils.NetworkUtils;

/** Starts the pages as the app does, with the stubs' server, and waits for what they load. */
public final class Pages {

    public static MainActivity startMain() throws Exception {
        SkinsServer.start();
        NetworkUtils.storagePermissionGranted = true;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Waits until the view with id active exists, which marks the page as built.
        waitFor(() -> activity.findViewById(R.id.active) != null);
        shadowOf(activity).clearNextStartedActivities(); // the storage permission's request
        return activity;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 250 rounds of 20 ms. The sleep lets background threads progress, and the
        // looper runs 20 ms of posted main-thread work, about 5 s in all.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // Fails the test when the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }

    public static void installKeyboard(boolean takesThemes) {
        PackageInfo keyboard = new PackageInfo();
        keyboard.packageName = "com.typany.ime";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(keyboard);
        if (takesThemes) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new android.content.pm.ActivityInfo();
            info.activityInfo.packageName = keyboard.packageName;
            info.activityInfo.name = "ThemeActivity";
            // Registers an activity for getActivityIntent so the keyboard appears to accept theme
            // links. Without takesThemes the package is installed but resolves nothing.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(NetworkUtils.getActivityIntent(), info);
        }
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Online sets a connected Wi-Fi network; offline sets none, so isNetworkConnected returns
        // false.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    public static boolean shown(View view) {
        // INVISIBLE and GONE both count as not shown.
        return view.getVisibility() == View.VISIBLE;
    }
}
