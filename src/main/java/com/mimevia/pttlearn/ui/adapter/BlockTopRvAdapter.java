/*
 * Binds child entries of a block to rows with a name and a logo. A logo URL is loaded with Glide,
 * and a default icon is shown when the URL is empty.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.BlockTop;

import java.util.List;

public class BlockTopRvAdapter extends BaseQuickAdapter<BlockTop.DataBean.ListBean.ChildListBean, BaseViewHolder> {

    public BlockTopRvAdapter(List<BlockTop.DataBean.ListBean.ChildListBean> data) {
        super(R.layout.item_rv_block_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlockTop.DataBean.ListBean.ChildListBean item) {
        helper.setText(R.id.tv_name_block_top_item, item.getName());
        //Logo
        String logo = item.getLogo();
        ImageView ivLogoBlockTopItem = helper.getView(R.id.iv_logo_block_top_item);
        // A null or empty URL falls to the else branch, which sets the default mipmap straight on
        // the view without going through Glide.
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(mContext).load(logo).into(ivLogoBlockTopItem);
        } else {
            //空默认
            ivLogoBlockTopItem.setImageDrawable(mContext.getDrawable(R.mipmap.ic_default_logo));
        }
    }
}
