/*
 * Supplies banner pages from invite-picture entries. Each page is a full-size ImageView created in
 * code, and binding loads the entry's URL into it with Glide. updateData replaces the adapter's
 * list contents in place and redraws every page.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mimevia.pttlearn.bean.InviteFriendPic;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<InviteFriendPic.DataBean, ImageHolder> {
    private Context context;

    public BannerImageAdapter(List<InviteFriendPic.DataBean> mDatas, Context context) {
        // 设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        this.context=context;
    }

    /**
     * The adapter's list is cleared before copying. Passing that same list object back in would
     * therefore leave the banner empty.
     */
    public void updateData(List<InviteFriendPic.DataBean> datas){
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER keeps the picture's aspect ratio inside the page, leaving bands where the
        // ratios differ.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, InviteFriendPic.DataBean data, int position, int size) {
        // Glide is bound to the context given in the constructor, not to the page view's own
        // context.
        Glide.with(context)
                .load(data.getUrl())
                .into(holder.imageView);
    }
}
