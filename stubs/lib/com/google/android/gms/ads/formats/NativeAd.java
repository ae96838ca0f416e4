// Stand-in for Google Mobile Ads (not served; an ad service): a loaded native ad with plain test content.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

public abstract class NativeAd {
    public CharSequence getHeadline() {
        return "Test ad";
    }

    public CharSequence getBody() {
        return "Test ad body";
    }

    public CharSequence getCallToAction() {
        return "Open";
    }

    public List<Image> getImages() {
        return Collections.singletonList(new Image());
    }

    public static class Image {
        public Drawable getDrawable() {
            ShapeDrawable image = new ShapeDrawable();
            image.getPaint().setColor(Color.rgb(0x26, 0xa6, 0x9a));
            image.setIntrinsicWidth(160);
            image.setIntrinsicHeight(80);
            return image;
        }

        /**
         * This stub always returns null; the real image gives its picture's URI.
         */
        public Uri getUri() {
            return null;
        }
    }
}
