/*
 * Binds the list of followed forum blocks: each row shows the block's logo, its name, and a follow
 * button whose label comes from the item's follow flag.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.BlockTop;

import java.util.List;

/**
 * <pre>
 *    desc   : 关注的版块列表
 * </pre>
 */
public class ForumFocusBlockRvAdapter extends BaseQuickAdapter<BlockTop.DataBean.ListBean.ChildListBean, BaseViewHolder> {
    public ForumFocusBlockRvAdapter(List<BlockTop.DataBean.ListBean.ChildListBean> data) {
        super(R.layout.item_rv_forum_focused_block, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlockTop.DataBean.ListBean.ChildListBean item) {
        ImageView logoView = helper.getView(R.id.iv_head_forum_focus_block_item);
        Glide.with(mContext).load(item.getLogo()).into(logoView);
        helper.setText(R.id.tv_user_name_foucs_block_item, item.getName());
        // A value of 0 means not followed; any other value shows the followed label.
        int followState = item.getIs_follow();
        TextView focusBtn = helper.getView(R.id.tv_focus_btn_foucs_block_item);

        //当前用户是否关注了该版块
        if (followState == 0) {
            focusBtn.setText("+关注");
        } else {
            focusBtn.setText("已关注");
        }

        // Button taps go to the adapter's child click listener. The label changes only when the
        // row is bound again.
        helper.addOnClickListener(R.id.tv_focus_btn_foucs_block_item);
    }
}
