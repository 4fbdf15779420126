/*
 * Supplies a four-page tab pager: getItem builds a new fragment for a position and getPageTitle
 * resolves the tab label for the same position, both using the numbering 0 booster, 1 network
 * list, 2 chart, 3 our apps. Pages the pager has already created are fetched through findFragment,
 * which rebuilds the tag the base adapter attaches, so the positions used in the getters must stay
 * in step with getItem.
 */
package org.lorvaro.booster.wifi.booster.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;

import org.lorvaro.booster.wifi.booster.R;
import org.lorvaro.booster.wifi.booster.fragments.BoosterFragment;
import org.lorvaro.booster.wifi.booster.fragments.ChartFragment;
import org.lorvaro.booster.wifi.booster.fragments.NetworkListFragment;
import org.lorvaro.booster.wifi.booster.fragments.OurAppsFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final FragmentManager fragmentManager;
    /**
     * View id of the hosting ViewPager; it is part of every fragment tag, so a different id would
     * make findFragment return null.
     */
    private final int pagerId;

    public MainPagerAdapter(AppCompatActivity activity, int pagerId) {
        super(activity.getSupportFragmentManager());
        context = activity;
        fragmentManager = activity.getSupportFragmentManager();
        this.pagerId = pagerId;
    }

    /**
     * Returns null until the pager has created page 1 and added it to the fragment manager.
     */
    public NetworkListFragment getNetworkListFragment() {
        return (NetworkListFragment) findFragment(1);
    }

    public ChartFragment getChartFragment() {
        return (ChartFragment) findFragment(2);
    }

    // FragmentPagerAdapter tags its fragments with the pager id and position
    private Fragment findFragment(int position) {
        // getItemId is not overridden, so the id in the tag is the position itself, e.g. pager id
        // 7 and position 2 give "android:switcher:7:2".
        String tag = "android:switcher:" + pagerId + ":" + position;
        return fragmentManager.findFragmentByTag(tag);
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when no fragment with this position's tag exists yet; positions outside 0 to
        // 3 yield null.
        switch (position) {
            case 0:
                return BoosterFragment.newInstance();
            case 1:
                return NetworkListFragment.newInstance();
            case 2:
                return ChartFragment.newInstance();
            case 3:
                return OurAppsFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Must match the number of cases handled in getItem and getPageTitle.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int titleResId = 0;

        switch (position) {
            case 0:
                titleResId = R.string.tab_title_booster;
                break;
            case 1:
                titleResId = R.string.tab_title_list;
                break;
            case 2:
                titleResId = R.string.tab_title_signals;
                break;
            case 3:
                titleResId = R.string.tab_title_our_apps;
                break;
            default:
                // Returning here keeps getString from being called with the placeholder 0.
                return null;
        }

        return context.getString(titleResId);
    }
}
