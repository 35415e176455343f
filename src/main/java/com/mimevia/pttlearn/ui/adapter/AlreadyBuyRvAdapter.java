/*
 * Binds purchased items to rows: a rounded logo, the title, a teacher line, the study count, a
 * study-state label and a course-or-e-book label. The search keywords are fixed at construction.
 * When they are non-empty, every title is passed through KeyWordUtil.matcherSearchTitle with a
 * fixed highlight colour.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.AlreadyBuy;
import com.mimevia.pttlearn.utils.KeyWordUtil;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class AlreadyBuyRvAdapter extends BaseQuickAdapter<AlreadyBuy.DataBean.ItemsBean, BaseViewHolder> {

    /**
     * Set only in the constructor; a null or empty value turns title highlighting off for every
     * row.
     */
    private String keyWords;
    /**
     * Holds a 5dp rounded-corner transform converted to pixels, built once and applied to every
     * logo load.
     */
    private final RequestOptions options;

    public AlreadyBuyRvAdapter(List<AlreadyBuy.DataBean.ItemsBean> data, String keyWords) {
        super(R.layout.item_rv_already_buy, data);
        this.keyWords = keyWords;
        RequestOptions requestOptions = new RequestOptions();
        options = requestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, AlreadyBuy.DataBean.ItemsBean item) {
        //merchandiseLogo
        ImageView ivAlreadyBuyLogoItem = helper.getView(R.id.iv_already_buy_logo_item);
        String merchandiseLogo = item.getMerchandiseLogo();
        if (!TextUtils.isEmpty(merchandiseLogo)) {
            Glide.with(mContext).load(merchandiseLogo).apply(options).into(ivAlreadyBuyLogoItem);
        } else {
            // With no logo URL, clearing the view cancels any load still pending from the item
            // this recycled row showed before.
            Glide.with(mContext).clear(ivAlreadyBuyLogoItem);
        }
        //merchandiseName
        TextView tvAlreadyBuyTitleItem = helper.getView(R.id.tv_already_buy_title_item);
        if (TextUtils.isEmpty(keyWords)) {
            tvAlreadyBuyTitleItem.setText(item.getMerchandiseName());
        } else {
            // The colour string is parsed on every bind and passed with the title and keywords to
            // build the highlighted text.
            tvAlreadyBuyTitleItem.setText(KeyWordUtil.matcherSearchTitle(Color.parseColor("#00CCA9"), item.getMerchandiseName(), keyWords));
        }
        //授课老师
        helper.setText(R.id.tv_teacher_already_buy_item, item.getTeacherName() + " " + item.getTeacherTitle());
        //学习人次
        helper.setText(R.id.tv_study_person_count_already_buy_item, item.getStudyCount()+"人学习过");
        //学习状态
        TextView tvStudyStateAlreadyBuyItem = helper.getView(R.id.tv_study_state_already_buy_item);
        //1正在学习；2尚未学习；3已经学习完毕
        String studyState = item.getStudyState();
        // State codes are compared as strings with the literal first, so a null state falls
        // through safely. Any code other than 1, 2 or 3 blanks the label so a recycled row does
        // not keep an old state.
        if ("1".equals(studyState)) {
            //正在学习
            tvStudyStateAlreadyBuyItem.setText("学习中");
        } else if ("2".equals(studyState)) {
            //尚未学习
            tvStudyStateAlreadyBuyItem.setText("未学习");
        } else if ("3".equals(studyState)) {
            //已学习完毕
            tvStudyStateAlreadyBuyItem.setText("已学习");
        } else {
            tvStudyStateAlreadyBuyItem.setText("");
        }

        //课程或者电子书
        TextView tvCourseOrEbookAlreadyBuyItem = helper.getView(R.id.tv_course_or_ebook_already_buy_item);
        //1课程；2电子书
        String orderType = item.getOrderType();
        // Only codes 1 and 2 set the label; any other value leaves whatever text the row already
        // had.
        if ("1".equals(orderType)) {
            tvCourseOrEbookAlreadyBuyItem.setText("课程");
        } else if ("2".equals(orderType)) {
            tvCourseOrEbookAlreadyBuyItem.setText("电子书");
        }
    }
}
