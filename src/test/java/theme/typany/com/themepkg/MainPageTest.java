/*
 * Robolectric tests of the main page against the stub skins server, driven through Pages. They
 * cover the header and the suggested-theme grid, the offline and failed-request panels, the theme
 * card's store link and click counting, sharing, and the user agreement link. They also cover the
 * storage permission answer, the banner, and the native ad header for each ad network. Each test
 * starts the page with Pages.startMain, and several poll with waitFor for work that finishes on
 * other threads.
 */
package theme.typany.com.themepkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static theme.typany.com.themepkg.Pages.shown;
import static theme.typany.com.themepkg.Pages.waitFor;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import theme.typany.com.themepkg.UI.UserAgreementSpan;
import theme.typany.com.themepkg.Utils.AnalyticsEvent;
import theme.typany.com.themepkg.Utils.NetworkUtils;
import theme.typany.com.themepkg.Utils.ThemeConfig;
import theme.typany.com.themepkg.ads.AdsManager;
import theme.typany.com.themepkg.ads.NativeAdListener;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MainPageTest {

    static RecyclerView loadedList(MainActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The three children are the header row and the two themes that the stub server returns.
        // The polling also covers the request finishing on another thread.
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
        // Position 0 is the header and spans both grid columns; each card takes one column.
        assertEquals(2, spans.getSpanSize(0));
        assertEquals(1, spans.getSpanSize(1));
        assertEquals("Blue Ocean", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        ImageView thumbnail = list.getChildAt(2).findViewById(R.id.iv_skin);
        // Thumbnails load separately from the list, so the test waits until a bitmap is set before
        // it reads its size.
        waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
        assertEquals(48, thumbnail.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void offlineShowsTheNoNetworkPanelAndTryAgainReloads() throws Exception {
        // With no active network the page starts on the no-network panel.
        Pages.setOnline(false);
        MainActivity activity = Pages.startMain();
        assertTrue(shown(activity.findViewById(R.id.nonetpanel)));
        Pages.setOnline(true);
        // The retry click first shows the loading view; then the list loads and the panel hides.
        activity.findViewById(R.id.tryagian).performClick();
        assertTrue(shown(activity.findViewById(R.id.loading)));
        loadedList(activity);
        assertFalse(shown(activity.findViewById(R.id.nonetpanel)));
    }

    @Test
    public void failedRequestShowsTheNoNetworkPanel() throws Exception {
        MainActivity activity = Pages.startMain();
        // After this property change the reload is expected to fail, which must show the panel and
        // hide the loading view.
        System.setProperty("http.proxyPort", "1");
        activity.findViewById(R.id.tryagian).performClick();
        waitFor(() -> shown(activity.findViewById(R.id.nonetpanel)));
        assertFalse(shown(activity.findViewById(R.id.loading)));
    }

    @Test
    public void themeCardOpensItsPackageAndRecordsTheClick() throws Exception {
        MainActivity activity = Pages.startMain();
        SharedPreferences sent = activity.getSharedPreferences("analytics", 0);
        // Launch records one opening without the keyboard installed, and that event is already
        // stored.
        assertEquals(1, sent.getInt(AnalyticsEvent.APP_OPENED_NOT_INSTALLED, 0));
        loadedList(activity).getChildAt(1).performClick();
        // Opens the web store page rather than the market scheme, and keeps the id from the
        // package suffix: "u8000000512" gives "8000000512".
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=blue.ocean.typany.u8000000512"),
                shadowOf(activity).getNextStartedActivity().getData());
        assertEquals("8000000512", ThemeConfig.selectedThemeId);
        // The click event is only buffered, so its stored count is still 0.
        assertEquals(0, sent.getInt(AnalyticsEvent.THEME_CLICK, 0));
        loadedList(activity).getChildAt(1).performClick();
        activity.onPause();
        // Pausing writes the buffered events, and both clicks arrive together as a count of 2.
        assertEquals(2, sent.getInt(AnalyticsEvent.THEME_CLICK, 0));
    }

    @Test
    public void shareOffersTheStoreLink() throws Exception {
        MainActivity activity = Pages.startMain();
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps a send intent whose text ends with this package's store link and a
        // share referrer.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "details?id=red.black.white.popcorn.cinema.netflix.typany.u8000000736&referrer=tapk_share"));
        // The share button stays disabled after one click.
        assertFalse(activity.findViewById(R.id.share).isEnabled());
    }

    @Test
    public void userAgreementOpensThePrivacyUrl() throws Exception {
        MainActivity activity = Pages.startMain();
        TextView agreement = activity.findViewById(R.id.wizard_user_agreement);
        Spanned text = (Spanned) agreement.getText();
        // Calls the first agreement span directly instead of simulating a touch on the text.
        text.getSpans(0, text.length(), UserAgreementSpan.class)[0].onClick(agreement);
        assertEquals(Uri.parse(activity.getString(R.string.privacy_url)), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void storagePermissionIsAskedAndItsAnswerKept() throws Exception {
        MainActivity activity = Pages.startMain();
        // Starting the page asked for the write storage permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A denial clears the shared storage flag but keeps the page open.
        activity.onRequestPermissionsResult(0, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(NetworkUtils.storagePermissionGranted);
        assertFalse(activity.isFinishing());
        activity.onRequestPermissionsResult(0, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(NetworkUtils.storagePermissionGranted);
        // A grant sets the flag, closes this page and starts the welcome page again.
        assertTrue(activity.isFinishing());
        assertEquals(InterstitialAdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerIsShownWhenLoadedAndHiddenOnNoFill() throws Exception {
        MainActivity activity = Pages.startMain();
        ViewGroup banner = activity.findViewById(R.id.adView);
        assertTrue(shown(banner));
        assertEquals(1, banner.getChildCount());
        // No fill is switched on only for the second page. The finally block switches it off so
        // that later tests still get banners, even when an assert fails.
        AdRequest.setNoFill(true);
        try {
            activity = Pages.startMain();
            assertFalse(shown(activity.findViewById(R.id.adView)));
        } finally {
            AdRequest.setNoFill(false);
        }
    }

    @Test
    public void headerShowsTheNativeAdOfEachNetwork() throws Exception {
        Pages.installKeyboard(true);
        // Launching the welcome page with the keyboard installed is expected to fill
        // AdsManager.adInfo, and the wait holds until it does.
        Robolectric.setupActivity(InterstitialAdActivity.class);
        waitFor(() -> AdsManager.getInstance().adInfo != null);
        ViewGroup ads = Pages.startMain().findViewById(R.id.ads_container);
        // An app-install ad gives the app-install layout, which is bound to the SDK ad through
        // onAdViewAdded.
        NativeAppInstallAdView install = (NativeAppInstallAdView) ads.getChildAt(0);
        assertEquals("Test ad", ((TextView) install.getHeadlineView()).getText().toString());
        assertNotNull(install.getNativeAd());

        // Feeds a content ad with no logo straight through a new listener. A null loader is enough
        // because the load callbacks do not use it.
        new NativeAdListener(AdsManager.getInstance(), null).onContentAdLoaded(new NativeContentAd() {
            @Override
            public Image getLogo() {
                return null; // an optional asset
            }
        });
        ads = Pages.startMain().findViewById(R.id.ads_container);
        NativeContentAdView content = (NativeContentAdView) ads.getChildAt(0);
        assertEquals("Test advertiser", ((TextView) content.getAdvertiserView()).getText().toString());
        assertFalse(shown(content.getLogoView()));

        // Changing only the network name makes the header use the plain layout, which is not an
        // SDK ad view and so is not bound to an ad.
        AdsManager.getInstance().adInfo.adType = "MOB_VISTA";
        ads = Pages.startMain().findViewById(R.id.ads_container);
        assertEquals("Test ad", ((TextView) ads.getChildAt(0).findViewById(R.id.contentad_headline)).getText().toString());
        assertFalse(ads.getChildAt(0) instanceof NativeAdView);
    }
}
