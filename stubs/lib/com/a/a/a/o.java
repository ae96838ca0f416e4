// Stand-in: Volley.newRequestQueue under its shrunk name, handing on to the served Volley.
package com.a.a.a;

import android.content.Context;

import com.a.a.t;
import com.android.volley.toolbox.Volley;

public final class o {
    public static t a(Context context) {
        return new t(Volley.newRequestQueue(context));
    }
}
