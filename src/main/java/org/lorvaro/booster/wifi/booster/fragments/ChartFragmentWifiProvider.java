package org.lorvaro.booster.wifi.booster.fragments;

import android.net.wifi.WifiManager;
import android.support.annotation.NonNull;

import org.lorvaro.booster.wifi.booster.helpers.WifiManagerProvider;

class ChartFragmentWifiProvider implements WifiManagerProvider {
    @NonNull
    final ChartFragment fragment;

    ChartFragmentWifiProvider(@NonNull ChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WifiManager getWifiManager() {
        // Looks up the provider on every call, so a null provider throws here.
        return fragment.componentProvider.getWifiManager();
    }
}
