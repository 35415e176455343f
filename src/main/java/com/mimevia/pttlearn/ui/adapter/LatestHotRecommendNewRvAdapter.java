/*
 * Binds article recommendations in one of two layouts chosen per item. Type 1 uses
 * item_rv_latest_hot_recommend with one thumbnail; type 2 uses
 * item_rv_latest_hot_recommend_three_image with a nested grid of up to three images. Both types
 * first fill the same title, intro, source, read count and creation time views, then the switch on
 * the holder's view type handles the image part. In the grid case a fresh HotImageRvAdapter is
 * built on every bind, and tapping any of its images opens WatchAticleActivity for the item's
 * essay id.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.LatestHotRecommend;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LatestHotRecommendNewRvAdapter extends BaseMultiItemQuickAdapter<LatestHotRecommend.DataBean.ItemsBean, BaseViewHolder> {
  /**
   * Glide options giving 3dp rounded corners, shared by every single-image row.
   */
  private final RequestOptions options;
  private Context context;

  public LatestHotRecommendNewRvAdapter(List<LatestHotRecommend.DataBean.ItemsBean> data, Context context) {
    super(data);
    this.context = context;
    // Registers the two layouts under view types 1 and 2. BaseMultiItemQuickAdapter picks a row's
    // layout from the type its item reports, so items must report one of these keys.
    addItemType(1, R.layout.item_rv_latest_hot_recommend);
    addItemType(2, R.layout.item_rv_latest_hot_recommend_three_image);
    RequestOptions requestOptions = new RequestOptions();
    options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(3)));
  }

  @Override protected void convert(BaseViewHolder helper, LatestHotRecommend.DataBean.ItemsBean item) {

    String thumbnail = item.getThumbnail();
    helper.setText(R.id.tv_title_raise_pig_headline, item.getTitle());
    helper.setText(R.id.tv_content_raise_pig_headline, item.getIntro());
    helper.setText(R.id.tv_author_raise_pig_headline, item.getComeFrom());
    helper.setText(R.id.tv_discuss_count_raise_pig_headline, item.getClickTimes() + "阅读");
    helper.setText(R.id.tv_update_time_raise_pig_headline, item.getCreateTime());

    switch (helper.getItemViewType()) {
      case 1:
        ImageView imageView = helper.getView(R.id.iv_icon_raise_pig_headline);
        if (!TextUtils.isEmpty(thumbnail)) {
          imageView.setVisibility(View.VISIBLE);
          // The thumbnail field holds comma-separated URLs, and only the first is loaded here. A
          // string made only of commas splits into zero parts, so the length check keeps split[0]
          // from being read on an empty array.
          String[] split = thumbnail.split(",");
          if (split.length > 0) {
            String s = split[0];
            Glide.with(mContext)
                .load(s)
                .apply(options)
                .placeholder(R.mipmap.ic_default_logo_portrait)
                .error(R.mipmap.ic_default_logo_portrait)
                .into(imageView);
          }
        } else {
          imageView.setVisibility(View.GONE);
        }
        break;
      case 2:
        // After logging, the old adapter is detached so a recycled row does not show the previous
        // item's images while this one is bound. This also leaves the grid empty when the
        // thumbnail is blank.
        LogUtils.d("热门推荐的logo:" + thumbnail);
        ((MyRecyclerView) helper.getView(R.id.rv_hot_recommend_images)).setAdapter(null);
        if (!TextUtils.isEmpty(thumbnail)) {
          String[] split = thumbnail.split(",");
          if (split.length > 0) {
            List<String> strings = Arrays.asList(split);
            List<String> images = new ArrayList<>();
            // Caps the grid at three images: "a,b,c,d" keeps a, b and c, while "a,b" keeps both.
            if (strings.size() > 3) {
              for (int i = 0; i < 3; i++) {
                images.add(strings.get(i));
              }
            } else {
              images.addAll(strings);
            }
            MyRecyclerView rvImages = helper.getView(R.id.rv_hot_recommend_images);
            // A three-column grid layout manager is set on each bind, so the kept images sit in a
            // single row.
            rvImages.setLayoutManager(new GridLayoutManager(context, 3));
            HotImageRvAdapter hotImageRvAdapter = new HotImageRvAdapter(images, context);
            rvImages.setAdapter(hotImageRvAdapter);
            // The listener captures this row's item, so tapping any image in the grid opens the
            // article for the item bound now. It passes that item's essay id under "articleId".
            hotImageRvAdapter.setOnItemClickListener(new OnItemClickListener() {
              @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, WatchAticleActivity.class);
                intent.putExtra("articleId", item.getEssayId());
                context.startActivity(intent);
              }
            });
          }

        }
        break;
    }
  }
}
