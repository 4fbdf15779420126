/*
 * Holds the helpers every test shares; all state lives in the Robolectric application and its
 * shadow WifiManager, so it holds within one test only. Order matters: grantLocation() and
 * connect() must run before start() so the activity sees them at creation, while scan() must come
 * after start(), since its broadcast reaches only receivers already registered. Main-looper work
 * runs only when idle() or idleFor() is called, which is why the helpers that change the screen
 * end with one.
 */
package org.lorvaro.booster.wifi.booster;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/** The host's part in the tests: the shadow WifiManager's connection and scans, and the broadcasts. */
public class TestWifi {
    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static WifiManager wifi() {
        return (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
    }

    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Fields are set directly: level in dBm, frequency in MHz, and capabilities as bracketed flags
     * such as "[WPA2-PSK-CCMP][ESS]"; the tests show an empty string reading as Open.
     */
    public static ScanResult network(String ssid, String bssid, int level, int frequency, String capabilities) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.BSSID = bssid;
        r.level = level;
        r.frequency = frequency;
        r.capabilities = capabilities;
        return r;
    }

    /** Three networks: Home (connected in connect()), Cafe and Office, weakest first. */
    public static ScanResult[] three() {
        return new ScanResult[] {
                network("Office", "00:0c:42:00:00:03", -80, 2412, "[ESS]"),
                network("Home", "00:15:f2:00:00:01", -50, 2437, "[WPA2-PSK-CCMP][ESS]"),
                network("Cafe", "12:34:56:00:00:02", -65, 5180, "[WPA2-EAP-CCMP][ESS]")};
    }

    /**
     * Sets only the connection info, so the network appears in the list only once a scan includes
     * it. An IP literal is parsed by InetAddress.getByName without a lookup; the throws clause
     * covers its checked exception.
     */
    public static void connect(String ssid, String bssid, int rssi) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadow = shadowOf(info);
        shadow.setSSID(ssid);
        shadow.setBSSID(bssid);
        shadow.setRssi(rssi);
        shadow.setInetAddress(InetAddress.getByName("192.168.0.1"));
        shadow.setMacAddress("02:00:00:00:00:01");
        shadow.setLinkSpeed(72);
        shadowOf(wifi()).setConnectionInfo(info);
    }

    /** Puts the results in the WifiManager and sends the scan broadcast as Android would. */
    public static void scan(ScanResult... results) {
        // A copy into ArrayList gives the shadow a mutable list, as Arrays.asList alone is fixed
        // size. Idling after the broadcast lets receivers and their updates run before return, so
        // tests can assert at once.
        shadowOf(wifi()).setScanResults(new ArrayList<>(Arrays.asList(results)));
        app().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
    }

    /**
     * Runs only tasks that are due now; delayed tasks wait for idleFor(), which moves the looper
     * clock.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper: delayed tasks and drawing frames run. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void selectTab(MainActivity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
        idleFor(100);
    }

    public static Fragment tab(MainActivity activity, int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:<container id>:<position>"; this
        // gives null for a page not yet created.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + position);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts: INVISIBLE and GONE both give false, and the parents' visibility is not
     * checked.
     */
    public static boolean shown(View parent, int id) {
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
