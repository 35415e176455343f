/*
 * Binds each product in a logistics view to its logo and a count line, loading the logo with
 * Glide.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.LogisticsInfo;

import java.util.List;

public class ProductLogisticsRvAdapter extends BaseQuickAdapter<LogisticsInfo.DataBean.OrderproductBean, BaseViewHolder> {

    public ProductLogisticsRvAdapter(List<LogisticsInfo.DataBean.OrderproductBean> data) {
        super(R.layout.item_rv_product_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsInfo.DataBean.OrderproductBean item) {
        String logo = item.getLogo();
        // An empty or null logo skips the load, and the recycled ImageView's previous picture is
        // cleared.
        if(!TextUtils.isEmpty(logo)){
            Glide.with(mContext).load(logo).into((ImageView) helper.getView(R.id.iv_product_logo_logistics));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_product_logo_logistics));
        }

        // For example, a count of 3 shows "共3件".
        helper.setText(R.id.tv_product_count_logistics, "共" + item.getCount() + "件");
    }
}
