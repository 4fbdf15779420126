/*
 * Supplies a WifiManager to code that takes a WifiManagerProvider by forwarding each request to
 * the listener of the given NetworkListFragment.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import android.net.wifi.WifiManager;
import android.support.annotation.NonNull;

import org.lorvaro.booster.wifi.booster.helpers.WifiManagerProvider;

class NetworkListWifiProvider implements WifiManagerProvider {
    @NonNull
    final NetworkListFragment fragment;

    NetworkListWifiProvider(@NonNull NetworkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WifiManager getWifiManager() {
        // The listener is read on every call, so a null listener throws here.
        return fragment.listener.getWifiManager();
    }
}
