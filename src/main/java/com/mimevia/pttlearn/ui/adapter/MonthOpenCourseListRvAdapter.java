/*
 * Binds course items for a member-zone list. Each row shows a logo loaded by Glide with rounded
 * corners, the title, the teacher line, the study count with any minutes already studied, and a
 * price or free label. The study button text depends on the course's member flag, its price and an
 * IS_VIP value read once when the adapter is built. convert also registers two child views for
 * click callbacks, which reach whatever child click listener is set on the adapter.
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
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class MonthOpenCourseListRvAdapter extends BaseQuickAdapter<VipZoneCourse.DataBean.ItemsBean, BaseViewHolder> {
    private final RequestOptions options;
    /**
     * Read from SPUtils only in the constructor, so a later change to the stored value is not seen
     * by this adapter.
     */
    private final int isVip;

    public MonthOpenCourseListRvAdapter(List<VipZoneCourse.DataBean.ItemsBean> demoInfos, Context context) {
        super(R.layout.item_rv_month_open_course, demoInfos);
        isVip=SPUtils.getInt(context,"IS_VIP",0);

        new RequestOptions();
        //每一个角为5
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, VipZoneCourse.DataBean.ItemsBean bean) {
        String logo = bean.getMerchandiseLogo();
        // A non-empty URL loads with the default portrait as its error image. For an empty URL the
        // Glide request is cleared first, so an earlier load into the recycled view cannot replace
        // the default image set after it.
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(mContext)
                    .load(logo)
                    .apply(options)
                    .error(R.mipmap.ic_default_logo_portrait)
                    .into((ImageView) helper.getView(R.id.iv_logo_vip_zone_course_item));
        }else {
            ImageView ivLogo = (ImageView) helper.getView(R.id.iv_logo_vip_zone_course_item);
            Glide.with(mContext).clear(ivLogo);
            ivLogo.setImageResource(R.mipmap.ic_default_logo_portrait);
        }
        helper.setText(R.id.tv_title_vip_zone_course_item, bean.getMerchandiseName());
        helper.setText(R.id.tv_teacher_vip_zone_course_item, bean.getTeacherName()+" "+bean.getTeacherTitle());
        //学习时间按分钟显示，不足1分钟按1分钟算
        int studyTime=bean.getStudyTime();
        LogUtils.d("studyTime:"+studyTime);
        // studyTime is divided by 60 and shown as whole minutes, with any nonzero result under one
        // minute raised to 1. Example: 150 gives 2 and 45 gives 1. Zero or negative shows only the
        // learner count.
        if(studyTime>0){
            int minutes=studyTime/60;
            if(minutes==0){
                minutes=1;
            }
            helper.setText(R.id.tv_study_person_count_vip_zone_course_item, bean.getStudyCount()+"人学习过 | 已学"+minutes+"分钟");
        }else{
            helper.setText(R.id.tv_study_person_count_vip_zone_course_item, bean.getStudyCount()+"人学习过");
        }

        //判断价格、是否免费、是否会员可学
        LinearLayout llt=(LinearLayout)helper.getView(R.id.llt_vip_and_price_vip_zone_course_item);
        TextView tvFree = (TextView) helper.getView(R.id.tv_free_vip_zone_vip_zone_course_item);
        TextView tvStudyBtnNew = (TextView) helper.getView(R.id.tv_study_btn_vip_zone_course_item);
        TextView tvPrice = (TextView) helper.getView(R.id.tv_vip_zone_price_vip_zone_course_item);
        String price=bean.getPrice();
        // 1:付费；0：免费
        String isMemberCourse=bean.getIsMemberCourse();
        // Flag "0" hides the price block and shows the free label. Flag "1" is checked further
        // below. Any other value changes none of these views.
        if ("0".equals(isMemberCourse)){
            //免费
            llt.setVisibility(View.GONE);
            tvFree.setVisibility(View.VISIBLE);
            tvStudyBtnNew.setText("学习");
        }else  if ("1".equals(isMemberCourse)){
            //付费的情况，有两种，一为会员可学，二为接照付费方式才能学
            SpanUtils.with(tvPrice).append(" ¥"+price).setStrikethrough().create();
            // An empty or "0" price on a flagged course is shown as free. Any other price shows
            // the block, and the button reads as studying only when IS_VIP is 1 or 3, otherwise as
            // a trial.
            if(TextUtils.isEmpty(price)||"0".equals(price)){
                llt.setVisibility(View.GONE);
                tvFree.setVisibility(View.VISIBLE);
                tvStudyBtnNew.setText("学习");
            }else{
                llt.setVisibility(View.VISIBLE);
                tvFree.setVisibility(View.GONE);
                //会员可学
                if (isVip==1||isVip==3){
                    tvStudyBtnNew.setText("学习");
                }else{
                    tvStudyBtnNew.setText("试学");
                }
            }
        }

        // Only these two child ids are registered, so taps elsewhere on the row do not reach the
        // child click listener.
        helper.addOnClickListener(R.id.llt_exam_appoint_course_item);
        helper.addOnClickListener(R.id.llt_ground_plan_appoint_course_item);
    }


}
