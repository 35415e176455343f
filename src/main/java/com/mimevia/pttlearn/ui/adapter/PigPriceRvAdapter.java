/*
 * Lists pig prices by area, coloring each price by the sign of its change.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.PigPrice;

import java.util.List;

public class PigPriceRvAdapter extends BaseQuickAdapter<PigPrice.DataBean, BaseViewHolder> {

    public PigPriceRvAdapter(List<PigPrice.DataBean> data) {
        super(R.layout.item_rv_pig_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PigPrice.DataBean item) {
        TextView tvPigPrice = helper.getView(R.id.tv_pig_price);

        double price = item.getPrice();
        double range = item.getRange();

        tvPigPrice.setText(price+"");
        // A negative change shows green; zero or a rise shows red. For example, a range of -0.2 is
        // green and a range of 0 is red.
        if(range<0){
            tvPigPrice.setTextColor(mContext.getResources().getColor(R.color.greenBtn));
        }else{
            tvPigPrice.setTextColor(mContext.getResources().getColor(R.color.exitRed));
        }

        helper.setText(R.id.tv_area_pig_price, item.getArea());

    }
}
