/*
 * Shows a list of title and value pairs, each row an array holding a resolved resource title and
 * its text. One constructor fills the rows with details of a scanned network; setWifiInfo replaces
 * all rows with details of the current connection, and updateSignal later rewrites only the first
 * row's value. Optional rows are skipped rather than left blank, so row positions depend on which
 * values exist.
 */
package org.lorvaro.booster.wifi.booster.adapters;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.Locale;

import org.lorvaro.booster.wifi.booster.R;
import org.lorvaro.booster.wifi.booster.helpers.AppPrefs;
import org.lorvaro.booster.wifi.booster.helpers.WifiUtils;

public class NetworkInfoAdapter extends RecyclerView.Adapter<NetworkInfoAdapter.ViewHolder>{
    /**
     * Index 0 of each array is the title, index 1 the value shown beside it.
     */
    private final ArrayList<String[]> rows = new ArrayList<>();

    public NetworkInfoAdapter(Context context, ScanResult result) {
        this();

        // 1. mac
        addRow(context, R.string.networkInfo_mac, result.BSSID);

        // 2. maker
        String maker = new AppPrefs(context).lookupVendor(result.BSSID);

        // The maker row is added only for a known vendor, so the security row sits at index 1 or
        // 2.
        if (maker != null) {
            addRow(context, R.string.networkInfo_maker, maker);
        }

        // 3. security
        String security = WifiUtils.securityFromCapabilities(result.capabilities);
        addRow(context, R.string.networkInfo_security, security);

        // 4. capabilities
        addRow(context, R.string.networkInfo_cap, result.capabilities);

        // 5. frequency
        addRow(context, R.string.networkInfo_freq, String.format("%.3f GHz", result.frequency / 1000f));

        // 6. channel
        int channel = WifiUtils.frequencyToChannel(result.frequency);

        // A channel of 0 means the frequency is not in the lookup table, so the row is left out.
        if (channel > 0) {
            addRow(context, R.string.networkInfo_channel, String.valueOf(channel));
        }



    }
    public NetworkInfoAdapter() {
    }

    public void setWifiInfo(Context context, WifiInfo wifiInfo) {
        // Clearing first means rows from the scan constructor are replaced, not appended to.
        rows.clear();

        // 1. signal
        addRow(context, R.string.wifiInfo_signal, String.format("%d dBm", wifiInfo.getRssi()));

        // 2. ip address
        String ip = formatIp(wifiInfo.getIpAddress());

        if (ip != null) {
            addRow(context, R.string.wifiInfo_ip, ip);
        }

        // 3. device mac
        addRow(context, R.string.wifiInfo_mac_device, wifiInfo.getMacAddress());

        // 4. link speed
        addRow(context, R.string.wifiInfo_linkSpeed, wifiInfo.getLinkSpeed() + " Mbps");

        // 5. router mac
        addRow(context, R.string.wifiInfo_mac_router, wifiInfo.getBSSID());

        notifyDataSetChanged();
    }

    public void updateSignal(int rssi) {
        if (rows == null || rows.size() == 0) {
            return;
        }
        // Index 0 is the signal row only after setWifiInfo has filled the list; the array is
        // changed in place and only that item is redrawn.
        String[] row = rows.get(0);
        row[1] = String.format("%d dBm", rssi);

        notifyItemChanged(0);
    }

    @Nullable
    private String formatIp(int ip) {
        String result = null;
        try {
            result = String.format(Locale.getDefault(),
                    "%d.%d.%d.%d",
                    (ip & 0xff),
                    (ip >> 8 & 0xff),
                    (ip >> 16 & 0xff),
                    (ip >> 24 & 0xff));

        } catch (Exception e) {
            // On failure the error is logged and reported, and null is returned so the caller
            // drops the IP row.
            e.printStackTrace();
            Crashlytics.getInstance().core.log("error1 " + ip);
            Crashlytics.logException(e);
        }
        return result;
    }

    private void addRow(Context context, int titleResId, String text) {
        String title = context.getString(titleResId);
        rows.add(new String[] {title, text});
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View networkView = layoutInflater.inflate(R.layout.network_info_item, parent, false);

        return new ViewHolder(networkView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        String[] row = rows.get(position);
        viewHolder.bindRow(row);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView mTxTitle;

        @Bind(R.id.text)
        TextView mTxText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindRow(String[] row) {
            mTxTitle.setText(row[0]);
            mTxText.setText(row[1]);
        }
    }
}
