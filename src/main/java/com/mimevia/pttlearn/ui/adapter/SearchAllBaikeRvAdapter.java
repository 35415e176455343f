/*
 * Fills the baike section of a combined search result list. Each row shows the first thumbnail, a
 * title with the search keywords coloured, a voice icon when audio exists, the intro, the source,
 * the read count and the creation time. The keywords come in through the constructor and are used
 * by every bind. One shared RequestOptions rounds the thumbnail corners.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.graphics.Color;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SearchAll;
import com.mimevia.pttlearn.utils.KeyWordUtil;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class SearchAllBaikeRvAdapter extends BaseQuickAdapter<SearchAll.DataBean.BaikesBean, BaseViewHolder> {
/**
 * Search text passed to KeyWordUtil on every bind to colour matching parts of the title.
 */
private String keyWords;

    /**
     * Rows use item_rv_search_all_baike; the list is held by BaseQuickAdapter.
     */
    public SearchAllBaikeRvAdapter(List<SearchAll.DataBean.BaikesBean> data, String keyWords) {
        super(R.layout.item_rv_search_all_baike, data);
        this.keyWords = keyWords;
    }
    /**
     * Built once per adapter and reused by every row, rounding thumbnail corners by 5dp.
     */
    private final RequestOptions options = new RequestOptions().bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    /**
     * Called per row by BaseQuickAdapter. The image, voice icon and author are set in both
     * branches because holders are recycled.
     */
    @Override
    protected void convert(BaseViewHolder helper, SearchAll.DataBean.BaikesBean item) {
        String image = item.getThumbnail();
        if (!TextUtils.isEmpty(image)){
            // The thumbnail field may hold several URLs joined by commas, and only the first is
            // loaded. For example, "a.jpg,b.jpg" loads a.jpg.
            String[] split = image.split(",");
          Glide.with(mContext).load(split[0]).apply(options).into((ImageView) helper.getView(R.id.iv_baike_pic_search));
        }else {
            // With no thumbnail, any pending or shown Glide image on the recycled view is cleared.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_baike_pic_search));
        }
        TextView textView = helper.getView(R.id.tv_baike_title_search);
        String title = item.getTitle();
        // KeyWordUtil returns a Spanned with the keyword parts in #00CCA9. Here it is called
        // without an empty check on title or keywords.
        Spanned message = KeyWordUtil.matcherSearchTitle(Color.parseColor("#00CCA9"), title, keyWords);
       textView.setText(message);
        ImageView voice = (ImageView)helper.getView(R.id.iv_baike_audio_search);
        // The audio icon only signals that getVoice() is non-empty; no playback is wired here.
        if (!TextUtils.isEmpty(item.getVoice())){
            voice.setVisibility(View.VISIBLE);
        }else {
            voice.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_baike_content_search,item.getIntro());
        TextView author = helper.getView(R.id.tv_baike_author_search);
        String comeFrom = item.getComeFrom();
        // An empty source hides the author view entirely instead of showing blank text.
        if (TextUtils.isEmpty(comeFrom)){
            author.setVisibility(View.GONE);
        }else {
            author.setVisibility(View.VISIBLE);
            author.setText(comeFrom);
        }
        // The click count is concatenated with 次阅读, so 12 becomes 12次阅读.
        helper.setText(R.id.tv_baike_discuss_count_search,item.getClickTimes()+"次阅读");
        helper.setText(R.id.tv_baike_update_time_search,item.getCreateTime());
    }
}
