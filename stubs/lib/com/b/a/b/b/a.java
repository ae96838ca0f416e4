// Stand-in: Universal Image Loader's BaseImageDecoder under its shrunk name, handing on to the served library.
package com.b.a.b.b;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

public final class a extends BaseImageDecoder {
    public a(boolean loggingEnabled) {
        super(loggingEnabled);
    }
}
