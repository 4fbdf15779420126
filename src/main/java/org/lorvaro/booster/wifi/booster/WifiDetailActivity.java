/*
 * Shows one network's details: the scan result passed by MainActivity, or restored from saved
 * state, sets the title, an info list and a signal donut. Its own WifiScanner is registered
 * between onResume and onPause. A scan that contains the same BSSID and SSID updates the signal;
 * any other scan hides the donut and shows a network lost message.
 */
package org.lorvaro.booster.wifi.booster;

import android.animation.ValueAnimator;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.List;

import org.lorvaro.booster.wifi.booster.adapters.NetworkInfoAdapter;
import org.lorvaro.booster.wifi.booster.helpers.ItemDividerDecoration;
import org.lorvaro.booster.wifi.booster.helpers.ViewUtils;
import org.lorvaro.booster.wifi.booster.helpers.WifiHostView;
import org.lorvaro.booster.wifi.booster.helpers.WifiScanner;
import org.lorvaro.booster.wifi.booster.helpers.WifiUtils;

public class WifiDetailActivity extends AppCompatActivity implements WifiHostView {

    @Bind(R.id.donut_progress)
    DonutProgress mDonut;

    @Bind(R.id.donut_layout)
    RelativeLayout mDonutLayout;

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.wifi_strength)
    TextView mTxPercentage;

    @Bind(R.id.wifi_strength_dbm)
    TextView mTxDBm;

    @Bind(R.id.network_lost)
    TextView mTxNetworkLost;

    private ScanResult scanResult;
    private WifiScanner wifiScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_detail);

        // get the data
        scanResult = getIntent().getParcelableExtra("wifi_detail_scan_result");
        // Saved state is used only when the intent has no extra; if neither has a result, the
        // activity finishes before binding views, because every later step reads scanResult.
        if (scanResult == null) {
            scanResult = savedInstanceState == null ? null : savedInstanceState.getParcelable("wifi_detail_scan_result");
            if (scanResult == null) {
                finish();
                return;
            }
        }

        ButterKnife.bind(this);

        ViewUtils.setupToolbar(this, R.id.toolbar, true, R.string.activity_wifi_detail_subtitle);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(scanResult.SSID);
        }

        wifiScanner = new WifiScanner(400L, this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ItemDividerDecoration(this, null));
        mRecyclerView.setAdapter(new NetworkInfoAdapter(this, scanResult));

        showSignalStrength(scanResult);
    }

    /**
     * Shows the raw level in dBm and its percentage from WifiUtils, then animates the donut for
     * 200 ms from its current progress, so each scan moves the ring from the last value rather
     * than from zero.
     */
    private void showSignalStrength(final ScanResult result) {
        mTxDBm.setText(String.format("%d dBm", result.level));

        int percent = WifiUtils.signalToPercent(result.level);
        mTxPercentage.setText(String.valueOf(percent));

        ValueAnimator animator = ValueAnimator.ofInt(mDonut.getProgress(), percent);
        animator.setDuration(200L);
        animator.addUpdateListener(new ProgressAnimationListener(this));
        animator.start();
    }

    @Override
    public void onScanResults(List<ScanResult> results) {
        for (ScanResult s : results) {
            // A network matches only when both its BSSID and SSID equal the original's; the first
            // match updates the display and ends the method.
            if (s.BSSID.equals(scanResult.BSSID) && s.SSID.equals(scanResult.SSID)) {
                updateConnectionState(true);
                showSignalStrength(s);
                return;
            }
        }

        // With no match, including an empty result list, the network is shown as lost.
        updateConnectionState(false);
    }

    private void updateConnectionState(boolean connected) {
        ViewUtils.setVisible(mDonutLayout, connected);
        ViewUtils.setVisible(mTxNetworkLost, !connected);
    }

    @Override
    protected void onResume() {
        super.onResume();
        wifiScanner.register(this);
        WifiManager wifiManager = wifiScanner.getWifiManager();
        // On resume, enabled Wi-Fi shows the donut and disabled Wi-Fi shows the lost message,
        // until the next scan decides from its results.
        updateConnectionState(wifiManager.isWifiEnabled());
    }

    @Override
    protected void onPause() {
        super.onPause();
        wifiScanner.unregister(this);
    }

    @Override
    protected void onStop() {
        wifiScanner.stop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the same key as the intent extra, so onCreate can restore it when the
        // intent lacks one.
        outState.putParcelable("wifi_detail_scan_result", scanResult);
        super.onSaveInstanceState(outState);
    }
}
