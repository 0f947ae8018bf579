/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
 * Only the members the app calls are present.
 */
package com.github.mikephil.charting.components;

/** Range, labels and grid of an axis. */
public abstract class AxisBase extends ComponentBase {
    private int labelCount = 6;
    private boolean drawGridLines = true;
    private boolean granularityEnabled;
    private float granularity = 1f;
    private Float axisMinimum;
    private Float axisMaximum;

    /** How many labels to draw, kept within 2 to 25. */
    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** When enabled, labels are never closer than the granularity. */
    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public float getGranularity() {
        return granularity;
    }

    /** Fixes the axis minimum instead of taking it from the data. */
    public void setAxisMinValue(float min) {
        axisMinimum = min;
    }

    /** Fixes the axis maximum instead of taking it from the data. */
    public void setAxisMaxValue(float max) {
        axisMaximum = max;
    }

    /** The fixed minimum, or null when it comes from the data. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    /** The fixed maximum, or null when it comes from the data. */
    public Float getAxisMaximum() {
        return axisMaximum;
    }
}
