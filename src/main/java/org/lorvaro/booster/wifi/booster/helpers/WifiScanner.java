/*
 * Drives a scan loop. register starts the first scan and listens for scan-results broadcasts. Each
 * broadcast passes the results to the host and posts this Runnable again after intervalMs, and run
 * starts the next scan. unregister only stops the listening; a run already posted still fires
 * unless stop is called. The host is cast to Context to reach the WifiManager, so it must be a
 * Context.
 */
package org.lorvaro.booster.wifi.booster.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;

/**
 * Hands each batch of scan results to the host, then asks for the next scan intervalMs later. The
 * host must be the activity that registers it.
 */
public class WifiScanner extends BroadcastReceiver implements Runnable {
    private final long intervalMs;
    private final WifiHostView host;
    private final WifiManager wifiManager;
    private final Handler handler = new Handler();
    /**
     * The activity that run() scans from; it is set by register, which must come before any posted
     * run.
     */
    private Activity activity;

    public WifiScanner(long intervalMs, WifiHostView host) {
        this.intervalMs = intervalMs;
        this.host = host;
        wifiManager = (WifiManager) ((Context) host).getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void register(Activity activity) {
        this.activity = activity;
        activity.registerReceiver(this, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        startScan(activity);
    }

    public void unregister(Activity activity) {
        activity.unregisterReceiver(this);
    }

    /**
     * Drops the scan that is waiting for its interval.
     */
    public void stop() {
        handler.removeCallbacks(this);
    }

    /**
     * Without the location permission no scan is made; it is asked for with request code 137.
     */
    public void startScan(Activity activity) {
        if (PermissionUtils.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Results arrive asynchronously through onReceive. If the system refuses the scan, no
            // broadcast follows, nothing is reposted, and the loop waits for another startScan.
            wifiManager.startScan();
        } else {
            // No scan is made and nothing is posted in this branch.
            ActivityCompat.requestPermissions(activity,
                    new String[] {Manifest.permission.ACCESS_COARSE_LOCATION}, 137);
        }
    }

    public WifiManager getWifiManager() {
        return wifiManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        host.onScanResults(wifiManager.getScanResults());
        // Removing first keeps at most one pending scan when broadcasts arrive close together, for
        // example from scans started elsewhere.
        handler.removeCallbacks(this);
        handler.postDelayed(this, intervalMs);
    }

    @Override
    public void run() {
        // Uses the activity saved by register, not the host.
        startScan(activity);
    }
}
