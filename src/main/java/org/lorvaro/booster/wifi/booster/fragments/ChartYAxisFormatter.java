/*
 * Turns chart Y-axis values into labels shifted down by 100.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

class ChartYAxisFormatter implements YAxisValueFormatter {
    @Override
    public String getFormattedValue(final float value, final YAxis yAxis) {
        // The cast applies before the subtraction, so 35.7 becomes 35 and prints as -65.
        return String.valueOf((int) value - 100);
    }
}
