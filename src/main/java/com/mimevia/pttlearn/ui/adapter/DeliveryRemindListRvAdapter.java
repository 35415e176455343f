/*
 * Binds delivery reminder items into sow cards: a photo with a placeholder fallback, several text
 * fields (some with fixed Chinese labels), and a progress line chosen from the item's state and
 * type codes. Each bind reads the item's getters directly and writes them to views found by ID.
 * Parity and progress are the only fields that go through a lookup, and both may leave their view
 * untouched.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.DeliveryRemindResult;

import java.util.List;

public class DeliveryRemindListRvAdapter extends BaseQuickAdapter<DeliveryRemindResult.DataBean.ItemsBean, BaseViewHolder> {
    public DeliveryRemindListRvAdapter( @Nullable List<DeliveryRemindResult.DataBean.ItemsBean> data) {
        super(R.layout.item_rv_delivery_remind_data, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryRemindResult.DataBean.ItemsBean item) {
        // 母猪图片
        String photo = item.getPhoto();
        // An empty or null URL loads the placeholder mipmap instead, so an image is requested on
        // every bind whatever the data.
        if (!TextUtils.isEmpty(photo)){
            Glide.with(mContext).load(photo).into((ImageView)helper.getView(R.id.iv_logo_delivery_remind_item));
        }else{
            Glide.with(mContext).load(R.mipmap.ic_forum_place_hoder).into((ImageView)helper.getView(R.id.iv_logo_delivery_remind_item));
        }
        // 耳号
        String sowNumber = item.getSowNumber();
        // String concatenation turns a null ear number into the text null after the label, not an
        // empty string.
        helper.setText(R.id.tv_sow_number_delivery_remind_item, "编号:"+sowNumber);
        // 品种
        String variety = item.getVariety();
        helper.setText(R.id.tv_variety_delivery_remind_item, variety);
        // 群舍
        String herd = item.getColonyHouse();
        helper.setText(R.id.tv_colony_house_delivery_remind_item, herd);
        // 配种日期
        String breeding_date = item.getBreedingDate();
        helper.setText(R.id.tv_breeding_date_delivery_remind_item,"配种日期:"+breeding_date);
        // 饲养员
        String feeding = item.getStockman();
        helper.setText(R.id.tv_breeder_delivery_remind_item,feeding);
        // 胎次 枚举：1为一胎,2为二胎及以上
        String parity_type = item.getParity();
        // Parity arrives as a string, and calling equals on the literal tolerates a null value.
        // Any value other than 1 or 2 sets no text, leaving the view as it was.
        if ("1".equals(parity_type)){
            helper.setText(R.id.tv_parity_delivery_remind_item,"1胎");
        }else if ("2".equals(parity_type)){
            helper.setText(R.id.tv_parity_delivery_remind_item,"2胎及以上");
        }

        // 分娩日期
        TextView viewById = (TextView) helper.getView(R.id.tv_delivery_date_delivery_remind_item);
        String delivery_date = item.getChildbirthDate();
        viewById.setText("分娩日期:"+delivery_date);

        // 流程进展
        TextView viewById1 = (TextView) helper.getView(R.id.tv_has_been_breeding_time_delivery_remind_item);
        // 状态 1为已配种,2为已妊检
        int state = item.getState();
        // State 1 shows the days since breeding, so 12 gives 已配种:12天. State 2 picks one of five
        // labels by type code. Any other state, or a type outside 1 to 5, leaves this view's text
        // unchanged.
        if (state==1){
            // 1已配种
            String breeding_day = item.getBreedingDay();
            viewById1.setText("已配种:"+breeding_day+"天");
        }else if (state==2){
            // 2已妊检
            int type = item.getType();
            if (type==1){
                viewById1.setText("空怀");
            }else if (type==2){
                viewById1.setText("流产");
            }else if (type==3){
                viewById1.setText("结束");
            }else if (type==4){
                viewById1.setText("延后分娩");
            }else if (type==5){
                viewById1.setText("已分娩");
            }
        }
    }


}
