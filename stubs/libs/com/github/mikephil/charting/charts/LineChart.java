// Stand-in for MPAndroidChart (com.github.mikephil), which the registries don't serve: the project
// only names this view (layouts and ButterKnife binders); it draws an empty frame (ChartStandIn).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class LineChart extends ChartStandIn {
    public LineChart(Context context) {
        this(context, null, 0);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
