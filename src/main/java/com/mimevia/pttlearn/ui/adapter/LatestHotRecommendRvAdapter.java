/*
 * Binds article recommendations into a single layout, item_rv_latest_hot_recommend, with one
 * rounded thumbnail and text fields for title, intro, source, read count and creation time.
 * convert is called for each row bound. It loads the image first and then sets the texts, which do
 * not depend on the image.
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
import com.mimevia.pttlearn.bean.LatestHotRecommend;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class LatestHotRecommendRvAdapter extends BaseQuickAdapter<LatestHotRecommend.DataBean.ItemsBean, BaseViewHolder> {
  /**
   * Glide options with 3dp rounded corners, built once in the constructor and applied to every
   * thumbnail.
   */
  private final RequestOptions options;

  public LatestHotRecommendRvAdapter(List<LatestHotRecommend.DataBean.ItemsBean> data) {
    super(R.layout.item_rv_latest_hot_recommend, data);
    RequestOptions requestOptions = new RequestOptions();
    options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(3)));
  }

  @Override protected void convert(BaseViewHolder helper, LatestHotRecommend.DataBean.ItemsBean item) {
    String thumbnail = item.getThumbnail();
    // An empty thumbnail starts no load and clears the image view.
    if (!TextUtils.isEmpty(thumbnail)) {
      // The field may hold several comma-separated URLs, and only the first is shown. The portrait
      // default logo appears while loading and on failure. If the string is only commas, the split
      // is empty and nothing is loaded.
      String[] split = thumbnail.split(",");
      if (split.length > 0) {
        String s = split[0];
        Glide.with(mContext)
            .load(s)
            .apply(options)
            .placeholder(R.mipmap.ic_default_logo_portrait)
            .error(R.mipmap.ic_default_logo_portrait)
            .into((ImageView) helper.getView(R.id.iv_icon_raise_pig_headline));
      }

    } else {
      Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_icon_raise_pig_headline));
    }
    helper.setText(R.id.tv_title_raise_pig_headline, item.getTitle());
    helper.setText(R.id.tv_content_raise_pig_headline, item.getIntro());
    helper.setText(R.id.tv_author_raise_pig_headline, item.getComeFrom());
    // The click count is followed by 阅读 (reads), so 120 becomes "120阅读".
    helper.setText(R.id.tv_discuss_count_raise_pig_headline, item.getClickTimes() + "阅读");
    helper.setText(R.id.tv_update_time_raise_pig_headline,
        item.getCreateTime());
  }
}
