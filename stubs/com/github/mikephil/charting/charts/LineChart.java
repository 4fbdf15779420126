// Stand-in for MPAndroidChart 2.x (a chart renderer that no registry serves here): a view that keeps
// the data it is given and draws each data set as a line in its colour over the x values, with the
// left axis labels through its formatter. Highlighting, legend and description are only kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final Legend legend = new Legend();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String description;
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4f);
        paint.setTextSize(28f);
    }

    public Legend getLegend() {
        return legend;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data, or fewer than two x values, this draws nothing, unlike MPAndroidChart,
        // which shows its no-data text when data is null.
        if (data == null || data.getXVals().size() < 2) {
            return;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getYVals()) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
            }
        }
        if (min > max) {
            return;
        }
        // The range is padded by a fixed 5 on each side, unlike MPAndroidChart, which pads by a
        // share of the range; values from -80 to -50 span -85 to -45.
        max += 5;
        min -= 5;
        float left = 80f;
        float stepX = (getWidth() - left) / (data.getXVals().size() - 1);
        float scaleY = getHeight() / (max - min);
        paint.setColor(axisLeft.getTextColor());
        canvas.drawText(axisLeft.getFormattedLabel(max), 0, 30f, paint);
        canvas.drawText(axisLeft.getFormattedLabel(min), 0, getHeight() - 10f, paint);
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            Entry previous = null;
            for (Entry e : set.getYVals()) {
                if (previous != null) {
                    canvas.drawLine(left + previous.getXIndex() * stepX, (max - previous.getVal()) * scaleY,
                            left + e.getXIndex() * stepX, (max - e.getVal()) * scaleY, paint);
                }
                previous = e;
            }
        }
    }
}
