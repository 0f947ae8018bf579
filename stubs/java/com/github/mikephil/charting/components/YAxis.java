/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
 * Only the members the app calls are present.
 */
package com.github.mikephil.charting.components;

/** A vertical axis, on the left or the right of the chart. */
public class YAxis extends AxisBase {
    /** Which side the axis is on. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency side;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }
}
