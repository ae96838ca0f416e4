// Stand-in: Universal Image Loader's QueueProcessingType under its shrunk name, handing on to the served library.
package com.b.a.b.a;

/** Task processing orders, as the ordinals of QueueProcessingType */
public final class h {
    public static final int a = 0; // FIFO
    public static final int b = 1; // LIFO
}
