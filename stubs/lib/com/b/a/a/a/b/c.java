// Stand-in: Universal Image Loader's Md5FileNameGenerator under its shrunk name, handing on to the served library.
package com.b.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public final class c extends Md5FileNameGenerator {
}
