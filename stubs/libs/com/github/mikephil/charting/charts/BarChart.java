// Stand-in for MPAndroidChart (com.github.mikephil), which the registries don't serve: the bar chart
// view with the one member the project calls, u0(int) (the obfuscated name its decompiled history
// fragments call with the selected bar's index). It draws an empty frame (ChartStandIn).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class BarChart extends ChartStandIn {
    private int selectedIndex = -1;

    public BarChart(Context context) {
        this(context, null, 0);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Keeps the selected bar's index (with no data there is no bar to mark). */
    public void u0(int index) {
        selectedIndex = index;
        invalidate();
    }
}
