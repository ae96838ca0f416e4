// Stand-in: Universal Image Loader's L (log) under its shrunk name, handing on to the served library.
package com.b.a.c;

import com.nostra13.universalimageloader.utils.L;

public final class e {
    /** L.w */
    public static void c(String message) {
        L.w(message);
    }
}
