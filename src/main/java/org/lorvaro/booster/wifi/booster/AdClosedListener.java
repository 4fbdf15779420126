/*
 * Interstitial ad callback that, once the ad is dismissed, reloads the next ad through the
 * activity's helper and then opens the detail screen for the stored scan result.
 */
package org.lorvaro.booster.wifi.booster;

import android.net.wifi.ScanResult;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {

    final MainActivity activity;
    final ScanResult result;

    AdClosedListener(MainActivity activity, ScanResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onAdClosed() {
        activity.adHelper.reload();
        activity.openWifiDetail(result);
    }
}
