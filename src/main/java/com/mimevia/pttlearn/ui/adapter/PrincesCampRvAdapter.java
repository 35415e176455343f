/*
 * Shows special-subject entries as a rounded logo with its tag name, loading each logo with Glide.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.group.PrincesCamp;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class PrincesCampRvAdapter extends BaseQuickAdapter<PrincesCamp.DataBean, BaseViewHolder> {
    private Context context;
    private RequestOptions options;

    public PrincesCampRvAdapter(List<PrincesCamp.DataBean> data, Context context) {
        super(R.layout.item_rv_princes_camp, data);
        this.context = context;
        options = new RequestOptions();
        // The corner radius is 5 dp, converted to pixels at build time, and every row's logo uses
        // it.
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, PrincesCamp.DataBean item) {
        String tagLogo = item.getTagLogo();
        ImageView ivSpecialSubjectLogo = helper.getView(R.id.iv_special_subject_logo);

        // The placeholder shows while the logo loads. The same options object is shared by every
        // row.
        Glide.with(mContext).load(tagLogo).apply(options).placeholder(R.mipmap.ic_forum_place_hoder).into(ivSpecialSubjectLogo);
        helper.setText(R.id.tv_title_special_subject, item.getTagName());

    }
}
