/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (a chart renderer,
 * not rebuilt): the horizontal axis and the side it is drawn on.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * BOTTOM here; MPAndroidChart's XAxis starts at TOP.
     */
    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
