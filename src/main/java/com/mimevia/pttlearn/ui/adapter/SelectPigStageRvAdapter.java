/*
 * Shows each string of the supplied list as one text row in item_rv_select_pig_stage, exactly as
 * given and in list order. Choosing an entry is handled by whatever click listener is attached to
 * the adapter.
 */
package com.mimevia.pttlearn.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;

import java.util.List;

/**
 * @desc: 选择猪养殖阶段的adapter
 */
public class SelectPigStageRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectPigStageRvAdapter(@Nullable List<String> data) {
        super(R.layout.item_rv_select_pig_stage, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_select_stage,item);
    }
}
