// Stand-in for MPAndroidChart (com.github.mikephil), which the registries don't serve: a bar
// chart's data in the 2.x form, the x labels and one data set.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData {
    private final List<String> xVals;
    /**
     * Only one data set is held. The library's BarData keeps a list of data sets.
     */
    private final BarDataSet dataSet;

    public BarData(List<String> xVals, BarDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }
}
