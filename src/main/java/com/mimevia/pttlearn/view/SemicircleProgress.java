/*
 * Draws a grey track arc and, over it, a coloured arc for the current progress, both with round
 * caps and a 12dp stroke. The ring fits the padded area: its radius is the smaller of half the
 * width and the full height, minus half the stroke, so the whole stroke stays inside. setProgress
 * clamps to 0..100 and redraws.
 */
package com.mimevia.pttlearn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mimevia.pttlearn.R;

/**
 * A half ring drawn on a Canvas from left to right over the top, filled to a percentage (0 to 100).
 */
public class SemicircleProgress extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int progress;

    public SemicircleProgress(Context context) {
        this(context, null);
    }

    public SemicircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 12 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = trackPaint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a 200x80px content area with a 24px stroke gives min(100, 80) - 12 = 68px. A
        // view too small for its stroke gets a radius of 0 or less and draws nothing.
        float radius = Math.min(width / 2, height) - half;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2;
        // The centre sits radius plus half a stroke below the top padding, so the outer edge of
        // the stroke just meets it.
        float cy = getPaddingTop() + half + radius;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcRect, 180, 180, false, trackPaint);
        if (progress > 0) {
            // Angles start at 180 (the left end) and sweep clockwise over the top, so 50% sweeps
            // 90 degrees and ends straight up.
            canvas.drawArc(arcRect, 180, 180f * progress / 100, false, progressPaint);
        }
    }
}
