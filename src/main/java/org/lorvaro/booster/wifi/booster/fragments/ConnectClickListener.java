package org.lorvaro.booster.wifi.booster.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards to BoosterFragment.connectToWifi. The binder reference is
 * not used here.
 */
class ConnectClickListener extends DebouncingOnClickListener {
    final BoosterFragment$$ViewBinder binder;
    final BoosterFragment fragment;

    ConnectClickListener(BoosterFragment$$ViewBinder binder, BoosterFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override public void doClick(View view) {
        fragment.connectToWifi(view);
    }
}
