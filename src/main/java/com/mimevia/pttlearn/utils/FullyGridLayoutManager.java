package com.mimevia.pttlearn.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that, given wrap_content, grows to show all its rows (e.g. inside a scroll view) instead
 * of scrolling itself; GridLayoutManager's auto-measure does the measuring.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
