/*
 * Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting), which the Maven registry
 * does not serve: the data set a PieChart draws.
 */
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
