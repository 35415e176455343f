package com.mimevia.pttlearn.hoder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder of the video pager rows; the adapter hands itself in when it binds a row.
 */
public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {

    private RecyclerView.Adapter recyclerBaseAdapter;

    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }

    public void setRecyclerBaseAdapter(RecyclerView.Adapter recyclerBaseAdapter) {
        this.recyclerBaseAdapter = recyclerBaseAdapter;
    }
}
