/*
 * Lists the title and body pairs parsed from a reminder's label message, one pair per row, using
 * the quick-adapter base class with item_rv_remind_detail_content.
 */
package com.mimevia.pttlearn.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.RemindDetailContent;

import java.util.List;

public class DeliveryRemindDetailContentRvAdapter extends BaseQuickAdapter<RemindDetailContent.ItemsBean, BaseViewHolder> {
    public DeliveryRemindDetailContentRvAdapter( @Nullable List<RemindDetailContent.ItemsBean> data) {
        super(R.layout.item_rv_remind_detail_content, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RemindDetailContent.ItemsBean item) {
        // Both texts are written on every bind, so a recycled row shows only the current item's
        // title and body.
        helper.setText(R.id.tv_type_detail_content_item, item.getTitle());
        helper.setText(R.id.tv_remark_detail_content_item, item.getContext());
    }
}
