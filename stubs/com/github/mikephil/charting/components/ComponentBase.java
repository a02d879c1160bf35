/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase (a chart
 * renderer, not rebuilt): what every chart part has, whether it shows and its text colour.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = 0xFF000000;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
