/*
 * Binds course comments into rows with a circular avatar, author name, comment text and an
 * optional star score. Each convert call sets or resets every view, so a recycled row shows only
 * its current comment. It also registers the delete and view-more buttons, so the hosting screen
 * receives their clicks through the item-child click listener.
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
import com.mimevia.pttlearn.bean.CourseComment;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.view.RatingBar;

import java.util.List;

public class OneCourseCommentRvAdapter extends BaseQuickAdapter<CourseComment.DataBean, BaseViewHolder> {
    public OneCourseCommentRvAdapter(@Nullable List<CourseComment.DataBean> data) {
        super(R.layout.item_rv_one_course_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseComment.DataBean item) {
        String ac_photo = item.getAc_photo();
        // A non-empty avatar URL is circle-cropped and falls back to the default logo on error; an
        // empty one shows the default logo directly.
        if (!TextUtils.isEmpty(ac_photo)) {
            Glide.with(mContext)
                    .load(ac_photo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.ic_default_logo)
                    .into((ImageView) helper.getView(R.id.iv_head_comment_item));
        } else {
            ImageView imageView = helper.getView(R.id.iv_head_comment_item);
            imageView.setImageDrawable(mContext.getDrawable(R.mipmap.ic_default_logo));
        }

        helper.setText(R.id.tv_name_comment_item, item.getAc_name());

        String commentContent = item.getCommentContent();
        // Empty text is written explicitly so that a recycled row does not keep an earlier
        // comment.
        if (TextUtils.isEmpty(commentContent)) {
            helper.setText(R.id.tv_content_comment_item, "");
        } else {
            // Each non-empty comment is logged in full on every bind, including rebinds while
            // scrolling.
            LogUtils.d("commentContent:" + commentContent);
            helper.setText(R.id.tv_content_comment_item, commentContent);
        }

        RatingBar ratingBar = helper.getView(R.id.star_course_comment_item);
        float score = item.getScore();
        // A score of zero or below hides the star bar and blanks the score label; a positive float
        // shows both, e.g. 4.5f renders as "4.5" through string concatenation.
        if (score > 0) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setStar(score);
            helper.setText(R.id.tv_star_course_comment, (score + ""));
        } else {
            ratingBar.setVisibility(View.GONE);
            helper.setText(R.id.tv_star_course_comment, "");
        }

        // Both buttons are registered on every row; this method does not change whether they are
        // visible.
        helper.addOnClickListener(R.id.tv_delete_self_comment);
        helper.addOnClickListener(R.id.tv_watch_more_comment_item);
    }
}
