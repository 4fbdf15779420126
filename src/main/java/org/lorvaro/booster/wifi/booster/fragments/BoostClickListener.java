package org.lorvaro.booster.wifi.booster.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards to BoosterFragment.boost. The binder reference is kept
 * but not used here.
 */
class BoostClickListener extends DebouncingOnClickListener {
    final BoosterFragment$$ViewBinder binder;
    final BoosterFragment fragment;

    BoostClickListener(BoosterFragment$$ViewBinder binder, BoosterFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override public void doClick(View view) {
        fragment.boost(view);
    }
}
