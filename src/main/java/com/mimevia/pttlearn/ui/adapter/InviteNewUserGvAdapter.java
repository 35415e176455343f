/*
 * Fills each grid cell with an invited user's avatar, loaded through Glide using the adapter's
 * mContext. Nothing else about the user is bound.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.InviteNewUsers;

import java.util.List;

/**
 * 邀请新用户页面 已邀请的新用户网格布局adapter
 */
public class InviteNewUserGvAdapter extends BaseQuickAdapter<InviteNewUsers.DataBean, BaseViewHolder> {

    /**
     * The list passed in goes to the base adapter, and each cell inflates item_rv_invite_new_user.
     * The clear in convert stops a recycled cell from showing another user's avatar.
     */
    public InviteNewUserGvAdapter(List<InviteNewUsers.DataBean> data) {
        super(R.layout.item_rv_invite_new_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteNewUsers.DataBean item) {
        // 头像
        String avatar = item.getAvatar();
        // The avatar is loaded uncropped when the URL is non-empty; otherwise the image is cleared.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(mContext).load(avatar).into((ImageView) helper.getView(R.id.iv_user_icon_invite_new));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_user_icon_invite_new));
        }

    }
}
