/*
 * Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), which the Maven registry
 * does not serve: draws the slices of its PieData on a Canvas (optionally as a ring), each slice's
 * label and value on it and a legend under the pie. A tap on a slice selects it and calls the
 * listener with its entry and a Highlight whose x is the slice's index; a tap beside the pie calls
 * onNothingSelected.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Pie drawn by hand: onDraw sizes its square with circleBounds after setting aside the legend's
 * height, then paints the slices clockwise from the top, the hole, the slice texts and the legend.
 * onTouchEvent maps a lifted finger back to a slice through the same angles and hands the result
 * to select.
 */
public class PieChart extends Chart {
    private static final ValueFormatter VALUE_FORMATTER = new ValueFormatter() {
    };
    /** How far a selected slice stands out, in dp. */
    private static final float SELECTION_SHIFT = 5f;
    /** The hole and the pale ring around it, in percent of the pie's radius. */
    private static final float HOLE_RADIUS = 50f;
    private static final float TRANSPARENT_CIRCLE_RADIUS = 55f;
    /** Labels and values on the slices: white, in dp. */
    private static final float SLICE_TEXT_SIZE = 13f;
    /** The first slice starts at the top (degrees clockwise from 3 o'clock). */
    private static final float ROTATION_ANGLE = 270f;

    private final Legend legend = new Legend();
    private PieData data;
    private boolean drawHole = true;
    private int highlighted = -1;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /** A hole in the middle makes the pie a ring. */
    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Selects slice index (-1: none) and tells the listener. */
    private void select(int index) {
        highlighted = index;
        if (selectionListener != null) {
            if (index < 0) {
                selectionListener.onNothingSelected();
            } else {
                PieEntry entry = dataSet().getEntryForIndex(index);
                selectionListener.onValueSelected(entry, new Highlight(index, entry.getValue(), 0));
            }
        }
        invalidate();
    }

    private PieDataSet dataSet() {
        return data == null ? null : data.getDataSet();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dataSet() == null) {
            return super.onTouchEvent(event);
        }
        // Only the lifting finger is handled. In MPAndroidChart a drag on a PieChart rotates it by
        // default; here a drag does nothing except select the slice under the point where the
        // finger lifts.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            select(indexAt(event.getX(), event.getY()));
            performClick();
        }
        return true;
    }

    /** The slice under a point, or -1. */
    private int indexAt(float x, float y) {
        PieDataSet set = dataSet();
        RectF circle = circleBounds();
        float total = set.getYValueSum();
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        if (total <= 0 || circle.width() <= 0 || Math.hypot(dx, dy) > circle.width() / 2) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - ROTATION_ANGLE) % 360 + 360) % 360;
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += set.getEntryForIndex(i).getValue() / total * 360f;
            if (angle < start) {
                return i;
            }
        }
        return -1;
    }

    /** The pie's square, above the legend, leaving room for a selected slice. */
    private RectF circleBounds() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight();
        float size = Math.max(0, Math.min(width, height) - 2 * dp(SELECTION_SHIFT));
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        return new RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = dataSet();
        if (set == null || set.getEntryCount() == 0) {
            drawNoData(canvas);
            return;
        }
        RectF circle = circleBounds();
        float radius = circle.width() / 2;
        float total = set.getYValueSum();
        if (radius > 0 && total > 0) {
            drawSlices(canvas, set, circle, total);
            float hole = drawHole ? radius * HOLE_RADIUS / 100f : 0;
            if (drawHole) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                paint.setAlpha(100);
                canvas.drawCircle(circle.centerX(), circle.centerY(), radius * TRANSPARENT_CIRCLE_RADIUS / 100f, paint);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(circle.centerX(), circle.centerY(), hole, paint);
            }
            drawSliceTexts(canvas, set, circle, total, drawHole ? (radius + hole) / 2 : radius * 0.7f);
        }
        drawLegend(canvas, set, getHeight() - getPaddingBottom() - legendHeight());
    }

    private void drawSlices(Canvas canvas, PieDataSet set, RectF circle, float total) {
        float angle = ROTATION_ANGLE;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / total * 360f;
            RectF oval = new RectF(circle);
            if (i == highlighted) {
                oval.inset(-dp(SELECTION_SHIFT), -dp(SELECTION_SHIFT));
            }
            if (sweep > 0) {
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, paint);
            }
            angle += sweep;
        }
    }

    private void drawSliceTexts(Canvas canvas, PieDataSet set, RectF circle, float total, float textRadius) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setTextSize(dp(SLICE_TEXT_SIZE));
        float angle = ROTATION_ANGLE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getValue() / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2);
            angle += sweep;
            if (sweep <= 0) {
                continue;
            }
            float x = circle.centerX() + (float) (textRadius * Math.cos(middle));
            float y = circle.centerY() + (float) (textRadius * Math.sin(middle));
            boolean label = !TextUtils.isEmpty(entry.getLabel());
            if (label) {
                canvas.drawText(entry.getLabel(), x, y, paint);
            }
            canvas.drawText(VALUE_FORMATTER.getFormattedValue(entry.getValue()), x,
                    label ? y + paint.getFontSpacing() : y, paint);
        }
    }

    private float legendHeight() {
        PieDataSet set = dataSet();
        if (!legend.isEnabled() || set == null || set.getEntryCount() == 0) {
            return 0;
        }
        return drawLegend(null, set, 0) + dp(legend.getYOffset());
    }

    /**
     * Lays the legend out in rows from top (a colour square and the label for each slice), drawing
     * it when canvas is not null; returns its height.
     */
    private float drawLegend(Canvas canvas, PieDataSet set, float top) {
        if (!legend.isEnabled() || set.getEntryCount() == 0) {
            return 0;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(dp(legend.getTextSize()));
        float form = dp(8);
        float gap = dp(4);
        float space = dp(10);
        float lineHeight = Math.max(form, paint.getFontSpacing());
        float right = getWidth() - getPaddingRight();
        float x = getPaddingLeft();
        float y = top;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            float itemWidth = form + gap + (label == null ? 0 : paint.measureText(label));
            if (x > getPaddingLeft() && x + itemWidth > right) {
                x = getPaddingLeft();
                y += lineHeight;
            }
            if (canvas != null) {
                paint.setColor(set.getColor(i));
                float formTop = y + (lineHeight - form) / 2;
                canvas.drawRect(x, formTop, x + form, formTop + form, paint);
                if (label != null) {
                    paint.setColor(legend.getTextColor());
                    canvas.drawText(label, x + form + gap,
                            y + (lineHeight - paint.ascent() - paint.descent()) / 2, paint);
                }
            }
            x += itemWidth + space;
        }
        return y + lineHeight - top;
    }
}
