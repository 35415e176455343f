/*
 * Binds forum search results into item_rv_search_block rows, each with a logo, a name and a follow
 * button. The button's caption comes from the item's follow flag. Taps on the button are passed
 * back through BaseQuickAdapter's child-click mechanism, so whoever sets that listener handles
 * following.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ForumSearch;

import java.util.List;

/**
 * 圈子模块
 */
public class SearchBlockRvAdapter extends BaseQuickAdapter<ForumSearch.DataBean.ForumBean, BaseViewHolder> {



    /**
     * Rows inflate item_rv_search_block; the list is kept by BaseQuickAdapter.
     */
    public SearchBlockRvAdapter(List<ForumSearch.DataBean.ForumBean> data, String keyWords) {
        super(R.layout.item_rv_search_block, data);
    }
    /**
     * Called for each row by BaseQuickAdapter.
     */
    @Override
    protected void convert(BaseViewHolder helper, ForumSearch.DataBean.ForumBean data) {
        ImageView header = (ImageView)helper.getView(R.id.iv_head_search_block_item);
        String logo = data.getLogo();
        // The logo URL is loaded as given, with no empty check, transform or error image.
        Glide.with(mContext).load(logo).into(header);
        helper.setText(R.id.tv_user_name_search_block_item,data.getName());

        TextView focusBtn = (TextView) helper.getView(R.id.tv_focus_btn_search_block_item);
        boolean is_follow = data.isIs_follow();
        // A false follow flag shows +关注; true shows 已关注.
        if (!is_follow){
            focusBtn.setText("+关注");
        }else {
            focusBtn.setText("已关注");
        }

        // Registers the follow button so taps reach the adapter's item-child click listener rather
        // than the row click.
        helper.addOnClickListener(R.id.tv_focus_btn_search_block_item);
    }
}
