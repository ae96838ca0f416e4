/*
 * Static helpers and shared static fields for this package's identity, its storage, the network
 * state and the keyboard app whose id is in IME_PACKAGE. initialize fills in the package name, the
 * theme id taken from it, the app label and the downloads directory. The storage checks and
 * isKeyboardDownloaded read that directory, so initialize or refreshStorageState must run first.
 * The intent builders point at the keyboard's theme link or at store pages, and add
 * FLAG_ACTIVITY_NEW_TASK so that a non-activity context can start them.
 */
package theme.typany.com.themepkg.Utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;

/**
 * State of this theme package, the network, the storage and the Typany keyboard
 */
public final class NetworkUtils {
    static final String IME_PACKAGE = "com.typany.ime";

    public static boolean firstLaunch;
    // Cleared when storage is unreachable or the permission is denied
    public static boolean storagePermissionGranted = true;
    public static File downloadDir;
    public static String appPackage;
    public static String themeId;
    public static String themeName;

    public static void initialize(Context context) {
        appPackage = context.getPackageName();
        // The package name ends with "u" and the theme id
        themeId = appPackage.substring(appPackage.lastIndexOf('.') + 2);
        themeName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        refreshStorageState();
    }

    public static void refreshStorageState() {
        downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    public static boolean isExternalStorageReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isStorageReady(Context context) {
        // Needs mounted external storage and a downloads directory that exists or can be created;
        // mkdirs runs only when the directory is missing.
        return isExternalStorageReady() && (downloadDir.isDirectory() || downloadDir.mkdirs());
    }

    public static boolean hasWritePermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * Whether the Typany keyboard is installed
     */
    public static boolean isKeyboardInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(IME_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the keyboard apk is downloaded and ready to install
     */
    public static boolean isKeyboardDownloaded() {
        return new File(downloadDir, "typany_input.apk").exists();
    }

    public static Bitmap loadPreviewBitmap(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.preview);
    }

    /**
     * The keyboard's page that applies a theme
     */
    public static Intent getActivityIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("typany://theme")).setPackage(IME_PACKAGE);
    }

    public static Intent createDeepLinkIntent() {
        Uri uri = Uri.parse("typany://theme").buildUpon()
                .appendQueryParameter("from", "themepkg")
                .appendQueryParameter("theme_id", themeId)
                .appendQueryParameter("theme_name", themeName).build();
        // setData replaces the bare link from getActivityIntent with one that carries the source,
        // the theme id and the name, while the package restriction stays in place.
        return getActivityIntent().setData(uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static String getPackageId(Context context, String packageName) {
        return packageName;
    }

    /**
     * The package named by the id parameter of a store url
     */
    public static String getPackageNameFromUri(String url) {
        // Returns null when the url has no id parameter; other parameters such as hl are ignored.
        return Uri.parse(url).getQueryParameter("id");
    }

    /**
     * Opens the package's page in the store app, or on the web
     */
    public static void openPackage(Context context, String packageName, boolean market) {
        // With market set, the store app's scheme is used, otherwise the web page; both carry the
        // package as the id.
        String url = (market ? "market://details?id=" : "https://play.google.com/store/apps/details?id=") + packageName;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void installApk(String path, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
