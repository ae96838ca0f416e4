/*
 * Fills one native ad layout from an AdInfo. The layout is inflated once and then reused, so each
 * createView call rewrites the same view with the new headline, body, call to action and
 * advertiser text. The image is set when the item carries a drawable, and the logo is loaded
 * asynchronously through ImageLoader from the icon URI.
 */
package theme.typany.com.themepkg.ads.viewbuilder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;

import theme.typany.com.themepkg.ads.model.AdInfo;

public final class MobvistaAdViewBuilder extends AdViewBuilder {

    RelativeLayout contentView;
    private Context context;
    private ViewGroup parent;
    private int density;
    private int screenWidth;

    public MobvistaAdViewBuilder(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        // Rounded to an int; for example, a density of 2.75 becomes 3.
        this.density = Math.round(context.getResources().getDisplayMetrics().density);
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public final View createView(AdInfo item) {
        // Inflated with attachToRoot false, so the caller adds the returned view to a parent.
        // Because the same instance is returned each time, only one ad from this builder can be on
        // screen at once.
        if (contentView == null) {
            contentView =
                    (RelativeLayout) LayoutInflater.from(
                            context).inflate(R.layout.mobvista_ads_content_item,
                            parent, false);
        }

        ((TextView) contentView.findViewById(R.id.contentad_headline)).setText(item.headline);
        ((TextView) contentView.findViewById(R.id.contentad_body)).setText(item.body);
        ((TextView) contentView.findViewById(R.id.contentad_call_to_action)).setText(item.callToAction);
        ((TextView) contentView.findViewById(R.id.contentad_advertiser)).setText(item.advertiser);

        // A null image leaves whatever drawable the reused view already shows.
        if (item.image != null) {
            ImageView image = (ImageView) contentView.findViewById(R.id.contentad_image);
            image.setImageDrawable(item.image);
        }

        if (item.iconUri != null) {
            ImageLoader.getInstance().displayImage(item.iconUri.toString(),
                    (ImageView) contentView.findViewById(R.id.contentad_logo));
        }

        return contentView;
    }
}
