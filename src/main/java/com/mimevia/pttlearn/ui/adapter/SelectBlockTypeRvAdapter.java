/*
 * Shows each child forum section in the given list as one text row in item_rv_select_block_type,
 * using its name. Reacting to a tap is left to the item-click listener attached to the adapter.
 */
package com.mimevia.pttlearn.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ForumPlate;

import java.util.List;

/**
 * @desc: 选择板块类型的adapter
 */
public class SelectBlockTypeRvAdapter extends BaseQuickAdapter<ForumPlate.DataBean.ListBean.ChildListBean, BaseViewHolder> {
    public SelectBlockTypeRvAdapter(@Nullable List<ForumPlate.DataBean.ListBean.ChildListBean> data) {
        super(R.layout.item_rv_select_block_type, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ForumPlate.DataBean.ListBean.ChildListBean item) {
        helper.setText(R.id.tv_select_block_type,item.getName());
    }
}
