// Stand-in for Google Mobile Ads (not served; an ad service): the listener of an ad's load and display.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
