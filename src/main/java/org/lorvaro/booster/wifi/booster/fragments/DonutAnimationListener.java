/*
 * Copies each value from updateSignal's 300 ms animator into the fragment's donut, stepping its
 * progress toward the new percent.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import android.animation.ValueAnimator;

class DonutAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final BoosterFragment fragment;

    DonutAnimationListener(BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds because the animator is built with ofInt.
        Integer val = (Integer) animation.getAnimatedValue();
        fragment.mDonut.setProgress(val);
    }
}
