/*
 * Binds course items from a NewExerciseVideo response into course rows with a rounded logo, title,
 * teacher line, learner count with studied minutes, a price or free badge and a study button
 * label. The user's VIP level is read once through SPUtils under key IS_VIP (default 0) when the
 * adapter is built and then kept in isVip, so later membership changes appear only in a newly
 * built adapter. convert picks the badge and button text from the item's member-course flag, its
 * price string and that cached level.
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
import com.mimevia.pttlearn.bean.NewExerciseVideo;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class NewNewExerciseVideoRvAdapter extends BaseQuickAdapter<NewExerciseVideo.DataBean.ItemsBean, BaseViewHolder> {

    private final RequestOptions options;
    /**
     * Cached VIP level: on a priced course, levels 1 and 3 get the full study label, and every
     * other value, including the default 0, gets the trial label.
     */
    private final int isVip;

    public NewNewExerciseVideoRvAdapter(List<NewExerciseVideo.DataBean.ItemsBean> data, Context context) {
        super(R.layout.item_rv_new_new_exercise_video, data);
        //是否是vip
        isVip = SPUtils.getInt(context, "IS_VIP", 0);

        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder holder, NewExerciseVideo.DataBean.ItemsBean item) {
        String merchandiseLogo = item.getMerchandiseLogo();
        // With a URL, Glide swaps in the default portrait if the load fails; with none, any
        // pending request is cleared first so it cannot overwrite the default image later.
        if (!TextUtils.isEmpty(merchandiseLogo)) {
            Glide.with(mContext)
                    .load(merchandiseLogo)
                    .apply(options)
                    .error(R.mipmap.ic_default_logo_portrait)
                    .into((ImageView) holder.getView(R.id.iv_logo_vip_zone_course_item));
        } else {
            ImageView ivLogo = holder.getView(R.id.iv_logo_vip_zone_course_item);
            Glide.with(mContext).clear(ivLogo);
            ivLogo.setImageResource(R.mipmap.ic_default_logo_portrait);
        }

        holder.setText(R.id.tv_title_vip_zone_course_item, item.getMerchandiseName());

        // Teacher name and title are joined by one space; a null field would appear as the text
        // "null" through string concatenation.
        holder.setText(R.id.tv_teacher_vip_zone_course_item, item.getTeacherName() + " " + item.getTeacherTitle());

        int studyTime = item.getStudyTime();
        // studyTime is in seconds: 0 or less shows only the learner count, 1 to 59 seconds shows 1
        // minute, and 125 seconds shows 2 minutes after integer division.
        if (studyTime > 0) {
            int minutes = studyTime / 60;
            if (minutes == 0) {
                holder.setText(R.id.tv_study_person_count_vip_zone_course_item, item.getStudyCount() + "人学习过" + " | " + "已学1分钟");
            } else {
                holder.setText(R.id.tv_study_person_count_vip_zone_course_item, item.getStudyCount() + "人学习过" + " | " + "已学" + minutes + "分钟");
            }
        } else {
            holder.setText(R.id.tv_study_person_count_vip_zone_course_item, item.getStudyCount() + "人学习过");
        }

        LinearLayout llVipAndPrice = holder.getView(R.id.llt_vip_and_price_vip_zone_course_item);
        TextView tvFree = holder.getView(R.id.tv_free_vip_zone_vip_zone_course_item);
        TextView tvStudyBtn = holder.getView(R.id.tv_study_btn_vip_zone_course_item);
        TextView tvPrice = holder.getView(R.id.tv_vip_zone_price_vip_zone_course_item);
        String price = item.getPrice();
        String isMemberCourse = item.getIsMemberCourse();
        // "0" marks a free course: the price area is hidden, the free badge is shown and the
        // button reads the study label.
        if ("0".equals(isMemberCourse)) { //免费课程
            llVipAndPrice.setVisibility(View.GONE);
            tvFree.setVisibility(View.VISIBLE);
            tvStudyBtn.setText("学习");
        } else if ("1".equals(isMemberCourse)) { //收费课程
            // The price is drawn struck through with a leading space and yuan sign, so "99"
            // renders as " ¥99". It is written before the empty/zero check, so the hidden price
            // view still holds this text.
            SpanUtils.with(tvPrice)
                    .append(" " + "¥" + price)
                    .setStrikethrough() //设置删除线
                    .create();
            // A paid-course flag with an empty or "0" price is displayed like a free course; a
            // price such as "0.00" does not match and falls into the paid branch.
            if (TextUtils.isEmpty(price) || "0".equals(price)) {
                llVipAndPrice.setVisibility(View.GONE);
                tvFree.setVisibility(View.VISIBLE);
                tvStudyBtn.setText("学习");
            } else {
                llVipAndPrice.setVisibility(View.VISIBLE);
                tvFree.setVisibility(View.GONE);
                // On a priced course the button label depends only on the cached level, not on
                // anything in the item.
                if (isVip == 1 || isVip == 3) {
                    tvStudyBtn.setText("学习");
                } else {
                    tvStudyBtn.setText("试学");
                }
            }
        }
    }
}
