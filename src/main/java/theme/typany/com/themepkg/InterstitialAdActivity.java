/*
 * Shows a full-screen loading animation while ads are requested, then finishes and opens
 * MainActivity. onCreate starts a native ad load on a new thread. Offline, it schedules
 * SkipToMainTask after 1.5 s; online, it registers adsLoaderCallBack with AdManager and starts a
 * countdown timer. goToNextPage is the common exit: it stops the animation, marks the ad managers
 * as shown and not loading, cancels the timer and replaces this activity with the main page.
 */
package theme.typany.com.themepkg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;
import theme.typany.com.themepkg.Utils.Analytics;
import theme.typany.com.themepkg.Utils.NetworkUtils;
import theme.typany.com.themepkg.ads.AdManager;
import theme.typany.com.themepkg.ads.AdsManager;
import theme.typany.com.themepkg.ads.NativeAdListener;
import theme.typany.com.themepkg.ads.callback.AdsLoaderCallback;
import theme.typany.com.themepkg.ads.loader.AdsLoadTask;
import theme.typany.com.themepkg.ads.loader.NativeAdLoader;

/**
 * welcome page that requests interstitial and native ads before opening the main page.
 */
public class InterstitialAdActivity extends Activity {

    static final int countdownTime = 10000;

    static final String TAG = InterstitialAdActivity.class.getSimpleName();

    private Context mContext;

    private CountDownTimer mTimer;

    ImageView imageView;

    boolean isAdsShowing = false;

    private AdsLoaderCallback adsLoaderCallBack = new AdsCallbackImpl(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ads);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Analytics.init(getApplicationContext());

        mContext = this;

        // Native ads are requested before the network check, so a load is started even when
        // offline.
        requestNativeAds();

        //loading Image
        imageView = (ImageView) findViewById(R.id.imagegif);
        // The cast requires image_loading to be an animation-list drawable, and goToNextPage casts
        // the same drawable back to stop it.
        AnimationDrawable gif = (AnimationDrawable) getResources().getDrawable(R.drawable.image_loading);
        imageView.setImageDrawable(gif);
        gif.start();


        if (!NetworkUtils.isNetworkConnected(this)) {
            Log.i(TAG, "no network go to next page directly.");
            // Offline there is no interstitial to wait for, so the page leaves after 1500 ms
            // without starting the countdown.
            new Handler().postDelayed(new SkipToMainTask(this), 1500);
        } else {
            Log.i(TAG, "start request inters ads.");
            this.requestIntersAds();
        }
    }

    private void requestNativeAds(){
        AdsManager.init(this);
        AdsManager adsMgr = AdsManager.getInstance();
        NativeAdLoader loader = new NativeAdLoader(adsMgr.context);
        loader.setAdListener(new NativeAdListener(adsMgr, loader));
        new Thread(new AdsLoadTask(loader)).start();
    }

    private void requestIntersAds(){
        AdManager.init(getApplicationContext());
        // The callback is attached before loadAd so it is already in place for whatever the load
        // reports.
        AdManager.getInstance().callback = adsLoaderCallBack;
        AdManager.getInstance().loadAd("ca-app-pub-0000000000000000/0000000000");

        mTimer = new CountdownTimerImpl(this);

        mTimer.start();
    }

    @Override
    public void onBackPressed() {
        if(AdManager.getInstance() != null) {
            // Dropping the activity reference keeps AdManager from using this page once it
            // finishes.
            AdManager.getInstance().activity = null;
        }

        Log.i(TAG, "back pressed before goto next page.");

        this.goToNextPage();
    }
    public void goToNextPage() {

        //stop loading image when go to next page
        if (imageView != null && imageView.getDrawable() != null) {
            AnimationDrawable anim = (AnimationDrawable) imageView.getDrawable();
            anim.stop();

        }

        Log.i(TAG, "go to next page.");
        // In a try so that an exception from either singleton cannot stop the finish and
        // startActivity below; isAdsShowing is set only when every earlier step in the block
        // succeeded.
        try {
            AdsManager.getInstance().adsShown = true;
            AdManager.getInstance().isLoading = false;

            releaseTimer();
            isAdsShowing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    final void releaseTimer() {
        // mTimer is created only on the online path in requestIntersAds, so it can still be null
        // here.
        if (null != mTimer)
            mTimer.cancel();
    }
}
