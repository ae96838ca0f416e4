// Stand-in: Universal Image Loader's ImageLoaderConfiguration under its shrunk name, handing on to the served library.
package com.b.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class g_2 {
    final ImageLoaderConfiguration configuration;

    /** The configuration of a filled builder: pool size, priority, order and cache sizes live in its executors and caches. */
    public g_2(i builder, byte unused) {
        ImageLoaderConfiguration.Builder real = new ImageLoaderConfiguration.Builder(builder.b)
                .taskExecutor(builder.c)
                .taskExecutorForCachedImages(builder.d)
                .memoryCache(builder.o)
                .diskCache(builder.p)
                .imageDownloader(builder.r)
                .imageDecoder(builder.s)
                .defaultDisplayImageOptions(builder.t.options);
        if (builder.u) {
            real.writeDebugLogs();
        }
        this.configuration = real.build();
    }
}
