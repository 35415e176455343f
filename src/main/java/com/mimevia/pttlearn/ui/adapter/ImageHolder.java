/*
 * Holds a RecyclerView item whose root view is itself an ImageView; any other view type makes the
 * constructor's cast throw ClassCastException.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        this.imageView= (ImageView) itemView;
    }
}
