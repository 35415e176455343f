/*
 * Shows a list of chosen media as a grid, plus one extra add cell after the last picture while the
 * list holds fewer than selectMax items. The item count, the view type and the binding all come
 * from the list size and selectMax, so the add cell always sits at the position equal to
 * list.size(). Taps go to one OnItemClickListener: a picture cell reports its current adapter
 * position, and the add cell calls openPicture. The list is shared with the caller and changed
 * through remove or getData, after which the caller notifies the adapter.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.mimevia.pttlearn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid of a form: the chosen pictures, then an add cell while fewer than selectMax are
 * chosen. Tapping a picture previews it, tapping the add cell opens the picker.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * The add cell is TYPE_CAMERA and every picture cell is TYPE_PICTURE; both inflate the same
     * layout and differ only in which child is visible.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private final LayoutInflater inflater;
    private final ArrayList<LocalMedia> list;
    /**
     * Number of pictures at which the add cell stops being shown; it is 9 unless setSelectMax
     * changes it.
     */
    private int selectMax = 9;
    private OnItemClickListener onItemClickListener;

    public GridImageAdapter(Context context, List<LocalMedia> result) {
        this.inflater = LayoutInflater.from(context);
        // The caller's list is kept (not copied) when it is an ArrayList, which the picture
        // preview takes.
        if (result instanceof ArrayList) {
            this.list = (ArrayList<LocalMedia>) result;
        } else {
            // A null list becomes an empty one, and any other List type is copied, so later
            // changes to the caller's list are not seen here.
            this.list = result == null ? new ArrayList<LocalMedia>() : new ArrayList<LocalMedia>(result);
        }
    }

    public int getSelectMax() {
        return selectMax;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public ArrayList<LocalMedia> getData() {
        return list;
    }

    /**
     * Drops the picture at position from the data; the caller notifies the change.
     */
    public void remove(int position) {
        // Out-of-range positions, including the add cell's, are ignored and leave the list
        // unchanged.
        if (position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // For example, selectMax 9 with 3 pictures gives 4 cells, the 4th being the add cell; 9
        // pictures give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // position == list.size() only occurs when the add cell is counted, so no picture cell is
        // ever typed as the add cell.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_rv_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.ivImage.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.openPicture();
                    }
                }
            });
            // Returning here keeps the add cell's position away from list.get, which would be out
            // of range at list.size().
            return;
        }
        holder.tvAdd.setVisibility(View.GONE);
        holder.ivImage.setVisibility(View.VISIBLE);
        LocalMedia media = list.get(position);
        // Glide loads the media's available path, cropped to fill the cell.
        Glide.with(holder.itemView.getContext()).load(media.getAvailablePath()).centerCrop().into(holder.ivImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than at bind time, so it stays
                // correct after removals; NO_POSITION is skipped.
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, adapterPosition);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void openPicture();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvAdd;

        ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_grid_image);
            tvAdd = view.findViewById(R.id.tv_add_grid_image);
        }
    }
}
