/*
 * Hosts the main screen: a navigation drawer, a tab pager of fragments, and a WifiScanner whose
 * results feed both the network list tab and the shared AppComponent that the chart tab draws.
 * Scanning is registered in onResume, unregistered in onPause and stopped in onStop. Back presses
 * close the drawer first, then step back one tab, and only on the first tab start the double-press
 * exit, which may be replaced by a rating dialog. Network taps may show an interstitial ad first,
 * with AdClosedListener then opening WifiDetailActivity.
 */
package org.lorvaro.booster.wifi.booster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.InterstitialAd;

import io.fabric.sdk.android.Fabric;

import java.util.List;

import org.lorvaro.booster.wifi.booster.adapters.MainPagerAdapter;
import org.lorvaro.booster.wifi.booster.fragments.ChartComponentProvider;
import org.lorvaro.booster.wifi.booster.fragments.NetworkListFragment;
import org.lorvaro.booster.wifi.booster.fragments.NetworkScanListener;
import org.lorvaro.booster.wifi.booster.helpers.AdHelper;
import org.lorvaro.booster.wifi.booster.helpers.AppComponent;
import org.lorvaro.booster.wifi.booster.helpers.AppLauncher;
import org.lorvaro.booster.wifi.booster.helpers.AppPrefs;
import org.lorvaro.booster.wifi.booster.helpers.WifiHostView;
import org.lorvaro.booster.wifi.booster.helpers.WifiScanner;

