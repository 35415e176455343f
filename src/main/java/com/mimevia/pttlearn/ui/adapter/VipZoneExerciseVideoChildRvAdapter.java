/*
 * Binds member merchandise under an exercise-video tag: the cover, name, teacher line, learner
 * count with a percentage, and a block with the price and a 学习 or 试学 label. The free branch is
 * taken when isMemberCourse is "0", or for a member course priced empty or "0". Otherwise the
 * label is 学习 when MEMBER_LEVEL is 1 or 2 or the item is bought, and the price is then struck
 * through. In other cases the price is plain and the label is 试学. The member flag comes from the
 * caller rather than from stored preferences.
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
import com.mimevia.pttlearn.bean.VipZoneExerciseVideo;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class VipZoneExerciseVideoChildRvAdapter extends BaseQuickAdapter<VipZoneExerciseVideo.DataBean.MemberMerchandiseInfoBean, BaseViewHolder> {

    private final RequestOptions options;
    private String tagName;
    private int isMember;

    public VipZoneExerciseVideoChildRvAdapter(List<VipZoneExerciseVideo.DataBean.MemberMerchandiseInfoBean> data, String tagName, int isMember) {
        super(R.layout.item_rv_vip_zone_exercise_video_child, data);
        this.tagName = tagName;
        this.isMember = isMember;


        new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));

    }

    @Override
    protected void convert(BaseViewHolder helper, VipZoneExerciseVideo.DataBean.MemberMerchandiseInfoBean item) {
        String merchandiseLogo = item.getMerchandiseLogo();
        if (!TextUtils.isEmpty(merchandiseLogo)) {
            Glide.with(mContext)
                    .load(merchandiseLogo)
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_vip_zone_logo_item));
        }else {
            // With no logo, the pending load is cleared and the drawable removed, so a recycled
            // row shows an empty cover rather than another item's image.
            ImageView ivLogo = (ImageView) helper.getView(R.id.iv_vip_zone_logo_item);
            Glide.with(mContext).clear(ivLogo);
            ivLogo.setImageDrawable(null);
        }

        helper.setText(R.id.tv_vip_zone_title_item, item.getMerchandiseName());

        String teacherName = item.getTeacherName();
        String teacherTitle = item.getTeacherTitle();
        helper.setText(R.id.tv_teacher_item, teacherName + " " + teacherTitle);
        //学习过人数
        String studyPercentage = item.getStudyPercentage();
        // Only the exact string "0%" hides the percentage; any other value is appended after 已学习.
        if ("0%".equals(studyPercentage)) {
            helper.setText(R.id.tv_study_person_count_item, item.getStudyCount() + "人学习过");
        } else {
            helper.setText(R.id.tv_study_person_count_item, item.getStudyCount() + "人学习过 | 已学习" + studyPercentage);
        }

        LinearLayout lltVipAndPrice = (LinearLayout) helper.getView(R.id.llt_vip_and_price_item);
        TextView tvFreeVipZone = (TextView) helper.getView(R.id.tv_free_vip_zone_item);

        TextView tvStudyBtn = (TextView) helper.getView(R.id.tv_study_btn);

        TextView tvPrice = (TextView) helper.getView(R.id.tv_vip_zone_price_item);

        String isMemberCourse = item.getIsMemberCourse();
        String price = item.getPrice();
        int isBuy = item.getIsBuy();

        if ("0".equals(isMemberCourse)){
            lltVipAndPrice.setVisibility(View.GONE);
            tvFreeVipZone.setVisibility(View.VISIBLE);
            tvStudyBtn.setText("学习");
            // Emptying the price text keeps a recycled row from carrying a price left over from an
            // earlier item.
            tvPrice.setText("");
        }else if ("1".equals(isMemberCourse)){
            // The struck-through price is written first, and each later branch then replaces it as
            // needed: it is emptied for a free item and rewritten plain for a non-member who has
            // not bought the item.
            SpanUtils.with(tvPrice)
                    .append(" ¥" + price).setStrikethrough()
                    .create();
            if (TextUtils.isEmpty(price) || "0".equals(price)) {
                lltVipAndPrice.setVisibility(View.GONE);
                tvFreeVipZone.setVisibility(View.VISIBLE);
                tvStudyBtn.setText("学习");
                tvPrice.setText("");
            } else {
                lltVipAndPrice.setVisibility(View.VISIBLE);
                tvFreeVipZone.setVisibility(View.GONE);

                // MEMBER_LEVEL is read on each bind with a default of 0, so only levels 1 and 2
                // skip the purchase check.
                int memberLevel = SPUtils.getInt(mContext,"MEMBER_LEVEL", 0);
                if (memberLevel == 1||memberLevel == 2){
                    tvStudyBtn.setText("学习");
                    SpanUtils.with(tvPrice)
                            .append(" ¥" + price).setStrikethrough()
                            .create();
                }else {
                    // For example, level 0 with isBuy 0 and price "29" shows " ¥29" plain with 试学.
                    // The same item with isBuy 1 shows the price struck through with 学习.
                    if (isBuy==1){
                        SpanUtils.with(tvPrice)
                                .append(" ¥" + price).setStrikethrough()
                                .create();
                        tvStudyBtn.setText("学习");
                    }else {
                        tvStudyBtn.setText("试学");
                        tvPrice.setText(" ¥"+price);
                    }
                }
            }
        }

    }

}
