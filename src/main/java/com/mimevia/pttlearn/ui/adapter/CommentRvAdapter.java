/*
 * Binds comment list entries to rows with a round avatar, the author name, the text, the creation
 * time, a reply count and an optional delete action. Taps on the delete view and on the
 * reply-count view go through the adapter's child-click listeners, so the hosting screen decides
 * what each one does from the row position.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommentListBean;
import com.mimevia.pttlearn.utils.LogUtils;

import java.util.List;

public class CommentRvAdapter extends BaseQuickAdapter<CommentListBean.DataBean.ItemsBean, BaseViewHolder> {
    public CommentRvAdapter(@Nullable List<CommentListBean.DataBean.ItemsBean> data) {
        super(R.layout.item_rv_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.DataBean.ItemsBean item) {
        String ac_photo = item.getAc_Photo();
        // An avatar URL is loaded with a circle crop and falls back to the default logo if the
        // load fails; with no URL, the default logo is set directly without Glide.
        if (!TextUtils.isEmpty(ac_photo)) {
            Glide.with(mContext).load(ac_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.ic_default_logo).into((ImageView) helper.getView(R.id.iv_head_comment_item));
        } else {
            ((ImageView) helper.getView(R.id.iv_head_comment_item)).setImageDrawable(mContext.getDrawable(R.mipmap.ic_default_logo));
        }
        helper.setText(R.id.tv_name_comment_item, item.getAc_Name());
        String content = item.getCommentContent();
        // Empty or null content is written as an empty string, so a recycled row drops the
        // previous comment's text.
        if (TextUtils.isEmpty(content)) {
            helper.setText(R.id.tv_content_comment_item, "");
        } else {
            LogUtils.d("commentContent:" + content);
            helper.setText(R.id.tv_content_comment_item, content);
        }
        String createTime = item.getCreateTime();
        helper.setText(R.id.tv_latest_reply_time_item, createTime);
        // A reply total of 3 renders as "3条回复".
        helper.setText(R.id.tv_watch_more_comment_item, item.getReplyTotal() + "条回复");
        TextView tv_delete_self_comment = helper.getView(R.id.tv_delete_self_comment);
        String deleteFlag = item.getDeleteFlag();
        // Only the exact string "allowed" shows the delete view. Comparing against the constant
        // first sends a null flag to the hiding branch, and GONE makes the hidden view take no
        // space.
        if ("allowed".equals(deleteFlag)) {
            tv_delete_self_comment.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_delete_self_comment);
        } else {
            tv_delete_self_comment.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.tv_delete_self_comment);
        helper.addOnClickListener(R.id.tv_watch_more_comment_item);
    }
}
