/*
 * Handles the warning's enable button: asks the WifiManager to turn Wi-Fi on when a provider is
 * set, then shows the enabling label.
 */
package org.lorvaro.booster.wifi.booster.helpers;

import android.view.View;

import org.lorvaro.booster.wifi.booster.R;

class EnableWifiClickListener implements View.OnClickListener {
    final WifiWarning warningView;

    EnableWifiClickListener(WifiWarning warningView) {
        this.warningView = warningView;
    }

    @Override
    public void onClick(View v) {
        // Without a provider nothing is switched on, yet the label below still changes.
        if (warningView.wifiManagerProvider != null) {
            warningView.wifiManagerProvider.getWifiManager().setWifiEnabled(true);
        }
        warningView.enableButton.setText(R.string.wifiWarning_wifiOff_btn_enabling);
    }
}
