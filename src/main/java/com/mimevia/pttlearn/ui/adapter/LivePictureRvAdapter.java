/*
 * Shows live-picture thumbnails in a RecyclerView, sizing each cell to half the screen width,
 * minus 2 dp, and to the image's aspect ratio whenever the item gives its dimensions. Items live
 * in dataList, and each mutator pairs its list change with the matching notify call.
 * onBindViewHolder delegates to setData, which the only created holder type, OneViewHolder,
 * overrides; the base version does nothing.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.PictureLive;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LivePictureRvAdapter extends RecyclerView.Adapter<LivePictureRvAdapter.BaseViewHolder> {

    /**
     * Starts empty for the one-argument constructor; the two-argument constructor stores the
     * caller's list itself, so later mutations change that list.
     */
    private List<PictureLive.DataBean> dataList = new ArrayList<>();
    private Context context;


    public LivePictureRvAdapter(Context c) {
        this.context = c;
    }

    public LivePictureRvAdapter(ArrayList<PictureLive.DataBean> dataList, Context cxt) {
        this.dataList = dataList;
        this.context = cxt;
    }

    /**
     * A null or empty list leaves the adapter empty.
     */
    public void replaceAll(ArrayList<PictureLive.DataBean> list) {
        this.dataList.clear();
        if (list != null && list.size() > 0) {
            this.dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * position must lie from 0 to the current size; the range notify lets only the new cells
     * animate in.
     */
    public void addData(int position, List<PictureLive.DataBean> list) {
        dataList.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    public void addData(List<PictureLive.DataBean> list) {
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * position must be an existing index.
     */
    public void removeData(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_picture_live_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setData(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        void setData(PictureLive.DataBean data, int position) {
        }
    }

    /**
     * one类型
     */
    private class OneViewHolder extends BaseViewHolder {

        private ImageView ivImage;

        public OneViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_picture_live2);
        }

        @Override
        void setData(PictureLive.DataBean data, int position) {
            if (data != null) {
                String thumbUrl = data.getThumbUrl();
                int width = data.getWidth();
                int height = data.getHeight();
                // When the item has no usable size, the image loads at its own size; an empty URL
                // clears the view so a recycled cell drops the old picture.
                if (width == 0 || height == 0) {
                    if (!TextUtils.isEmpty(thumbUrl)) {
                        Glide.with(context).load(thumbUrl).into(ivImage);
                    } else {
                        Glide.with(context).clear(ivImage);
                    }
                } else {
                    // The cast requires the image's parent to be a LinearLayout.
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
                    // Example: on a 1080 px screen where 2 dp is 6 px, imgWidth is 534. An 800 x
                    // 600 item scales by 534 / 800 = 0.6675, giving a height of (int) 400.5 = 400.
                    int imgWidth = ScreenUtils.getScreenWidth() / 2 - UIUtils.dp2px(2);
                    float scaleWidth = (float) imgWidth / (float) width;
                    int imgHeight = (int) (height * scaleWidth);
                    linearParams.width = imgWidth;
                    linearParams.height = imgHeight;
                    ivImage.setLayoutParams(linearParams);
                    // override() decodes the bitmap at exactly the cell size computed above.
                    Glide.with(context).load(thumbUrl).override(linearParams.width, linearParams.height).into(ivImage);
                }
            }
        }
    }

}
