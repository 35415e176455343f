/*
 * Feeds a banner carousel with image URLs. Each page is a full-size ImageView created in code and
 * stretched with FIT_XY, and binding loads the URL with 8dp rounded corners. Binding does nothing
 * when no context was given or when that context's activity has already been destroyed.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.mimevia.pttlearn.utils.UIUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<String, ImageAdapter.BannerViewHolder> {

    private Context context;

    private final RequestOptions options;

    public ImageAdapter(List<String> mDatas,Context context) {
        super(mDatas);
        this.context=context;
        RequestOptions owOptions = new RequestOptions();
        options = owOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(8)));
    }

    //此方法是用来创建Viewholder的，需要将布局的Imageview返回
    @Override
    public ImageAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个布局作为轮播页面显示
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY fills the page exactly, ignoring the image's aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    //绑定数据
    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {

        if (context!=null){
            // The context must be an Activity here; any other Context type fails the cast with
            // ClassCastException.
            Activity activity = (Activity) context;
            // Glide throws when a load is started for a destroyed activity, and this early return
            // avoids that when the banner binds after the screen has closed.
            if (activity.isDestroyed()) {
                //  Activity已销毁时不再加载图片
                return;
            }else {
                Glide.with(context).load(data).apply(options).into(holder.imageView);
            }
        }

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
