// Stand-in for MPAndroidChart 2.x (a chart renderer that no registry serves here): an axis keeps
// its look as it is set.
package com.github.mikephil.charting.components;

public abstract class AxisBase {
    /**
     * textColor starts at 0, fully transparent, unlike MPAndroidChart's black default, so labels
     * drawn without it set are invisible.
     */
    private int textColor;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }
}
