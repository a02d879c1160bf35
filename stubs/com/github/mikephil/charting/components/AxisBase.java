/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (a chart
 * renderer, not rebuilt): an axis's colours, grid dashes and lowest value, kept as set (the
 * lowest value is 0 until set).
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    private int gridColor;
    private int axisLineColor;
    private float[] gridDash;
    private float axisMinimum;

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public void setAxisLineColor(int axisLineColor) {
        this.axisLineColor = axisLineColor;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    /**
     * 0 until set here; MPAndroidChart derives it from the data.
     */
    public float getAxisMinimum() {
        return axisMinimum;
    }
}
