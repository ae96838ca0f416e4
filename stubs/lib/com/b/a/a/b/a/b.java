// Stand-in: Universal Image Loader's LruMemoryCache under its shrunk name, handing on to the served library.
package com.b.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public final class b extends LruMemoryCache {
    public b(int maxSize) {
        super(maxSize);
    }
}
