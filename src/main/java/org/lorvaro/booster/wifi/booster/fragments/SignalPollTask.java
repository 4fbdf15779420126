/*
 * A self-reposting poll that refreshes the signal every 1.5 s on the fragment's handler for as
 * long as polling stays true.
 */
package org.lorvaro.booster.wifi.booster.fragments;

class SignalPollTask implements Runnable {
    final BoosterFragment fragment;

    SignalPollTask(BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.polling) {
            fragment.refreshSignal();
            fragment.handler.postDelayed(this, 1500);
        }
    }
}
