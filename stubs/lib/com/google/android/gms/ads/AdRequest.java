// Stand-in for Google Mobile Ads (not served; an ad service): a request; every load through it fills with a plain test ad,
// or answers no fill once a test has called setNoFill(true).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private static boolean noFill;

    /** For tests only: from now on every load answers no fill, or fills again. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    /** Answers a load on the main thread, as the service does. */
    static void answer(final AdListener listener, final Runnable fill) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                } else {
                    fill.run();
                    listener.onAdLoaded();
                }
            }
        });
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
