/*
 * Binds VIP-zone course items into list rows: a rounded cover loaded by Glide, the title, a
 * teacher line, a study line and a block that shows either the price or a free badge. The button
 * label also depends on the user's VIP status. That status is read from SPUtils once, in the
 * constructor, so a change made later shows only in an adapter built after it. needPercent picks
 * whether progress appears as the item's percentage string or as minutes studied.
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
import com.mimevia.pttlearn.bean.VipZoneCourse;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class VipZoneCourseListRvAdapter extends BaseQuickAdapter<VipZoneCourse.DataBean.ItemsBean, BaseViewHolder> {
    private final RequestOptions options;
    private final int isVip;
    private boolean needPercent;

    public VipZoneCourseListRvAdapter(List<VipZoneCourse.DataBean.ItemsBean> data, Context context, boolean needPercent) {
        super(R.layout.item_rv_vip_zone_course_list, data);
        // IS_VIP defaults to 0 when it is not stored, and convert treats only the values 1 and 3
        // as VIP.
        isVip = SPUtils.getInt(context, "IS_VIP", 0);
        this.needPercent = needPercent;

        new RequestOptions();
        // This transform is built once and applied to every cover load; it rounds the corners by 5
        // dp, converted to pixels for the device.
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));

    }

    @Override
    protected void convert(BaseViewHolder helper, VipZoneCourse.DataBean.ItemsBean item) {

        //课程封面
        String merchandiseLogo = item.getMerchandiseLogo();
        // An empty logo skips loading and shows the default cover.
        if (!TextUtils.isEmpty(merchandiseLogo)) {
            Glide.with(mContext)
                    .load(merchandiseLogo)
                    .apply(options)
                    .error(R.mipmap.ic_default_logo_portrait)
                    .into((ImageView) helper.getView(R.id.iv_logo_vip_zone_course_item));
        } else {
            // Clearing the view cancels any pending Glide load into this recycled view, so a late
            // image from an earlier row cannot cover the default logo.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_logo_vip_zone_course_item));
            helper.setImageResource(R.id.iv_logo_vip_zone_course_item, R.mipmap.ic_default_logo_portrait);
        }

        //课程标题
        helper.setText(R.id.tv_title_vip_zone_course_item, item.getMerchandiseName());

        //老师职位
        String teachName = item.getTeacherName() + " " + item.getTeacherTitle();
        helper.setText(R.id.tv_teacher_vip_zone_course_item, teachName);

        //学习用户数量（已学百分比）

        if (needPercent) {
            String studyPercentage = item.getStudyPercentage();
            // Only the exact string "0%" drops the progress part; any other value is appended
            // after 已学 as it is.
            if ("0%".equals(studyPercentage)) {
                helper.setText(R.id.tv_study_person_count_vip_zone_course_item, item.getStudyCount() + "人学习过");
            } else {
                helper.setText(R.id.tv_study_person_count_vip_zone_course_item, item.getStudyCount() + "人学习过 | 已学" + studyPercentage);
            }
        } else {
            int studyTime = item.getStudyTime();
            // studyTime is divided by 60 with integer division and the result is shown as minutes.
            // For example, 150 gives 2 and 45 gives 0, and 0 is shown as 1 minute, so any positive
            // time shows some progress.
            if (studyTime > 0) {
                int minute = studyTime / 60;
                if (minute == 0) {
                    helper.setText(R.id.tv_study_person_count_vip_zone_course_item, item.getStudyCount() + "人学习过 | 已学1分钟");
                } else {
                    helper.setText(R.id.tv_study_person_count_vip_zone_course_item, item.getStudyCount() + "人学习过 | 已学" + minute + "分钟");
                }
            } else {
                helper.setText(R.id.tv_study_person_count_vip_zone_course_item, item.getStudyCount() + "人学习过");
            }
        }


        LinearLayout lltVipAndPrice = (LinearLayout) helper.getView(R.id.llt_vip_and_price_vip_zone_course_item);
        TextView tvFreeVipZone = (TextView) helper.getView(R.id.tv_free_vip_zone_vip_zone_course_item);

        TextView tvStudyBtn = (TextView) helper.getView(R.id.tv_study_btn_vip_zone_course_item);

        TextView tvPrice = (TextView) helper.getView(R.id.tv_vip_zone_price_vip_zone_course_item);

        String price = item.getPrice();
        String isMemberCourse = item.getIsMemberCourse();

        // isMemberCourse "0" shows the free badge. "1" shows the price unless the price is empty
        // or "0". Any other value changes none of these views, so a recycled row keeps its earlier
        // state.
        if ("0".equals(isMemberCourse)) {
            lltVipAndPrice.setVisibility(View.GONE);
            tvFreeVipZone.setVisibility(View.VISIBLE);
            tvStudyBtn.setText("学习");
        } else if ("1".equals(isMemberCourse)) {
            // The struck-through price is written before the free check, so tvPrice gets its text
            // even when the block is then hidden.
            SpanUtils.with(tvPrice)
                    .append(" ¥" + price).setStrikethrough()
                    .create();
            if (TextUtils.isEmpty(price) || "0".equals(price)) {
                lltVipAndPrice.setVisibility(View.GONE);
                tvFreeVipZone.setVisibility(View.VISIBLE);
                tvStudyBtn.setText("学习");
            } else {
                lltVipAndPrice.setVisibility(View.VISIBLE);
                tvFreeVipZone.setVisibility(View.GONE);
                // VIP values 1 and 3 get the 学习 label; everyone else, including the default 0,
                // gets 试学.
                if (isVip == 1 || isVip == 3) {
                    tvStudyBtn.setText("学习");
                } else {
                    tvStudyBtn.setText("试学");
                }
            }
        }

    }
}
