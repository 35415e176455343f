/*
 * Fills course search rows from item_rv_search with a cover image, title, live time, minutes
 * studied and an optional star rating. convert runs for each visible row and sets the image and
 * the rating visibility on both branches, so reused rows do not keep an earlier course's state.
 * Two inner layouts are registered as child-click sources, so the child-click listener attached to
 * the adapter decides what those taps do.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SearchCourseResult;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.RatingBar;

import java.util.List;

/**
 * @desc: 课程搜索结果适配器
 */
public class SearchRvAdapter extends BaseQuickAdapter<SearchCourseResult.DataBean.ItemsBean, BaseViewHolder> {

    private final RequestOptions options;
    private Context context;

    public SearchRvAdapter(@Nullable List<SearchCourseResult.DataBean.ItemsBean> data, Context context) {
        super(R.layout.item_rv_search, data);
        this.context = context;
        RequestOptions requestOptions = new RequestOptions();
        options = requestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchCourseResult.DataBean.ItemsBean item) {
        String olLogo = item.getOl_Logo();
        if (!TextUtils.isEmpty(olLogo)) {
            Glide.with(mContext).load(olLogo).apply(options).into((ImageView) helper.getView(R.id.iv_search_course_logo));
        } else {
            // Clearing the request removes any image a reused row was still showing or loading for
            // an earlier course.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_search_course_logo));
        }
        helper.setText(R.id.tv_search_title, item.getOl_Name());
        helper.setText(R.id.tv_search_type_time, item.getOl_LiveTime());

        // The value is divided by 60 and labelled as minutes. 0 shows 0, 1 to 59 rounds up to 1,
        // and larger values truncate: 150 / 60 = 2 minutes.
        int watchProgress = item.getStudyTime();
        if (watchProgress == 0) {
            helper.setText(R.id.tv_watch_progress_search, "已学" + 0 + "分钟");
        } else {
            watchProgress = watchProgress / 60;
            if (watchProgress == 0) {//小于1分钟
                helper.setText(R.id.tv_watch_progress_search, "已学" + 1 + "分钟");
            } else {//1分钟及以上
                helper.setText(R.id.tv_watch_progress_search, "已学" + watchProgress + "分钟");
            }
        }
        RatingBar star_search = (RatingBar) helper.getView(R.id.star_search);
        String reallyscore = item.getReallyscore();
        TextView tv_score_search = (TextView) helper.getView(R.id.tv_score_search);
        // A null, empty or exactly "0" score hides both the stars and the number. Any other value
        // must parse as a float: "4.5" sets 4.5 stars and shows "4.5", while a non-numeric string
        // makes parseFloat throw.
        if (TextUtils.isEmpty(reallyscore) || "0".equals(reallyscore)) {
            star_search.setVisibility(View.GONE);
            tv_score_search.setVisibility(View.GONE);
        }else {
            float parseFloat = Float.parseFloat(reallyscore);
            star_search.setVisibility(View.VISIBLE);
            star_search.setStar(parseFloat);
            tv_score_search.setVisibility(View.VISIBLE);
            tv_score_search.setText(reallyscore);
        }
        // These calls only mark the two layouts as child-click sources. The listener attached to
        // the adapter receives the taps together with the row position.
        helper.addOnClickListener(R.id.llt_exam_search_item);
        helper.addOnClickListener(R.id.llt_ground_plan_search_item);
    }
}
