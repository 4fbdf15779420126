/*
 * Declares a host that also supplies a non-null AppComponent, besides what WifiHost requires.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import android.support.annotation.NonNull;

import org.lorvaro.booster.wifi.booster.helpers.AppComponent;

public interface ChartComponentProvider extends WifiHost {
    @NonNull AppComponent getComponent();
}
