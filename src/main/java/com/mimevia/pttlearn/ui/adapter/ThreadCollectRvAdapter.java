/*
 * Binds one collected thread row: the title, the author's avatar and nickname, and the creation
 * time. When no user object is present, the row shows the default logo and an empty name, so
 * nothing from a recycled row remains.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ThreadCollect;

import java.util.List;

public class ThreadCollectRvAdapter extends BaseQuickAdapter<ThreadCollect.DataBean, BaseViewHolder> {
    public ThreadCollectRvAdapter(@Nullable List<ThreadCollect.DataBean> data) {
        super(R.layout.item_rv_thread_collect, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ThreadCollect.DataBean item) {
        //标题
        helper.setText(R.id.tv_title_thread_collect_item, item.getTitle());

        ImageView ivHead = (ImageView) helper.getView(R.id.iv_head_thread_collect_item);

        //用户信息
        ThreadCollect.DataBean.UserBean user = item.getUser();
        // Both branches set the avatar and the name, because a recycled holder would otherwise
        // keep the previous thread's author.
        if (user != null) {
            // The avatar is cropped to a circle, and a failed load falls back to the default logo.
            Glide.with(mContext)
                    .load(user.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.ic_default_logo)
                    .into(ivHead);
            helper.setText(R.id.tv_name_thread_collect_item, user.getNickname());
        }else {
            Glide.with(mContext).load(R.mipmap.ic_default_logo).into(ivHead);
            helper.setText(R.id.tv_name_thread_collect_item, "");
        }

        //创建时间
        helper.setText(R.id.tv_time_thread_collect_item, item.getTime());

    }
}
