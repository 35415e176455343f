/*
 * Binds a user's followed-forum rows with a logo, name and a follow button whose text reflects
 * membership. Taps on that button reach the adapter's child-click listener.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.FocusedBlock;

import java.util.List;

public class UserFocusBlockRvAdapter extends BaseQuickAdapter<FocusedBlock.DataBean.ListBean,BaseViewHolder>{

    public UserFocusBlockRvAdapter(List<FocusedBlock.DataBean.ListBean> data) {
        super(R.layout.item_rv_user_focused_block,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusedBlock.DataBean.ListBean item) {
        ImageView ivLogo = helper.getView(R.id.iv_head_forum_focus_block_item);

        // Loaded with no placeholder or transform, so an empty logo shows whatever Glide yields on
        // failure.
        Glide.with(mContext).load(item.getLogo()).into(ivLogo);

        helper.setText(R.id.tv_user_name_foucs_block_item,item.getName());

        TextView tvFocus = helper.getView(R.id.tv_focus_btn_foucs_block_item);

        // Members see "已关注"; everyone else sees "+关注". Both branches set the text so recycled rows
        // stay correct.
        if (item.isIs_member()) {
            tvFocus.setText("已关注");
        }else {
            tvFocus.setText("+关注");
        }

        // The host tells follow taps apart by this view id and the row position.
        helper.addOnClickListener(R.id.tv_focus_btn_foucs_block_item);
    }
}
