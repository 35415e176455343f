/*
 * Fills forum thread search rows from item_rv_search_thread. Each row shows an optional picture,
 * title, author avatar and nickname, time, summary, view, reply and like counts, and a like icon
 * that follows the item's support flag. convert runs for each visible row, and every branch sets
 * visibility or content explicitly so a reused row keeps nothing from an earlier thread. The like
 * area is registered as a child-click source. The like action belongs to the listener attached to
 * the adapter, and the icon changes only when the row is bound again.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ForumSearch;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

/**
 * @desc: 搜索帖子的Adapter
 */
public class SearchThreadRvAdapter extends BaseQuickAdapter<ForumSearch.DataBean.ThreadBean, BaseViewHolder> {
    /**
     * Rounded-corner option shared by all picture loads in this adapter. Avatars use a separate
     * circle crop instead.
     */
    private final RequestOptions options;
    private String keyWords;

    public SearchThreadRvAdapter(@Nullable List<ForumSearch.DataBean.ThreadBean> data, String keyWords) {
        super(R.layout.item_rv_search_thread, data);
        this.keyWords = keyWords;
        RequestOptions requestOptions = new RequestOptions();
        options = requestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ForumSearch.DataBean.ThreadBean item) {
        ImageView ivLogo = (ImageView) helper.getView(R.id.iv_logo_forum_latest_item);
        List<ForumSearch.DataBean.ThreadBean.ImageBean> images = item.getImage();
        // The picture is chosen in this order. A null image list hides the view even when a cover
        // is set. Otherwise a non-empty cover wins. Otherwise the first list entry is used if it
        // is non-null and has a non-empty URL. Every other case hides the view: an empty list with
        // an empty cover gives GONE.
        if (images == null) {
            ivLogo.setVisibility(View.GONE);
        } else {
            String cover = item.getCover();
            if (TextUtils.isEmpty(cover)) {
                if (images.size() > 0) {
                    ForumSearch.DataBean.ThreadBean.ImageBean imageBean = images.get(0);
                    if (imageBean == null) {
                        ivLogo.setVisibility(View.GONE);
                    } else {
                        String imageUrl = imageBean.getImage();
                        if (TextUtils.isEmpty(imageUrl)) {
                            ivLogo.setVisibility(View.GONE);
                        } else {
                            ivLogo.setVisibility(View.VISIBLE);
                            // The placeholder shows while the URL loads, and the rounded corners
                            // from options are applied to the loaded image.
                            Glide.with(mContext)
                                    .load(imageUrl)
                                    .placeholder(R.mipmap.ic_forum_place_hoder)
                                    .apply(options)
                                    .into(ivLogo);
                        }
                    }
                } else {
                    ivLogo.setVisibility(View.GONE);
                }
            } else {
                ivLogo.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(cover)
                        .placeholder(R.mipmap.ic_forum_place_hoder)
                        .apply(options)
                        .into(ivLogo);
            }

        }
        helper.setText(R.id.tv_title_forum_latest_item, item.getTitle());
        // The avatar view is loaded on every path below, so a reused row always replaces its
        // previous avatar.
        ImageView ivHead = (ImageView) helper.getView(R.id.iv_head_forum_latest_item);
        // With a user, an empty avatar loads the bundled default without cropping, and a real URL
        // is cropped to a circle. Without a user, the default image is set and the name is cleared.
        ForumSearch.DataBean.ThreadBean.UserBean user = item.getUser();
        if (user != null) {
            String avatar = user.getAvatar();
            if (TextUtils.isEmpty(avatar)) {
                Glide.with(mContext)
                        .load(R.mipmap.ic_default_logo)
                        .into(ivHead);
            } else {
                Glide.with(mContext).load(avatar)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivHead);
            }

            helper.setText(R.id.tv_name_forum_latest_item, user.getNickname());
        }else {
            Glide.with(mContext)
                    .load(R.mipmap.ic_default_logo)
                    .into(ivHead);
            helper.setText(R.id.tv_name_forum_latest_item, "");
        }
        // Time and summary are shown exactly as the item supplies them, with no formatting here.
        helper.setText(R.id.tv_des_forum_latest_item, item.getCreate_time());
        helper.setText(R.id.tv_content_forum_latest_item, item.getSummary());
        helper.setText(R.id.tv_watch_times_forum_latest_item, item.getView_count() + "");
        helper.setText(R.id.tv_comment_times_forum_latest_item, item.getReply_count() + "");
        helper.setText(R.id.tv_give_like_forum_latest_item, item.getSupport_count() + "");
        ImageView ivGiveLike = (ImageView) helper.getView(R.id.iv_give_like_forum_latest_item);
        // The icon is set on both branches, so a reused row never shows another thread's like
        // state.
        if (item.isIs_support()) {//已经点赞了
            ivGiveLike.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_select));
        } else {
            ivGiveLike.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_unselect));
        }

        // Only registers the like area for child clicks. After a like is toggled, the data has to
        // be rebound before the count and icon here change.
        helper.addOnClickListener(R.id.llt_give_like_forum_latest_item);
    }
}
