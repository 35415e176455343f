/*
 * Draws STAR_COUNT stars side by side in equal cells across the padded width. Each star is a
 * ten-point path painted grey, then painted again in the fill colour, clipped to the share of the
 * star that the score covers. setStar keeps the score between 0 and 5 and allows fractions. A
 * touch maps the finger's x to a cell, rounds up to a whole star from 1 to 5, and on a change
 * stores it and reports it. indicator is read from the android:isIndicator XML attribute.
 */
package com.mimevia.pttlearn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars drawn on a Canvas showing a score (fractions fill part of a star). Touching or sliding
 * over the stars sets a whole number of stars and tells the listener; a bar with android:isIndicator
 * or without a listener only shows its score and leaves touches to its parent.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every star; buildStar() resets and refills it before each draw.
     */
    private final Path starPath = new Path();
    private boolean indicator;
    /**
     * Current score in stars, 0 to STAR_COUNT.
     */
    private float star;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fillPaint.setColor(Color.parseColor("#FFB400"));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.isIndicator});
            indicator = a.getBoolean(0, false);
            a.recycle();
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star cell asks for 20dp square. At density 2.0 that is 40px, so the wanted width is
        // 200px plus horizontal padding, and resolveSize lets the parent's spec cap or replace it.
        int size = Math.round(20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float cellWidth() {
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STAR_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellWidth();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Taking 0.45 of the smaller of cell width and height leaves a gap between neighbouring
        // stars and keeps a star inside a short, wide cell.
        float radius = Math.min(cell, height) * 0.45f;
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            buildStar(cx, cy, radius);
            canvas.drawPath(starPath, emptyPaint);
            // Share of star i covered by the score: with star = 3.5, stars 0 to 2 get 1, star 3
            // gets 0.5 and star 4 gets 0, so only the left half of the fourth star is clipped into
            // the fill.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(cx - radius, cy - radius, cx - radius + 2 * radius * fill, cy + radius);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        float inner = radius * 0.4f;
        for (int p = 0; p < 10; p++) {
            // Ten points at 36-degree steps, starting straight up at -90 degrees and alternating
            // between the outer radius and an inner radius of 0.4 of it.
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? radius : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the parent handle the event, and no later MOVE or UP of this
        // gesture arrives here.
        if (indicator || onRatingChangeListener == null || !isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float cell = cellWidth();
            // The ceiling of x over the cell width gives the 1-based cell: with 40px cells and no
            // padding, x = 85 gives 2.125, which rounds up to 3. A touch in the left padding gives
            // 0 or less and is clamped to 1; a touch past the last cell is clamped to 5.
            int chosen = cell <= 0 ? 0 : (int) Math.ceil((event.getX() - getPaddingLeft()) / cell);
            chosen = Math.max(1, Math.min(STAR_COUNT, chosen));
            // Reports only real changes, so sliding within one cell calls the listener once.
            if (chosen != star) {
                setStar(chosen);
                onRatingChangeListener.onRatingChange(chosen);
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        return true;
    }
}
