/*
 * The boost flow posts this with a delay and removes it in finishBoost; running it ends the boost
 * with boosted set to true.
 */
package org.lorvaro.booster.wifi.booster.fragments;

class BoostTimeoutTask implements Runnable {
    final BoosterFragment fragment;

    BoostTimeoutTask(BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.finishBoost(true);
    }
}
