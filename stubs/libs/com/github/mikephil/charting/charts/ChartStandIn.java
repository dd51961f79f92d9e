// Stand-in for MPAndroidChart (com.github.mikephil), which the registries don't serve: the common
// drawing of the chart views below: a chart without data draws an empty frame saying so (BarChart
// draws its bars once it has data).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

abstract class ChartStandIn extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    ChartStandIn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(density, density, getWidth() - density, getHeight() - density, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
        canvas.drawText("No chart data", getWidth() / 2f, getHeight() / 2f, paint);
    }
}
