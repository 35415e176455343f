/*
 * Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), which the Maven registry
 * does not serve: draws the slices of its PieData on a Canvas (optionally as a ring, with centre
 * text, labels and values on the slices, and a legend under the pie). A tap on a slice selects it
 * and calls the listener with its entry and a Highlight whose x is the slice's index; a tap beside
 * the pie calls onNothingSelected.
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

public class PieChart extends Chart {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };
    /** How far a selected slice stands out, in dp. */
    private static final float SELECTION_SHIFT = 5f;

    private final Legend legend = new Legend();
    private PieData data;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int holeColor = Color.WHITE;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private boolean usePercentValues;
    private float rotationAngle = 270f;
    private boolean highlightPerTap = true;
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

    public Legend getLegend() {
        return legend;
    }

    /** A hole in the middle makes the pie a ring. */
    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** The pale ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /** Values are written as percentages of the whole pie. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock (270: at the top). */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** Selects slice x of data set dataSetIndex (x < 0 clears), telling the listener if asked. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        PieDataSet set = dataSet();
        int index = (int) x;
        if (set == null || x < 0 || index >= set.getEntryCount() || dataSetIndex != 0) {
            highlighted = -1;
            if (callListener && selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            highlighted = index;
            PieEntry entry = set.getEntryForIndex(index);
            if (callListener && selectionListener != null) {
                selectionListener.onValueSelected(entry, new Highlight(index, entry.getValue(), dataSetIndex));
            }
        }
        invalidate();
    }

    private PieDataSet dataSet() {
        return data == null ? null : data.getDataSet();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || dataSet() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            highlightValue(indexAt(event.getX(), event.getY()), 0, true);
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
        angle = ((angle - rotationAngle) % 360 + 360) % 360;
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
            float hole = drawHole ? radius * holeRadius / 100f : 0;
            if (drawHole) {
                paint.setStyle(Paint.Style.FILL);
                if (transparentCircleRadius > holeRadius) {
                    paint.setColor(holeColor);
                    paint.setAlpha(100);
                    canvas.drawCircle(circle.centerX(), circle.centerY(), radius * transparentCircleRadius / 100f, paint);
                }
                paint.setColor(holeColor);
                canvas.drawCircle(circle.centerX(), circle.centerY(), hole, paint);
            }
            drawSliceTexts(canvas, set, circle, total, drawHole ? (radius + hole) / 2 : radius * 0.7f);
            drawCenterText(canvas, circle);
        }
        drawLegend(canvas, set, getHeight() - getPaddingBottom() - legendHeight());
        drawDescription(canvas);
    }

    private void drawSlices(Canvas canvas, PieDataSet set, RectF circle, float total) {
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / (circle.width() / 2));
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / total * 360f;
            RectF oval = new RectF(circle);
            if (i == highlighted) {
                oval.inset(-dp(SELECTION_SHIFT), -dp(SELECTION_SHIFT));
            }
            float drawn = sweep >= 360f ? sweep : sweep - gap;
            if (drawn > 0) {
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle + (sweep - drawn) / 2, drawn, true, paint);
            }
            angle += sweep;
        }
    }

    private void drawSliceTexts(Canvas canvas, PieDataSet set, RectF circle, float total, float textRadius) {
        ValueFormatter formatter = data.getValueFormatter() != null ? data.getValueFormatter() : DEFAULT_FORMATTER;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        float angle = rotationAngle;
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
            boolean label = drawEntryLabels && !TextUtils.isEmpty(entry.getLabel());
            if (label) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(entry.getLabel(), x, y, paint);
            }
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
                String text = formatter.getFormattedValue(value)
                        + (usePercentValues && formatter == DEFAULT_FORMATTER ? " %" : "");
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(dp(data.getValueTextSize()));
                canvas.drawText(text, x, label ? y + paint.getFontSpacing() : y, paint);
            }
        }
    }

    private void drawCenterText(Canvas canvas, RectF circle) {
        if (TextUtils.isEmpty(centerText)) {
            return;
        }
        String[] lines = centerText.toString().split("\n");
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(dp(centerTextSize));
        paint.setTextAlign(Paint.Align.CENTER);
        float lineHeight = paint.getFontSpacing();
        float y = circle.centerY() - lineHeight * (lines.length - 1) / 2 - (paint.ascent() + paint.descent()) / 2;
        for (String line : lines) {
            canvas.drawText(line, circle.centerX(), y, paint);
            y += lineHeight;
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
