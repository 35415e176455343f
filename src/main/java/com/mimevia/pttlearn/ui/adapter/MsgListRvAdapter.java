/*
 * Binds each message item from a MsgListBean response into an item_rv_msg_list row, filling the
 * title, content and creation-time text views. BaseQuickAdapter inflates the layout and calls
 * convert once for each row it binds.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.MsgListBean;

import java.util.List;

public class MsgListRvAdapter extends BaseQuickAdapter<MsgListBean.DataBean.ItemsBean, BaseViewHolder> {
    private Context context;

    public MsgListRvAdapter(List<MsgListBean.DataBean.ItemsBean> items, Context context) {
        super(R.layout.item_rv_msg_list, items);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean.DataBean.ItemsBean item) {
        // Each call overwrites all three text views, so a recycled row never shows text left from
        // its previous item.
        helper.setText(R.id.tv_msg_title_msg_list,item.getMessage_title());
        helper.setText(R.id.tv_msg_content_msg_list,item.getContent());
        helper.setText(R.id.tv_time_msg_list,item.getCreate_time());
    }
}
