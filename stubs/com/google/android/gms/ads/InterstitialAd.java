// Stand-in for a Mobile Ads interstitial (an ad service, not rebuilt): a request loads at once with
// no network, and show() shows nothing but tells the listener, on the main looper's next turn (as
// when a user closes a real ad), that the ad closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The request is ignored and no ad unit ID is needed, unlike Mobile Ads, which throws if none
     * is set before loadAd.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            final AdListener shown = listener;
            if (shown != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        shown.onAdClosed();
                    }
                });
            }
        }
    }
}
