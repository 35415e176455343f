/*
 * Renders one sign-in day per row, choosing the background and text colours from two flags on the
 * item: whether it is today and whether it has been signed. Signed days show the signed background
 * on any day, while an unsigned today and an unsigned other day get different backgrounds. The
 * date and score text are set after the styling for every row.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SignInBean;

import java.util.List;

public class SignRvAdapter extends BaseQuickAdapter<SignInBean, BaseViewHolder> {
    /**
     * This is the caller's context, and it is used for all colours and drawables in convert.
     */
    private Context context;
    public SignRvAdapter(@Nullable List<SignInBean> data,Context context) {
        super(R.layout.item_rv_sign, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SignInBean item) {
        LinearLayout linearLayout = viewHolder.getView(R.id.llt_day_sign_item_bg);
        TextView tvIntegral = viewHolder.getView(R.id.tv_integral_count_sign_item);
        TextView tvDate = viewHolder.getView(R.id.tv_date_sign_item);

        // Every branch sets the date colour, the score colour and the background, so a recycled
        // row carries nothing over from the day it showed before.
        if(item.isToday()){
            tvDate.setTextColor(context.getResources().getColor(R.color.textBlack));
            if(item.isSign()){
                //已经签到
                linearLayout.setBackground(context.getDrawable(R.mipmap.ic_already_sign));
                // On today's signed background the score turns grey, while on today's unsigned
                // background it is white.
                tvIntegral.setTextColor(context.getResources().getColor(R.color.color8E));
            }else {
                //没签到
                linearLayout.setBackground(context.getDrawable(R.mipmap.ic_today_sign_ng));
                tvIntegral.setTextColor(context.getResources().getColor(R.color.white));
            }
        }else {
            // Days other than today always use grey for both the date and the score, whether or
            // not they are signed.
            tvDate.setTextColor(context.getResources().getColor(R.color.color8E));
            tvIntegral.setTextColor(context.getResources().getColor(R.color.color8E));
            if(item.isSign()){
                //已经签到
                linearLayout.setBackground(context.getDrawable(R.mipmap.ic_already_sign));
            }else {
                //没签到
                linearLayout.setBackground(context.getDrawable(R.mipmap.ic_future_sign_bg));
            }
        }

        tvDate.setText(item.getDate());
        // The score gets a fixed suffix meaning points, so 5 shows as "5积分".
        tvIntegral.setText(item.getScore()+"积分");
    }
}
