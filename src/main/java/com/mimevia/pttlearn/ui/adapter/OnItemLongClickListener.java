/*
 * Callback for a long press on a RecyclerView row, passing the holder, a position and the pressed
 * view.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
}