public class MainActivity extends AppCompatActivity implements WifiHostView,
        ChartComponentProvider, NetworkScanListener {

    /**
     * Window in milliseconds for the second back press to exit: a press 2400 ms after the toast
     * exits, while one 2600 ms after shows the toast again.
     */
    private static final long BACK_EXIT_TIMEOUT = 2500;

    /**
     * Bound by ButterKnife in onCreate and then assigned again in setupDrawer with findViewById on
     * the same id, as is mNavView.
     */
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawer;

    @Bind(R.id.navigation_view)
    NavigationView mNavView;

    private TabLayout tabLayout;
    private MainPagerAdapter pagerAdapter;
    private ViewPager viewPager;

    private WifiScanner scanner;
    /**
     * Shared network model, updated on every scan and handed to the chart fragment and to any
     * caller of getComponent.
     */
    private AppComponent networkList;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * can never be within the window and never exits.
     */
    private long lastBackPressTime = 0;
    /**
     * Package-private so AdClosedListener can reload the interstitial after it closes.
     */
    AdHelper adHelper;

    /**
     * Keeps the network detail hint snackbar to at most one showing per activity instance.
     */
    private boolean snackbarShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.activity_main);
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);

        networkList = new AppComponent();
        scanner = new WifiScanner(700L, this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setupDrawer(toolbar);
        setupViewPager();
        snackbarShown = false;

        adHelper = new AdHelper(this);
    }

    private void setupDrawer(Toolbar toolbar) {
        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        mNavView = (NavigationView) findViewById(R.id.navigation_view);
        mNavView.inflateHeaderView(R.layout.drawer_header);
        // Drawer taps reach handleMenuAction through DrawerItemSelectListener.
        mNavView.setNavigationItemSelectedListener(new DrawerItemSelectListener(this));

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this,
                mDrawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        mDrawer.addDrawerListener(drawerToggle);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        drawerToggle.syncState();
    }

    /**
     * Runs the action for a drawer menu id and returns whether the caller should close the drawer;
     * an unknown id does nothing and still returns true.
     */
    boolean handleMenuAction(int menuId) {
        boolean handled = true;
        switch (menuId) {
            case R.id.action_ads:
                adHelper.showAds(this, true);
                break;
            case R.id.action_license:
                AppLauncher.license(this);
                break;
            case R.id.action_about:
                AppLauncher.about(this);
                break;
            // rating and feedback leave the drawer open
            case R.id.action_rating:
                AppLauncher.rating(this);
                handled = false;
                break;
            case R.id.action_feedback:
                AppLauncher.feedback(this);
                handled = false;
                break;
            default:
                break;
        }
        return handled;
    }

    private void setupViewPager() {
        // ViewPager
        viewPager = (ViewPager) findViewById(R.id.container);
        // Keeps up to four pages on each side of the current one alive, so the fragments of other
        // tabs stay created while the user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter = new MainPagerAdapter(this, viewPager.getId());
        viewPager.setAdapter(pagerAdapter);

        // Tab Strip
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Creates the tabs from the adapter's pages and keeps the selected tab and the shown page
        // in step, which onScanResults and onBackPressed rely on through getSelectedTabPosition.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();
        // The recommended apps action shows ads the same way as the drawer's ads entry.
        if (id == R.id.action_recommended_apps) {
            adHelper.showAds(this, true);
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Tab positions decide what is refreshed: 1 is the list and 2 is the chart; on position 0 the
     * list is filled only if empty, and the chart is not redrawn.
     */
    @Override
    public void onScanResults(List<ScanResult> results) {
        int currentPosition = tabLayout.getSelectedTabPosition();
        boolean listFrgActive = (currentPosition == 1);
        boolean chartFrgActive = (currentPosition == 2);

        updateFragment(results, listFrgActive);
        updateNetworkList(results, chartFrgActive);
    }

    /**
     * A hidden list fragment is filled only while it is empty, so it has data when first shown; a
     * visible one is refreshed on every scan. For example, hidden with 3 networks is skipped,
     * hidden with 0 is filled without the snackbar, and visible is filled and shows the snackbar
     * the first time.
     */
    private void updateFragment(List<ScanResult> results, boolean visible) {
        NetworkListFragment fragment = pagerAdapter.getNetworkListFragment();
        // When the adapter returns no list fragment, this scan is not applied to the list.
        if (fragment != null) {
            if (visible || fragment.getNetworkCount() == 0) {
                fragment.updateNetworks(results);
                if (!snackbarShown && visible) {
                    snackbarShown = true;
                    Snackbar.make(viewPager, R.string.network_detail_info, Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * The model is updated on every scan, animated only when the chart is not redrawn straight
     * after; the chart gets the model only when its fragment exists and its tab is selected.
     */
    private void updateNetworkList(List<ScanResult> results, boolean chartTabSelected) {
        boolean chartFrgActive = (pagerAdapter.getChartFragment() != null) && chartTabSelected;

        boolean animateIfUpdated = !chartFrgActive;

        // update network list
        networkList.update(results, animateIfUpdated);

        if (chartFrgActive) {
            pagerAdapter.getChartFragment().showChartData(networkList);
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, whichever tab is shown.
        if (mDrawer.isDrawerVisible(mNavView)) {
            mDrawer.closeDrawers();
        } else {
            int position = tabLayout.getSelectedTabPosition();
            // For example, on tab 2 back selects tab 1; only on tab 0 does it reach the exit
            // logic.
            if (position > 0) {
                TabLayout.Tab tab = tabLayout.getTabAt(position - 1);
                // getTabAt returns null for an index without a tab, so nothing is selected then.
                if (tab != null) {
                    tab.select();
                }
            } else {
                onBackExit();
            }
        }
    }

    /**
     * Exits only if the last toast-showing press was within BACK_EXIT_TIMEOUT: a toast at 10000 ms
     * and a press at 11500 ms gives 1500 ≤ 2500, so it exits. Otherwise it shows the rating dialog
     * or the toast, and only the toast branch records the time, so after the dialog the next press
     * is checked again.
     */
    private void onBackExit() {
        long backReleasedTime = System.currentTimeMillis();
        if (backReleasedTime - lastBackPressTime <= BACK_EXIT_TIMEOUT) {
            // Calling super skips this class's drawer and tab handling and performs the default
            // back action.
            super.onBackPressed();
        } else {
            if (AppPrefs.shouldAskRating(this)) {
                showRatingDialog();
            } else {
                Toast exitToast = Toast.makeText(this,
                        R.string.toast_back_again_to_exit, Toast.LENGTH_SHORT);
                exitToast.show();
                lastBackPressTime = backReleasedTime;
            }
        }
    }

    /**
     * Only the positive button keeps the app open: the negative button and cancelling both finish
     * the activity.
     */
    private void showRatingDialog() {
        new MaterialDialog.Builder(this)
                .iconRes(R.drawable.ic_star_48dp)
                .title(R.string.dlg_rating_title)
                .content(R.string.dlg_rating_text)
                .positiveText(R.string.dlg_ration_btn_pos)
                .negativeText(R.string.dlg_ration_btn_neg)
                .onPositive(new RatingAcceptListener(this))
                .onNegative(new RatingDeclineListener(this))
                .cancelListener(new ExitCancelListener(this))
                .show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scan updates are received only while the activity is in the foreground, between this
        // call and onPause.
        scanner.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanner.unregister(this);
    }

    @Override
    protected void onStop() {
        // On top of unregistering in onPause, scanning is also stopped once the activity is no
        // longer visible.
        scanner.stop();
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // Only request code 137 with the first permission granted starts a scan; a denial, or the
        // empty array the platform delivers when a request is interrupted, does nothing.
        if (requestCode == 137 && (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            scanner.startScan(this);
        }
    }

    @Override
    public void onNetworkClick(ScanResult result) {
        // An interstitial is shown only when the helper reports it can show one and preferences
        // allow ads; in that case the detail screen opens from AdClosedListener after the ad
        // closes rather than here.
        if (adHelper.canShowAd(this) && AppPrefs.isAdAllowed(this)) {
            InterstitialAd ad = adHelper.getInterstitial();
            ad.setAdListener(new AdClosedListener(this, result));
            ad.show();
        } else {
            openWifiDetail(result);
        }
    }

    /**
     * Package-private so AdClosedListener can call it; the result is sent as a Parcelable extra
     * under the key WifiDetailActivity reads in onCreate.
     */
    final void openWifiDetail(ScanResult result) {
        Intent intent = new Intent(this, WifiDetailActivity.class);
        intent.putExtra("wifi_detail_scan_result", result);
        startActivity(intent);
    }


    @Override
    public WifiManager getWifiManager() {
        return scanner.getWifiManager();
    }

    @Override
    public AppComponent getComponent() {
        return networkList;
    }

    /**
     * Passes false to showAds, unlike the menu actions, which pass true.
     */
    @Override
    public void checkBoostResult() {
        adHelper.showAds(this, false);
    }

    /**
     * Failures are printed and reported to Crashlytics instead of thrown, so a failed register or
     * unregister does not crash the activity; for example, unregistering a receiver that was never
     * registered throws IllegalArgumentException.
     */
    @Override
    public void registerReceiverSafely(BroadcastReceiver receiver, IntentFilter intentFilter) {
        try {
            registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    public void unregisterReceiverSafely(BroadcastReceiver receiver) {
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    public Context getHostContext() {
        return this;
    }
}
