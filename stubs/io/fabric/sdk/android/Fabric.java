// Stand-in for Fabric's kit loader (a crash-reporting service that no registry serves here): it
// keeps the kits it is given so that Crashlytics.getInstance() finds them.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    public static void with(Context context, Crashlytics... kits) {
        for (Crashlytics kit : kits) {
            Crashlytics.setInstance(kit);
        }
        Log.i("Fabric", "started with " + kits.length + " kit(s)");
    }
}
