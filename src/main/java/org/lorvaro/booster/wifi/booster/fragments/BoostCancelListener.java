/*
 * Ends the boost on the given fragment when the boost progress dialog's negative button is
 * pressed.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class BoostCancelListener implements MaterialDialog.SingleButtonCallback {
    final BoosterFragment fragment;

    BoostCancelListener(BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // False picks the failure dialog; finishBoost does nothing if the progress dialog is
        // already gone.
        fragment.finishBoost(false);
    }
}
