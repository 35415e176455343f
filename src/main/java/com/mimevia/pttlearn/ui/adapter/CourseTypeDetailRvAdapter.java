/*
 * Binds one member-zone course card: logo with a portrait fallback, title, teacher line, learner
 * count, study-time label, and a price and button area. That area depends on whether the course is
 * free, whether it is a member course with a price, and whether the user is a member. Membership
 * is read once via SPUtils in the constructor, so a later change is only reflected by a newly
 * built adapter.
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

public class CourseTypeDetailRvAdapter extends BaseQuickAdapter<VipZoneCourse.DataBean.ItemsBean,
        BaseViewHolder> {

    private final RequestOptions options;
    /**
     * 1、3-->会员
     */
    private final int isVip;

    public CourseTypeDetailRvAdapter(List<VipZoneCourse.DataBean.ItemsBean> data, Context mContext) {
        super(R.layout.item_rv_detail_course, data);

        //获取是否是会员
        isVip = SPUtils.getInt(mContext, "IS_VIP", 0);

        // The same 5 dp corner rounding is applied to every logo load.
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, VipZoneCourse.DataBean.ItemsBean item) {
        String merchandiseLogo = item.getMerchandiseLogo();
        ImageView imageView = helper.getView(R.id.iv_logo_vip_zone_course_item);
        // A failed load and an empty URL both end on the default portrait image; clearing first
        // stops an earlier request for a recycled view from landing afterwards.
        if (!TextUtils.isEmpty(merchandiseLogo)) {
            //加载错误图片
            Glide.with(mContext).load(merchandiseLogo).apply(options).error(R.mipmap.ic_default_logo_portrait).into(imageView);
        } else {
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(R.mipmap.ic_default_logo_portrait);
        }
        helper.setText(R.id.tv_title_vip_zone_course_item, item.getMerchandiseName());
        helper.setText(R.id.tv_teacher_vip_zone_course_item, item.getTeacherName() + " " + item.getTeacherTitle());
        helper.setText(R.id.tv_study_person_count_vip_zone_course_item, item.getStudyCount() + "人学习过");

        int studyTime = item.getStudyTime();
        // Zero or negative time leaves the label blank. Otherwise whole minutes come from integer
        // division, with 1 to 59 seconds shown as 1 minute; for example, 200 gives 3 minutes.
        if (studyTime > 0) {
            int minute = studyTime / 60;
            if (minute == 0) {
                helper.setText(R.id.tv_study_time_vip_zone_course_item, "已学1分钟");
            } else {
                helper.setText(R.id.tv_study_time_vip_zone_course_item, "已学" + minute + "分钟");
            }
        } else {
            helper.setText(R.id.tv_study_time_vip_zone_course_item, "");
        }

        //会员与价格
        LinearLayout vipAndPriceLlt = helper.getView(R.id.llt_vip_and_price_vip_zone_course_item);
        TextView freeBtnTv = helper.getView(R.id.tv_free_vip_zone_vip_zone_course_item);
        TextView studyBtnTv = helper.getView(R.id.tv_study_btn_vip_zone_course_item);
        TextView priceTv = helper.getView(R.id.tv_vip_zone_price_vip_zone_course_item);

        String price = item.getPrice();
        String isMemberCourse = item.getIsMemberCourse();
        // Only "0" (free) and "1" (member course) change the price area; any other value leaves
        // these views as the last bind set them.
        if ("0".equals(isMemberCourse)) {
            vipAndPriceLlt.setVisibility(View.GONE);
            freeBtnTv.setVisibility(View.VISIBLE);
            studyBtnTv.setText("学习");
        } else if ("1".equals(isMemberCourse)) {
            // The struck-through price is set before the price check. With price "99" the label
            // reads " ¥99" crossed out; an empty price still yields " ¥", but the row holding it
            // is then hidden.
            SpanUtils.with(priceTv).append(" " + "¥" + price)
                    .setStrikethrough()//中划线
                    .create();

            // A member course with no price, or with price "0", is shown like a free course.
            if (TextUtils.isEmpty(price) || "0".equals(price)) {
                vipAndPriceLlt.setVisibility(View.GONE);

                freeBtnTv.setVisibility(View.VISIBLE);
                studyBtnTv.setText("学习");
            } else {
                vipAndPriceLlt.setVisibility(View.VISIBLE);
                freeBtnTv.setVisibility(View.GONE);

                // With a real price, members (1 or 3) get the full study label and everyone else
                // the trial label.
                if (isVip == 1 || isVip == 3) {
                    //会员
                    studyBtnTv.setText("学习");
                } else {
                    //不是会员
                    studyBtnTv.setText("试学");
                }
            }
        }
    }
}
