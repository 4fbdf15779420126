// Stand-in for the Crashlytics crash-reporting service (not served by any registry here): logged
// exceptions and messages go to android.util.Log.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {
    private static Crashlytics instance;

    public final CrashlyticsCore core = new CrashlyticsCore();

    public static void setInstance(Crashlytics kit) {
        instance = kit;
    }

    public static Crashlytics getInstance() {
        return instance;
    }

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logged exception", throwable);
    }
}
