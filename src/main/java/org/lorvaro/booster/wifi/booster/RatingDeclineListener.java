/*
 * Handles the rating dialog's negative button by finishing the main activity, so declining
 * completes the exit the back press started and records nothing in preferences.
 */
package org.lorvaro.booster.wifi.booster;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class RatingDeclineListener implements MaterialDialog.SingleButtonCallback {

    final MainActivity activity;

    RatingDeclineListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        activity.finish();
    }
}
