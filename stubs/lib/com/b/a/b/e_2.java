// Stand-in: Universal Image Loader's DisplayImageOptions.Builder under its shrunk name, handing on to the served library.
package com.b.a.b;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class e_2 {
    public int a;
    public int c;
    public boolean h;
    public boolean i;
    public BitmapFactory.Options k = new BitmapFactory.Options();

    /** build */
    public final d_2 a() {
        return new d_2(new DisplayImageOptions.Builder()
                .showImageOnLoading(this.a)
                .showImageOnFail(this.c)
                .cacheInMemory(this.h)
                .cacheOnDisk(this.i)
                .decodingOptions(this.k)
                .build());
    }
}
