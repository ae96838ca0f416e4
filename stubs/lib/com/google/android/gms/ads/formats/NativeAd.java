// Stand-in for Google Mobile Ads (not served; an ad service): a loaded native ad with plain test content.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
            return new ColorDrawable(Color.GRAY);
        }

        public Uri getUri() {
            return null;
        }
    }
}
