/*
 * Shows each invitation record as a single line of text taken from its content field.
 */
package com.mimevia.pttlearn.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.InviteNewRecord;

import java.util.List;

/**
 * 邀请新用户记录详情的adapter
 */
public class InviteNewRecordRvAdapter extends BaseQuickAdapter<InviteNewRecord.DataBean, BaseViewHolder> {

    /**
     * Rows inflate item_rv_invite_new_record, and the list passed in is handed to the base
     * adapter.
     */
    public InviteNewRecordRvAdapter(List<InviteNewRecord.DataBean> data) {
        super(R.layout.item_rv_invite_new_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteNewRecord.DataBean item) {
        // 邀请记录详情
        helper.setText(R.id.tv_invite_record_detail, item.getContent());
    }
}
