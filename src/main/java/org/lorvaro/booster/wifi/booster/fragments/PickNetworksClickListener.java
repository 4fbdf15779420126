/*
 * ChartFragment's view binder attaches this to the pick-networks button, so a click opens the
 * network selection dialog with the current selection checked.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards to ChartFragment.onBtnPickNetworksClick.
 */
class PickNetworksClickListener extends DebouncingOnClickListener {
    final ChartFragment fragment;

    PickNetworksClickListener(ChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void doClick(View view) {
        fragment.onBtnPickNetworksClick(view);
    }
}
