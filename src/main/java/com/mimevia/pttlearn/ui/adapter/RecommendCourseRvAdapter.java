/*
 * Lists recommended courses with a rounded logo, course name, teacher, learner count, and a price
 * and button area. The content of that area depends on the member-course flag, the price and the
 * user's VIP status. VIP status is read once when the adapter is built, so a later change shows
 * only after a new adapter is created.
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
import com.mimevia.pttlearn.bean.Article;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class RecommendCourseRvAdapter extends BaseQuickAdapter<Article.DataBean.MerchandiseInfoListBean, BaseViewHolder> {


    private final RequestOptions options;
    /**
     * VIP status from SPUtils key "IS_VIP", or 0 when it is absent. It is fixed for the adapter's
     * lifetime.
     */
    private final int isVip;

    public RecommendCourseRvAdapter(List<Article.DataBean.MerchandiseInfoListBean> data, Context context) {
        super(R.layout.item_rv_recommend_course, data);
        //获取vip状态
        isVip = SPUtils.getInt(context, "IS_VIP", 0);
        // Corners of 5dp, converted to pixels once and reused for every course logo.
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));

    }

    @Override
    protected void convert(BaseViewHolder helper, Article.DataBean.MerchandiseInfoListBean item) {
        String merchandiseLogo = item.getMerchandiseLogo();
        if (!TextUtils.isEmpty(merchandiseLogo)) {
            // On load failure the default portrait logo is shown. An empty logo skips loading and shows it too.
            Glide.with(mContext).load(merchandiseLogo)
                    .apply(options)
                    .error(R.mipmap.ic_default_logo_portrait)
                    .into((ImageView) helper.getView(R.id.iv_logo_vip_zone_course_item));
        } else {
            ImageView ivLogo = helper.getView(R.id.iv_logo_vip_zone_course_item);
            // Cancels any pending load on this recycled view before setting the default portrait
            // logo.
            Glide.with(mContext).clear(ivLogo);
            ivLogo.setImageResource(R.mipmap.ic_default_logo_portrait);
        }
        helper.setText(R.id.tv_title_vip_zone_course_item, item.getMerchandiseName());
        helper.setText(R.id.tv_teacher_vip_zone_course_item, item.getTeacherName() + " " + item.getTeacherTitle());
        // For example, a study count of 57 shows as "57人学习过".
        helper.setText(R.id.tv_study_person_count_vip_zone_course_item, item.getStudyCount() + "人学习过");

        LinearLayout priceLayout = helper.getView(R.id.llt_vip_and_price_vip_zone_course_item);
        TextView tvFeeOption = helper.getView(R.id.tv_free_vip_zone_vip_zone_course_item);
        TextView tvStudyBtn = helper.getView(R.id.tv_study_btn_vip_zone_course_item);//学习按钮
        TextView tvPrice = helper.getView(R.id.tv_vip_zone_price_vip_zone_course_item);//价格

        String price = item.getPrice();

        // Flag "0": the price is hidden, the free option shows, and the button reads "学习". Flag
        // "1": the result depends on price and VIP status. Any other value, including null,
        // changes none of these views, so they keep the previous row's state.
        String isMemberCourse = item.getIsMemberCourse();
        if ("0".equals(isMemberCourse)) {
            priceLayout.setVisibility(View.GONE);
            tvFeeOption.setVisibility(View.VISIBLE);
            tvStudyBtn.setText("学习");
        } else if ("1".equals(isMemberCourse)) {
            // The struck-through price is set before the free check. A price of "99" becomes "
            // ¥99" with a line through it, and the free branch then hides that area.
            SpanUtils.with(tvPrice).
                    append(" ¥" + price).setStrikethrough().create();//设置价格删除线
            // Only an empty string or exactly "0" counts as free, so "0.00" is treated as paid.
            if (TextUtils.isEmpty(price) || "0".equals(price)) {//免费课程
                priceLayout.setVisibility(View.GONE);
                tvFeeOption.setVisibility(View.VISIBLE);
                tvStudyBtn.setText("学习");
            } else {
                priceLayout.setVisibility(View.VISIBLE);
                tvFeeOption.setVisibility(View.GONE);
                // For a paid course, VIP status 1 or 3 gets "学习". Every other status, including
                // the default 0, gets "试学".
                if (isVip == 1 || isVip == 3) {//vip状态为1或3时可直接学习
                    tvStudyBtn.setText("学习");
                } else {
                    tvStudyBtn.setText("试学");
                }
            }
        }
    }
}
