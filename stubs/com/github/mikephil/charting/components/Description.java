/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (a chart
 * renderer, not rebuilt): the chart's description text, shown or not.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
