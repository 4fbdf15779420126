/*
 * Forwards navigation drawer taps to the activity's menu handler and closes the drawer only when
 * that handler reports the action as handled.
 */
package org.lorvaro.booster.wifi.booster;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

class DrawerItemSelectListener implements NavigationView.OnNavigationItemSelectedListener {

    final MainActivity activity;

    DrawerItemSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        if (activity.handleMenuAction(menuItem.getItemId())) {
            activity.mDrawer.closeDrawers();
        }
        // Returning true marks the tapped item as the selected entry in the drawer, whether or not
        // the drawer closed.
        return true;
    }
}
