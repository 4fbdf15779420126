/*
 * Robolectric tests of the signal chart on tab 2. Scans are fed through TestWifi or straight to
 * MainActivity.onScanResults, and the chart's LineData is read back as a label followed by x:y
 * pairs. Stored values are the level plus 100, so -50 dBm reads 50. The cases cover one line per
 * network, the network picker's effect on lines and colours, and trimming to the last sixty scans.
 */
package org.lorvaro.booster.wifi.booster;

import static org.junit.Assert.assertEquals;
import static org.lorvaro.booster.wifi.booster.TestWifi.network;
import static org.lorvaro.booster.wifi.booster.TestWifi.scan;

import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {
    /**
     * Three networks with different levels, stored as 50, 40 and 30.
     */
    private static final ScanResult A = network("A", "aa:00:00:00:00:01", -50, 2412, "");
    private static final ScanResult B = network("B", "aa:00:00:00:00:02", -60, 2412, "");
    private static final ScanResult C = network("C", "aa:00:00:00:00:03", -70, 2412, "");

    private MainActivity activity;

    private View chartTab() {
        TestWifi.grantLocation();
        activity = TestWifi.start();
        TestWifi.selectTab(activity, 2);
        return TestWifi.tab(activity, 2).getView();
    }

    private LineData data(View tab) {
        return ((LineChart) tab.findViewById(R.id.chart)).getData();
    }

    /**
     * Formats a line as its label followed by x:y for each entry, with y truncated to an int.
     */
    private String line(LineData data, int index) {
        LineDataSet set = data.getDataSets().get(index);
        StringBuilder values = new StringBuilder(set.getLabel());
        for (com.github.mikephil.charting.data.Entry e : set.getYVals()) {
            values.append(' ').append(e.getXIndex()).append(':').append((int) e.getVal());
        }
        return values.toString();
    }

    @Test
    public void eachScanDrawsALinePerNetwork() {
        View tab = chartTab();
        scan(A, B, C);
        // A's second level of -45 is stored as 55; B is absent, so its line keeps a single point.
        scan(network("A", "aa:00:00:00:00:01", -45, 2412, ""), C);
        LineData data = data(tab);
        // The x labels are scan numbers starting at 1.
        assertEquals(Arrays.asList("1", "2"), data.getXVals());
        assertEquals(3, data.getDataSetCount());
        assertEquals("A 0:50 1:55", line(data, 0));
        assertEquals("B 0:40", line(data, 1));
        assertEquals("C 0:30 1:30", line(data, 2));
        LineChart chart = (LineChart) tab.findViewById(R.id.chart);
        // The left axis turns a stored value back into a dBm label.
        assertEquals("-65", chart.getAxisLeft().getFormattedLabel(35.7f));
    }

    @Test
    public void anUntickedNetworkStaysOffTheChartAndColoursStayConsecutive() {
        View tab = chartTab();
        scan(A, B, C);
        tab.findViewById(R.id.btn_pick_networks).performClick();
        TestWifi.idle();
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        // All three start ticked because nothing is hidden yet.
        assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(picker.getSelectedIndices()));
        // Leaving position 1 unticked hides B.
        picker.setSelectedIndices(new Integer[] {0, 2});
        picker.getActionButton(DialogAction.POSITIVE).performClick();

        // A and C keep their point from before the pick, so each ends with three.
        scan(A, B, C);
        scan(A, B, C);
        LineData data = data(tab);
        assertEquals(2, data.getDataSetCount());
        assertEquals("A 0:50 1:50 2:50", line(data, 0));
        assertEquals("C 0:30 1:30 2:30", line(data, 1));
        // Colours follow the position among the shown lines, so C takes the second colour.
        assertEquals(Color.parseColor("#6639b6"), data.getDataSets().get(0).getColor());
        assertEquals(Color.parseColor("#8ac249"), data.getDataSets().get(1).getColor());

        tab.findViewById(R.id.btn_pick_networks).performClick();
        TestWifi.idle();
        picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The picker reopens with the saved choice.
        assertEquals(Arrays.asList(0, 2), Arrays.asList(picker.getSelectedIndices()));
    }

    @Test
    public void theChartKeepsTheLastSixtyScansAndForgetsNetworksGoneSinceThen() {
        View tab = chartTab();
        // B appears only in the first of 61 scans.
        activity.onScanResults(Arrays.asList(A, B));
        for (int i = 0; i < 60; i++) {
            activity.onScanResults(Arrays.asList(A));
        }
        LineData data = data(tab);
        // 61 scans are trimmed to 60 labels, which start at scan 2.
        assertEquals(60, data.getXVals().size());
        assertEquals("2", data.getXVals().get(0));
        // B is still listed with no points, because the chart took its lines before onSeriesBuilt
        // dropped the empty series.
        assertEquals(2, data.getDataSetCount());
        assertEquals("B", data.getDataSets().get(1).getLabel());
        assertEquals(0, data.getDataSets().get(1).getYVals().size());
        // A's last point has moved from x 60 to 59.
        assertEquals(59, data.getDataSets().get(0).getYVals().get(59).getXIndex());

        activity.onScanResults(Arrays.asList(A));
        // The next scan no longer has B at all.
        assertEquals(1, data(tab).getDataSetCount());
    }
}
