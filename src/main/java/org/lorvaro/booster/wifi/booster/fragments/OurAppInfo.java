/*
 * Resolves the content of one app row from that row's layout id. The constructor gets a four-slot
 * array from getResourceIds, in the fixed order package-name string, name string, description
 * string, icon drawable. It turns only the package-name string into text through the fragment and
 * keeps the other three as resource ids, which the fragment's views load themselves.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import android.support.annotation.NonNull;

import org.lorvaro.booster.wifi.booster.R;

class OurAppInfo {
    public final String packageName;
    public final int nameRes;
    public final int descRes;
    public final int iconRes;

    public OurAppInfo(@NonNull OurAppsFragment fragment, int layoutId) {
        int[] ids = getResourceIds(layoutId);

        // Fragment.getString needs the fragment to be attached to a context and throws otherwise,
        // so this object can only be built while the fragment is attached.
        packageName = fragment.getString(ids[0]);
        nameRes = ids[1];
        descRes = ids[2];
        iconRes = ids[3];
    }

    private int[] getResourceIds(int layoutId) {
        int packageNameRes;
        int nameRes;
        int descRes;
        int iconRes;

        switch (layoutId) {
            case R.id.our_app_scanner_layout:
                packageNameRes = R.string.our_apps_scanner_pcg;
                nameRes = R.string.our_apps_scanner_name;
                descRes = R.string.our_apps_scanner_desc;
                iconRes = R.drawable.ic_our_apps_scanner;
                break;
            case R.id.our_app_hacker_layout:
                packageNameRes = R.string.our_apps_hacker_pcg;
                nameRes = R.string.our_apps_hacker_name;
                descRes = R.string.our_apps_hacker_desc;
                iconRes = R.drawable.ic_our_apps_hacker;
                break;
            case R.id.our_app_cleaner_layout:
            // Any layout id not matched above, including View.NO_ID, falls through to the cleaner
            // entries, so an unknown row shows the cleaner app rather than failing.
            default:
                packageNameRes = R.string.our_apps_cleaner_pcg;
                nameRes = R.string.our_apps_cleaner_name;
                descRes = R.string.our_apps_cleaner_desc;
                iconRes = R.drawable.ic_our_apps_cleaner;
                break;
        }

        // The slot order here must match the indices read in the constructor.
        return new int[] {packageNameRes, nameRes, descRes, iconRes};
    }
}
