/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.dataprovider
 * .LineDataProvider (a chart renderer, not rebuilt): the chart a fill formatter is asked about.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
