/*
 * Handles the rating dialog's positive button: it records in preferences that the user rated, then
 * opens the rating destination, and leaves the activity running, unlike the decline path.
 */
package org.lorvaro.booster.wifi.booster;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.lorvaro.booster.wifi.booster.helpers.AppLauncher;
import org.lorvaro.booster.wifi.booster.helpers.AppPrefs;

class RatingAcceptListener implements MaterialDialog.SingleButtonCallback {

    final MainActivity activity;

    RatingAcceptListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        AppPrefs.markRated(activity);
        AppLauncher.rating(activity);
    }
}
