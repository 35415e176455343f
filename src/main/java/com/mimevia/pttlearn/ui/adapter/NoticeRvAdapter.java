/*
 * Shows each notice's title as the only text in an item_rv_notice row. BaseQuickAdapter inflates
 * the layout and calls convert for every bound position, and no click handling is set up here.
 */
package com.mimevia.pttlearn.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.NoticeBean;

import java.util.List;

public class NoticeRvAdapter extends BaseQuickAdapter<NoticeBean.DataBean, BaseViewHolder> {
    public NoticeRvAdapter(List<NoticeBean.DataBean> data) {
        super(R.layout.item_rv_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.DataBean item) {
        helper.setText(R.id.tv_content_notice_item,item.getTitle());
    }
}
