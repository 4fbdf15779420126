/*
 * Binds NetworkListFragment's single recycler view from the inflated view, failing if the id is
 * missing, and nulls it on unbind; it attaches no click listeners.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import org.lorvaro.booster.wifi.booster.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class NetworkListFragment$$ViewBinder implements ViewBinder<NetworkListFragment> {
    @Override
    public void bind(Finder finder, NetworkListFragment target, Object source) {
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(NetworkListFragment target) {
        target.mRecyclerView = null;
    }
}
