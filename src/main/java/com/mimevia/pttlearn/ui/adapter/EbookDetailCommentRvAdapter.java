/*
 * Binds the comments embedded in an ebook detail response into the same
 * item_rv_ebook_detail_comments rows used by EbookAllCommentRvAdapter: a circular avatar, name,
 * text and an optional rating. The delete and see-more views are registered as child-click targets
 * for the owning screen. Each field is reset on every bind, so recycled rows show only the current
 * comment.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.read.EbookDetail;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.view.RatingBar;

import java.util.List;

public class EbookDetailCommentRvAdapter extends BaseQuickAdapter<EbookDetail.DataBean.EBookCommentsListBean, BaseViewHolder> {

    public EbookDetailCommentRvAdapter(@Nullable List<EbookDetail.DataBean.EBookCommentsListBean> data) {
        super(R.layout.item_rv_ebook_detail_comments, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EbookDetail.DataBean.EBookCommentsListBean item) {
        // 头像
        String ac_logo_url = item.getAc_photo();
        // A non-empty URL is loaded with a circle crop, falling back to the default logo on error.
        // An empty URL sets that logo directly.
        if (!TextUtils.isEmpty(ac_logo_url)){
            Glide.with(mContext).load(ac_logo_url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.ic_default_logo)
                    .into((ImageView) helper.getView(R.id.iv_head_comment_item));
        }else{
            Drawable drawable = mContext.getDrawable(R.mipmap.ic_default_logo);
            ((ImageView) helper.getView(R.id.iv_head_comment_item)).setImageDrawable(drawable);
        }
        // 名字
        String ac_name = item.getAc_name();
        helper.setText(R.id.tv_name_comment_item,ac_name);
        // content
        String commentContent = item.getCommentContent();
        // Blank content writes an empty string so no old text survives recycling. Otherwise the
        // text is logged and then shown.
        if (TextUtils.isEmpty(commentContent)) {
            helper.setText(R.id.tv_content_comment_item,"");
        }else {
            LogUtils.d("commentContent:" + commentContent);
            helper.setText(R.id.tv_content_comment_item,commentContent);
        }
        // 分数
        RatingBar starSpecialCommentItem = (RatingBar) helper.getView(R.id.star_special_comment_item);
        float star = item.getScore();
        // A positive score shows the bar and prints the float; 3.0 prints 3.0, not 3. A zero or
        // negative score collapses the bar with GONE and empties the number.
        if (star > 0f){
            starSpecialCommentItem.setVisibility(View.VISIBLE);
            starSpecialCommentItem.setStar(star);
            helper.setText(R.id.tv_star_special_comment,""+star);
        }else {
            starSpecialCommentItem.setVisibility(View.GONE);
            helper.setText(R.id.tv_star_special_comment,"");
        }
        // These two IDs are added as child-click targets on each bind and reach the host's
        // child-click listener with the row position.
        helper.addOnClickListener(R.id.tv_delete_self_comment);
        helper.addOnClickListener(R.id.tv_watch_more_comment_item);
    }
}
