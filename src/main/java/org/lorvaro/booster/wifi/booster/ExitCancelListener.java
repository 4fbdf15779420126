/*
 * Finishes the main activity when the rating dialog is cancelled, for example by back press or an
 * outside tap, so cancelling also exits.
 */
package org.lorvaro.booster.wifi.booster;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnCancelListener {

    final MainActivity activity;

    ExitCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
