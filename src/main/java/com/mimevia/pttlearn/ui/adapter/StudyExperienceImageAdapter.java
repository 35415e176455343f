/*
 * Feeds image URLs to a banner as full-size, zoomable PhotoView pages. Each page is built in code
 * and its image is loaded with Glide, fitted to center. updateData replaces the URL list and
 * refreshes every page.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class StudyExperienceImageAdapter extends BannerAdapter<String, ImageHolder> {

    /**
     * Used as the Glide scope for loading page images.
     */
    private Context context;

    public StudyExperienceImageAdapter(List<String> mDatas, Context context) {
        super(mDatas);
        this.context = context;
    }

    //更新数据
    public void updateData(List<String> data) {
        // The adapter's own list is refilled in place rather than swapped for a new reference, and
        // notifyDataSetChanged then rebinds every page.
        mDatas.clear();

        //这里重新添加数据
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {

        // The page view is created in code rather than inflated, so no item layout file is needed.
        PhotoView imageView = new PhotoView(parent.getContext());

        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER keeps the whole image visible at its own aspect ratio inside the page.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        Glide.with(context).load(data).into(holder.imageView);
    }
}
