/*
 * Robolectric tests of the booster tab in MainActivity. Each case connects a fake network through
 * TestWifi, builds the activity, and checks the tab's texts, its polling and the boost dialog's
 * outcomes. It does so by advancing the main looper clock and sending network-state broadcasts. A
 * broadcast that finds a connection, or the timeout, ends a boost on the boosted title; cancelling
 * ends it on the not-boosted title; and nothing afterwards may add a dialog. Lifecycle cases check
 * that pausing releases the state receiver and that recreating leaves no boost task behind.
 */
package org.lorvaro.booster.wifi.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.lorvaro.booster.wifi.booster.TestWifi.shown;
import static org.lorvaro.booster.wifi.booster.TestWifi.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvaro.booster.wifi.booster.fragments.BoosterFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The h900dp qualifier sets a tall screen for every test here; the row checks read children 0 to 4
 * of the list, which exist only if they were laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class BoosterTest {
    /**
     * Kept so a test can pause, resume or recreate the activity built by boosterTab.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private View boosterTab() throws Exception {
        // Connecting before setup means the tab's first refresh already sees the network.
        TestWifi.connect("Home", "00:15:f2:00:00:01", -50);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Tab 0 is the booster tab.
        return TestWifi.tab(activity, 0).getView();
    }

    private String latestDialogTitle() {
        // Reads only MaterialDialog titles; the cast fails if the latest dialog is of another
        // kind.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString();
    }

    private int dialogCount() {
        return ShadowDialog.getShownDialogs().size();
    }

    /**
     * Sends the action the state receiver is registered for, then runs the looper so onReceive has
     * finished before anything is asserted.
     */
    private void reconnected() {
        TestWifi.app().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        TestWifi.idle();
    }

    @Test
    public void connectedTabShowsTheNetworkAndFollowsTheSignal() throws Exception {
        View tab = boosterTab();
        // The SSID is shown with its quotes, as WifiInfo reports it.
        assertEquals("\"Home\"", text(tab, R.id.current_network));
        // The strength is a computed figure, not dBm: -50 shows 83 here and -70 shows 50 below.
        assertEquals("83", text(tab, R.id.wifi_strength));
        assertTrue(shown(tab, R.id.layout_connected));
        assertFalse(shown(tab, R.id.layout_not_connected));
        assertFalse(shown(tab, R.id.img_no_wifi));
        RecyclerView rows = (RecyclerView) tab.findViewById(R.id.recycler_view);
        // Lets the list lay out its rows before they are read.
        TestWifi.idleFor(50);
        // Rows in order: signal, IP address, MAC, link speed and BSSID.
        String[] values = {"-50 dBm", "192.168.0.1", "02:00:00:00:00:01", "72 Mbps", "00:15:f2:00:00:01"};
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], text(rows.getChildAt(i), R.id.text));
        }

        shadowOf(TestWifi.wifi().getConnectionInfo()).setRssi(-70);
        // 1600 ms covers at least one poll of the connection; the figure follows the new RSSI
        // without any broadcast.
        TestWifi.idleFor(1600);
        assertEquals("50", text(tab, R.id.wifi_strength));
        TestWifi.idleFor(50);
        assertEquals("-70 dBm", text(rows.getChildAt(0), R.id.text));
    }

    @Test
    public void thePollStopsWithTheTab() throws Exception {
        View tab = boosterTab();
        // Calling onStop directly is enough to stop the poll.
        activity.onStop();
        shadowOf(TestWifi.wifi().getConnectionInfo()).setRssi(-70);
        TestWifi.idleFor(5000);
        // The old figure stays because no poll ran after the stop.
        assertEquals("83", text(tab, R.id.wifi_strength));
    }

    @Test
    public void notConnectedTabOffersToConnect() {
        // Wi-Fi is off before the activity starts, so the tab opens on the not-connected layout.
        TestWifi.wifi().setWifiEnabled(false);
        activity = TestWifi.start();
        View tab = TestWifi.tab(activity, 0).getView();
        assertTrue(shown(tab, R.id.layout_not_connected));
        assertTrue(shown(tab, R.id.img_no_wifi));
        assertFalse(shown(tab, R.id.layout_connected));

        tab.findViewById(R.id.btn_connect).performClick();
        // lets ButterKnife's debounced buttons take clicks again
        TestWifi.idle();
        // The connect button both turns Wi-Fi on and opens the system Wi-Fi settings.
        assertTrue(TestWifi.wifi().isWifiEnabled());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void boostEndsBoostedOnceTheConnectionIsBack() throws Exception {
        View tab = boosterTab();
        tab.findViewById(R.id.btn_boost).performClick();
        // The boost dialog is open straight after the click.
        assertEquals(activity.getString(R.string.dlg_boost_title), latestDialogTitle());
        TestWifi.idleFor(1600);
        // checkBoostResult has shown an interstitial: the next one waits for the pause
        assertFalse(org.lorvaro.booster.wifi.booster.helpers.AppPrefs.isAdAllowed(activity));
        // The boost dialog is still the latest: no result appears before a broadcast or the
        // timeout.
        assertEquals(activity.getString(R.string.dlg_boost_title), latestDialogTitle());

        reconnected();
        // A broadcast that still finds the connection ends the boost as successful.
        assertEquals(activity.getString(R.string.dlg_boosted_title), latestDialogTitle());
        // Counts the dialogs so far; after the timeout window and another broadcast no new dialog
        // may appear, so the result is reported once.
        int shown = dialogCount();
        TestWifi.idleFor(20000);
        reconnected();
        assertEquals(shown, dialogCount());
    }

    private int stateReceivers() {
        // Counts the receivers registered on the application for the network-state action.
        return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)).size();
    }

    @Test
    public void aPauseDuringABoostReleasesTheReceiverAndTheResumeTakesItBack() throws Exception {
        boosterTab().findViewById(R.id.btn_boost).performClick();
        controller.pause();
        // Pausing unregisters the receiver while the boost is still open, and resuming registers
        // it again so a broadcast can still end the boost.
        assertEquals(0, stateReceivers());
        controller.resume();
        assertEquals(1, stateReceivers());
        reconnected();
        assertEquals(activity.getString(R.string.dlg_boosted_title), latestDialogTitle());
    }

    @Test
    public void turningThePhoneDuringABoostLeavesNoTaskBehind() throws Exception {
        boosterTab().findViewById(R.id.btn_boost).performClick();
        // Recreating replaces the fragment; running past the timeout must leave the new tab
        // working and showing the network.
        controller.recreate();
        TestWifi.idleFor(20000);
        assertEquals("\"Home\"", text(TestWifi.tab(controller.get(), 0).getView(), R.id.current_network));
    }

    @Test
    public void boostWithoutAnswerEndsBoostedAtTheTimeout() throws Exception {
        View tab = boosterTab();
        tab.findViewById(R.id.btn_boost).performClick();
        // At 19000 ms the boost is still open and by 19600 ms it has ended, so the timeout lies
        // between them.
        TestWifi.idleFor(19000);
        assertEquals(activity.getString(R.string.dlg_boost_title), latestDialogTitle());
        TestWifi.idleFor(600);
        assertEquals(activity.getString(R.string.dlg_boosted_title), latestDialogTitle());
    }

    @Test
    public void cancelledBoostEndsNotBoostedOnce() throws Exception {
        View tab = boosterTab();
        tab.findViewById(R.id.btn_boost).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        TestWifi.idle();
        assertEquals(activity.getString(R.string.dlg_not_boosted_title), latestDialogTitle());
        int shown = dialogCount();
        // Neither the timeout nor a later broadcast may report a second result.
        TestWifi.idleFor(20000);
        reconnected();
        assertEquals(shown, dialogCount());
    }

    @Test
    public void aConnectionNeedsAnSsidAndAnAddress() throws Exception {
        // A null manager gives no connection.
        assertNull(BoosterFragment.connectedInfo(null));
        TestWifi.connect("Home", "00:15:f2:00:00:01", -50);
        // With an SSID and an address, the result equals the manager's WifiInfo.
        assertEquals(TestWifi.wifi().getConnectionInfo(), BoosterFragment.connectedInfo(TestWifi.wifi()));
        // Removing only the address is enough to count as no connection.
        shadowOf(TestWifi.wifi().getConnectionInfo()).setInetAddress(null);
        assertNull(BoosterFragment.connectedInfo(TestWifi.wifi()));
        // A blank WifiInfo also counts as no connection.
        shadowOf(TestWifi.wifi()).setConnectionInfo(ShadowWifiInfo.newInstance());
        assertNull(BoosterFragment.connectedInfo(TestWifi.wifi()));
    }
}
