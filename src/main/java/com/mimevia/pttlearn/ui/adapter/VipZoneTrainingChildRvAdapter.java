/*
 * Binds one merchandise entry in a member-area course list. Each row shows a logo, a name, a
 * teacher line, the study count with optional progress, and a price block. The price block's state
 * depends on the entry's member-course flag and price, the member level stored in shared
 * preferences, and whether the entry was bought. The rounded-corner image options are built once
 * in the constructor and reused on every bind. In the "0" and "1" flag branches each price view is
 * set explicitly, so a recycled row does not keep an earlier entry's state; any other flag value
 * leaves those views as they were.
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
import com.mimevia.pttlearn.bean.VipTrainingCamp;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class VipZoneTrainingChildRvAdapter extends BaseQuickAdapter<VipTrainingCamp.DataBean.MemberAreaResultBean.MemberMerchandiseInfoBean, BaseViewHolder> {

    private String tagName;
    private int isMember;
    /**
     * Shared by every bind: a Glide transform that rounds corners by 5 dp, converted to pixels
     * once at construction.
     */
    private final RequestOptions options;

    public VipZoneTrainingChildRvAdapter(List<VipTrainingCamp.DataBean.MemberAreaResultBean.MemberMerchandiseInfoBean> dataList,String tagNameStr,int isMember){
        super(R.layout.item_rv_vip_zone_child_training,dataList);
        this.tagName = tagNameStr;
        this.isMember = isMember;
        new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, VipTrainingCamp.DataBean.MemberAreaResultBean.MemberMerchandiseInfoBean item) {
        //图片
        String merchandiseLogo = item.getMerchandiseLogo();
        // Glide loads only a non-empty logo URL; otherwise the view is cleared.
        if (!TextUtils.isEmpty(merchandiseLogo)) {
            Glide.with(mContext).load(merchandiseLogo)
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_vip_zone_logo_item));
        }else {
            // Clearing cancels any pending load for this recycled ImageView and removes the image
            // left from the previous entry.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_vip_zone_logo_item));
        }
        //名称
        helper.setText(R.id.tv_vip_zone_title_item, item.getMerchandiseName());
        //老师
        helper.setText(R.id.tv_teacher_item,item.getTeacherName() + " " + item.getTeacherTitle());

        //学习百分比和人数
        String studyPercentage = item.getStudyPercentage();
        // Only the exact string "0%" hides the progress part. For example, a count of 12 with
        // "35%" shows "12人学习过 | 已学习35%", while null or "0.0%" still takes the second branch.
        if ("0%".equals(studyPercentage)) {
            //没有百分比
            helper.setText(R.id.tv_study_person_count_item, item.getStudyCount() + "人学习过");
        }else{
            //有百分比
            helper.setText(R.id.tv_study_person_count_item, item.getStudyCount() + "人学习过 | 已学习" + studyPercentage);
        }
        //价格
        LinearLayout llVipAndPrice = helper.getView(R.id.llt_vip_and_price_item);//会员免费与价格
        TextView tvFreeVipZone = helper.getView(R.id.tv_free_vip_zone_item);//会员区免费
        TextView tvStudyBtn = helper.getView(R.id.tv_study_btn);//学习按钮
        TextView tvVipZonePrice = helper.getView(R.id.tv_vip_zone_price_item);//会员区的价格
        TextView tvVipFree = helper.getView(R.id.tv_vip_free_item);//会员免费
        TextView tvSecondHalf = helper.getView(R.id.tv_second_half_item);//会员免费后的文字

        String isMemberCourse = item.getIsMemberCourse();
        String price = item.getPrice();
        int isBuy = item.getIsBuy();
        // The flag is compared as a string. "0" marks a free course outside the member area and
        // "1" a member-area course, and in both free cases the price block stays hidden.
        if ("0".equals(isMemberCourse)) {
            //不加入会员区
            llVipAndPrice.setVisibility(View.GONE);//会员免费与价格
            tvFreeVipZone.setVisibility(View.VISIBLE);//免费课程
            tvStudyBtn.setText("学习");
            tvVipZonePrice.setText("");
            tvSecondHalf.setVisibility(View.GONE);
            tvVipFree.setText("免费课程");
        }else if ("1".equals(isMemberCourse)) {
            // An empty price or exactly "0" counts as free; a value such as "0.00" does not match
            // and falls through to the priced branch.
            if (TextUtils.isEmpty(price) || "0".equals(price)) {
                //加入会员区的是免费课程
                llVipAndPrice.setVisibility(View.GONE);//会员免费与价格
                tvFreeVipZone.setVisibility(View.VISIBLE);//会员区免费课程
                tvStudyBtn.setText("学习");
                tvVipZonePrice.setText("");
                tvSecondHalf.setVisibility(View.GONE);
                tvVipFree.setText("会员免费");
            }else{
                llVipAndPrice.setVisibility(View.VISIBLE);//会员免费与价格
                tvFreeVipZone.setVisibility(View.GONE);//会员区免费课程
                //价格数据不是null
                if (SPUtils.getInt(mContext, "MEMBER_LEVEL",0) == 1) {
                    tvStudyBtn.setText("学习");
                    SpanUtils.with(tvVipZonePrice)
                            .append(" ¥" + price)
                            .setStrikethrough()//删除线
                            .create();
                    tvSecondHalf.setVisibility(View.GONE);
                    tvVipFree.setText("会员免费");
                }else{
                    // For users who are not level 1, isBuy 1 strikes through the price and labels
                    // the course as bought. Any other value shows the plain price, a 试学 button and
                    // the trailing text.
                    if (isBuy == 1) {//购买过
                        SpanUtils.with(tvVipZonePrice)
                                .append(" ¥" + price)
                                .setStrikethrough()//删除线
                                .create();
                        tvStudyBtn.setText("学习");
                        tvSecondHalf.setVisibility(View.GONE);
                        tvVipFree.setText("课程已购");
                    }
                    else{//没有购买过
                        // Setting a plain string replaces any strikethrough span that an earlier
                        // bind left on this recycled view.
                        tvVipZonePrice.setText( " ¥" + price);
                        tvStudyBtn.setText("试学");
                        tvSecondHalf.setVisibility(View.VISIBLE);
                        tvVipFree.setText("会员免费");
                    }
                }
            }
        }
    }
}
