/*
 * Wraps one InterstitialAd made for the given activity. The constructor starts the first load, and
 * showAds shows the ad only once it is loaded, recording the time in AppPrefs. onAdClosed starts
 * the next load, so an ad is ready for the following call.
 */
package org.lorvaro.booster.wifi.booster.helpers;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps one interstitial loaded. showAds shows it when forced or when AppPrefs allows one again,
 * and loads the next once it closes.
 */
public class AdHelper extends AdListener {
    private final InterstitialAd interstitial;

    public AdHelper(Activity activity) {
        interstitial = new InterstitialAd(activity);
        reload();
    }

    public void showAds(Activity activity, boolean force) {
        // canShowAd is checked first, so the pause is neither read nor reset when no ad is ready;
        // force skips only the pause, never the loaded and not-finishing checks.
        if (canShowAd(activity) && (force || AppPrefs.isAdAllowed(activity))) {
            // Marked before show, so the pause counts from this call.
            AppPrefs.markAdShown(activity);
            interstitial.setAdListener(this);
            interstitial.show();
        }
    }

    public boolean canShowAd(Activity activity) {
        return interstitial.isLoaded() && !activity.isFinishing();
    }

    public InterstitialAd getInterstitial() {
        return interstitial;
    }

    public void reload() {
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdClosed() {
        reload();
    }
}
