/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting), which the Maven registry
 * does not serve: a chart's description, which the app only turns off.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
