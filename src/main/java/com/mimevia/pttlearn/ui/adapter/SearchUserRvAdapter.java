/*
 * Fills user search rows from item_rv_search_user with a circular avatar, the nickname, and a
 * follow button whose label reflects the follow state. The constructor only passes the layout and
 * list to the base adapter. convert then runs for each visible row, and the button is a
 * child-click source for the listener attached to the adapter.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ForumSearch;

import java.util.List;

/**
 * @desc: 搜索用户的Adapter
 */
public class SearchUserRvAdapter extends BaseQuickAdapter<ForumSearch.DataBean.UserBean, BaseViewHolder> {

    public SearchUserRvAdapter(@Nullable List<ForumSearch.DataBean.UserBean> data,String keyWords) {
        super(R.layout.item_rv_search_user, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ForumSearch.DataBean.UserBean item) {
        ImageView ivHead = (ImageView) helper.getView(R.id.iv_head_forum_search_user_item);
        // The default logo covers both the loading time and a failed or missing load, so this
        // adapter needs no separate branch for an empty avatar.
        Glide.with(mContext).
                load(item.getAvatar()).
                placeholder(R.mipmap.ic_default_logo).
                error(R.mipmap.ic_default_logo).
                apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivHead);
        helper.setText(R.id.tv_user_name_foucs_user_item, item.getNickname());

        TextView tvFocus = (TextView) helper.getView(R.id.tv_focus_btn_search_user_item);
        // Only 0 counts as not followed. Any other value, such as 1 or 2, shows the followed
        // label.
        if (item.getIs_follow() == 0) {
            tvFocus.setText("+关注");
        } else {
            tvFocus.setText("已关注");
        }
        // The follow action belongs to the adapter's child-click listener. The label changes only
        // after the item's follow value changes and the row is bound again.
        helper.addOnClickListener(R.id.tv_focus_btn_search_user_item);
    }
}
