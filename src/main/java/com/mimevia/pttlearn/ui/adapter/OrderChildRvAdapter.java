/*
 * Binds the products inside one order into child rows showing a logo, name, specification summary,
 * price and quantity. The specification arrives as a bare JSON array snapshot; convert wraps it in
 * an object so Gson can map it onto ProductSpecification, then joins its key:value pairs with
 * commas.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.Order;
import com.mimevia.pttlearn.bean.ProductSpecification;

import java.util.List;

public class OrderChildRvAdapter extends BaseQuickAdapter<Order.DataBean.ItemsBean.LstMyOrderAllProductBean, BaseViewHolder> {
    public OrderChildRvAdapter(List<Order.DataBean.ItemsBean.LstMyOrderAllProductBean> data) {
        super(R.layout.item_rv_order_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Order.DataBean.ItemsBean.LstMyOrderAllProductBean item) {
        //MLogo
        ImageView ivProductLogo = helper.getView(R.id.iv_product_logo);
        // The logo URL goes straight to Glide, with no transform, placeholder or error image.
        Glide.with(mContext).load(item.getLogo()).into(ivProductLogo);

        //MproductName  商品名称
        helper.setText(R.id.tv_product_name, item.getProductName());

        //SnapshotSpescJson  属性json、解析 {"specification":[{"key":"","type":0,"value":""}]}
        String snapshotSpescJson = item.getSnapshotSpescJson();
        if (!TextUtils.isEmpty(snapshotSpescJson)) {
            // Wrapping turns an array like [{...}] into {"specification":[{...}]}, which matches
            // the field ProductSpecification maps; malformed JSON makes Gson throw at the next
            // step.
            snapshotSpescJson = "{\"specification\":" + snapshotSpescJson + "}";
            Gson gson = new Gson();
            ProductSpecification productSpecification = gson.fromJson(snapshotSpescJson, ProductSpecification.class);

            List<ProductSpecification.SpecificationBean> specification = productSpecification.getSpecification();
            String text = "";
            // Pairs are joined with commas and no trailing separator, e.g. entries color/red and
            // size/L give "color:red,size:L"; an empty array gives an empty string.
            for (int i = 0; i < specification.size(); i++) {
                ProductSpecification.SpecificationBean specificationBean = specification.get(i);
                if (i == 0) {
                    text = text + (specificationBean.getKey() + ":" + specificationBean.getValue());
                } else {
                    text = text +"," + (specificationBean.getKey() + ":" + specificationBean.getValue());
                }
            }
            helper.setText(R.id.tv_product_type, text); //商品类型
        } else {
            // An empty snapshot clears the label so that a recycled row does not show another
            // product's specification.
            helper.setText(R.id.tv_product_type, "");
        }

        //Price 商品价格
        helper.setText(R.id.tv_product_price, "\u00A5" + item.getPrice());

        //ProductCount x1
        helper.setText(R.id.tv_product_count, "x" + item.getProductCount());
    }
}
