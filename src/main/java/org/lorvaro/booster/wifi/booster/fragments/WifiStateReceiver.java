/*
 * Relays each broadcast it is registered for to its BoosterFragment: refreshConnection reports
 * whether the tab now sees a connection, and only then is finishBoost called with true.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the booster tab on each network-state broadcast. A connection seen while a boost runs
 * reports the boost as successful; finishBoost does nothing when no boost runs.
 */
class WifiStateReceiver extends BroadcastReceiver {
    /**
     * The tab every broadcast is relayed to; it is set once in the constructor.
     */
    final BoosterFragment fragment;

    WifiStateReceiver(BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.refreshConnection()) {
            fragment.finishBoost(true);
        }
    }
}
