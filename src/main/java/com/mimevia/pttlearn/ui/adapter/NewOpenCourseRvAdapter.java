/*
 * Binds the home screen's monthly common courses from NewHomeCenter into rows showing a rounded
 * logo, title, teacher, learner count with studied minutes, and either a free badge or a
 * struck-through price with a study or trial button. Membership comes from each item's own
 * isMember field. convert also registers two child views for clicks, which the hosting screen
 * receives through BaseQuickAdapter's item-child click listener together with the row position.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.NewHomeCenter;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class NewOpenCourseRvAdapter extends BaseQuickAdapter<NewHomeCenter.DataBean.MonthlyCommonCourseListBean, BaseViewHolder> {

    private final RequestOptions options;

    public NewOpenCourseRvAdapter(@Nullable List<NewHomeCenter.DataBean.MonthlyCommonCourseListBean> data) {
        super(R.layout.item_rv_new_open_course, data);
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomeCenter.DataBean.MonthlyCommonCourseListBean item) {
        String merchandiseLogo = item.getMerchandiseLogo();
        if (!TextUtils.isEmpty(merchandiseLogo)) {
            // The placeholder and error image are both the default portrait, so the slot shows it
            // while loading and when the URL fails.
            Glide.with(mContext)
                    .load(merchandiseLogo)
                    .apply(options)
                    .placeholder(R.mipmap.ic_default_logo_portrait)
                    .error(R.mipmap.ic_default_logo_portrait)
                    .into((ImageView) helper.getView(R.id.iv_course_logo_item));
        } else {
            // Clearing the pending request before setting the default stops a late load for a
            // recycled row's old URL from replacing it.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_course_logo_item));
            helper.setImageResource(R.id.iv_course_logo_item, R.mipmap.ic_default_logo_portrait);
        }

        //课程名称
        helper.setText(R.id.tv_course_title_item, item.getMerchandiseName());

        //老师
        helper.setText(R.id.tv_teacher_item, item.getTeacherName() + " " + item.getTeacherTitle());

        //xxx人学习过
        int studyTime = item.getStudyTime();
        // studyTime is in seconds and is floored to minutes with a minimum of 1, e.g. 30 s shows 1
        // minute and 610 s shows 10; zero or a negative value leaves out the studied part.
        if (studyTime > 0) {
            int minutes = studyTime / 60;
            if (minutes == 0) {
                minutes = 1;
            }
            helper.setText(R.id.tv_study_person_count_item, item.getStudyCount() + "人学习过" + " | " + "已学" + minutes + "分钟");
        } else {
            helper.setText(R.id.tv_study_person_count_item, item.getStudyCount() + "人学习过");
        }

        LinearLayout llVipAndPrice = helper.getView(R.id.llt_vip_and_price_item);
        TextView tvFree = helper.getView(R.id.tv_free_course_item);
        TextView tvStudyBtn = helper.getView(R.id.tv_study_btn);
        TextView tvPrice = helper.getView(R.id.tv_course_price_item);

        //价格
        String price = item.getPrice();
        // The struck-through price is written on every bind, e.g. "199" renders as "¥199"; an
        // empty price leaves only the yuan sign, in a view that the branch below then hides.
        SpanUtils.with(tvPrice)
                .append("¥" + price)
                .setStrikethrough() //设置删除线
                .create();

        String isMember = item.getIsMember(); //是否 vip
        if (TextUtils.isEmpty(price)) {
            llVipAndPrice.setVisibility(View.GONE);
            tvFree.setVisibility(View.VISIBLE);
            tvStudyBtn.setText("学习");
        } else {
            // The numeric comparison treats "0", "0.0" and "0.00" alike as free; a non-numeric
            // price throws NumberFormatException here.
            if (Double.parseDouble(price) == 0) {
                llVipAndPrice.setVisibility(View.GONE);
                tvFree.setVisibility(View.VISIBLE);
                tvStudyBtn.setText("学习");
            } else {
                llVipAndPrice.setVisibility(View.VISIBLE);
                tvFree.setVisibility(View.GONE);
                // Only an isMember value of exactly "1" gets the full study label on a priced
                // course; null or any other value gets the trial label.
                if ("1".equals(isMember)) {
                    tvStudyBtn.setText("学习");
                } else {
                    tvStudyBtn.setText("试学");
                }
            }
        }

        // These listeners are registered again on every bind so that clicks on the two areas reach
        // the adapter's item-child click listener with this row's position.
        helper.addOnClickListener(R.id.llt_test_item);
        helper.addOnClickListener(R.id.llt_ground_plan_item);
    }
}
