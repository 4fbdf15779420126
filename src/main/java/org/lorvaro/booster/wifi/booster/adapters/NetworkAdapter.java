/*
 * Shows Wi-Fi scan results as rows sorted strongest first. setNetworks takes a new list and the
 * current connection, sorts the list with SignalLevelComparator, which reads and fills this
 * adapter's levelCache, and asks the RecyclerView to redraw. Each ViewHolder then fills one row
 * from a ScanResult, reading the adapter's context, vendorLookup and connectionInfo, and reports
 * taps to clickListener. The level cache lives as long as the adapter, so the first level seen for
 * a network keeps deciding its place in later scans.
 */
package org.lorvaro.booster.wifi.booster.adapters;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.lorvaro.booster.wifi.booster.R;
import org.lorvaro.booster.wifi.booster.fragments.NetworkScanListener;
import org.lorvaro.booster.wifi.booster.helpers.AppPrefs;
import org.lorvaro.booster.wifi.booster.helpers.ViewUtils;
import org.lorvaro.booster.wifi.booster.helpers.WifiUtils;

public class NetworkAdapter extends RecyclerView.Adapter<NetworkAdapter.ViewHolder> {
    final NetworkScanListener clickListener;
    /**
     * Field initializers run before the constructor body, so levelCache is still null here; this
     * is safe only because compare runs later, from setNetworks.
     */
    private final Comparator<ScanResult> signalComparator = new SignalLevelComparator(this);
    final Context context;
    /**
     * Keyed by SSID, BSSID and frequency; entries are added on first comparison and nothing here
     * removes them.
     */
    final HashMap<String, Integer> levelCache;
    /**
     * Resolves a BSSID to a vendor name for the second text line; a null lookup shows as an empty
     * string.
     */
    final AppPrefs vendorLookup;
    private List<ScanResult> networks;
    /**
     * Package-visible so each ViewHolder can match it against its row; null means no row is
     * connected.
     */
    WifiInfo connectionInfo;

    public NetworkAdapter(Context context, NetworkScanListener clickListener){
        this.context = context;
        this.clickListener = clickListener;
        networks = new ArrayList<>();
        levelCache = new HashMap<>();
        vendorLookup = new AppPrefs(this.context);
    }



    /**
     * The caller's list is kept without copying and sorted in place, so it must be mutable. A null
     * connectionInfo marks no row as connected.
     */
    public void setNetworks(List<ScanResult> results, WifiInfo connectionInfo) {
        this.networks = results;
        this.connectionInfo = connectionInfo;
        // Sorting before notifyDataSetChanged means the positions passed to onBindViewHolder
        // already follow the strongest-first order.
        Collections.sort(networks, signalComparator);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return networks.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View networkView = layoutInflater.inflate(R.layout.network_list_item, parent, false);

        return new ViewHolder(this, networkView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bindResult(networks.get(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final NetworkAdapter adapter;

        @Bind(R.id.title)
        TextView mTxTitle;

        @Bind(R.id.text1)
        TextView mTxText1;

        @Bind(R.id.text2)
        TextView mTxText2;

        @Bind(R.id.text3)
        TextView mTxText3;

        @Bind(R.id.wifi_strength)
        TextView mTxWifiStrength;

        @Bind(R.id.donut_progress)
        DonutProgress mDonut;

        @Bind(R.id.img_connected)
        ImageView mImgConnected;


        private ScanResult result;

        public ViewHolder(NetworkAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // Binding must come before any bindResult call, since bindResult writes to these
            // fields.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bindResult(ScanResult result) {
            // Kept for onClick, so a recycled holder reports whichever result was bound to it
            // last.
            this.result = result;

            mTxTitle.setText(buildTitle(result));
            mTxText1.setText(result.BSSID);
            mTxText2.setText(buildVendor(result));
            mTxText3.setText(buildFrequencyText(result));
            ViewUtils.setVisible(mImgConnected, isConnected(result));
            updateStrength(result);
        }

        /**
         * Both SSID and BSSID must match. A null connectionInfo means no row shows the connected
         * icon. WifiInfo puts quotes around the SSID, ScanResult does not.
         */
        private boolean isConnected(ScanResult result) {
            return adapter.connectionInfo != null && adapter.connectionInfo.getSSID().equals("\"" + result.SSID + "\"") && adapter.connectionInfo.getBSSID().equals(result.BSSID);
        }

        private String buildTitle(ScanResult result) {
            String security = WifiUtils.securityFromCapabilities(result.capabilities);
            // Two spaces separate the name from the bracketed label, e.g. "Home  [WPA/WPA2 PSK]".
            return String.format("%s  [%s]", result.SSID, security);
        }

        private String buildVendor(ScanResult result) {
            String vendor = adapter.vendorLookup.lookupVendor(result.BSSID);
            return vendor == null? "" : vendor;
        }

        private String buildFrequencyText(ScanResult result) {
            // Scan frequency is in MHz, so 2437 becomes 2.437; a channel of 0 means the frequency
            // is not in the lookup table and the format without a channel is used.
            float frequency = result.frequency / 1000f;
            int channel = WifiUtils.frequencyToChannel(result.frequency);

            return channel > 0
                    ? String.format(adapter.context.getString(R.string.network_freq_with_channel), frequency, channel)
                    : String.format(adapter.context.getString(R.string.network_freq), frequency);
        }

        private void updateStrength(ScanResult result) {
            // E.g. a level of -30 dBm computes to 116 and is shown as 100.
            int percent = WifiUtils.signalToPercent(result.level);

            mTxWifiStrength.setText(String.valueOf(percent));
            mDonut.setProgress(percent);
        }

        @Override
        public void onClick(View v) {
            adapter.clickListener.onNetworkClick(result);
        }

    }
}
