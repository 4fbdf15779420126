/*
 * Looks up the drawer layout and navigation view in the inflated layout and stores them in the
 * activity's fields, failing with the field name if either is missing; unbind clears both fields
 * again.
 */
package org.lorvaro.booster.wifi.booster;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainActivity$$ViewBinder implements ViewBinder<MainActivity> {
  @Override public void bind(Finder finder, final MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawer'");
    target.mDrawer = finder.castView(view, R.id.drawer_layout, "field 'mDrawer'");
    view = finder.findRequiredView(source, R.id.navigation_view, "field 'mNavView'");
    target.mNavView = finder.castView(view, R.id.navigation_view, "field 'mNavView'");
  }

  @Override public void unbind(MainActivity target) {
    target.mDrawer = null;
    target.mNavView = null;
  }
}
