/*
 * Connects the row views of NetworkAdapter.ViewHolder to their layout ids: bind looks up each id
 * in the source, casts the view to the field's type and stores it, and unbind sets the same seven
 * fields back to null so the holder stops referring to those views.
 */
package org.lorvaro.booster.wifi.booster.adapters;

import butterknife.ButterKnife;

import org.lorvaro.booster.wifi.booster.R;

public class NetworkAdapter$ViewHolder$$ViewBinder<T extends NetworkAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The quoted field name appears only in the error raised when the view is missing or has the
    // wrong type.
    target.mTxTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTxTitle'"), R.id.title, "field 'mTxTitle'");
    target.mTxText1 = finder.castView(finder.findRequiredView(source, R.id.text1, "field 'mTxText1'"), R.id.text1, "field 'mTxText1'");
    target.mTxText2 = finder.castView(finder.findRequiredView(source, R.id.text2, "field 'mTxText2'"), R.id.text2, "field 'mTxText2'");
    target.mTxText3 = finder.castView(finder.findRequiredView(source, R.id.text3, "field 'mTxText3'"), R.id.text3, "field 'mTxText3'");
    target.mTxWifiStrength = finder.castView(finder.findRequiredView(source, R.id.wifi_strength, "field 'mTxWifiStrength'"), R.id.wifi_strength, "field 'mTxWifiStrength'");
    target.mDonut = finder.castView(finder.findRequiredView(source, R.id.donut_progress, "field 'mDonut'"), R.id.donut_progress, "field 'mDonut'");
    target.mImgConnected = finder.castView(finder.findRequiredView(source, R.id.img_connected, "field 'mImgConnected'"), R.id.img_connected, "field 'mImgConnected'");
  }

  @Override public void unbind(T target) {
    target.mTxTitle = null;
    target.mTxText1 = null;
    target.mTxText2 = null;
    target.mTxText3 = null;
    target.mTxWifiStrength = null;
    target.mDonut = null;
    target.mImgConnected = null;
  }
}
