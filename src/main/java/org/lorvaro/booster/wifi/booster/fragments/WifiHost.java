/*
 * Services BoosterFragment takes from its activity, which must implement this: WifiManager access,
 * receiver registration, the boost result check and a context fallback.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

public interface WifiHost {
    void registerReceiverSafely(BroadcastReceiver receiver, IntentFilter filter);

    void unregisterReceiverSafely(BroadcastReceiver receiver);

    WifiManager getWifiManager();

    void checkBoostResult();

    Context getHostContext();
}
