/*
 * Holds two kinds of state. Static helpers work on the default SharedPreferences (the rating flag
 * and the time of the last interstitial). Instance methods bound to one Context serve the vendor
 * lookup and the chart's hidden-network set. The vendor table is read once from a raw resource
 * into a static map that all instances share for the life of the process. The set stores the
 * networks the user unticked, so a network never seen before is shown by default.
 */
package org.lorvaro.booster.wifi.booster.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.lorvaro.booster.wifi.booster.R;

/**
 * What the app keeps in its preferences (the rating, the last interstitial, the chart's network
 * choice), and the makers of the networks by their OUI from the shipped table.
 */
public class AppPrefs {
    /** Time in milliseconds that must pass after an interstitial before the next one. */
    static final long AD_PAUSE = 3 * 60 * 1000;

    /**
     * Preference keys; renaming one loses what was stored under the old name.
     */
    private static final String KEY_RATED = "rated";
    private static final String KEY_LAST_AD = "last_ad_time";
    private static final String KEY_HIDDEN_NETWORKS = "hidden_networks";

    /**
     * Built lazily by vendors(); it stays null until the first lookup.
     */
    private static Map<String, String> vendors;

    private final Context context;

    public AppPrefs(Context context) {
        this.context = context;
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean shouldAskRating(Context context) {
        return !prefs(context).getBoolean(KEY_RATED, false);
    }

    public static void markRated(Context context) {
        prefs(context).edit().putBoolean(KEY_RATED, true).apply();
    }

    public static boolean isAdAllowed(Context context) {
        // With nothing stored, the last time defaults to 0, so the first interstitial is allowed.
        // An ad shown at time t allows the next one from t + 180000 ms.
        return System.currentTimeMillis() - prefs(context).getLong(KEY_LAST_AD, 0) >= AD_PAUSE;
    }

    static void markAdShown(Context context) {
        prefs(context).edit().putLong(KEY_LAST_AD, System.currentTimeMillis()).apply();
    }

    /**
     * The maker of the BSSID's first three octets, or null when the table does not know them.
     */
    public String lookupVendor(String bssid) {
        // The first eight characters are the first three octets with their colons; removing the
        // colons and upper-casing gives the six-digit key, so "00:15:f2:…" becomes "0015F2". A
        // BSSID shorter than eight characters throws StringIndexOutOfBoundsException.
        return vendors(context).get(bssid.substring(0, 8).replace(":", "").toUpperCase(Locale.US));
    }

    /**
     * Each line of the table is six hex digits, a tab, and the maker's name.
     */
    private static synchronized Map<String, String> vendors(Context context) {
        // synchronized lets only one thread build the map; later calls return the same map.
        if (vendors == null) {
            vendors = new HashMap<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.oui), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // A split limit of 2 keeps any further tabs inside the name; lines without a
                    // tab are skipped.
                    String[] parts = line.split("\t", 2);
                    if (parts.length == 2) {
                        vendors.put(parts[0], parts[1]);
                    }
                }
            } catch (IOException e) {
                // A read failure is only printed; the entries read so far stay in the map, and
                // prefixes not read return null.
                e.printStackTrace();
            }
        }
        return vendors;
    }

    /**
     * A network is shown on the chart until the user unticks it in the picker.
     */
    public boolean isNetworkSelected(String key) {
        // An empty default set means that, with nothing stored, every network is shown.
        return !prefs(context).getStringSet(KEY_HIDDEN_NETWORKS, new HashSet<String>()).contains(key);
    }

    /**
     * keys are the networks the picker listed and which the positions left ticked; networks that
     * were not listed keep their choice.
     */
    public void applySelection(String[] keys, Integer[] which) {
        // The stored set is copied into a new set before editing, and the copy is written back as
        // the new value.
        Set<String> hidden = new HashSet<>(prefs(context).getStringSet(KEY_HIDDEN_NETWORKS, new HashSet<String>()));
        // Every listed network is first marked hidden, and then the ticked ones are removed.
        // Example: keys [A, B, C] with which [0, 2] leaves only B hidden among these three.
        for (String key : keys) {
            hidden.add(key);
        }
        for (Integer position : which) {
            // which holds positions into keys, not keys; a position outside keys throws
            // ArrayIndexOutOfBoundsException.
            hidden.remove(keys[position]);
        }
        prefs(context).edit().putStringSet(KEY_HIDDEN_NETWORKS, hidden).apply();
    }
}
