/*
 * Main theme page: a two-column RecyclerView whose header holds the theme preview, name, share
 * button and an action button, followed by suggested skins fetched with Volley. onCreate sets the
 * shared static context and firstLaunch flag and checks storage permission. initializeData then
 * builds the header, queue and list and sends the suggestion request, which carries a weak
 * reference to mHandlerOnline; notifyToShowData puts a result list into the adapter. Each onResume
 * recomputes the action button state and, when the theme can be applied, inserts a native ad into
 * the header. onDestroy clears the static context, pending handler messages and ad manager
 * references.
 */
package theme.typany.com.themepkg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;
import java.util.List;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;
import theme.typany.com.themepkg.Utils.Analytics;
import theme.typany.com.themepkg.Utils.AnalyticsEvent;
import theme.typany.com.themepkg.Utils.ErrorListener;
import theme.typany.com.themepkg.Utils.NetworkUtils;
import theme.typany.com.themepkg.Utils.RequestParams;
import theme.typany.com.themepkg.Utils.ResponseListener;
import theme.typany.com.themepkg.Utils.SuggestThemeRequest;
import theme.typany.com.themepkg.Utils.ThemeConfig;
import theme.typany.com.themepkg.UI.AgreementMovementMethod;
import theme.typany.com.themepkg.UI.RecyclerHeader;
import theme.typany.com.themepkg.UI.UserAgreementSpan;
import theme.typany.com.themepkg.action.ActionHolder;
import theme.typany.com.themepkg.action.ActionStateListener;
import theme.typany.com.themepkg.action.ApplyState;
import theme.typany.com.themepkg.action.DownloadState;
import theme.typany.com.themepkg.action.ImeEnableState;
import theme.typany.com.themepkg.action.InstallState;
import theme.typany.com.themepkg.action.UpdateState;
import theme.typany.com.themepkg.ads.AdManager;
import theme.typany.com.themepkg.ads.AdsManager;
import theme.typany.com.themepkg.ads.BannerAd;
import theme.typany.com.themepkg.ads.model.AdInfo;
import theme.typany.com.themepkg.ads.viewbuilder.AdViewBuilder;
import theme.typany.com.themepkg.ads.viewbuilder.MobvistaAdViewBuilder;
import theme.typany.com.themepkg.ads.viewbuilder.NativeAdViewBuilder;
import theme.typany.com.themepkg.model.SkinItem;
import theme.typany.com.themepkg.skinlist.SkinAdapter;

public class MainActivity extends Activity implements ActionStateListener {
    public static final boolean mImmediatelySendPingBack = true;

    /**
     * Created in initializeData and used by requestOnlineTheme; being static, it is shared by
     * every instance of this page.
     */
    public static RequestQueue mQueue;
    /**
     * Set in onCreate before initializeData, which reads it, and nulled in onDestroy, so code that
     * runs after destruction sees null.
     */
    public static Context mContext;

    private Button mTryAgain;
    private LinearLayout mHeaderView;
    private RecyclerHeader recyclerHeader;
    RelativeLayout mLoading;
    LinearLayout adView;
    AVLoadingIndicatorView mLoadingView;
    RelativeLayout mNoNetworkLayout;

    private RecyclerView mRecyclerView;
    private SkinAdapter suggestSkinAdapter;

    private ImageButton mShareButton;
    private ActionHolder mActionButton;

    /**
     * True between onResume and onPause; being static, it reflects whichever instance changed it
     * last.
     */
    private static boolean isInFront = true;

    private int totalDy = 0;

    /**
     * Reaches requests only through a WeakReference in requestOnlineTheme, and is emptied and
     * nulled in onDestroy.
     */
    private Handler mHandlerOnline = new OnlineHandler(this);

    private Button mMainButton;
    private View mDownloadProgressView;

    List<SkinItem> mList;

    BannerAd mAdMobMgr;

