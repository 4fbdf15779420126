/*
 * The four display states WifiWarning applies; only NETWORKS_AVAILABLE shows the list.
 */
package org.lorvaro.booster.wifi.booster.helpers;

enum WifiWarningState {
    NETWORKS_AVAILABLE, NO_NETWORKS, WIFI_DISABLED, PERMISSION_DENIED;
}
