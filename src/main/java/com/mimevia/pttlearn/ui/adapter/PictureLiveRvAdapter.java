/*
 * Binds each picture-live item to a single ImageView by loading its thumbnail URL with Glide.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.PictureLive;

import java.util.List;

public class PictureLiveRvAdapter extends BaseQuickAdapter<PictureLive.DataBean, BaseViewHolder> {

    public PictureLiveRvAdapter(List<PictureLive.DataBean> data) {
        super(R.layout.item_rv_picture_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureLive.DataBean item) {
        // Glide ties the request to the ImageView, so a new load for a recycled row takes the
        // place of the old one.
        String thumbUrl = item.getThumbUrl();

        // A null or empty url skips the load and clears what the recycled ImageView showed
        // before.
        if(!TextUtils.isEmpty(thumbUrl))
            Glide.with(mContext).load(thumbUrl).into((ImageView) helper.getView(R.id.iv_picture_live));
        else
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_picture_live));

    }
}
