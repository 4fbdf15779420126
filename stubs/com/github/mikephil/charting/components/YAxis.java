// Stand-in for MPAndroidChart 2.x (a chart renderer that no registry serves here): a y axis, whose
// labels go through its value formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {
    private YAxisValueFormatter formatter;

    public void setValueFormatter(YAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public String getFormattedLabel(float value) {
        // Without a formatter this gives String.valueOf, such as -45.0, unlike MPAndroidChart's
        // default decimal formatter.
        return formatter == null ? String.valueOf(value) : formatter.getFormattedValue(value, this);
    }
}
