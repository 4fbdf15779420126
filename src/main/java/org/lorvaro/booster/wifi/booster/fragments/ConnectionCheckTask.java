/*
 * Posted 1.5 s after a boost starts; asks the fragment's host to check the boost result.
 */
package org.lorvaro.booster.wifi.booster.fragments;

class ConnectionCheckTask implements Runnable {
    final BoosterFragment fragment;

    ConnectionCheckTask(BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.wifiHost.checkBoostResult();
    }
}
