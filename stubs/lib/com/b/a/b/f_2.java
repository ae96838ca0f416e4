// Stand-in: Universal Image Loader's ImageLoader under its shrunk name, handing on to the served library.
package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class f_2 {
    private static final f_2 instance = new f_2();

    /** ImageLoader.getInstance */
    public static f_2 a() {
        return instance;
    }

    /** init */
    public final void a(g_2 configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    /** displayImage into a view with the default options */
    public final void a(String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage(uri, imageView);
    }

    /** displayImage into an image aware with options */
    public final void a(String uri, com.b.a.b.e.b imageAware, d_2 options) {
        ImageLoader.getInstance().displayImage(uri, imageAware, options.options);
    }
}
