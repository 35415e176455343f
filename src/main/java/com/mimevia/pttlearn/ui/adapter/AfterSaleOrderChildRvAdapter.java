/*
 * Fills one row per product in an after-sale order: logo, name, specification text, price after a
 * yuan sign, and count after an "x". The specification arrives as a JSON fragment. It is parsed
 * with Gson and joined into a single line of key:value pairs.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.AfterSale;
import com.mimevia.pttlearn.bean.ProductSpecification;

import java.util.List;

public class AfterSaleOrderChildRvAdapter extends BaseQuickAdapter<AfterSale.DataBean.ItemsBean.LstAftersaleProductInfoBean, BaseViewHolder> {


    public AfterSaleOrderChildRvAdapter(@Nullable List<AfterSale.DataBean.ItemsBean.LstAftersaleProductInfoBean> data) {
        super(R.layout.item_rv_after_sale_order_child, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSale.DataBean.ItemsBean.LstAftersaleProductInfoBean item) {
        ImageView ivProductLogo = helper.getView(R.id.iv_product_logo);
        Glide.with(mContext).load(item.getLogo()).into(ivProductLogo);
        helper.setText(R.id.tv_product_name, item.getProductName());
        // 商品规格：用逗号分割
        String specJson = item.getSnapshotSpescJson();
        // 先判断是否为空
        if (!TextUtils.isEmpty(specJson)) {
            // The fragment is wrapped as the value of a "specification" key so Gson can map it
            // onto ProductSpecification's list. For example, entries Color/Red and Size/L become
            // "Color:Red,Size:L" after the loop below.
            String s = "{" + "\"specification\":" + specJson + "}";
            Gson gson = new Gson();
            ProductSpecification productSpecification;
            productSpecification = gson.fromJson(s, ProductSpecification.class);
            List<ProductSpecification.SpecificationBean> specificationBeans = productSpecification.getSpecification();
            String content = "";
            // Only the first entry has no leading comma; each later entry gets one.
            for (int i = 0; i < specificationBeans.size(); i++) {
                ProductSpecification.SpecificationBean specificationBean = specificationBeans.get(i);
                if (i == 0) {
                    content += specificationBean.getKey() + ":" + specificationBean.getValue();
                } else {
                    content += "," + specificationBean.getKey() + ":" + specificationBean.getValue();
                }
            }
            helper.setText(R.id.tv_product_type, content);
        } else {
            // Clearing the text stops a recycled row from showing another product's specification.
            helper.setText(R.id.tv_product_type, "");
        }

        helper.setText(R.id.tv_product_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_product_count, "x" + item.getProductCount());
    }
}
