/*
 * Accumulates scan results into chart-ready series. update appends one x label per scan and one
 * entry per network seen. A caller then walks getSeries, calls prepareSeries on each entry, and
 * finally calls onSeriesBuilt; together these keep only the last MAX_POINTS scans. Both trim steps
 * compute the same overflow from xValues, so prepareSeries must run on every series before
 * onSeriesBuilt shrinks xValues; afterwards the overflow is zero and old entries would keep their
 * unshifted indexes. Series are keyed by BSSID, so two networks sharing an SSID get separate lines
 * with the same label.
 */
package org.lorvaro.booster.wifi.booster.helpers;

import android.net.wifi.ScanResult;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The signal history of every network seen, one x value per scan and one series per BSSID, kept in
 * the order the networks were first seen. The chart shows the last MAX_POINTS scans.
 */
public class AppComponent {
    static final int MAX_POINTS = 60;

    private final List<String> xValues = new ArrayList<>();
    private final LinkedHashMap<String, ChartSeries> series = new LinkedHashMap<>();
    /**
     * Counts every scan ever received and is never reduced, so labels keep rising after trimming:
     * after 61 scans the first label left is "2".
     */
    private int scanCount = 0;

    /**
     * Nothing is animated here; the flag is taken as the caller gives it.
     */
    public void update(List<ScanResult> results, boolean animateIfUpdated) {
        // The entry index is the position the new label takes in xValues, which after trimming
        // stays below MAX_POINTS while scanCount keeps growing.
        int xIndex = xValues.size();
        xValues.add(String.valueOf(++scanCount));

        for (ScanResult result : results) {
            ChartSeries s = series.get(result.BSSID);
            if (s == null) {
                s = new ChartSeries(result.SSID);
                series.put(result.BSSID, s);
            }
            // The label follows the latest SSID reported for that BSSID.
            s.label = result.SSID;
            // The y-axis formatter takes 100 off again, so -65 dBm is stored as 35.
            s.entries.add(new Entry(result.level + 100, xIndex));
        }
    }

    /**
     * The live list: onSeriesBuilt trims it, so a chart holding it keeps in step.
     */
    public List<String> getXValues() {
        return xValues;
    }

    public Set<Map.Entry<String, ChartSeries>> getSeries() {
        return series.entrySet();
    }

    public int getSeriesCount() {
        return series.size();
    }

    /**
     * Drops the series' entries older than the last MAX_POINTS scans and moves the rest to the
     * positions they take once onSeriesBuilt has trimmed the x values.
     */
    public void prepareSeries(Map.Entry<String, ChartSeries> item) {
        // Worked case: 61 scans give an overflow of 1, so entries at x 0 are removed and x 1 to 60
        // become 0 to 59.
        int overflow = xValues.size() - MAX_POINTS;
        if (overflow <= 0) {
            return;
        }
        Iterator<Entry> it = item.getValue().entries.iterator();
        while (it.hasNext()) {
            Entry entry = it.next();
            if (entry.getXIndex() < overflow) {
                it.remove();
            } else {
                entry.setXIndex(entry.getXIndex() - overflow);
            }
        }
    }

    /**
     * Trims the x values to the last MAX_POINTS and forgets the networks with no entry left, which
     * cannot be done while the series are walked.
     */
    public void onSeriesBuilt() {
        int overflow = xValues.size() - MAX_POINTS;
        if (overflow > 0) {
            xValues.subList(0, overflow).clear();
        }
        // A network absent from the last MAX_POINTS scans has no entries left after prepareSeries
        // and is dropped here; if it is seen again it comes back as a new series at the end of the
        // order.
        Iterator<ChartSeries> it = series.values().iterator();
        while (it.hasNext()) {
            if (it.next().entries.isEmpty()) {
                it.remove();
            }
        }
    }
}
