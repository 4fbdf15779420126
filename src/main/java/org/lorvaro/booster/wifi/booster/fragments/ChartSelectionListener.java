package org.lorvaro.booster.wifi.booster.fragments;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class ChartSelectionListener implements MaterialDialog.ListCallbackMultiChoice {
    @NonNull
    final ChartFragment fragment;
    @NonNull
    final String[] items;

    ChartSelectionListener(@NonNull ChartFragment fragment, @NonNull String[] items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        // The items array is passed along so the indices in which can be mapped back to their
        // labels.
        fragment.networkFilter.applySelection(items, which);
        // Returning true lets the dialog accept the new choices.
        return true;
    }
}
