package org.lorvaro.booster.wifi.booster.fragments;

import android.net.wifi.ScanResult;
import android.support.annotation.NonNull;

public interface NetworkScanListener extends WifiHost {
    /**
     * Called once for each scan result the host delivers.
     */
    void onScanResult(@NonNull final ScanResult scanResult);
}
