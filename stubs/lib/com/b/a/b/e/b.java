// Stand-in: Universal Image Loader's ImageViewAware under its shrunk name, handing on to the served library.
package com.b.a.b.e;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public final class b extends ImageViewAware {
    public b(ImageView imageView) {
        super(imageView);
    }
}
