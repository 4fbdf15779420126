/*
 * Attaches the title and text views of NetworkInfoAdapter.ViewHolder to their layout ids on bind
 * and clears both fields on unbind; a missing id raises an error naming the field.
 */
package org.lorvaro.booster.wifi.booster.adapters;

import butterknife.ButterKnife;

import org.lorvaro.booster.wifi.booster.R;

public class NetworkInfoAdapter$ViewHolder$$ViewBinder<T extends NetworkInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTxTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTxTitle'"), R.id.title, "field 'mTxTitle'");
    target.mTxText = finder.castView(finder.findRequiredView(source, R.id.text, "field 'mTxText'"), R.id.text, "field 'mTxText'");
  }

  @Override public void unbind(T target) {
    target.mTxTitle = null;
    target.mTxText = null;
  }
}
