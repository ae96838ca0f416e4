// Stand-in: Universal Image Loader's DisplayImageOptions under its shrunk name, handing on to the served library.
package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
