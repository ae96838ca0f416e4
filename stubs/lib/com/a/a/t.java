// Stand-in: Volley's RequestQueue under its shrunk name, handing on to the served Volley.
package com.a.a;

import com.android.volley.RequestQueue;

public final class t {
    private final RequestQueue queue;

    public t(RequestQueue queue) {
        this.queue = queue;
    }

    /** RequestQueue.add */
    public final <T> q<T> a(q<T> request) {
        request.setShouldCache(request.h);
        this.queue.add(request);
        return request;
    }
}
