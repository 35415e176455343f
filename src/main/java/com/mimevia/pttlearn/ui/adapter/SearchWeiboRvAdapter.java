/*
 * Fills short-post (weibo) search rows from item_rv_search_weibo. Each row shows an optional
 * picture, title, author avatar and nickname, time, summary, view, reply and like counts, and a
 * like icon driven by the item's support flag. convert runs for each visible row and sets
 * visibility or content on every branch, so rows reused by the list never show a previous post's
 * data. The like area is registered for child clicks, and the hosting screen's listener performs
 * the like. The row shows the result only after it is rebound.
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
 * @desc: 搜索微博的Adapter
 */
public class SearchWeiboRvAdapter extends BaseQuickAdapter<ForumSearch.DataBean.ThreadWeiboBean, BaseViewHolder> {
    /**
     * One rounded-corner option shared by every picture load in this adapter. Avatars get their
     * own circle crop.
     */
    private final RequestOptions options;
    private String keyWords;

    public SearchWeiboRvAdapter(@Nullable List<ForumSearch.DataBean.ThreadWeiboBean> data, String keyWords) {
        super(R.layout.item_rv_search_weibo, data);
        this.keyWords = keyWords;
        RequestOptions requestOptions = new RequestOptions();
        options = requestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ForumSearch.DataBean.ThreadWeiboBean item) {
        ImageView ivLogo = (ImageView) helper.getView(R.id.iv_logo_search_weibo_item);
        List<ForumSearch.DataBean.ThreadWeiboBean.ImageBean> images = item.getImage();
        // The picture is chosen in this order. A null image list hides the view whatever the cover
        // holds. A non-empty cover is used next. Failing that, the first list entry is used if it
        // exists, is non-null and has a non-empty URL. Every remaining case hides the view: a list
        // of one entry with an empty URL and no cover gives GONE.
        if (images == null) {
            ivLogo.setVisibility(View.GONE);
        } else {
            String cover = item.getCover();
            if (TextUtils.isEmpty(cover)) {
                if (images.size() > 0) {
                    ForumSearch.DataBean.ThreadWeiboBean.ImageBean imageBean = images.get(0);
                    if (imageBean == null) {
                        ivLogo.setVisibility(View.GONE);
                    } else {
                        String imageUrl = imageBean.getImage();
                        if (TextUtils.isEmpty(imageUrl)) {
                            ivLogo.setVisibility(View.GONE);
                        } else {
                            ivLogo.setVisibility(View.VISIBLE);
                            // The placeholder fills the view while the URL loads, and options
                            // rounds the corners of the result.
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
        helper.setText(R.id.tv_title_search_weibo_item, item.getTitle());
        // Every path below loads something into this view, so a reused row cannot keep an earlier
        // author's avatar.
        ImageView ivHead = (ImageView) helper.getView(R.id.iv_head_search_weibo_item);
        // An empty avatar loads the bundled default without a transform, and a real URL is cropped
        // to a circle. A null user sets the default image and clears the name.
        ForumSearch.DataBean.ThreadWeiboBean.UserBean user = item.getUser();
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

            // The nickname is set only in this branch. The null-user branch clears it instead, so
            // no name is carried over from a reused row.
            helper.setText(R.id.tv_name_search_weibo_item, user.getNickname());
        }else {
            Glide.with(mContext)
                    .load(R.mipmap.ic_default_logo)
                    .into(ivHead);
            helper.setText(R.id.tv_name_search_weibo_item, "");
        }
        // Time and summary are passed through unchanged from the item.
        helper.setText(R.id.tv_des_search_weibo_item, item.getCreate_time());
        helper.setText(R.id.tv_content_search_weibo_item, item.getSummary());
        helper.setText(R.id.tv_watch_times_search_weibo_item, item.getView_count() + "");
        helper.setText(R.id.tv_comment_times_search_weibo_item, item.getReply_count() + "");
        helper.setText(R.id.tv_give_like_search_weibo_item, item.getSupport_count() + "");
        ImageView ivGiveLike = (ImageView) helper.getView(R.id.iv_give_like_search_weibo_item);
        // Both branches set the icon, so the liked state of one post never leaks into a reused
        // row.
        if (item.isIs_support()) {//已经点赞了
            ivGiveLike.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_select));
        } else {
            ivGiveLike.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_unselect));
        }

        // Marks the like area as a child-click source. Updating the count and icon needs the item
        // changed and the row bound again.
        helper.addOnClickListener(R.id.llt_give_like_search_weibo_item);
    }
}
