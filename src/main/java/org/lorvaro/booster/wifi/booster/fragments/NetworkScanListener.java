package org.lorvaro.booster.wifi.booster.fragments;

import android.net.wifi.ScanResult;
import android.support.annotation.NonNull;

public interface NetworkScanListener extends WifiHost {
    /**
     * Called with the network of the list row the user tapped.
     */
    void onNetworkClick(@NonNull final ScanResult scanResult);
}
