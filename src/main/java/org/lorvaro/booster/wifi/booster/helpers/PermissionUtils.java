/*
 * Reports whether a runtime permission is granted to the app at this moment; it never asks for it.
 */
package org.lorvaro.booster.wifi.booster.helpers;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {
    public static boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
