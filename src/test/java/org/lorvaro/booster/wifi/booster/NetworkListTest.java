/*
 * Exercises the network-list tab (position 1) and the detail screen through TestWifi. Location and
 * a connection to Home are set before MainActivity starts, scan() then feeds results by broadcast,
 * and each test reads rows from the tab's RecyclerView by view id. The h900dp qualifier gives a
 * tall screen: RecyclerView makes child views only for rows that fit, so getChildCount counts all
 * three only when they all fit.
 */
package org.lorvaro.booster.wifi.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.lorvaro.booster.wifi.booster.TestWifi.network;
import static org.lorvaro.booster.wifi.booster.TestWifi.scan;
import static org.lorvaro.booster.wifi.booster.TestWifi.shown;
import static org.lorvaro.booster.wifi.booster.TestWifi.text;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class NetworkListTest {
    /**
     * Grant and connection go in before start() so the activity sees both when it is created; tab
     * 1 is then selected and given 100 ms to show.
     */
    private MainActivity listShown() throws Exception {
        TestWifi.grantLocation();
        TestWifi.connect("Home", "00:15:f2:00:00:01", -50);
        MainActivity activity = TestWifi.start();
        TestWifi.selectTab(activity, 1);
        return activity;
    }

    /**
     * Gives pending list updates and layout 50 ms of looper time before reading; tab 1's fragment
     * must already exist, or getView() throws NullPointerException.
     */
    private RecyclerView list(MainActivity activity) {
        TestWifi.idleFor(50);
        return (RecyclerView) TestWifi.tab(activity, 1).getView().findViewById(R.id.recycler_view);
    }

    /**
     * three() lists Office -80, Home -50, Cafe -65, so rows Home, Cafe, Office prove sorting by
     * level. Security comes from capabilities: [WPA2-PSK-CCMP] gives WPA/WPA2 PSK, [WPA2-EAP-CCMP]
     * gives Enterprise(802.1x), bare [ESS] gives Open. 2437 MHz shows channel 6 and 5180 MHz
     * channel 36, while strength maps -50 to 83 and -65 to 58. Only Home, whose BSSID matches
     * connect(), shows the connected icon.
     */
    @Test
    public void listShowsEachNetworkStrongestFirst() throws Exception {
        MainActivity activity = listShown();
        scan(TestWifi.three());
        RecyclerView list = list(activity);
        assertEquals(3, list.getChildCount());
        View home = list.getChildAt(0);
        assertEquals("Home  [WPA/WPA2 PSK]", text(home, R.id.title));
        assertEquals("00:15:f2:00:00:01", text(home, R.id.text1));
        assertEquals("ASUSTek COMPUTER INC.", text(home, R.id.text2));
        assertEquals("2.437 GHz, channel 6", text(home, R.id.text3));
        assertEquals("83", text(home, R.id.wifi_strength));
        assertTrue(shown(home, R.id.img_connected));
        View cafe = list.getChildAt(1);
        assertEquals("Cafe  [Enterprise(802.1x)]", text(cafe, R.id.title));
        // The maker name is looked up from the BSSID's first three bytes; Cafe's prefix has no
        // entry, so the text is empty.
        assertEquals("", text(cafe, R.id.text2));
        assertEquals("5.180 GHz, channel 36", text(cafe, R.id.text3));
        assertFalse(shown(cafe, R.id.img_connected));
        assertEquals("Office  [Open]", text(list.getChildAt(2), R.id.title));
        assertEquals("Routerboard.com", text(list.getChildAt(2), R.id.text2));
    }

    /**
     * B overtakes A in the second scan (-40 against -80), yet A stays in row 0: order is fixed
     * when a network first appears, while its values follow each scan, so -80 now shows 33 and
     * empty capabilities read as Open.
     */
    @Test
    public void aNetworkKeepsItsFirstSeenPlace() throws Exception {
        MainActivity activity = listShown();
        scan(network("A", "aa:00:00:00:00:01", -50, 2412, ""), network("B", "aa:00:00:00:00:02", -70, 2412, ""));
        scan(network("B", "aa:00:00:00:00:02", -40, 2412, ""), network("A", "aa:00:00:00:00:01", -80, 2412, ""));
        RecyclerView list = list(activity);
        assertEquals("A  [Open]", text(list.getChildAt(0), R.id.title));
        assertEquals("33", text(list.getChildAt(0), R.id.wifi_strength));
    }

    /**
     * Row 1 is Cafe. The click only records the intent in the shadow, so the detail screen is
     * built from that same intent, which must carry enough to find Cafe.
     */
    @Test
    public void tappingARowOpensItsDetailScreenWhichFollowsTheScans() throws Exception {
        MainActivity activity = listShown();
        scan(TestWifi.three());
        list(activity).getChildAt(1).performClick();
        TestWifi.idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiDetailActivity.class.getName(), intent.getComponent().getClassName());

        WifiDetailActivity detail = Robolectric.buildActivity(WifiDetailActivity.class, intent).setup().get();
        View window = detail.getWindow().getDecorView();
        assertEquals("Cafe", detail.getSupportActionBar().getTitle());
        assertEquals("-65 dBm", text(window, R.id.wifi_strength_dbm));
        assertEquals("58", text(window, R.id.wifi_strength));
        // Detail rows exist only after looper time lets the list lay out.
        TestWifi.idleFor(50);
        RecyclerView rows = (RecyclerView) window.findViewById(R.id.recycler_view);
        // no maker row: the OUI 12:34:56 is not in the table
        String[] values = {"12:34:56:00:00:02", "Enterprise(802.1x)", "[WPA2-EAP-CCMP][ESS]", "5.180 GHz", "36"};
        assertEquals(values.length, rows.getChildCount());
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], text(rows.getChildAt(i), R.id.text));
        }

        // The open detail screen follows new scans: Cafe's same BSSID at -40 updates the dBm text
        // and keeps the lost notice hidden.
        scan(network("Cafe", "12:34:56:00:00:02", -40, 5180, ""));
        assertEquals("-40 dBm", text(window, R.id.wifi_strength_dbm));
        assertFalse(shown(window, R.id.network_lost));
        // Same SSID under another BSSID counts as a different network, so Cafe is reported lost
        // and the gauge hidden: matching is by BSSID.
        scan(network("Cafe", "12:34:56:00:00:09", -40, 5180, ""));
        assertTrue(shown(window, R.id.network_lost));
        assertFalse(shown(window, R.id.donut_layout));

        // the up arrow leads to the main screen (Robolectric does not carry out navigateUpTo)
        assertTrue((detail.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(), detail.getSupportParentActivityIntent().getComponent().getClassName());
    }

    /**
     * Built with no intent, the detail screen has no network to show and finishes during create.
     */
    @Test
    public void aDetailScreenWithNoNetworkToShowCloses() {
        assertTrue(Robolectric.buildActivity(WifiDetailActivity.class).create().get().isFinishing());
    }

    /**
     * Without a grant, opening tab 1 requests location with code 137 and shows the denied text
     * without a button. Results are stored with no broadcast, and the grant goes in by calling
     * onRequestPermissionsResult with that same code, so the three rows must come from the app
     * reading results after the grant.
     */
    @Test
    public void withoutLocationTheScanWaitsForThePermission() throws Exception {
        MainActivity activity = TestWifi.start();
        TestWifi.selectTab(activity, 1);
        View tab = TestWifi.tab(activity, 1).getView();
        assertEquals(137, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(activity.getString(R.string.wifiWarning_permission_denied_text), text(tab, R.id.wifiWarning_text));
        assertFalse(shown(tab, R.id.wifiWarning_button));

        shadowOf(TestWifi.wifi()).setScanResults(java.util.Arrays.asList(TestWifi.three()));
        TestWifi.grantLocation();
        activity.onRequestPermissionsResult(137, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        TestWifi.idle();
        assertEquals(3, list(activity).getChildCount());
        assertTrue(shown(tab, R.id.recycler_view));
    }

    /**
     * With Wi-Fi off the warning replaces the list; its button turns Wi-Fi on and relabels itself,
     * and a later empty scan swaps in the no-networks text and hides the button.
     */
    @Test
    public void warningPanelShowsWifiOffThenNoNetworks() throws Exception {
        TestWifi.grantLocation();
        TestWifi.wifi().setWifiEnabled(false);
        MainActivity activity = TestWifi.start();
        TestWifi.selectTab(activity, 1);
        View tab = TestWifi.tab(activity, 1).getView();
        assertEquals(activity.getString(R.string.wifiWarning_wifiOff_text), text(tab, R.id.wifiWarning_text));
        assertFalse(shown(tab, R.id.recycler_view));

        tab.findViewById(R.id.wifiWarning_button).performClick();
        assertTrue(TestWifi.wifi().isWifiEnabled());
        assertEquals(activity.getString(R.string.wifiWarning_wifiOff_btn_enabling), text(tab, R.id.wifiWarning_button));

        scan(new ScanResult[0]);
        assertEquals(activity.getString(R.string.wifiWarning_noNetworks_text), text(tab, R.id.wifiWarning_text));
        assertFalse(shown(tab, R.id.wifiWarning_button));
    }

    /**
     * With no grant and Wi-Fi off, the permission message wins; tab 1 is read unselected, so it
     * must already be built beside the first tab.
     */
    @Test
    public void missingPermissionIsShownBeforeWifiOff() {
        TestWifi.wifi().setWifiEnabled(false);
        MainActivity activity = TestWifi.start();
        View tab = TestWifi.tab(activity, 1).getView();
        assertEquals(activity.getString(R.string.wifiWarning_permission_denied_text), text(tab, R.id.wifiWarning_text));
    }
}
