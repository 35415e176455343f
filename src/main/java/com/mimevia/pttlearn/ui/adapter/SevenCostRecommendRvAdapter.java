/*
 * Binds each recommended essay from a SevenCost response to one row of the recommend layout. Each
 * row shows a rounded thumbnail, or the default logo when the URL is empty, together with the
 * title and intro.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SevenCost;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class SevenCostRecommendRvAdapter extends BaseQuickAdapter<SevenCost.DataBean.RecommendForYouResultBean.EssayInfoListBean, BaseViewHolder> {
    public SevenCostRecommendRvAdapter(@Nullable List<SevenCost.DataBean.RecommendForYouResultBean.EssayInfoListBean> data) {
        super(R.layout.item_rv_seven_cost_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SevenCost.DataBean.RecommendForYouResultBean.EssayInfoListBean item) {
        String thumbnail = item.getThumbnail();
        if(!TextUtils.isEmpty(thumbnail)){
            // The radius is 5 dp in pixels, and the error drawable covers a failed load.
            Glide.with(mContext).load(thumbnail).error(R.mipmap.ic_default_logo).apply(RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)))).into((ImageView) viewHolder.getView(R.id.iv_logo_recommend_seven_cost_item));
        } else {
            ImageView logo = viewHolder.getView(R.id.iv_logo_recommend_seven_cost_item);
            // Any request still pending on the recycled view is cancelled first, so it cannot
            // overwrite the default logo set next.
            Glide.with(mContext).clear(logo);
            logo.setImageResource(R.mipmap.ic_default_logo);
        }
        // Title and intro are set on every bind, so a recycled row never keeps the text of its
        // previous item.
        viewHolder.setText(R.id.tv_name_recommend_item,item.getTitle());
        viewHolder.setText(R.id.tv_content_recommend_item,item.getIntro());
    }
}
