/*
 * A plain mutable holder filled by AppComponent: label is overwritten on every scan, and entries
 * is appended to and trimmed in place.
 */
package org.lorvaro.booster.wifi.booster.helpers;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * One network's signal history: its SSID and one chart entry per scan that saw it.
 */
public class ChartSeries {
    public String label;
    public final List<Entry> entries = new ArrayList<>();

    public ChartSeries(String label) {
        this.label = label;
    }
}
