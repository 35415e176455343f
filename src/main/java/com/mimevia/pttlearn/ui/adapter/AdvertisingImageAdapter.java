/*
 * Feeds a banner carousel from a list of image URLs. onCreateHolder builds a full-size ImageView
 * in code for each page, and onBindView loads that page's URL into it with Glide.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 功能 ： 图片banner
 */
public class AdvertisingImageAdapter extends BannerAdapter<String, AdvertisingImageAdapter.BannerViewHolder> {
    /**
     * Context passed to Glide for every page load, taken from the constructor rather than from the
     * page view.
     */
    private Context context;


    public AdvertisingImageAdapter(List<String> mDatas, Context context) {
        super(mDatas);
        this.context = context;
    }


    //更新数据
    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        Glide.with(context).load(data).into(holder.imageView);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView;
        imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches each image to fill the whole page and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);

    }

    /**
     * Keeps a reference to the page's ImageView so onBindView can load into it without a lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
