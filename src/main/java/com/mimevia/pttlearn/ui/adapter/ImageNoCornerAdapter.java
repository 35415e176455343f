/*
 * Feeds a banner carousel with image URLs: one full-size ImageView per page, stretched with
 * FIT_XY, with each URL loaded through Glide and no corner rounding. The context is kept from
 * construction and used for every load.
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

public class ImageNoCornerAdapter extends BannerAdapter<String, ImageNoCornerAdapter.BannerViewHolder> {

    private Context context;

    public ImageNoCornerAdapter(List<String> mDatas,Context context) {
        super(mDatas);
        this.context=context;
    }

    //此方法是用来创建Viewholder的，需要将布局的Imageview返回
    @Override
    public ImageNoCornerAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个布局作为轮播页面显示
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches each picture to the page bounds regardless of its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    //绑定数据
    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // Starting a new load into the same view replaces that view's earlier Glide request, so a
        // reused page shows the new URL without an explicit clear.
        Glide.with(context).load(data).into(holder.imageView);

    }

    //将布局中的控件传入viewholder中
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
