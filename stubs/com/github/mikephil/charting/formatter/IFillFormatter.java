/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IFillFormatter (a chart
 * renderer, not rebuilt): where a filled line's fill ends on the vertical axis.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public interface IFillFormatter {
    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
