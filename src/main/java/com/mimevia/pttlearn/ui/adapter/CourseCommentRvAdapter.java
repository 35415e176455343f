/*
 * Binds course evaluations to rows with a round avatar, the author name, the comment text and a
 * star rating. The rating bar and score text appear only for a positive score. The delete view and
 * the reply-count view are registered for child clicks, so the hosting screen handles those taps.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SpecialCourseDetailNew;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.view.RatingBar;

import java.util.List;

public class CourseCommentRvAdapter extends BaseQuickAdapter<SpecialCourseDetailNew.DataBean.LstEvaluationBean, BaseViewHolder> {
    public CourseCommentRvAdapter(@Nullable List<SpecialCourseDetailNew.DataBean.LstEvaluationBean> data) {
        super(R.layout.item_rv_course_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialCourseDetailNew.DataBean.LstEvaluationBean item) {
        String ac_photo = item.getAc_Photo();
        // A failed avatar load falls back to the default logo, and a missing URL sets that logo
        // directly without Glide.
        if (!TextUtils.isEmpty(ac_photo)) {
            Glide.with(mContext).load(ac_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.ic_default_logo).into((ImageView) helper.getView(R.id.iv_head_comment_item));
        } else {
            ((ImageView) helper.getView(R.id.iv_head_comment_item)).setImageDrawable(mContext.getDrawable(R.mipmap.ic_default_logo));
        }
        helper.setText(R.id.tv_name_comment_item, item.getAc_Name());
        String content = item.getCommentContent();
        // Empty or null content is written as an empty string, so a recycled row drops its earlier
        // text.
        if (TextUtils.isEmpty(content)) {
            helper.setText(R.id.tv_content_comment_item, "");
        } else {
            LogUtils.d("commentContent:" + content);
            helper.setText(R.id.tv_content_comment_item, content);
        }

        RatingBar ratingBar = helper.getView(R.id.star_special_comment_item);
        float score = item.getScore();
        if (score > 0) {
            // recycled rows may have hidden the bar earlier
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setStar(score);
            // The float becomes text through concatenation, so a score of 4.5 shows "4.5" and a
            // score of 4 shows "4.0".
            helper.setText(R.id.tv_star_special_comment, score + "");
        }else {
            // A zero or negative score hides the bar and blanks the number beside it.
            ratingBar.setVisibility(View.GONE);
            helper.setText(R.id.tv_star_special_comment, "");

        }
        // The delete view is registered for clicks on every row, since this adapter reads no
        // delete flag.
        helper.addOnClickListener(R.id.tv_delete_self_comment);
        helper.addOnClickListener(R.id.tv_watch_more_comment_item);
    }
}
