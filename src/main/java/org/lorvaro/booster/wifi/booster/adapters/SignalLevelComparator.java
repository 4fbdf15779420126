/*
 * Orders scan results strongest first, comparing signal levels read through the adapter's shared
 * levelCache rather than each result's current level.
 */
package org.lorvaro.booster.wifi.booster.adapters;

import android.net.wifi.ScanResult;

import java.util.Comparator;

class SignalLevelComparator implements Comparator<ScanResult> {
    final NetworkAdapter adapter;

    SignalLevelComparator(NetworkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(ScanResult lhs, ScanResult rhs) {
        return compareBySignal(lhs, rhs);
    }

    public int compareBySignal(ScanResult lhs, ScanResult rhs) {
        // Negating the natural order puts higher levels first, e.g. -40 sorts before -70.
        return Integer.valueOf(cachedLevel(lhs)).compareTo(cachedLevel(rhs)) * -1;
    }

    // The first level seen for a network is kept, so the order stays stable between scans
    private int cachedLevel(ScanResult result) {
        String key = cacheKey(result);
        Integer cachedLevel = adapter.levelCache.get(key);

        if (cachedLevel == null) {
            // The key includes the frequency, so one access point seen on two bands gets two
            // separate entries.
            adapter.levelCache.put(key, result.level);
            cachedLevel = result.level;
        }

        return cachedLevel;
    }

    private String cacheKey(ScanResult result) {
        return String.format("%s@%s-%d", result.SSID, result.BSSID, result.frequency);
    }
}
