/*
 * Binds one product of an order detail into a row: logo, name, spec text, cash price and count. A
 * non-empty spec string is a JSON array. It is wrapped into an object that Gson reads as
 * ProductSpecification, and its entries are joined as key:value pairs separated by commas.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.OrderDetail;
import com.mimevia.pttlearn.bean.ProductSpecification;

import java.util.List;

/**
 * description: 商品列表适配器
 */
public class ProductRvAdapter extends BaseQuickAdapter<OrderDetail.DataBean.LstMyOrderProductsInfoBean, BaseViewHolder> {
    public ProductRvAdapter(List<OrderDetail.DataBean.LstMyOrderProductsInfoBean> data) {
        super(R.layout.item_rv_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetail.DataBean.LstMyOrderProductsInfoBean item) {
        ImageView logoIv = helper.getView(R.id.iv_product_logo);
        Glide.with(mContext).load(item.getLogo()).into(logoIv);//加载图片
        helper.setText(R.id.tv_product_name, item.getProductName());//商品名称
        String specJsonStr = item.getSpecJsonStr();//规格
        if (!TextUtils.isEmpty(specJsonStr)) {
            // Gson expects an object whose specification field holds the list, so "[...]" is
            // turned into {"specification":[...]} before parsing.
            String specJson = "{\"specification\":" + specJsonStr + "}";
            Gson gson = new Gson();
            ProductSpecification productSpecification = gson.fromJson(specJson, ProductSpecification.class);
            List<ProductSpecification.SpecificationBean> specification = productSpecification.getSpecification();
            String specStr = "";
            // Pairs are appended in list order with a comma before every pair except the first.
            // Two pairs color/blue and size/M yield "color:blue,size:M".
            for (int i = 0; i < specification.size(); i++) {
                ProductSpecification.SpecificationBean specificationBean = specification.get(i);
                if (i == 0) {
                    specStr += specificationBean.getKey() + ":" + specificationBean.getValue();
                } else {
                    specStr += "," + specificationBean.getKey() + ":" + specificationBean.getValue();
                }
            }
            helper.setText(R.id.tv_product_type, specStr);
        } else {
            // The view holder is reused between rows, so the spec text is reset when this product
            // has none.
            helper.setText(R.id.tv_product_type, "");
        }
        // For example, a cash price of 8 and a count of 3 are shown as "¥8" and "x3".
        helper.setText(R.id.tv_product_price, "¥" + item.getCashPrice());
        helper.setText(R.id.tv_product_count, "x" + item.getCount());
    }
}
