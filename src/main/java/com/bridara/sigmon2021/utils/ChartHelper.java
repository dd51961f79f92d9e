/*
 * Static helpers with no state: one copies a label list, one builds a coloured bar series, and one
 * hands data to a chart.
 */
package com.bridara.sigmon2021.utils;

import android.app.Activity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/** The bar charts of the history detail screens. */
public final class ChartHelper {
    private ChartHelper() {
    }

    /**
     * Returns a new list with the same elements, so the caller's list can change without affecting
     * the chart's copy.
     */
    public static List<String> createLabels(List<String> labels) {
        return new ArrayList<>(labels);
    }

    /**
     * One series: colors[0] for each bar, colors[1] for the bars whose time is the given date,
     * colors[2] for a highlighted bar.
     */
    public static BarDataSet createDataSet(List<BarEntry> entries, int[] colors, List<String> times, String date) {
        List<Integer> barColors = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            // Bars past the end of times, or with a null time, keep colors[0]. The match ignores
            // case, so with times Mon, tue and date TUE, only bar 1 gets colors[1]. The colors
            // array needs at least three entries.
            boolean selected = i < times.size() && times.get(i) != null && times.get(i).equalsIgnoreCase(date);
            barColors.add(selected ? colors[1] : colors[0]);
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColors(barColors);
        dataSet.setHighLightColor(colors[2]);
        return dataSet;
    }

    public static void setupChart(Activity activity, BarChart chart, BarData data) {
        chart.setData(data);
    }
}
