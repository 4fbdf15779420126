// Stand-in for MPAndroidChart 2.x (a chart renderer that no registry serves here): one line: its
// entries, label and colour.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    private final List<Entry> yVals;
    private final String label;
    /**
     * color starts at 0, transparent, unlike MPAndroidChart, which gives every data set a visible
     * default colour.
     */
    private int color;
    private boolean drawValues = true;
    private boolean drawCircles = true;

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }
}
