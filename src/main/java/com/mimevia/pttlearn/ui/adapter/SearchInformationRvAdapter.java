/*
 * Fills rows of the information-only search result list with the first thumbnail, a title, a voice
 * marker, the intro, the source, the read count and the creation time. Title colouring by keyword
 * happens only when both the keywords and the title are non-empty. Keywords come from the
 * constructor, and a shared RequestOptions rounds thumbnails by 5dp.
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
import com.mimevia.pttlearn.bean.SearchInformation;
import com.mimevia.pttlearn.utils.KeyWordUtil;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class SearchInformationRvAdapter extends BaseQuickAdapter<SearchInformation.DataBean.ItemsBean, BaseViewHolder> {
    /**
     * Search text used to colour titles; null or empty leaves them plain.
     */
    private String keyWords;

    /**
     * Rows inflate item_rv_search_information; BaseQuickAdapter holds the list.
     */
    public SearchInformationRvAdapter(List<SearchInformation.DataBean.ItemsBean> data, String keyWords) {
        super(R.layout.item_rv_search_information, data);
        this.keyWords = keyWords;
    }

    /**
     * Created once per adapter and applied to every thumbnail request.
     */
    private final RequestOptions options = new RequestOptions().bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));

    /**
     * Per-row bind. Optional views are reset in both branches because holders are reused.
     */
    @Override
    protected void convert(BaseViewHolder helper, SearchInformation.DataBean.ItemsBean item) {
        String image = item.getThumbnail();
        if (!TextUtils.isEmpty(image)) {
            // Only the first comma-separated URL is displayed; "m.jpg,n.jpg" loads m.jpg.
            String[] split = image.split(",");
            Glide.with(mContext).load(split[0]).apply(options).into((ImageView) helper.getView(R.id.iv_information_pic_search));
        } else {
            // Cancels any Glide load on the view and removes its drawable for rows lacking a
            // thumbnail.
            ImageView pic = helper.getView(R.id.iv_information_pic_search);
            Glide.with(mContext).clear(pic);
            pic.setImageDrawable(null);
        }
        TextView title = helper.getView(R.id.tv_information_title_search);
        String baikeTitle = item.getTitle();
        // Needs both a keyword and a title to highlight; otherwise the raw title is set.
        if (!TextUtils.isEmpty(keyWords) && !TextUtils.isEmpty(baikeTitle)) {
            Spanned message = KeyWordUtil.matcherSearchTitle(Color.parseColor("#00CCA9"), baikeTitle, keyWords);
            title.setText(message);

        } else {
            title.setText(baikeTitle);
        }

        ImageView voice = (ImageView) helper.getView(R.id.iv_information_audio_search);
        // The icon appears only when getVoice() is non-empty.
        if (!TextUtils.isEmpty(item.getVoice())) {
            voice.setVisibility(View.VISIBLE);
        } else {
            voice.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_information_content_search, item.getIntro());
        TextView author = helper.getView(R.id.tv_information_author_search);
        String comeFrom = item.getComeFrom();
        // An empty source hides the author view.
        if (TextUtils.isEmpty(comeFrom)) {
            author.setVisibility(View.GONE);
        } else {
            author.setVisibility(View.VISIBLE);
            author.setText(comeFrom);
        }
        // Read count plus 次阅读; for example, 3 gives 3次阅读.
        helper.setText(R.id.tv_information_discuss_count_search, item.getClickTimes() + "次阅读");
        helper.setText(R.id.tv_information_update_time_search, item.getCreateTime());
    }
}
