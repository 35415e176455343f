/*
 * Renders each sow log message as a dated reminder row. The message date is split into month and
 * day, the label message JSON is parsed so its first title and body can be shown, and the label
 * day is shown as given. Each bind creates its own date formatter and Gson instance, so rows share
 * no parsing state.
 */
package com.mimevia.pttlearn.ui.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.DeliveryRemindDetail;
import com.mimevia.pttlearn.bean.RemindDetailContent;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DeliveryRemindDetailRvAdapter extends BaseQuickAdapter<DeliveryRemindDetail.DataBean.LstSowLogMessageBean, BaseViewHolder> {
    private final RequestOptions options;

    public DeliveryRemindDetailRvAdapter( @Nullable List<DeliveryRemindDetail.DataBean.LstSowLogMessageBean> data) {
        super(R.layout.item_rv_delivery_remind_detail, data);

        RequestOptions requestOptions = new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryRemindDetail.DataBean.LstSowLogMessageBean item) {
        // 时间 月 日
        String messageDate = item.getMessageDate();
        // Only the leading yyyy-MM-dd part has to match, because DateFormat.parse(String) may stop
        // before the end of the text, such as a trailing time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(messageDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int month = calendar.get(Calendar.MONTH);
            // Calendar.MONTH is zero-based, so a March date gives 2, which is shown as 3月.
            month = month + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            helper.setText(R.id.tv_month_remind_deail_item, month + "月");
            helper.setText(R.id.tv_day_remind_deail_item, day + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // type remark
        String labelMessage = item.getLabelMessage();
        // 包装成 {"items":[...]} 再解析
        labelMessage = "{\"items\":" + labelMessage + "}";
        Gson gson = new Gson();
        RemindDetailContent remindDetailContent = gson.fromJson(labelMessage, RemindDetailContent.class);
        if (remindDetailContent != null ){
            List<RemindDetailContent.ItemsBean> items = remindDetailContent.getItems();
            // Only the first parsed entry is shown. A missing or empty list is only logged,
            // leaving the name and tip views unchanged.
            if (items != null && items.size()>0){
                RemindDetailContent.ItemsBean itemsBean = items.get(0);
                helper.setText(R.id.tv_name_remind_deail_item, itemsBean.getTitle());
                helper.setText(R.id.tv_tip_remind_deail_item, itemsBean.getContext());
            }else {

                LogUtils.d("items == null || items.size() = 0");
            }
        }else {
            LogUtils.d("remindDetailContent == null");
        }
        helper.setText(R.id.tv_how_day_remind_deail_item, item.getLabelDay());
    }
}
