/*
 * The view binder attaches this to the boost button, so each click that gets through starts the
 * boost flow on the owning fragment.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards to BoosterFragment.boost.
 */
class BoostClickListener extends DebouncingOnClickListener {
    final BoosterFragment fragment;

    BoostClickListener(BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void doClick(View view) {
        fragment.boost(view);
    }
}
