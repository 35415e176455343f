/*
 * Binds training-camp cards with a rounded logo, tag name and intro, buy and study counts. The
 * card shows either a free-learn block or a buy block, depending on the user's VIP level or on
 * whether this item was bought. The VIP level is read once from shared preferences in the
 * constructor. The card's four buttons are routed to the adapter's child-click listener.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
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

public class TrainingTopRvAdapter extends BaseQuickAdapter<VipTrainingCamp.DataBean.ContentViewBean, BaseViewHolder> {

    private final RequestOptions options;
    private Context context;
    /**
     * VIP level as stored under "IS_VIP", defaulting to 0; because it is read only in the
     * constructor, a later change is not seen by this adapter instance.
     */
    private int isVip;

    public TrainingTopRvAdapter(List<VipTrainingCamp.DataBean.ContentViewBean> data, Context context) {
        super(R.layout.item_rv_training_top, data);
        this.context = context;
        isVip = SPUtils.getInt(context, "IS_VIP", 0);
        new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, VipTrainingCamp.DataBean.ContentViewBean item) {
        String logo = item.getCustomLogo();

        // The logo load is skipped when the URL is empty or the activity is no longer alive,
        // because Glide.with refuses a destroyed activity. An empty URL clears the previous image.
        if (!TextUtils.isEmpty(logo) && ActivityUtils.isActivityAlive(mContext)){
            ImageView imageView = helper.getView(R.id.iv_bg_training_top);
            Glide.with(mContext).load(logo).apply(options).into(imageView);
        } else if (ActivityUtils.isActivityAlive(mContext)) {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_bg_training_top));
        }

        helper.setText(R.id.tv_special_name_traning_top, item.getTagName());
        helper.setText(R.id.tv_special_name_black_traning_top, item.getTagName());
        helper.setText(R.id.tv_special_intro_traning_top, item.getTagIntro());
        helper.setText(R.id.tv_buy_course_person_count_traning_top, item.getBuyCount());
        helper.setText(R.id.tv_study_course_person_count_traning_top, item.getStudyCount());

        LinearLayout llt_buy_special_training_top = helper.getView(R.id.llt_buy_special_training_top);

        LinearLayout llt_vip_free_learn_training_top = helper.getView(R.id.llt_vip_free_learn_training_top);

        // VIP values 1 and 3 show the free-learn block for every item, whatever its purchase
        // state.
        if (isVip == 1 || isVip == 3) {
            llt_vip_free_learn_training_top.setVisibility(View.VISIBLE);
            llt_buy_special_training_top.setVisibility(View.GONE);
        } else {
            // For other VIP values, only isBuy == 1 shows the free-learn block; any other value
            // shows the buy block.
            int isBuy = item.getIsBuy();
            if (isBuy == 1) {
                //已经购买强化班
                llt_vip_free_learn_training_top.setVisibility(View.VISIBLE);
                llt_buy_special_training_top.setVisibility(View.GONE);
            } else {
                llt_vip_free_learn_training_top.setVisibility(View.GONE);
                llt_buy_special_training_top.setVisibility(View.VISIBLE);
            }
        }

        // Each of these four buttons reports taps through the item-child click listener, so the
        // host tells them apart by view id.
        helper.addOnClickListener(R.id.tv_buy_special_training_top);
        helper.addOnClickListener(R.id.tv_buy_vip_training_top);
        helper.addOnClickListener(R.id.tv_watch_detail_training_top);
        helper.addOnClickListener(R.id.tv_study_right_now_training_top);
    }
}
