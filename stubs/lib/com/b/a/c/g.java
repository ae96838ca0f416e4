// Stand-in: Universal Image Loader's fuzzy key comparator (MemoryCacheUtils) under its shrunk name, handing on to the served library.
package com.b.a.c;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.Comparator;

public final class g implements Comparator<String> {
    private final Comparator<String> comparator = MemoryCacheUtils.createFuzzyKeyComparator();

    @Override
    public int compare(String key1, String key2) {
        return this.comparator.compare(key1, key2);
    }
}
