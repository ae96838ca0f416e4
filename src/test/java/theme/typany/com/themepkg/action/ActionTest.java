/*
 * Robolectric tests of the main page's single action button, whose label and description change
 * with the keyboard's state. Apply sends a deep link to the keyboard and closes the page 2 s
 * later, waiting first for an interstitial that is still loading. Download fetches the apk with
 * progress and opens its installer. Download stops, with a permission request or a toast, when
 * storage, network or the download is unavailable. Install opens an already downloaded apk, and
 * update opens the store. The helpers read the button's texts, click and drain the main looper
 * before reading toasts, and grant the write permission.
 */
package theme.typany.com.themepkg.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static theme.typany.com.themepkg.Pages.waitFor;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;
import theme.typany.com.themepkg.MainActivity;
import theme.typany.com.themepkg.Pages;
import theme.typany.com.themepkg.Utils.NetworkUtils;
import theme.typany.com.themepkg.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class ActionTest {
    /**
     * The exact intent data expected from apply; the theme name is URL-encoded, so its space
     * appears as %20.
     */
    static final String DEEP_LINK = "typany://theme?from=themepkg&theme_id=8000000736&theme_name=Popcorn%20Cinema";

    /**
     * Fails unless the button label and the intro text both match the expected state, so every
     * test also checks which state the page chose.
     */
    static Button action(MainActivity activity, int title, int description) {
        Button button = activity.findViewById(R.id.active);
        assertEquals(activity.getString(title), button.getText().toString());
        assertEquals(activity.getString(description), ((TextView) activity.findViewById(R.id.themeintro)).getText().toString());
        return button;
    }

    static void assertToastAfterClick(Button button, String toast) {
        button.performClick();
        // Toasts from the click are posted, so the main looper must be drained before the latest
        // toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    static void grantWritePermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void applySendsTheDeepLinkThenClosesThePage() throws Exception {
        Pages.installKeyboard(true);
        MainActivity activity = Pages.startMain();
        action(activity, R.string.apply, R.string.apply_desc).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(DEEP_LINK, link.getDataString());
        assertEquals("com.typany.ime", link.getPackage());
        // The page must still be open at 1900 ms and finishing at 2000 ms, which pins the close
        // delay to 2 s after the click.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyWaitsForAStillLoadingInterstitial() throws Exception {
        Pages.installKeyboard(true);
        MainActivity activity = Pages.startMain();
        // The load starts before the click, so the click must wait: no intent appears until the
        // main looper runs the ad answer.
        AdManager.getInstance().loadAd("test");
        activity.findViewById(R.id.active).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdManager.getInstance().adSources.primary.loaded);
        assertEquals(DEEP_LINK, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void downloadFetchesTheKeyboardWithProgressAndInstallsIt() throws Exception {
        MainActivity activity = Pages.startMain();
        // Breaking the plain HTTP proxy proves the apk is fetched over HTTPS through the tunnel.
        System.setProperty("http.proxyPort", "1"); // the apk comes over TLS only
        action(activity, R.string.download, R.string.download_desc).performClick();
        // The download runs off the main thread, so the test polls until the install intent is
        // recorded.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        File apk = new File(NetworkUtils.downloadDir, "typany_input.apk");
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
        // The written file must be the full served size. No .part file may be left, which shows
        // the download is renamed only once complete.
        assertEquals(40000, apk.length());
        assertFalse(new File(NetworkUtils.downloadDir, "typany_input.apk.part").exists());
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progress)).getProgress());
    }

    @Test
    public void downloadStopsWithoutPermissionStorageOrNetworkAndWhenBusyOrFailed() throws Exception {
        MainActivity activity = Pages.startMain();
        Button button = activity.findViewById(R.id.active);
        // Without the storage permission a click only requests it and creates no downloader.
        NetworkUtils.storagePermissionGranted = false;
        button.performClick();
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(DownloadState.downloader);
        // Each failing condition below is set, checked by its toast and then undone, so each check
        // sees exactly one cause.
        NetworkUtils.storagePermissionGranted = true;

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertToastAfterClick(button, activity.getString(R.string.externalStorageUnreachable));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        Pages.setOnline(false);
        assertToastAfterClick(button, "Failed please check your network and retry.");
        Pages.setOnline(true);

        // An existing .part file counts as a download in progress, so the click only toasts.
        File part = new File(NetworkUtils.downloadDir, "typany_input.apk.part");
        assertTrue(part.createNewFile());
        assertToastAfterClick(button, "Downloading, please wait.");
        assertTrue(part.delete());

        // Breaking the HTTPS proxy makes the fetch fail. The partial file is then removed and no
        // installer is opened.
        System.setProperty("https.proxyPort", "1");
        button.performClick();
        waitFor(() -> "Download failed, please try later.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(part.exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void installInstallsTheDownloadedApk() throws Exception {
        // With the apk already in the public Downloads folder, the page offers install and opens
        // that file.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "typany_input.apk");
        apk.getParentFile().mkdirs();
        assertTrue(apk.createNewFile());
        MainActivity activity = Pages.startMain();
        action(activity, R.string.install, R.string.install_desc).performClick();
        assertEquals(apk.getPath(), shadowOf(activity).getNextStartedActivity().getData().getPath());
    }

    @Test
    public void updateAndImeEnableOpenTheKeyboardInTheStore() throws Exception {
        grantWritePermission();
        MainActivity activity = Pages.startMain();
        // With the write permission granted before start, download opens the keyboard's store
        // listing instead of fetching the apk.
        action(activity, R.string.download, R.string.download_desc).performClick();
        assertEquals("market://details?id=com.typany.ime", shadowOf(activity).getNextStartedActivity().getDataString());

        // Installing an older keyboard gives the update state, which also opens the store.
        Pages.installKeyboard(false);
        activity = Pages.startMain();
        action(activity, R.string.update, R.string.update_desc).performClick();
        assertEquals("market://details?id=com.typany.ime", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
