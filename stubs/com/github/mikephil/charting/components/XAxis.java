// Stand-in for MPAndroidChart 2.x (a chart renderer that no registry serves here): the x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
