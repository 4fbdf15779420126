/*
 * Lets WifiWarning reach a WifiManager through a supplier it is given.
 */
package org.lorvaro.booster.wifi.booster.helpers;

import android.net.wifi.WifiManager;

public interface WifiManagerProvider {
    WifiManager getWifiManager();
}
