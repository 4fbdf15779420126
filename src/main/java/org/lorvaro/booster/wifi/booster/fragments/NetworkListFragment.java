/*
 * Lists scanned Wi-Fi networks in a recycler view, handing each result list to the adapter
 * together with the current connection info. The host activity, cast to NetworkScanListener,
 * supplies the WifiManager and is also passed to the adapter. Scan results arrive through
 * updateNetworks. A WifiWarning switches between the list and a warning on each resume, and when a
 * scan comes back empty.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import org.lorvaro.booster.wifi.booster.R;
import org.lorvaro.booster.wifi.booster.adapters.NetworkAdapter;
import org.lorvaro.booster.wifi.booster.helpers.ItemDividerDecoration;
import org.lorvaro.booster.wifi.booster.helpers.WifiWarning;

public class NetworkListFragment extends Fragment {
    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;

    /**
     * Set in onAttach and cleared in onDetach.
     */
    NetworkScanListener listener;

    private NetworkAdapter adapter;
    private WifiWarning stateController;

    public static NetworkListFragment newInstance() {
        return new NetworkListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_network_list, container, false);
        ButterKnife.bind(this, view);

        setupRecycler(view.getContext());

        // Created after the recycler is set up; updateNetworks and onResume both use it, so
        // neither may run before onCreateView.
        stateController = new WifiWarning(view, mRecyclerView, new NetworkListWifiProvider(this));

        return view;
    }

    private void setupRecycler(Context context) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new ItemDividerDecoration(context, null));
        // The adapter receives the listener as it stands at view creation; onAttach runs before
        // onCreateView, so it is normally set.
        adapter = new NetworkAdapter(context, listener);
        mRecyclerView.setAdapter(adapter);
    }

    public void updateNetworks(List<ScanResult> results) {
        // The connection info is null when detached or when BoosterFragment.connectedInfo finds no
        // usable connection.
        WifiInfo info = listener == null ? null : BoosterFragment.connectedInfo(listener.getWifiManager());
        adapter.setNetworks(results, info);
        // An empty result list switches the warning to its no-networks state; results must be
        // non-null.
        stateController.setNoNetworks(results.size() == 0);
    }

    public int getNetworkCount() {
        // Returns -1 until onCreateView has created the adapter.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Override
    public void onResume() {
        super.onResume();

        stateController.checkWifiState(getActivity());
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        listener = (NetworkScanListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
