package org.lorvaro.booster.wifi.booster.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards to ChartFragment.onBtnPickNetworksClick. The binder
 * reference is not used here.
 */
class PickNetworksClickListener extends DebouncingOnClickListener {
    final ChartFragment$$ViewBinder binder;
    final ChartFragment fragment;

    PickNetworksClickListener(ChartFragment$$ViewBinder binder, ChartFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override public void doClick(View view) {
        fragment.onBtnPickNetworksClick(view);
    }
}
