/*
 * Handles a tap on an app row of OurAppsFragment by passing the fragment's activity and the row's
 * package name to AppLauncher, then logging an Answers custom event with that package name under
 * the "pcg" attribute.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import android.support.annotation.NonNull;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import org.lorvaro.booster.wifi.booster.helpers.AppLauncher;

class OurAppClickListener implements View.OnClickListener {
    @NonNull
    final OurAppsFragment fragment;
    @NonNull
    final OurAppInfo appInfo;

    OurAppClickListener(@NonNull OurAppsFragment fragment, @NonNull OurAppInfo appInfo) {
        this.fragment = fragment;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View view) {
        AppLauncher.launch(fragment.getActivity(), appInfo.packageName);
        // The event is logged only after the launch call, so it is skipped if the launch throws.
        Answers.getInstance().logCustom(new CustomEvent("App opened").
                putCustomAttribute("pcg", appInfo.packageName));
    }
}
