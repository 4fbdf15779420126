/*
 * The callback WifiScanner uses: results is the list WifiManager.getScanResults returned when the
 * broadcast arrived.
 */
package org.lorvaro.booster.wifi.booster.helpers;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * Implemented by the activities that WifiScanner reports to. Each batch of scan results arrives
 * here.
 */
public interface WifiHostView {
    void onScanResults(List<ScanResult> results);
}
