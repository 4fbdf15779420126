/*
 * Static helpers that start activities or show dialogs for a given activity; nothing is kept
 * between calls. rating and launch fall back to the same store-page intent, which uses the market
 * scheme with the package name as its id.
 */
package org.lorvaro.booster.wifi.booster.helpers;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;

import org.lorvaro.booster.wifi.booster.R;

/**
 * Opens what the menus and the "our apps" cards point at: store pages, other apps, the feedback
 * mail and the about and licence dialogs.
 */
public class AppLauncher {
    public static void license(Activity activity) {
        new MaterialDialog.Builder(activity)
                .title(R.string.dlg_license_title)
                .content(R.string.dlg_license_text)
                .positiveText(R.string.dlg_ok)
                .show();
    }

    public static void about(Activity activity) {
        String version;
        try {
            // Reads the running package's own version name; a question mark is shown when the
            // package manager cannot find the package.
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "?";
        }
        new MaterialDialog.Builder(activity)
                .title(R.string.app_name)
                .content(activity.getString(R.string.dlg_about_text, version))
                .positiveText(R.string.dlg_ok)
                .show();
    }

    public static void rating(Activity activity) {
        openStorePage(activity, activity.getPackageName());
    }

    public static void feedback(Activity activity) {
        // ACTION_SENDTO with a mailto URI is answered only by mail apps; the subject is the app
        // name.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(intent);
    }

    /**
     * Opens the app when it is installed, else its store page.
     */
    public static void launch(Activity activity, String packageName) {
        // getLaunchIntentForPackage returns null when that package has no launcher activity
        // installed, and that case selects the store page.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            openStorePage(activity, packageName);
        } else {
            activity.startActivity(intent);
        }
    }

    private static void openStorePage(Activity activity, String packageName) {
        // startActivity throws ActivityNotFoundException when no installed app handles the market
        // scheme.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
