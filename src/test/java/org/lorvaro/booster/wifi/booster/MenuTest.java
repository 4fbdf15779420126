/*
 * Robolectric tests of MainActivity's drawer, options menu, back button, rating prompt, ads and
 * our-apps tab, each on an activity started with location granted. Drawer actions go through the
 * NavigationView menu, and the window is drawn for a second so the drawer's slide can finish
 * before its state is read. Ad timing is set by writing the last-ad time straight into the default
 * preferences, under the same key AppPrefs uses. Started activities are read from the shadow
 * activity's queue, one per call.
 */
package org.lorvaro.booster.wifi.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvaro.booster.wifi.booster.helpers.AppPrefs;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * A field initialiser, so each test method gets a fresh activity.
     */
    private MainActivity activity = startGranted();

    private static MainActivity startGranted() {
        TestWifi.grantLocation();
        return TestWifi.start();
    }

    /** Draws frames for a second, so that the drawer's slide runs to its end. */
    private void frames() {
        // An off-screen bitmap canvas for drawing the window into.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            // 50 frames of 20 ms make one second.
            TestWifi.idleFor(20);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private void rated() {
        AppPrefs.markRated(activity);
    }

    private boolean drawerOpenAfter(int itemId) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Opened without animation, so the item is handled with the drawer already fully open.
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(itemId, 0);
        frames();
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    private String dialogTitle() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString();
    }

    private String started() {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    private void back() {
        activity.onBackPressed();
        TestWifi.idle();
    }

    @Test
    public void drawerItemsDoWhatTheirNamesSay() {
        // Ads, licence and about close the drawer, while rating and feedback leave it open.
        assertFalse(drawerOpenAfter(R.id.action_ads));
        // The ads item showed an interstitial, which starts the pause.
        assertFalse(AppPrefs.isAdAllowed(activity));
        assertFalse(drawerOpenAfter(R.id.action_license));
        assertEquals(activity.getString(R.string.dlg_license_title), dialogTitle());
        assertFalse(drawerOpenAfter(R.id.action_about));
        assertEquals(activity.getString(R.string.app_name), dialogTitle());
        // The about text carries the package's version name.
        assertEquals("Version 1.0", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertTrue(drawerOpenAfter(R.id.action_rating));
        // Rating opens this app's own store page.
        assertEquals("market://details?id=org.lorvaro.booster.wifi.booster", started());
        assertTrue(drawerOpenAfter(R.id.action_feedback));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        // Feedback is a mail intent whose subject is the app name.
        assertEquals("mailto:feedback@lorvaro.org", mail.getDataString());
        assertEquals("Wi-Fi Booster", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void recommendedAppsShowsAnAdEvenWithinThePause() {
        // Recording an ad at this moment puts the app inside the pause.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putLong("last_ad_time", System.currentTimeMillis()).apply();
        assertFalse(activity.adHelper.canShowAd(activity) && AppPrefs.isAdAllowed(activity));
        // checkBoostResult honours the pause, so the loaded interstitial stays unshown.
        activity.checkBoostResult();
        assertTrue(activity.adHelper.canShowAd(activity));
        // The recommended-apps item forces the ad despite the pause, so no ad is loaded straight
        // after.
        shadowOf(activity).clickMenuItem(R.id.action_recommended_apps);
        assertFalse(activity.adHelper.canShowAd(activity));
        TestWifi.idle();
        // Running the looper lets the next interstitial load.
        assertTrue(activity.adHelper.canShowAd(activity));

        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putLong("last_ad_time", System.currentTimeMillis() - 3 * 60 * 1000 - 1).apply();
        assertTrue(AppPrefs.isAdAllowed(activity));
        activity.checkBoostResult();
        assertFalse(activity.adHelper.canShowAd(activity));
    }

    @Test
    public void backClosesTheDrawerThenStepsLeftThenExitsOnASecondPress() {
        // Marked as rated so that back presses do not open the rating prompt.
        rated();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        TestWifi.selectTab(activity, 2);
        // The first press only closes the drawer and stays on tab 2.
        back();
        frames();
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        assertEquals(2, tabs.getSelectedTabPosition());
        // Each further press steps one tab left: from 2 to 1, then to 0.
        back();
        back();
        assertEquals(0, tabs.getSelectedTabPosition());
        // On tab 0 the first press only shows a toast, and the second press finishes.
        back();
        assertEquals(activity.getString(R.string.toast_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingPromptAcceptedRecordsTheRatingAndOpensTheStorePage() {
        // When unrated, the first back press on tab 0 opens the rating prompt instead of the exit
        // toast.
        back();
        assertEquals(activity.getString(R.string.dlg_rating_title), dialogTitle());
        assertNull(ShadowToast.getLatestToast());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(AppPrefs.shouldAskRating(activity));
        assertEquals("market://details?id=org.lorvaro.booster.wifi.booster", started());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void ratingPromptDeclinedOrCancelledClosesTheApp() {
        back();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(AppPrefs.shouldAskRating(activity));

        activity = startGranted();
        back();
        // Cancelling the dialog also finishes once the looper has run.
        ShadowDialog.getLatestDialog().cancel();
        TestWifi.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRowTapOpensTheDetailOnlyOnceTheAdHasClosed() throws Exception {
        TestWifi.selectTab(activity, 1);
        // Tab 1 lists the networks from one scan of three.
        TestWifi.scan(TestWifi.three());
        TestWifi.idleFor(50);
        RecyclerView list = (RecyclerView) TestWifi.tab(activity, 1).getView().findViewById(R.id.recycler_view);
        // Nothing starts on the tap itself; the detail screen starts only after the looper runs,
        // once the ad has closed.
        list.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestWifi.idle();
        assertEquals(WifiDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After a forced ad and an idle looper, the tap opens the detail screen straight away.
        activity.adHelper.showAds(activity, true);
        TestWifi.idle();
        list.getChildAt(0).performClick();
        assertEquals(WifiDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ourAppsCardOpensTheAppOrItsStorePage() {
        TestWifi.selectTab(activity, 3);
        // The cleaner app is not installed, so its card opens the store page.
        TestWifi.tab(activity, 3).getView().findViewById(R.id.our_app_cleaner_layout).performClick();
        assertEquals("market://details?id=org.lorvaro.cleaner", started());

        // Registers a launcher activity for the scanner package, so getLaunchIntentForPackage
        // finds it and the card opens the app.
        ComponentName scanner = new ComponentName("org.lorvaro.wifi.scanner", "org.lorvaro.wifi.scanner.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(scanner);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(scanner,
                new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        TestWifi.tab(activity, 3).getView().findViewById(R.id.our_app_scanner_layout).performClick();
        assertEquals(scanner, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void aFailedUnregistrationIsReportedNotThrown() {
        // A receiver that was never registered makes unregisterReceiver throw
        // IllegalArgumentException; unregisterReceiverSafely must log that at error level instead
        // of passing it on.
        activity.unregisterReceiverSafely(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        });
        boolean logged = false;
        // Searches the crash-report log tag for an error that carries that exception.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics")) {
            logged |= item.type == Log.ERROR && item.throwable instanceof IllegalArgumentException;
        }
        assertTrue(logged);
    }
}
