// Stand-in: Universal Image Loader's BaseImageDownloader under its shrunk name, handing on to the served library.
package com.b.a.b.d;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public final class a extends BaseImageDownloader {
    public a(Context context) {
        super(context);
    }
}
