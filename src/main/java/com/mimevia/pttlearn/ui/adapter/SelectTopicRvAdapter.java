/*
 * Shows each string of the supplied list as one plain text row in item_rv_select_topic, in list
 * order and unchanged. Picking a topic is left to the click listener attached to the adapter.
 */
package com.mimevia.pttlearn.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;

import java.util.List;

/**
 * @desc: 选择话题的adapter
 */
public class SelectTopicRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectTopicRvAdapter(@Nullable List<String> data) {
        super(R.layout.item_rv_select_topic, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_select_topic,item);
    }
}
