// Stand-in for MPAndroidChart 2.x (a chart renderer that no registry serves here): turns a y value
// into an axis label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

public interface YAxisValueFormatter {
    String getFormattedValue(float value, YAxis yAxis);
}
