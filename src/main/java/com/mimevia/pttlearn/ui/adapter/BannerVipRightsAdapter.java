/*
 * Supplies banner pages for a list of drawable resource ids. Each page is a full-size ImageView
 * created in code, and its id is loaded with Glide. updateData swaps the list contents in place
 * and redraws all pages.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerVipRightsAdapter extends BannerAdapter<Integer, ImageHolder> {
    private Context context;

    public BannerVipRightsAdapter(List<Integer> mDatas, Context context) {
        // 设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        this.context=context;
    }

    /**
     * The list is cleared before copying, so the argument must be a different list object than the
     * adapter's own.
     */
    public void updateData(List<Integer> datas){
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches each picture to fill the page exactly, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, Integer data, int position, int size) {
        // Glide accepts an Integer model as a resource id, so each entry is loaded as a local
        // drawable.
        Glide.with(context)
                .load(data)
                .into(holder.imageView);
    }
}
