/*
 * Binds each study-history record into a row: the course logo, title, teacher, a combined
 * learners-and-time line, and either a free tag or a struck-through price with a study or trial
 * button. The VIP level is read from preferences once, when the adapter is built, and every row's
 * button text depends on it. Because rows are recycled, each branch in convert sets both the
 * visible and the hidden state of the views it touches.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.HistoryRecord;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class HistoryRvAdapter extends BaseQuickAdapter<HistoryRecord.DataBean.ItemsBean,BaseViewHolder> {

    private final RequestOptions options;
    private final int isVip;

    public HistoryRvAdapter(List<HistoryRecord.DataBean.ItemsBean> data, Context context) {
        super(R.layout.item_rv_history, data);

        new RequestOptions();
        //圆角半径
        int roundingRadius = 5;
        //圆角大小
        RoundedCorners roundedCorners = new RoundedCorners(UIUtils.dp2px(roundingRadius));
        options = RequestOptions.bitmapTransform(roundedCorners);

        // Read only here, so a change of VIP status while the list is shown is not reflected until
        // a new adapter is created; 0 is used when the key is absent.
        isVip = SPUtils.getInt(context, "IS_VIP",0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryRecord.DataBean.ItemsBean item) {
        String logo = item.getMerchandiseLogo();
        // No load is started for an empty logo; the ImageView's earlier image is cleared.
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(mContext)
                    .load(logo)
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_logo_course_history_item));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_logo_course_history_item));
        }

        helper.setText(R.id.tv_title_course_history_item,item.getMerchandiseName());
        helper.setText(R.id.tv_teacher_course_history_item,item.getTeacherName() + " " + item.getTeacherTitle());

        //人数
        int pv = item.getStudyCount();
        //已学习时间
        int studyTime = item.getStudyTime();

        // studyTime is divided by 60 for minutes and any nonzero value under 60 is shown as 1
        // minute; for example, pv 12 with studyTime 30 gives "12人学习过 | 已学1分钟", and with studyTime
        // 150 gives "12人学习过 | 已学2分钟".
        if (pv > 0) {
            if (studyTime == 0) {
                helper.setText(R.id.tv_study_person_course_history_item,pv + "人学习过");
            } else {
                int minute = studyTime/60;
                if (minute == 0) {
                    helper.setText(R.id.tv_study_person_course_history_item,pv + "人学习过 | 已学1分钟");
                } else {
                    helper.setText(R.id.tv_study_person_course_history_item,pv + "人学习过 | 已学" + minute + "分钟");
                }
            }
        } else {
            if (studyTime == 0) {
                // Setting an empty string clears text left from a recycled row when there are
                // neither learners nor study time.
                helper.setText(R.id.tv_study_person_course_history_item,"");
            } else {
                int minute = studyTime/60;
                if (minute == 0) {
                    helper.setText(R.id.tv_study_person_course_history_item,"已学1分钟");
                } else {
                    helper.setText(R.id.tv_study_person_course_history_item,"已学" + minute + "分钟");
                }
            }
        }

        LinearLayout llVipAndPrice = helper.getView(R.id.llt_vip_and_price_course_history_item);
        TextView tvFree = helper.getView(R.id.tv_free_course_history_item);
        TextView tvStudyBtn = helper.getView(R.id.tv_study_btn_course_history_item);
        TextView tvPrice = helper.getView(R.id.tv_price_course_history_item);

        String isMemberCourse = item.getIsMemberCourse();
        String price = item.getPrice();

        // Only the strings "0" and "1" are handled; for any other value, the price area, free tag
        // and button keep whatever a recycled row last set.
        if ("0".equals(isMemberCourse)) {
            llVipAndPrice.setVisibility(View.GONE);
            tvFree.setVisibility(View.VISIBLE);
            tvStudyBtn.setText("学习");
        } else if ("1".equals(isMemberCourse)) {
            // The struck-through price is built before the empty check, so an empty price yields
            // just " ¥", but the block holding it is hidden in that case.
            SpanUtils.with(tvPrice)
                    .append(" ¥" + price)
                    .setStrikethrough()
                    .create();

            // An empty or "0" price on a member course is shown the same way as a free course.
            if (TextUtils.isEmpty(price) || "0".equals(price)) {
                llVipAndPrice.setVisibility(View.GONE);
                tvFree.setVisibility(View.VISIBLE);
                tvStudyBtn.setText("学习");
            } else {
                llVipAndPrice.setVisibility(View.VISIBLE);
                tvFree.setVisibility(View.GONE);
                // VIP levels 1 and 3 get the full "学习" button; every other level, including the
                // default 0, gets "试学".
                if (1 == isVip || 3 == isVip) {
                    tvStudyBtn.setText("学习");
                } else {
                    tvStudyBtn.setText("试学");
                }
            }
        }

    }
}