    boolean isAdsShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);

        // Must be set before initializeData, which passes mContext to Analytics and ActionHolder.
        mContext = this;

        // Read by initializeStateButton in the first onResume, which then clears it, so the
        // opening event is sent once per creation; onRequestPermissionsResult uses it to tell a
        // starting page from a running one.
        NetworkUtils.firstLaunch = true;

        checkAppPermission();

        initializeData();

        // An offline start is reported when the app has no write permission and the keyboard is
        // not installed.
        if (!NetworkUtils.hasWritePermission(this) && !NetworkUtils.isKeyboardInstalled(mContext)) {
            Analytics.getInstance().sendEvent(AnalyticsEvent.START_OFFLINE);
        }

        Analytics.getInstance().flush();
    }

    //insert ads view on the header view for showing ads.
    private void insertAdsView() {
        // Reached from initializeStateButton only in the apply state, so it can run on every
        // resume and rebuild the container each time.
        RelativeLayout adContainer = (RelativeLayout) mHeaderView.findViewById(R.id.ads_container);
        // Without an ads manager the container is left as it is rather than hidden.
        if (AdsManager.getInstance() == null) {
            return;
        }
        AdInfo adInfo = AdsManager.getInstance().adInfo;
        if (adInfo == null) {
            adContainer.setVisibility(View.GONE);
        } else {
            try {
                AdViewBuilder viewBuilder = null;
                // FACEBOOK and MOB_VISTA share the Mobvista builder; any other type leaves
                // viewBuilder null, so buildView throws and the catch below hides the container.
                switch (adInfo.adType) {
                    case "ADMOB":
                        viewBuilder = new NativeAdViewBuilder(mContext, adContainer);
                        break;
                    case "FACEBOOK":
                    case "MOB_VISTA":
                        viewBuilder = new MobvistaAdViewBuilder(mContext, adContainer);
                        break;
                    default:
                        break;
                }

                View view = viewBuilder.buildView(adInfo);
                // A view can have only one parent, so a view built earlier and still attached
                // elsewhere is detached before it is added here.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                adContainer.removeAllViews();
                adContainer.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                //notify change.
                AdsManager adsManager = AdsManager.getInstance();
                // Listeners learn of the new ad view here and of its release in onDestroy.
                if (adsManager.adViewListener != null) {
                    adsManager.adViewListener.onAdViewAdded(view);
                }
            } catch (Exception ex) {
                adContainer.setVisibility(View.GONE);
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs while firstLaunch is still true on the first resume after onCreate; clearing it
        // afterwards makes later resumes only refresh the button.
        initializeStateButton();
        NetworkUtils.firstLaunch = false;
        isInFront = true;

        super.onResume();
    }

    @Override
    protected void onPause() {
        Analytics.getInstance().flush();

        isInFront = false;
        super.onPause();
    }

    final void initializeStateButton() {
        // Re-enables sharing that ShareTheme disabled, and resets the panels so only the main
        // button shows before a state is chosen.
        mShareButton.setEnabled(true);

        mDownloadProgressView.setVisibility(View.GONE);
        mMainButton.setVisibility(View.VISIBLE);

        // With the keyboard installed and its activity resolvable the state is ApplyState plus the
        // header ad. Installed but not resolvable gives DownloadState without write permission,
        // otherwise UpdateState. Not installed gives InstallState if already downloaded, otherwise
        // DownloadState without write permission, otherwise ImeEnableState.
        if (NetworkUtils.isKeyboardInstalled(mContext)) {
            if (isIntentAvailable()) {
                if (NetworkUtils.firstLaunch) {
                    Analytics.getInstance().sendEvent(AnalyticsEvent.APP_OPENED);
                }
                mActionButton.setState(new ApplyState());

                this.insertAdsView();

            } else {
                if (NetworkUtils.firstLaunch) {
                    Analytics.getInstance().sendEvent(AnalyticsEvent.APP_OPENED);
                }

                if (!NetworkUtils.hasWritePermission(this)) {
                    mActionButton.setState(new DownloadState());
                } else {
                    mActionButton.setState(new UpdateState());
                }
            }
        } else {
            if (NetworkUtils.firstLaunch) {
                Analytics.getInstance().sendEvent(AnalyticsEvent.APP_OPENED_NOT_INSTALLED);
            }

            if (NetworkUtils.isKeyboardDownloaded()) {
                mActionButton.setState(new InstallState());
            } else if (!NetworkUtils.hasWritePermission(this)) {
                mActionButton.setState(new DownloadState());
            } else {
                mActionButton.setState(new ImeEnableState());
            }
        }
    }

    private void initializeData() {
        // Order matters: the image loader exists before the adapter loads images, the queue exists
        // before loadOnLineThemeList may send a request, and the header is built before the
        // adapter receives it.
        InitImageLoader();

        mQueue = Volley.newRequestQueue(this);

        Analytics.init(mContext.getApplicationContext());

        NetworkUtils.initialize(this);

        this.initErrorPanel();

        // Inflated without a parent because the adapter places it in the list as its header view.
        mHeaderView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.suggest_skin_header, null);
        ((ImageView) mHeaderView.findViewById(R.id.preview)).setImageBitmap(NetworkUtils.loadPreviewBitmap(this));

        //get theme action buttons.
        mMainButton = (Button) mHeaderView.findViewById(R.id.active);
        mDownloadProgressView = mHeaderView.findViewById(R.id.progresspanel);

        mActionButton = new ActionHolder(mContext, mMainButton, ((TextView)mHeaderView.findViewById(R.id.themeintro)), mDownloadProgressView, this);

        mShareButton = (ImageButton) mHeaderView.findViewById(R.id.share);
        mShareButton.setOnClickListener(new ShareClickListener(this));


        ((TextView)mHeaderView.findViewById(R.id.themename)).setText(NetworkUtils.themeName);

        this.loadOnLineThemeList();

        // Posting to the share button defers the header runnable to the main message queue, after
        // this setup has finished.
        mShareButton.post(new ShowHeaderRunnable(this));
    }

    final void loadAdMobBannerAds() {
        adView = (LinearLayout) this.findViewById(R.id.adView);
        // The banner container starts hidden; isAdsShow records that the banner manager has now
        // been created.
        adView.setVisibility(View.GONE);

        mAdMobMgr = new BannerAd(mContext);
        isAdsShow = true;

        mAdMobMgr.placement = new AdMobListener(this);
        mAdMobMgr.listener = new AdMobErrorListener(this);
    }

    final void initUserAgreement() {
        SpannableStringBuilder agreementMessage = new SpannableStringBuilder();
        String agreementText = getString(R.string.wizard_read_user_agreement);
        SpannableString readAgreement = new SpannableString(agreementText);
        // The message is two parts appended in order: grey lead-in text, then the agreement text
        // made clickable with the privacy URL resource, coloured blue and in normal weight.
        readAgreement.setSpan(new ForegroundColorSpan(Color.rgb(0x88, 0x88, 0x88)), 0, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementMessage.append(readAgreement);

        agreementText = getString(R.string.wizard_user_agreement);
        SpannableString userAgreement = new SpannableString(agreementText);
        userAgreement.setSpan(new UserAgreementSpan(getResources().getString(R.string.privacy_url)), 0, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreement.setSpan(new ForegroundColorSpan(Color.rgb(0x34, 0x9d, 0xff)), 0, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreement.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementMessage.append(userAgreement);

        TextView wizardUserAgreementTextView = (TextView) this.findViewById(R.id.wizard_user_agreement);
        // A transparent highlight keeps a tapped span from showing a coloured background, and the
        // movement method is what passes taps on to the clickable span.
        wizardUserAgreementTextView.setHighlightColor(Color.TRANSPARENT);
        wizardUserAgreementTextView.setText(agreementMessage);
        wizardUserAgreementTextView.setMovementMethod(new AgreementMovementMethod());
    }

    private void initErrorPanel() {
        mNoNetworkLayout = (RelativeLayout) this.findViewById(R.id.nonetpanel);
        mLoading = (RelativeLayout) this.findViewById(R.id.loading);
        mLoadingView = (AVLoadingIndicatorView) this.findViewById(R.id.avi);
        mTryAgain = (Button) this.findViewById(R.id.tryagian);
        mTryAgain.setOnClickListener(new TryAgainListener(this));

        // Offline shows the no-network panel; online shows the loading indicator while the request
        // runs. The try-again listener is set in both cases.
        if (!NetworkUtils.isNetworkConnected(this)) {
            mNoNetworkLayout.setVisibility(View.VISIBLE);
        } else {
            this.showLoadingAnim();
        }
    }

    final void showLoadingAnim() {
        mLoading.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.show();
    }

    final void requestOnlineTheme() {
        ThemeConfig config = new ThemeConfig();
        // Only a weak reference to the handler travels with the request, so a pending response
        // does not keep the handler, and through it this activity, reachable.
        config.handler = new WeakReference<Handler>(mHandlerOnline);

        RequestParams mParams = new RequestParams(this);
        // The query carries the app package plus the query string built by RequestParams.
        String url = "http://www.skins.example/api/getjsonsuggestthemeapk?uid=" + NetworkUtils.appPackage + "&"
                + mParams.toQueryString();

        Log.i("ThemeApk", "start request skin: " + url);

        Request request = new SuggestThemeRequest(config, url, new ResponseListener(config), new ErrorListener(config));
        // With caching on, Volley can answer a repeat of the same URL from its stored response.
        request.setShouldCache(true);
        mQueue.add(request);
    }

    //init simple image loader.
    private void InitImageLoader() {
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this);
        // low thread priority, single size per image in memory
        builder.threadPriority(3);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        builder.diskCacheSize(10485760); // 10 MB
        // LIFO loads the most recently requested images first, which favours rows just scrolled
        // into view over ones already scrolled past.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(builder.build());
    }

    private void loadOnLineThemeList() {
        mRecyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        // Two columns per row; the span size of each position comes from HeaderSpanSizeLookup.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup(this));
        mRecyclerView.setLayoutManager(manager);

        suggestSkinAdapter = new SkinAdapter();
        suggestSkinAdapter.headerView = mHeaderView;

        suggestSkinAdapter.notifyDataSetChanged();

        mRecyclerView.setAdapter(suggestSkinAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Offline no request is sent here; initErrorPanel has already shown the no-network panel
        // instead.
        if (NetworkUtils.isNetworkConnected(this)) {
            this.requestOnlineTheme();
        }
    }

    final void notifyToShowData(List<SkinItem> infos) {
        SkinAdapter adapter = (SkinAdapter) mRecyclerView.getAdapter();
        Log.i("ThemeApk", "set value to adapter.");
        // The new list replaces the adapter's items outright, and the adapter gets only a weak
        // reference to this activity, so it cannot keep a destroyed page reachable.
        adapter.items = infos;
        adapter.contextRef = new WeakReference<>(this);
        adapter.notifyDataSetChanged();
    }

    private boolean isIntentAvailable() {
        PackageManager packageManager = this.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(NetworkUtils.getActivityIntent(), PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one activity matches the keyboard's activity intent with the default
        // category; an empty result sends initializeStateButton to the download or update states.
        return list.size() > 0;
    }

    final void ShareTheme(String url) {
        // Disabled to stop repeat taps while the chooser is open; initializeStateButton re-enables
        // it on the next resume. The link is built from the package id with a share referrer.
        mShareButton.setEnabled(false);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String msg = getText(R.string.share) + "https://play.google.com/store/apps/details?id=" + NetworkUtils.getPackageId(this, NetworkUtils.appPackage)
                + "&referrer=tapk_share";
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Analytics.getInstance().sendEvent(AnalyticsEvent.SHARE_CLICK);
        this.startActivity(Intent.createChooser(sendIntent, "share theme"));
    }

    private void checkAppPermission() {
        // Unreachable storage marks permission as not granted and shows a toast, separately from
        // the runtime check below.
        if (!NetworkUtils.isExternalStorageReady()) {
            NetworkUtils.storagePermissionGranted = false;
            Toast.makeText(this, this.getText(R.string.externalStorageUnreachable), Toast.LENGTH_SHORT).show();
        }

        // Runtime permission checks exist only from Android 6.0 (API 23) on; earlier versions
        // grant manifest permissions at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("ThemeAPK", "enter requst permission result");
        // Only the first result is read because one permission was requested; an empty array,
        // returned when the request is interrupted, counts as denied.
        if (grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) { // permission is denied by user
            Log.i("ThemeAPK", "permission denied.");
            NetworkUtils.storagePermissionGranted = false;
        } else {
            Log.i("ThemeAPK", "get ");
            NetworkUtils.storagePermissionGranted = true;
            // a page that is still starting reads the new permission itself
            if (!NetworkUtils.firstLaunch) {
                // Once the first resume has passed, the page restarts through the launch intent
                // with CLEAR_TOP, so every check runs again with the permission granted.
                finish();

                Intent mStartActivity = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(getBaseContext().getPackageName());
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mStartActivity);
            }
        }
    }

    @Override
    protected void onDestroy() {
        Log.i("ThemeAPK", "in on destory.");

        // The static context is dropped so it no longer holds this activity after destruction.
        mContext = null;
        if (mHandlerOnline != null) {
            // Removing every callback and message keeps a late network response from reaching this
            // destroyed page.
            mHandlerOnline.removeCallbacksAndMessages(null);
            mHandlerOnline = null;
        }
        if (mActionButton != null) {
            mActionButton.onDestroy();
        }

        // In a try because either ad manager singleton may not exist yet, and calling into a
        // missing one would throw here.
        try {
            AdManager.getInstance().activity = null;
            AdsManager adsManager = AdsManager.getInstance();
            if (adsManager.adViewListener != null) {
                adsManager.adViewListener.onAdViewReleased();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void reset(String text) {
        // Posted to the main button so that a state change reported from any thread updates the
        // views on the UI thread.
        mMainButton.post(new ResetRunnable(this, text));
    }
}
