// Stand-in: Volley's Request under its shrunk name, handing on to the served Volley.
package com.a.a;

import com.android.volley.Request;
import com.android.volley.Response;

public abstract class q<T> extends Request<T> {
    // Should cache, applied when the request is added to the queue
    public boolean h = true;

    public q(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }
}
