// Stand-in for the Crashlytics core kit (crash-reporting service): log lines go to android.util.Log.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {
    public void log(String message) {
        Log.w("Crashlytics", message);
    }
}
