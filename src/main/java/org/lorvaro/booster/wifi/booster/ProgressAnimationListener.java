/*
 * Applies each integer value from a ValueAnimator as the detail screen's donut progress, so the
 * ring moves step by step to the new signal percentage.
 */
package org.lorvaro.booster.wifi.booster;

import android.animation.ValueAnimator;

class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final WifiDetailActivity activity;

    ProgressAnimationListener(WifiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds because the animator is built with ValueAnimator.ofInt.
        int progress = (Integer) animation.getAnimatedValue();
        activity.mDonut.setProgress(progress);
    }
}
