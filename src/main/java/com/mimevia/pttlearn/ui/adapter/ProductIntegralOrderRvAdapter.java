/*
 * Fills each merchandise row of a points-exchange order with its logo, name, model, unit price and
 * count.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.IntergralExchangeOrderDetail;

import java.util.List;

public class ProductIntegralOrderRvAdapter extends BaseQuickAdapter<IntergralExchangeOrderDetail.DataBean.MerchandiseListBean, BaseViewHolder> {

    public ProductIntegralOrderRvAdapter(List<IntergralExchangeOrderDetail.DataBean.MerchandiseListBean> data) {
        super(R.layout.item_rv_product_intergral_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntergralExchangeOrderDetail.DataBean.MerchandiseListBean item) {
        ImageView ivProductLogo = helper.getView(R.id.iv_product_logo);
        // Glide loads the logo into the recycled view, so it replaces the previous row's picture.
        Glide.with(mContext).load(item.getLogo()).into(ivProductLogo);

        helper.setText(R.id.tv_product_name, item.getMerchandiseName()); //商品名称
        helper.setText(R.id.tv_product_type, "规格:" + item.getModel()); //商品规格
        // Price and count are printed in their getters' default string form. For example, a price
        // of 12.5 and a count of 2 show "¥12.5" and "x2".
        helper.setText(R.id.tv_product_price, "¥" + item.getCashPrice()); //商品单价
        helper.setText(R.id.tv_product_count, "x" + item.getCount()); //商品数量

    }
}
