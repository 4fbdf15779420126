/*
 * Binds the detail layout's six views into WifiDetailActivity fields: the donut ring, its
 * container, the info list, the percentage and dBm texts, and the network lost text. Every lookup
 * is required, so a layout without one of these ids fails with that field's name. Unbind sets all
 * six fields back to null, so the activity no longer holds the views.
 */
package org.lorvaro.booster.wifi.booster;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.github.lzyzsd.circleprogress.DonutProgress;

public class WifiDetailActivity$$ViewBinder implements ViewBinder<WifiDetailActivity> {
  @Override public void bind(Finder finder, final WifiDetailActivity target, Object source) {
    View view;
    // The string argument only names the field in the error raised when the view is absent or of
    // the wrong type.
    view = finder.findRequiredView(source, R.id.donut_progress, "field 'mDonut'");
    target.mDonut = finder.castView(view, R.id.donut_progress, "field 'mDonut'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.wifi_strength, "field 'mTxPercentage'");
    target.mTxPercentage = finder.castView(view, R.id.wifi_strength, "field 'mTxPercentage'");
    view = finder.findRequiredView(source, R.id.wifi_strength_dbm, "field 'mTxDBm'");
    target.mTxDBm = finder.castView(view, R.id.wifi_strength_dbm, "field 'mTxDBm'");
    view = finder.findRequiredView(source, R.id.network_lost, "field 'mTxNetworkLost'");
    target.mTxNetworkLost = finder.castView(view, R.id.network_lost, "field 'mTxNetworkLost'");
    view = finder.findRequiredView(source, R.id.donut_layout, "field 'mDonutLayout'");
    target.mDonutLayout = finder.castView(view, R.id.donut_layout, "field 'mDonutLayout'");
  }

  @Override public void unbind(WifiDetailActivity target) {
    target.mDonut = null;
    target.mRecyclerView = null;
    target.mTxPercentage = null;
    target.mTxDBm = null;
    target.mTxNetworkLost = null;
    target.mDonutLayout = null;
  }
}
