/*
 * Binds each group entry to one row of the group list. The course logo URL is loaded into the
 * row's image with Glide, with a default logo as the placeholder, and the course name becomes the
 * row's title.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.group.AllGroup;

import java.util.List;

public class AllGroupRvAdapter extends BaseQuickAdapter<AllGroup.DataBean, BaseViewHolder> {

    public AllGroupRvAdapter(List<AllGroup.DataBean> data) {
        super(R.layout.item_rv_all_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllGroup.DataBean item) {
        //课程logo
        String cou_logo = item.getCou_Logo();
        Glide.with(mContext).load(cou_logo).placeholder(R.mipmap.ic_default_logo).into(((ImageView) helper.getView(R.id.iv_group_zone_logo)));
        helper.setText(R.id.tv_group_zone_name, item.getCou_Name());
    }
}
