/*
 * Switches a screen between its network list and a warning panel. Every state goes through
 * applyState, which shows exactly one of the two views and, for warning states, sets the text and
 * whether the enable button appears. checkWifiState tests the location permission first, then
 * whether Wi-Fi is on, and leaves the current state as it is when both pass; setNoNetworks toggles
 * between the list and the no-networks message.
 */
package org.lorvaro.booster.wifi.booster.helpers;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.lorvaro.booster.wifi.booster.R;

public class WifiWarning {

    /**
     * Package-visible so EnableWifiClickListener can relabel it after a tap.
     */
    final Button enableButton;
    private final LinearLayout warningLayout;
    private final TextView warningText;
    private final View networksView;
    WifiManagerProvider wifiManagerProvider;

    public WifiWarning(View parentView, View networksView, WifiManagerProvider wifiManagerProvider) {
        this.warningLayout = (LinearLayout) parentView.findViewById(R.id.layout_wifi_warning);
        this.warningText = (TextView) parentView.findViewById(R.id.wifiWarning_text);
        this.enableButton = (Button) parentView.findViewById(R.id.wifiWarning_button);
        this.enableButton.setOnClickListener(new EnableWifiClickListener(this));
        this.networksView = networksView;
        this.wifiManagerProvider = wifiManagerProvider;
        // Starts with the list shown and the warning hidden until a check or setNoNetworks says
        // otherwise.
        applyState(WifiWarningState.NETWORKS_AVAILABLE);
    }

    private void applyState(WifiWarningState state) {
        boolean showNetworks = state == WifiWarningState.NETWORKS_AVAILABLE;

        ViewUtils.setVisible(networksView, showNetworks);
        ViewUtils.setVisible(warningLayout, !showNetworks);

        if (!showNetworks) {
            applyWarningContent(state);
        }
    }

    private void applyWarningContent(WifiWarningState state) {
        // The button appears only for WIFI_DISABLED; the permission and no-networks warnings show
        // text alone.
        boolean showEnableButton = state == WifiWarningState.WIFI_DISABLED;
        ViewUtils.setVisible(enableButton, showEnableButton);

        if (showEnableButton) {
            enableButton.setText(R.string.wifiWarning_wifiOff_btn_enable);
            warningText.setText(R.string.wifiWarning_wifiOff_text);
        } else {
            warningText.setText(state == WifiWarningState.PERMISSION_DENIED
                    ? R.string.wifiWarning_permission_denied_text
                    : R.string.wifiWarning_noNetworks_text);
        }
    }

    public void setNoNetworks(boolean disabled) {
        applyState(disabled ? WifiWarningState.NO_NETWORKS : WifiWarningState.NETWORKS_AVAILABLE);
    }

    public void checkWifiState(Activity activity) {
        if (!PermissionUtils.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            applyState(WifiWarningState.PERMISSION_DENIED);
        } else if (wifiManagerProvider != null && !wifiManagerProvider.getWifiManager().isWifiEnabled()) {
            applyState(WifiWarningState.WIFI_DISABLED);
        }
    }
}
