/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (a chart renderer,
 * not rebuilt): a vertical axis.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
