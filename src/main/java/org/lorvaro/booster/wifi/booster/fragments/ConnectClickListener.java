/*
 * BoosterFragment's view binder attaches this to the connect button, so each click that gets
 * through the debouncing base turns Wi-Fi on and opens Wi-Fi settings.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards to BoosterFragment.connectToWifi.
 */
class ConnectClickListener extends DebouncingOnClickListener {
    final BoosterFragment fragment;

    ConnectClickListener(BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void doClick(View view) {
        fragment.connectToWifi(view);
    }
}
