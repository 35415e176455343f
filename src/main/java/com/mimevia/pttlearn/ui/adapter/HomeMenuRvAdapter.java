/*
 * Binds MenuBean entries to cells using the same item layout as the newer home-menu adapter: an
 * icon loaded by URL, plus the menu name.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.MenuBean;

import java.util.List;

public class HomeMenuRvAdapter extends BaseQuickAdapter<MenuBean.DataBean, BaseViewHolder> {

    public HomeMenuRvAdapter(List<MenuBean.DataBean> data) {
        super(R.layout.item_rv_home_menu,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MenuBean.DataBean item) {
        String iocn = item.getIocn();
        // A null or empty icon URL clears the reused view rather than loading, so no earlier
        // entry's icon stays visible.
        if (!TextUtils.isEmpty(iocn))
            Glide.with(mContext).load(iocn).into((ImageView) helper.getView(R.id.iv_menu_icon));
        else
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_menu_icon));
        helper.setText(R.id.tv_menu_name,item.getMenuName());
    }
}
