/*
 * Turns an AdInfo into a native ad view from the ads SDK. It uses an app-install layout when the
 * type is APP_INSTALL and a content layout for every other type. Each layout is inflated once per
 * builder and cached, and on that first inflation its children are registered as the
 * NativeAdView's headline, body, call-to-action and other asset views. Later calls reuse the
 * cached view and only rewrite its texts and images, so every call for one type returns the same
 * object.
 */
package theme.typany.com.themepkg.ads.viewbuilder;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.nostra13.universalimageloader.core.ImageLoader;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;

import theme.typany.com.themepkg.ads.model.AdInfo;
import theme.typany.com.themepkg.ads.model.AdType;

public class NativeAdViewBuilder extends AdViewBuilder {
    private static final String logTag = NativeAdViewBuilder.class
            .getSimpleName();

    /**
     * Each stays null until the first ad of its type is built, then is reused.
     */
    private NativeContentAdView contentAdView;
    private NativeAppInstallAdView installAdView;

    private Context context;
    private ViewGroup parent;

    public NativeAdViewBuilder(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
    }

    @Override
    public final View createView(AdInfo infoItem) {
        NativeAdView adView;
        // Anything that is not APP_INSTALL, including a null type, goes to the content branch.
        if (infoItem.type == AdType.APP_INSTALL) {
            Log.i(logTag, "create view for app install ads.");
            if (installAdView == null) {
                installAdView = (NativeAppInstallAdView) LayoutInflater.from(
                        context).inflate(R.layout.advanced_ads_install_item,
                        parent, false);
                // Registering the asset views tells the NativeAdView which children hold each
                // asset; this runs only once, on the first inflation.
                installAdView
                        .setHeadlineView(installAdView
                                .findViewById(R.id.appinstall_headline));
                installAdView.setBodyView(installAdView
                        .findViewById(R.id.appinstall_descprition));
                installAdView
                        .setCallToActionView(installAdView
                                .findViewById(R.id.appinstall_call_to_action));
                installAdView.setIconView(installAdView
                        .findViewById(R.id.appinstall_app_icon));
                MediaView mediaView = (MediaView) installAdView
                        .findViewById(R.id.appinstall_media);
                installAdView.setMediaView(mediaView);
            }

            ((TextView) installAdView.getHeadlineView())
                    .setText(infoItem.headline);
            ((TextView) installAdView.getBodyView())
                    .setText(infoItem.body);
            ((Button) installAdView.getCallToActionView())
                    .setText(infoItem.callToAction);
            // The install layout's call-to-action view must be a Button and its icon an ImageView.
            // setImageURI loads the URI on the UI thread, unlike the content logo below, which
            // goes through ImageLoader.
            ImageView icon = ((ImageView) installAdView
                    .getIconView());
            icon.setImageURI(infoItem.iconUri);
            adView = installAdView;
        } else {
            Log.i(logTag, "create view for content.");
            if (contentAdView == null) {
                contentAdView = (NativeContentAdView) LayoutInflater.from(
                        context).inflate(R.layout.advanced_ads_content_item,
                        parent, false);
                contentAdView
                        .setHeadlineView(contentAdView
                                .findViewById(R.id.contentad_headline));
                // The image view is registered here, but the drawable is later set through a fresh
                // findViewById lookup of the same id.
                contentAdView
                        .setImageView(contentAdView.findViewById(R.id.contentad_image));
                contentAdView.setBodyView(contentAdView
                        .findViewById(R.id.contentad_body));
                contentAdView
                        .setCallToActionView(contentAdView
                                .findViewById(R.id.contentad_call_to_action));
                contentAdView
                        .setLogoView(contentAdView.findViewById(R.id.contentad_logo));
                contentAdView
                        .setAdvertiserView(contentAdView
                                .findViewById(R.id.contentad_advertiser));
            }

            ((TextView) contentAdView.getHeadlineView())
                    .setText(infoItem.headline);
            ((TextView) contentAdView.getBodyView())
                    .setText(infoItem.body);
            ((TextView) contentAdView.getCallToActionView())
                    .setText(infoItem.callToAction);
            ((TextView) contentAdView.getAdvertiserView())
                    .setText(infoItem.advertiser);

            // When the image is null, the reused view keeps its previous drawable.
            if (infoItem.image != null) {
                ImageView image = ((ImageView) contentAdView
                        .findViewById(R.id.contentad_image));
                image.setImageDrawable(infoItem.image);
            }

            // Visibility is set in both branches because the cached view may still be hidden from
            // an earlier ad that had no logo.
            if (infoItem.iconUri == null) {
                contentAdView.getLogoView().setVisibility(View.GONE);
            } else {
                ImageLoader.getInstance().displayImage(
                        infoItem.iconUri.toString(),
                        ((ImageView) contentAdView.getLogoView()));
                contentAdView.getLogoView().setVisibility(View.VISIBLE);
            }

            adView = contentAdView;
        }

        return adView;
    }
}
