/*
 * Fills rows of the course-only search result list. Each row gets the course name, coloured by
 * keyword when possible, a logo with a default image, the teacher line and a study count. A price
 * area and a study button caption depend on the member-course flag, the price and the VIP level.
 * The VIP level is read from SPUtils once, when the adapter is built, and reused for every row.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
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
import com.mimevia.pttlearn.bean.SearchCourse;
import com.mimevia.pttlearn.utils.KeyWordUtil;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class SearchCourseRvAdapter extends BaseQuickAdapter<SearchCourse.DataBean.ItemsBean, BaseViewHolder> {
    /**
     * VIP level under IS_VIP, 0 when unset. Levels 1 and 3 get 学习 on priced member courses.
     */
    private final int isVip;
    /**
     * Keywords for colouring course names; empty means plain names.
     */
    private String keyWords;

    public SearchCourseRvAdapter(List<SearchCourse.DataBean.ItemsBean> data, String keyWords, Context context) {
        // Shares the item_rv_search_all_course layout, so the view ids match the combined search's
        // course rows.
        super(R.layout.item_rv_search_all_course, data);
        this.keyWords = keyWords;
        isVip = SPUtils.getInt(context, "IS_VIP", 0);
    }

    /**
     * One 5dp corner transform reused by all logo loads.
     */
    private final RequestOptions options = new RequestOptions().bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));

    /**
     * Per-row bind. Views skipped on a branch keep what the recycled holder last showed.
     */
    @Override
    protected void convert(BaseViewHolder helper, SearchCourse.DataBean.ItemsBean item) {
        TextView title = helper.getView(R.id.tv_title_vip_zone_course_item);
        String merchandiseName = item.getMerchandiseName();
        // Highlighting happens only when both keywords and name are non-empty.
        if (!TextUtils.isEmpty(keyWords) && !TextUtils.isEmpty(merchandiseName)) {
            Spanned message = KeyWordUtil.matcherSearchTitle(Color.parseColor("#00CCA9"), merchandiseName, keyWords);
            title.setText(message);

        } else {
            title.setText(merchandiseName);
        }

        String merchandiseLogo = item.getMerchandiseLogo();
        if (!TextUtils.isEmpty(merchandiseLogo)) {
            // A failed load falls back to ic_default_logo_portrait.
            Glide.with(mContext).load(merchandiseLogo).apply(options).error(R.mipmap.ic_default_logo_portrait).into((ImageView) helper.getView(R.id.iv_logo_vip_zone_course_item));
        } else {
            // With no logo URL, the Glide request is cleared and the default portrait is set
            // directly, so the row never looks empty.
            ImageView logo = helper.getView(R.id.iv_logo_vip_zone_course_item);
            Glide.with(mContext).clear(logo);
            logo.setImageResource(R.mipmap.ic_default_logo_portrait);
        }
        String teacherName = item.getTeacherName();
        String teacherTitle = item.getTeacherTitle();
        // String concatenation, so a null teacher name or title prints as null.
        helper.setText(R.id.tv_teacher_vip_zone_course_item, teacherName + " " + teacherTitle);

        String study = item.getStudyCount();
        // For example, a count of 120 becomes 120人学习过.
        helper.setText(R.id.tv_study_person_count_vip_zone_course_item, study + "人学习过");


        LinearLayout priceView = (LinearLayout) helper.getView(R.id.llt_vip_and_price_vip_zone_course_item);
        TextView free = (TextView) helper.getView(R.id.tv_free_vip_zone_vip_zone_course_item);
        TextView studyBtn = (TextView) helper.getView(R.id.tv_study_btn_vip_zone_course_item);
        TextView priceBtCancelLine = (TextView) helper.getView(R.id.tv_vip_zone_price_vip_zone_course_item);
        String price = item.getPrice();
        String isMemberCourse = item.getIsMemberCourse();

        // Flag "0" marks the course free: the price row is hidden, the free tag shown and the
        // button reads 学习. Other flags besides "0" and "1" leave these views unchanged.
        if ("0".equals(isMemberCourse)) {
            priceView.setVisibility(View.GONE);
            free.setVisibility(View.VISIBLE);
            studyBtn.setText("学习");
        } else if ("1".equals(isMemberCourse)) {
            // Writes " ¥" plus the price with a strikethrough before the visibility choice below.
            SpanUtils.with(priceBtCancelLine)
                    .append(" ¥" + price).setStrikethrough().create();
            // A member course with an empty price or "0" is presented as free.
            if (TextUtils.isEmpty(price) || "0".equals(price)) {
                priceView.setVisibility(View.GONE);
                free.setVisibility(View.VISIBLE);
                studyBtn.setText("学习");
            } else {
                priceView.setVisibility(View.VISIBLE);
                free.setVisibility(View.GONE);
                // A priced member course shows 学习 to VIP levels 1 and 3, otherwise 试学. For
                // example, price "59" with isVip 2 shows 试学.
                if (isVip == 1 || isVip == 3) {
                    studyBtn.setText("学习");
                } else {
                    studyBtn.setText("试学");
                }
            }

        }

    }
}
