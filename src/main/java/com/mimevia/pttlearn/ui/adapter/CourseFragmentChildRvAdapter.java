/*
 * Binds one course item into a row of item_rv_course_fragment_child and decides whether it appears
 * free or priced, and whether its button offers study or trial. The decision combines the row's
 * course flag, its price and the viewer's membership state passed down by the parent adapter.
 * Non-member courses and member courses with no price are free. A priced member course shows the
 * price block, with study for membership states 1 and 3 and trial otherwise. A missing logo falls
 * back to a default portrait image.
 */
package com.mimevia.pttlearn.ui.adapter;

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
import com.mimevia.pttlearn.bean.NewCourseList;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class CourseFragmentChildRvAdapter extends BaseQuickAdapter<NewCourseList.DataBean.MemberMerchandiseInfoBean, BaseViewHolder> {

    private final RequestOptions options;
    private String tagName;
    /**
     * The viewer's membership state from the parent group; only 1 and 3 unlock direct study of
     * priced member courses.
     */
    private int isMember;

    public CourseFragmentChildRvAdapter(List<NewCourseList.DataBean.MemberMerchandiseInfoBean> data, String tagName, int isVipState) {
        super(R.layout.item_rv_course_fragment_child, data);
        this.tagName = tagName;
        this.isMember = isVipState;
        new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCourseList.DataBean.MemberMerchandiseInfoBean item) {
        String url = item.getMerchandiseLogo();
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mContext).load(url)
                    .apply(options)
                    .placeholder(R.mipmap.ic_default_logo_portrait)
                    .into((ImageView) helper.getView(R.id.iv_vip_zone_logo_item));
        } else {
            // Without a URL, the pending load is cancelled before the default image is set, so a
            // late load into this reused view cannot overwrite it.
            ImageView iv_logo = helper.getView(R.id.iv_vip_zone_logo_item);
            Glide.with(mContext).clear(iv_logo);
            iv_logo.setImageResource(R.mipmap.ic_default_logo_portrait);
        }

        helper.setText(R.id.tv_vip_zone_title_item, item.getMerchandiseName());
        helper.setText(R.id.tv_teacher_item, item.getTeacherName() + " " + item.getTeacherTitle());
        int studyTime = item.getStudyTime();
        // Study time becomes whole minutes, and any amount under 60 counts as 1. For example, 30
        // shows studied 1 minute and 180 shows 3. Zero or less shows only the learner count.
        if (studyTime > 0) {
            int minute = studyTime / 60;
            if (minute == 0) {
                helper.setText(R.id.tv_study_person_count_item, item.getStudyCount() + "人学习过 | 已学1分钟");
            } else {
                helper.setText(R.id.tv_study_person_count_item, item.getStudyCount() + "人学习过 | 已学" + minute + "分钟");
            }
        } else {
            helper.setText(R.id.tv_study_person_count_item, item.getStudyCount() + "人学习过");
        }
        LinearLayout llt_vip_and_price_item = (LinearLayout) helper.getView(R.id.llt_vip_and_price_item);
        TextView tv_free_vip_zone_item = (TextView) helper.getView(R.id.tv_free_vip_zone_item);
        TextView tv_study_btn = (TextView) helper.getView(R.id.tv_study_btn);
        TextView tv_vip_zone_price_item = (TextView) helper.getView(R.id.tv_vip_zone_price_item);

        String isMemberCourse = item.getIsMemberCourse();
        String price = item.getPrice();
        // Values other than "0" and "1" change none of the price block, free label or button
        // views.
        if ("0".equals(isMemberCourse)) {
            //非会员课程免费学习
            llt_vip_and_price_item.setVisibility(View.GONE);
            tv_free_vip_zone_item.setVisibility(View.VISIBLE);
            tv_study_btn.setText("学习");
        } else if ("1".equals(isMemberCourse)) {
            //会员课程，显示划线价格
            SpanUtils.with(tv_vip_zone_price_item)
                    .append(" ¥" + price)
                    .setStrikethrough()
                    .create();
            // The struck-through price is written before this check, so price "99" gives " ¥99"
            // crossed out. When the price is empty or "0", the text stays set but its container is
            // hidden.
            if (TextUtils.isEmpty(price) || "0".equals(price)) {
                //价格为空或为0免费学习
                llt_vip_and_price_item.setVisibility(View.GONE);
                tv_free_vip_zone_item.setVisibility(View.VISIBLE);
                tv_study_btn.setText("学习");
            } else {
                //价格不为0收费
                llt_vip_and_price_item.setVisibility(View.VISIBLE);
                tv_free_vip_zone_item.setVisibility(View.GONE);
                if (1 == isMember || 3 == isMember) {
                    //会员正在服务中可直接学习
                    tv_study_btn.setText("学习");
                } else {
                    //非会员可试学
                    tv_study_btn.setText("试学");
                }
            }
        }
    }
}
