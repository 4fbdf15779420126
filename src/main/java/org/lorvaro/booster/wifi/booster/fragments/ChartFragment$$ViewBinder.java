/*
 * Binds ChartFragment's chart and its surrounding layout from the inflated view and wires the
 * pick-networks button to a debounced listener. unbind clears the two view fields but leaves the
 * button's listener in place.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import org.lorvaro.booster.wifi.booster.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ChartFragment$$ViewBinder implements ViewBinder<ChartFragment> {
    @Override
    public void bind(Finder finder, ChartFragment target, Object source) {
        target.mChart = finder.castView(finder.findRequiredView(source, R.id.chart, "field 'mChart'"), R.id.chart, "field 'mChart'");
        target.mChartLayout = finder.castView(finder.findRequiredView(source, R.id.chart_connected_layout, "field 'mChartLayout'"), R.id.chart_connected_layout, "field 'mChartLayout'");

        // A missing button id fails here, just like the required fields above.
        View view = finder.findRequiredView(source, R.id.btn_pick_networks, "method 'onBtnPickNetworksClick'");
        view.setOnClickListener(new PickNetworksClickListener(target));
    }

    @Override
    public void unbind(ChartFragment target) {
        target.mChart = null;
        target.mChartLayout = null;
    }
}
