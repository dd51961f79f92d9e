// Stand-in for MPAndroidChart (com.github.mikephil), which the registries don't serve: one bar, its
// value at an x index (the 2.x constructor the history detail fragments call).
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float val;
    private final int xIndex;

    public BarEntry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
