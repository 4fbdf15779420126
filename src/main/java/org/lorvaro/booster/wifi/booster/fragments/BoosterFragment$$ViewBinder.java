/*
 * Looks up each view that BoosterFragment's layout must contain, casts it into the matching field,
 * and attaches click listeners for the boost and connect buttons. bind has to run against the
 * inflated view before any bound field is used. unbind nulls the same seven fields so the fragment
 * no longer holds those views.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import org.lorvaro.booster.wifi.booster.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class BoosterFragment$$ViewBinder implements ViewBinder<BoosterFragment> {
    @Override
    public void bind(Finder finder, BoosterFragment target, Object source) {
        // findRequiredView fails instead of returning null when the id is missing from the layout,
        // so each field is non-null once bind returns.
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mTxCurrentNetwork = finder.castView(finder.findRequiredView(source, R.id.current_network, "field 'mTxCurrentNetwork'"), R.id.current_network, "field 'mTxCurrentNetwork'");
        target.mTxWifiStrength = finder.castView(finder.findRequiredView(source, R.id.wifi_strength, "field 'mTxWifiStrength'"), R.id.wifi_strength, "field 'mTxWifiStrength'");
        target.mDonut = finder.castView(finder.findRequiredView(source, R.id.donut_progress, "field 'mDonut'"), R.id.donut_progress, "field 'mDonut'");
        target.mImgNoWifi = finder.castView(finder.findRequiredView(source, R.id.img_no_wifi, "field 'mImgNoWifi'"), R.id.img_no_wifi, "field 'mImgNoWifi'");
        target.mLayoutConnected = finder.castView(finder.findRequiredView(source, R.id.layout_connected, "field 'mLayoutConnected'"), R.id.layout_connected, "field 'mLayoutConnected'");
        target.mLayoutNotConnected = finder.castView(finder.findRequiredView(source, R.id.layout_not_connected, "field 'mLayoutNotConnected'"), R.id.layout_not_connected, "field 'mLayoutNotConnected'");

        // The same local is reused for both buttons, and each gets a new listener that holds the
        // target fragment.
        View view = finder.findRequiredView(source, R.id.btn_boost, "method 'boost'");
        view.setOnClickListener(new BoostClickListener(target));
        view = finder.findRequiredView(source, R.id.btn_connect, "method 'connectToWifi'");
        view.setOnClickListener(new ConnectClickListener(target));
    }

    @Override
    public void unbind(BoosterFragment target) {
        // Only the field bindings are cleared; the button listeners stay on their views and still
        // reference the fragment.
        target.mRecyclerView = null;
        target.mTxCurrentNetwork = null;
        target.mTxWifiStrength = null;
        target.mDonut = null;
        target.mImgNoWifi = null;
        target.mLayoutConnected = null;
        target.mLayoutNotConnected = null;
    }
}
