/*
 * Shows each special-column tag as a row containing its logo image and tag name. A rounded-corner
 * option set is built once in the constructor and reused for every row's Glide request.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.activity.group.SpecialColumn;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class SpecialColumnRvAdapter extends BaseQuickAdapter<SpecialColumn.DataBean, BaseViewHolder> {
    private Context context;
    private final RequestOptions options;
    public SpecialColumnRvAdapter(@Nullable List<SpecialColumn.DataBean> data, Context context) {
        super(R.layout.item_rv_special_column,data);
        this.context = context;
        RequestOptions requestOptions = new RequestOptions();
        // The radius is 5 dp converted to pixels. The result is kept in a final field so that
        // convert does not rebuild it for each row.
        options = requestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialColumn.DataBean item) {
        String tagLogo = item.getTagLogo();
        // There is no empty-URL branch, so every row issues a Glide request, which replaces
        // whatever image the recycled view held. The placeholder shows while the load is in
        // progress.
        Glide.with(mContext).load(tagLogo).apply(options).placeholder(R.mipmap.ic_forum_place_hoder).into((ImageView) helper.getView(R.id.iv_special_subject_logo));
        helper.setText(R.id.tv_title_special_subject,item.getTagName());
    }
}
