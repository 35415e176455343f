/*
 * Binds each collected essay into a row of item_rv_essay_collect. The constructor builds one
 * rounded-corner Glide option set, and every convert call reuses it to load the item's first
 * thumbnail. Each call then fills in the title, intro, source, comment count and creation time.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.EssayCollect;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class EssayCollectRvAdapter extends BaseQuickAdapter<EssayCollect.DataBean.ItemsBean, BaseViewHolder> {

    private final  RequestOptions options;
    public EssayCollectRvAdapter(List<EssayCollect.DataBean.ItemsBean> data){
        super(R.layout.item_rv_essay_collect, data);
        RequestOptions mSpotOptions = new RequestOptions();
        // The radius is 3 dp converted to pixels, so the corners look the same at every screen
        // density.
        options = mSpotOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(3)));
    }

    @Override
    protected void convert(BaseViewHolder helper, EssayCollect.DataBean.ItemsBean item) {
        String thumbnail = item.getThumbnail();
        if (!TextUtils.isEmpty(thumbnail)){
            // The thumbnail field may hold several comma-separated URLs, and only the first is
            // shown, so "a.jpg,b.jpg" loads a.jpg. A value made only of commas splits to an empty
            // array, and then the view is neither loaded nor cleared.
            String[] logos = thumbnail.split(",");
            if (logos.length>0){
                Glide.with(mContext).load(logos[0])
                        .apply(options).into((ImageView) helper.getView(R.id.iv_icon_raise_pig_headline));
            }
        } else {
            // Clearing cancels any load still aimed at this recycled view, so a row with no
            // thumbnail cannot receive an earlier item's image.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_icon_raise_pig_headline));
        }
        helper.setText(R.id.tv_title_raise_pig_headline, item.getTitle())
                .setText(R.id.tv_content_raise_pig_headline, item.getIntro())
                .setText(R.id.tv_author_raise_pig_headline, item.getComeFrom())
                .setText(R.id.tv_discuss_count_raise_pig_headline, item.getCommentTimes()+"评论")
                .setText(R.id.tv_update_time_raise_pig_headline, item.getCreateTime());
    }
}
