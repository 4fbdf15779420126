package org.lorvaro.booster.wifi.booster.fragments;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class ChartSelectionListener implements MaterialDialog.ListCallbackMultiChoice {
    @NonNull
    final ChartFragment fragment;
    @NonNull
    final String[] bssids;

    ChartSelectionListener(@NonNull ChartFragment fragment, @NonNull String[] bssids) {
        this.fragment = fragment;
        this.bssids = bssids;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        // The BSSIDs are passed along so the indices in which can be mapped back to their
        // networks.
        fragment.networkFilter.applySelection(bssids, which);
        // Returning true lets the dialog accept the new choices.
        return true;
    }
}
