/*
 * Feeds a banner with pictures, each shown in a zoomable PhotoView that fills its page and scales
 * to fit. Taps and long presses on any page go to one optional listener, without a position or any
 * data. updateData swaps the banner's list contents in place and redraws.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.mimevia.pttlearn.bean.PictureLive;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 网络图片加载例子
 */
public class LiveImageAdapter extends BannerAdapter<PictureLive.DataBean, ImageHolder> {
    /**
     * Context used for Glide loads in onBindView.
     */
    private Context context;

    private OnImageClickListener onClickListener;

    public LiveImageAdapter(List<PictureLive.DataBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    /**
     * The held list is cleared before the new items are copied in, so data must not be that same
     * list, or the banner ends up empty; a null data throws at addAll.
     */
    public void updateData(List<PictureLive.DataBean> data) {
        //更新数据
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }


    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code rather than inflated from a layout, and every viewType gets
        // the same holder.
        PhotoView imageView = new PhotoView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, PictureLive.DataBean data, int position, int size) {
        String url = data.getUrl();
        Glide.with(context).load(url).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick();
                }
            }
        });

        // Returning true consumes the long press, so a plain click does not also fire after it.
        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onLongClick();
                }
                return true;
            }
        });
    }

    /**
     * Until a listener is set, or after null is set, taps and long presses do nothing.
     */
    public void setOnClickListener(OnImageClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnImageClickListener {
        void onLongClick();

        void onClick();
    }
}
