/*
 * Binds branch menu entries, each row showing an icon loaded from a URL with Glide and the menu
 * name.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.group.BranchIndex;

import java.util.List;

public class BranchMenuRvAdapter extends BaseQuickAdapter<BranchIndex.DataBean.MenuListBean, BaseViewHolder> {

    public BranchMenuRvAdapter(@Nullable List<BranchIndex.DataBean.MenuListBean> data) {
        super(R.layout.item_rv_branch_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchIndex.DataBean.MenuListBean item) {

        String icon = item.getIcon();
        // A non-empty URL is loaded into the icon. An empty or null one cancels any pending load
        // for the view and removes the image, so a recycled row neither keeps nor later receives
        // the previous entry's icon.
        if(!TextUtils.isEmpty(icon)){
            Glide.with(mContext).load(icon).into((ImageView) helper.getView(R.id.iv_menu_icon));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_menu_icon));
            ((ImageView) helper.getView(R.id.iv_menu_icon)).setImageDrawable(null);
        }
        helper.setText(R.id.tv_menu_name,item.getMenuName());

    }
}
