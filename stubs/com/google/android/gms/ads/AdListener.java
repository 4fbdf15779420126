// Stand-in for the Mobile Ads listener (an ad service, not rebuilt): told when an ad closes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
