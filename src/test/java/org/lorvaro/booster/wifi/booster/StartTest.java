/*
 * Checks that MainActivity opens with exactly four tabs whose titles, in order, match the booster,
 * list, signals and our-apps string resources.
 */
package org.lorvaro.booster.wifi.booster;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void mainActivityOpensWithItsFourTabs() {
        MainActivity activity = TestWifi.start();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        int[] titles = {R.string.tab_title_booster, R.string.tab_title_list,
                R.string.tab_title_signals, R.string.tab_title_our_apps};
        // The count is asserted first, so an extra tab fails here rather than passing the title
        // loop unnoticed.
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(activity.getString(titles[i]), tabs.getTabAt(i).getText().toString());
        }
    }
}
