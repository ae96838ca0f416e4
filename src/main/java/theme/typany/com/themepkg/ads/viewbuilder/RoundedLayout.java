/*
 * A FrameLayout that draws its children first and then paints a mask drawable over its whole area,
 * so the rounded look comes from the mask image rather than from clipping. Both constructors
 * create the path and call init, which sets a default radius of six density-scaled pixels and
 * loads the mask.
 */
package theme.typany.com.themepkg.ads.viewbuilder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;

public class RoundedLayout extends FrameLayout {

    private float radius;
    private Path clipPath;
    private Drawable maskDrawable;

    public RoundedLayout(Context context) {
        super(context);
        this.clipPath = new Path();
        this.init();
    }

    /**
     * This is the constructor that layout inflation from XML calls.
     */
    public RoundedLayout(Context context, AttributeSet attr) {
        super(context, attr);
        this.clipPath = new Path();
        this.init();
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // Children are drawn first so the mask painted next covers them. Its bounds are reset on
        // each draw because the layout may have been resized.
        super.dispatchDraw(canvas);

        // Draw the mask over the children
        maskDrawable.setBounds(0, 0, getWidth(), getHeight());
        maskDrawable.draw(canvas);
    }

    /**
     * Set the default corner radius and load the mask drawable
     */
    private void init() {
        // Example: a density of 2.0 gives a 12-pixel radius.
        this.radius = getContext().getResources().getDisplayMetrics().density * 6;
        this.maskDrawable = ContextCompat.getDrawable(this.getContext(), R.drawable.skin_image_mask);
    }

}
