/*
 * Binds each empirical-case essay from a SevenCost response to one row of the case layout that
 * BaseQuickAdapter inflates. For each row, the thumbnail is loaded with rounded corners if a URL
 * is present, and the default logo is shown if not. The title and intro then fill the two text
 * views.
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

public class SevenCostCaseRvAdapter extends BaseQuickAdapter<SevenCost.DataBean.EmpiricalCaseResultBean.EssayInfoListBean, BaseViewHolder> {
    public SevenCostCaseRvAdapter(@Nullable List<SevenCost.DataBean.EmpiricalCaseResultBean.EssayInfoListBean> data) {
        super(R.layout.item_rv_seven_cost_case, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SevenCost.DataBean.EmpiricalCaseResultBean.EssayInfoListBean item) {
        String thumbnail = item.getThumbnail();
        if(!TextUtils.isEmpty(thumbnail)){
            // The error drawable covers a URL that fails to load. The corner radius is 5 dp
            // converted to pixels, so the rounding scales with screen density.
            Glide.with(mContext).load(thumbnail).error(R.mipmap.ic_default_logo).apply(RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)))).into((ImageView) viewHolder.getView(R.id.iv_logo_case_seven_cost_item));
        } else {
            ImageView logo = (ImageView) viewHolder.getView(R.id.iv_logo_case_seven_cost_item);
            // Clearing any pending Glide request on this recycled view stops an earlier row's
            // image from arriving later and replacing the default logo.
            Glide.with(mContext).clear(logo);
            logo.setImageResource(R.mipmap.ic_default_logo);
        }
        viewHolder.setText(R.id.tv_name_case_item,item.getTitle());
        viewHolder.setText(R.id.tv_content_case_item,item.getIntro());
    }
}
