/*
 * Shows the connected Wi-Fi network's name, signal percent and details, polls the signal while
 * visible, and runs a boost that makes the WifiManager reassociate with the current access point.
 * The host activity, cast to WifiHost in onAttach, supplies the WifiManager, a context fallback
 * and receiver registration, and decides the boost result through checkBoostResult. A boost shows
 * a non-cancelable progress dialog and posts a timeout and a delayed result check on the shared
 * handler. It ends in finishBoost, which both the timeout task and the dialog's cancel listener
 * call. Polling starts in onResume only when no boost dialog is showing, and it stops in onStop.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lzyzsd.circleprogress.DonutProgress;

import org.lorvaro.booster.wifi.booster.R;
import org.lorvaro.booster.wifi.booster.adapters.NetworkInfoAdapter;
import org.lorvaro.booster.wifi.booster.helpers.ItemDividerDecoration;
import org.lorvaro.booster.wifi.booster.helpers.ViewUtils;
import org.lorvaro.booster.wifi.booster.helpers.WifiUtils;

public class BoosterFragment extends Fragment {
    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;
    @Bind(R.id.current_network) TextView mTxCurrentNetwork;
    @Bind(R.id.wifi_strength) TextView mTxWifiStrength;
    @Bind(R.id.donut_progress) DonutProgress mDonut;

    @Bind(R.id.img_no_wifi) ImageView mImgNoWifi;

    @Bind(R.id.layout_connected) LinearLayout mLayoutConnected;
    @Bind(R.id.layout_not_connected) LinearLayout mLayoutNotConnected;

    private NetworkInfoAdapter adapter;

    /**
     * The poll, timeout and check tasks all share this handler; it is created with the
     * constructing thread's looper, so those tasks run on that thread.
     */
    final Handler handler = new Handler();
    /**
     * Set in onAttach and nulled in onDetach, so null means the fragment is detached.
     */
    WifiHost wifiHost;
    /**
     * SignalPollTask checks this before each run; clearing it ends the reposting loop even if a
     * run is already queued.
     */
    boolean polling;
    /**
     * Non-null from showBoostDialog until finishBoost; onResume uses it to tell whether a boost is
     * in progress.
     */
    MaterialDialog progressDialog;

    /**
     * Kept as single instances so removeCallbacks can find and cancel the same objects that were
     * posted.
     */
    private final Runnable pollRunnable = new SignalPollTask(this);
    private final Runnable timeoutRunnable = new BoostTimeoutTask(this);

    private final BroadcastReceiver wifiReceiver = new WifiStateReceiver(this);

    public static BoosterFragment newInstance() {
        return new BoosterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booster, container, false);
        // Binding has to come before setupRecycler, which uses mRecyclerView.
        ButterKnife.bind(this, view);

        setupRecycler();

        return view;
    }

    private void setupRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        mRecyclerView.addItemDecoration(new ItemDividerDecoration(getSafeContext(), null));
        // Created once per view; refreshConnection and refreshSignal push data into it.
        adapter = new NetworkInfoAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Returns whether a usable connection was found. When there is none, only the visibility
     * switch runs, and the texts, adapter and donut keep their previous values.
     */
    boolean refreshConnection() {
        WifiInfo wifiInfo = currentWifiInfo();
        boolean connected = wifiInfo != null;

        showConnectionState(connected);

        if (connected) {
            adapter.setWifiInfo(getSafeContext(), wifiInfo);
            mTxCurrentNetwork.setText(wifiInfo.getSSID());
            // No animation here, so on a full refresh the donut jumps straight to the current
            // percent.
            updateSignal(wifiInfo.getRssi(), false);
        }

        return connected;
    }

    void refreshSignal() {
        WifiInfo wifiInfo = currentWifiInfo();
        // With no connection the signal is taken as -100 and goes through the same conversion as a
        // real reading.
        int newSignal = wifiInfo == null ? -100 : wifiInfo.getRssi();
        updateSignal(newSignal, true);
        // The adapter gets the raw signal value, not the converted percent.
        adapter.updateSignal(newSignal);
    }

    /**
     * Converts rssi with WifiUtils.signalToPercent. The text shows the target percent at once,
     * while the animated path moves the donut over 300 ms from its current progress, so successive
     * polls continue from wherever the last one stopped.
     */
    private void updateSignal(int rssi, boolean useAnimation) {
        int percent = WifiUtils.signalToPercent(rssi);

        if (useAnimation) {
            ValueAnimator animator = ValueAnimator.ofInt(mDonut.getProgress(), percent);
            animator.setDuration(300);
            animator.addUpdateListener(new DonutAnimationListener(this));
            animator.start();
        } else {
            mDonut.setProgress(percent);
        }
        mTxWifiStrength.setText(String.valueOf(percent));
    }

    /**
     * Returns null when detached (no host) or when connectedInfo reports no usable connection.
     */
    WifiInfo currentWifiInfo() {
        return wifiHost == null ? null : connectedInfo(wifiHost.getWifiManager());
    }

    /**
     * Static, so NetworkListFragment can reuse it with its own WifiManager.
     */
    public static WifiInfo connectedInfo(WifiManager wifiManager) {
        if (wifiManager != null) {
            WifiInfo info = wifiManager.getConnectionInfo();
            // Counts as connected only with a non-empty SSID and a non-zero IP address; for
            // example, info that has an SSID but an IP of 0 yields null.
            boolean connected = info != null && info.getSSID() != null && !info.getSSID().isEmpty() && info.getIpAddress() != 0;
            return connected ? info : null;
        }
        else return null;
    }

    private void showConnectionState(boolean connected) {
        ViewUtils.setVisible(mLayoutConnected, connected);
        ViewUtils.setVisible(mRecyclerView, connected);
        ViewUtils.setVisible(mLayoutNotConnected, !connected);
        ViewUtils.setVisible(mImgNoWifi, !connected);
    }

    @OnClick(R.id.btn_boost)
    public void boost(View view) {
        // The dialog is built first, so progressDialog is non-null by the time any posted task can
        // call finishBoost.
        showBoostDialog();

        // Without a result in time, the boost is reported as successful
        handler.postDelayed(timeoutRunnable, 19500);

        // Force the Wi-Fi to reconnect to the current access point
        wifiHost.getWifiManager().reassociate();

        if (wifiHost != null) {
            // The result check runs 1.5 s after reassociation is requested, well before the 19.5 s
            // timeout.
            handler.postDelayed(new ConnectionCheckTask(this), 1500);
        }
    }

    /**
     * Stores the dialog in progressDialog. With indeterminate progress and cancelable(false), the
     * negative button is the user's only way to close it.
     */
    private void showBoostDialog() {
        progressDialog = new MaterialDialog.Builder(getSafeContext())
                .title(R.string.dlg_boost_title)
                .content(R.string.dlg_boost_text)
                .progress(true, 0)
                .cancelable(false)
                .negativeText(R.string.dlg_cancel)
                .onNegative(new BoostCancelListener(this))
                .build();

        progressDialog.show();
    }

    /**
     * Acts only while a boost dialog is open, so a second call, for example the timeout firing
     * after a cancel, shows no second result dialog.
     */
    void finishBoost(boolean boosted) {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                progressDialog = null;
            }

            // Removes the pending timeout so it cannot report a second result; a
            // ConnectionCheckTask already posted is not removed here.
            handler.removeCallbacks(timeoutRunnable);

            // boosted selects the icon, title and text together.
            new MaterialDialog.Builder(getSafeContext())
                    .iconRes(boosted ? R.drawable.ic_check_black_48dp : R.drawable.ic_cancel_black_48dp)
                    .title(boosted ? R.string.dlg_boosted_title : R.string.dlg_not_boosted_title)
                    .content(boosted ? R.string.dlg_boosted_text : R.string.dlg_not_boosted_text)
                    .positiveText(R.string.dlg_ok)
                    .show();
        }
    }

    /**
     * Falls back to the host activity's context when the fragment has no context of its own.
     */
    private Context getSafeContext() {
        return getContext() == null ? wifiHost.getHostContext() : getContext();
    }

    @OnClick(R.id.btn_connect)
    public void connectToWifi(View view) {
        WifiManager wifiManager = wifiHost.getWifiManager();
        // Turns Wi-Fi on when a manager is available, then opens the system Wi-Fi settings screen
        // either way.
        if (wifiManager != null) wifiManager.setWifiEnabled(true);
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered on every resume and unregistered on every pause, so the two
        // stay paired even when a boost starts or ends in between.
        wifiHost.registerReceiverSafely(wifiReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        // While a boost dialog is showing, the refresh and polling are skipped, and this method
        // does not start them later.
        if (progressDialog == null) {
            refreshConnection();
            polling = true;
            // polling is set before the post, so the first SignalPollTask run keeps the loop
            // going.
            handler.postDelayed(pollRunnable, 1500);
        }
    }

    @Override
    public void onPause() {
        wifiHost.unregisterReceiverSafely(wifiReceiver);
        super.onPause();
    }

    @Override
    public void onStop() {
        // Clearing the flag and removing the callback together stop polling whether the task is
        // queued or currently running.
        polling = false;
        handler.removeCallbacks(pollRunnable);
        super.onStop();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the activity does not implement WifiHost.
        wifiHost = (WifiHost) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the pending boost check and timeout, which need the host.
        handler.removeCallbacksAndMessages(null);
        // After this, code that dereferences wifiHost directly, such as connectToWifi or
        // getSafeContext's fallback, needs the fragment to be attached again.
        wifiHost = null;
    }
}
