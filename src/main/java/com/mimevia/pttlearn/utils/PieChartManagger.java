package com.mimevia.pttlearn.utils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Fills a PieChart.
 */
public class PieChartManagger {
    private final PieChart pieChart;

    public PieChartManagger(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    /**
     * Shows the entries as a ring (a pie with a hole), slice i in colors.get(i), replacing what
     * the chart showed.
     */
    public void showRingPieChart(List<PieEntry> entries, List<Integer> colors) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setData(new PieData(dataSet));
        pieChart.invalidate();
    }
}
