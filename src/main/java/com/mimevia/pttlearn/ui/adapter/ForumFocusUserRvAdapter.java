/*
 * Binds followed users into rows that show a circular avatar, using the default logo as both
 * placeholder and error image, plus the nickname and a follow button. The button label comes from
 * the user's integer follow flag. The button is registered as a child click so the host handles
 * follow taps.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.FocusUserBlock;

import java.util.List;

public class ForumFocusUserRvAdapter extends BaseQuickAdapter<FocusUserBlock.DataBean.UserBean, BaseViewHolder> {
    public ForumFocusUserRvAdapter(List<FocusUserBlock.DataBean.UserBean> data) {
        super(R.layout.item_rv_forum_focused_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusUserBlock.DataBean.UserBean item) {
        //头像
        ImageView ivHead = helper.getView(R.id.iv_head_forum_focus_user_item);
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(item.getAvatar())
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo);

        requestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
        helper.setText(R.id.tv_user_name_foucs_user_item,item.getNickname());
        TextView tvFollow = helper.getView(R.id.tv_focus_btn_foucs_user_item);

        //关注 1 已关注 0 未关注
        int followState = item.getIs_follow();

        // Only 0 shows the "+关注" label; any other value, not just 1, shows the followed label.
        if (followState == 0){
            tvFollow.setText("+关注");
        }else {
            tvFollow.setText("已关注");
        }
        // Taps on the follow button reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_focus_btn_foucs_user_item);
    }
}
