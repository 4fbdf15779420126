// Stand-in for MPAndroidChart 2.x (a chart renderer that no registry serves here): the legend's settings.
package com.github.mikephil.charting.components;

public class Legend {
    private boolean wordWrap;

    public void setWordWrapEnabled(boolean enabled) {
        wordWrap = enabled;
    }
}
