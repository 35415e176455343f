/*
 * Shows the title of each top navigation entry in the text view of the item layout.
 */
package com.mimevia.pttlearn.ui.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ForumTopNav;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class ForumTopNavRvAdapter extends BaseQuickAdapter<ForumTopNav.DataBean, BaseViewHolder> {
    /**
     * Rounded-corner transform of 5 dp, built once in the constructor.
     */
    private final RequestOptions options;

    public ForumTopNavRvAdapter(List<ForumTopNav.DataBean> data) {
        super(R.layout.item_rv_top_nav, data);

        RequestOptions requestOptions = new RequestOptions();
        options = requestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumTopNav.DataBean dataBean) {
        // Only the title is bound. Recycled rows simply have their text replaced.
        helper.setText(R.id.tv_name_top_nav_item, dataBean.getTitle());
    }
}
