/*
 * Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting), which the Maven registry does
 * not serve: whether and how a PieChart lists its slices (colour square and label) under the pie.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
