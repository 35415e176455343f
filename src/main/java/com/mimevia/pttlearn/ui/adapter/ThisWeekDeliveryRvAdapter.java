/*
 * Binds one delivery entry per row as a single line: the weekday of the childbirth date, the date
 * in parentheses, two spaces, then the sow number.
 */
package com.mimevia.pttlearn.ui.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ThisWeekDelivery;

import java.text.SimpleDateFormat;
import java.util.List;

public class ThisWeekDeliveryRvAdapter extends BaseQuickAdapter<ThisWeekDelivery.DataBean, BaseViewHolder> {
    public ThisWeekDeliveryRvAdapter(@Nullable List<ThisWeekDelivery.DataBean> data) {
        super(R.layout.item_rv_this_wek_delivery, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThisWeekDelivery.DataBean item) {
        String childbirthDate = item.getChildbirthDate();
        String sowNumber = item.getSowNumber();
        // The utility parses the date string with the pattern yyyy-MM-dd and returns the weekday
        // name in Chinese, so the string must follow that pattern to parse as intended.
        String chineseWeek = TimeUtils.getChineseWeek(childbirthDate, new SimpleDateFormat("yyyy-MM-dd"));


        // The result reads as weekday, "(", the raw date string, ")", two spaces and the sow
        // number, all in one text view.
        helper.setText(R.id.tv_day_and_sow_ear_code, chineseWeek + "(" + childbirthDate + ")  " + sowNumber);

    }
}
