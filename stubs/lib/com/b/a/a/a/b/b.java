// Stand-in: Universal Image Loader's HashCodeFileNameGenerator under its shrunk name, handing on to the served library.
package com.b.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public final class b extends HashCodeFileNameGenerator {
}
