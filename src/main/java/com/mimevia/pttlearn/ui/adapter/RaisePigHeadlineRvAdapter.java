/*
 * Binds article rows: the first thumbnail with 3dp rounded corners, an audio icon when the item
 * has a voice value, then title, intro, source, read count and creation time. The rounded-corner
 * RequestOptions is built once in the constructor and shared by all rows.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.NewHomeBottom;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class RaisePigHeadlineRvAdapter extends BaseQuickAdapter<NewHomeBottom.DataBean.ItemsBean, BaseViewHolder> {
    private final RequestOptions options;

    public RaisePigHeadlineRvAdapter(List<NewHomeBottom.DataBean.ItemsBean> data) {
        super(R.layout.item_rv_raise_pig_headline, data);
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(3)));
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomeBottom.DataBean.ItemsBean item) {
        String thumbnail = item.getThumbnail();
        ImageView ivIcon = helper.getView(R.id.iv_icon_raise_pig_headline);
        // The recycled image view is cleared and emptied before loading, so no earlier article's
        // picture shows while this one loads or when it has no thumbnail.
        Glide.with(mContext).clear(ivIcon);
        ivIcon.setImageDrawable(null);
        if (!TextUtils.isEmpty(thumbnail)) {
            // A thumbnail may list several URLs separated by commas, and only the first is loaded:
            // "a.jpg,b.jpg" loads "a.jpg".
            String[] split = thumbnail.split(",");
            // The length check matters because split drops trailing empty strings: a thumbnail of
            // just "," gives an empty array.
            if (split.length > 0) {
                Glide.with(mContext).load(split[0])
                        .apply(options)
                        .into(ivIcon);
            }
        }
        ImageView ivAudio = helper.getView(R.id.iv_raise_pig_headline_audio);//音频图标
        // The audio icon shows only when the voice value is non-empty.
        if (TextUtils.isEmpty(item.getVoice())) {
            ivAudio.setVisibility(View.GONE);
        } else {
            ivAudio.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_title_raise_pig_headline, item.getTitle());
        helper.setText(R.id.tv_content_raise_pig_headline, item.getIntro());
        helper.setText(R.id.tv_author_raise_pig_headline, item.getComeFrom());
        // A click count of 120 is shown as "120阅读".
        helper.setText(R.id.tv_discuss_count_raise_pig_headline, item.getClickTimes() + "阅读");
        helper.setText(R.id.tv_update_time_raise_pig_headline, item.getCreateTime());
    }
}
