/*
 * Binds one merchandise line inside an integral-shop order: product logo, name, model, price and
 * count. The order-list adapter creates one of these for each order row it binds.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.IntergralOrderListBean;

import java.util.List;

/**
 * 积分商城订单列表的子条目adapter
 */

public class IntergralOrderChildRvAdapter extends BaseQuickAdapter<IntergralOrderListBean.DataBean.ItemsBean.MerchandiseListBean, BaseViewHolder> {

    public IntergralOrderChildRvAdapter(List<IntergralOrderListBean.DataBean.ItemsBean.MerchandiseListBean> data) {
        super(R.layout.item_rv_intergral_order_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntergralOrderListBean.DataBean.ItemsBean.MerchandiseListBean item) {
        // logo
        ImageView ivLogo = helper.getView(R.id.iv_product_logo);
        // The logo value is passed to Glide unchecked and loaded without any crop or corner
        // transform.
        Glide.with(mContext).load(item.getLogo()).into(ivLogo);
        // 名称
        helper.setText(R.id.tv_product_name, item.getMerchandiseName());
//        商品型号
        helper.setText(R.id.tv_product_type, item.getModel());
// 积分
        helper.setText(R.id.tv_product_price, "¥" + item.getTotalPrice());
        // 数量
        helper.setText(R.id.tv_product_count, "x" + item.getCount());
    }
}
