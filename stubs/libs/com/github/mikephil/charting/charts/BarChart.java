// Stand-in for MPAndroidChart (com.github.mikephil), which the registries don't serve: the bar chart
// view with the members the project calls: setData(BarData) and highlightValue(xIndex, dataSetIndex),
// in their 2.x form.
// It draws the bars plainly in their colours, the selected one in the highlight colour; with no
// data it draws an empty frame (ChartStandIn).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends ChartStandIn {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedIndex = -1;
    private BarData data;

    public BarChart(Context context) {
        this(context, null, 0);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /** Marks the bar at this x-index as selected; the chart holds one data set. */
    public void highlightValue(int xIndex, int dataSetIndex) {
        selectedIndex = xIndex;
        invalidate();
    }

    /**
     * The library has no such getter; it reports the selection through its highlight objects
     * instead.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the bars are drawn, scaled to the tallest one. The library also draws axes, the x
        // labels from getXVals, a legend and a description.
        List<BarEntry> bars = data == null ? null : data.getDataSet().getYVals();
        if (bars == null || bars.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        BarDataSet set = data.getDataSet();
        float max = 0;
        for (BarEntry e : bars) max = Math.max(max, e.getVal());
        float width = getWidth() / (float) bars.size();
        for (int i = 0; i < bars.size(); i++) {
            float h = max <= 0 ? 0 : bars.get(i).getVal() / max * getHeight();
            barPaint.setColor(i == selectedIndex ? set.getHighLightColor() : set.getColor(i));
            canvas.drawRect(i * width + width * 0.1f, getHeight() - h, (i + 1) * width - width * 0.1f, getHeight(), barPaint);
        }
    }
}
