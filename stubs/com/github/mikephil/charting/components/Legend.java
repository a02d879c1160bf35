/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (a chart renderer,
 * not rebuilt): the chart's legend, shown or not.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
