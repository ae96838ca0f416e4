// Stand-in: Universal Image Loader's DefaultConfigurationFactory under its shrunk name, handing on to the served library.
package com.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

public final class a_2 {
    /** createExecutor; the order is a com.b.a.b.a.h constant */
    public static Executor a(int threadPoolSize, int threadPriority, int processingOrder) {
        return DefaultConfigurationFactory.createExecutor(threadPoolSize, threadPriority,
                QueueProcessingType.values()[processingOrder]);
    }

    /** createDiskCache */
    public static DiskCache a(Context context, FileNameGenerator naming, long diskCacheSize, int diskCacheFileCount) {
        return DefaultConfigurationFactory.createDiskCache(context, naming, diskCacheSize, diskCacheFileCount);
    }
}
