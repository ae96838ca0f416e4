// Stand-in for Google Mobile Ads (not served; an ad service): a banner view, showing a plain test ad once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answer(this.listener, new Runnable() {
            @Override
            public void run() {
                TextView text = new TextView(getContext());
                text.setText("Test ad");
                addView(text);
            }
        });
    }
}
