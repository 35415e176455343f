/*
 * Binds home-menu entries from the newer home-top payload to cells that show an icon loaded by URL
 * and the menu name.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.NewPttHomeTop;

import java.util.List;

public class HomeMenuNewRvAdapter extends BaseQuickAdapter<NewPttHomeTop.DataBean.MenuPttHomeBean, BaseViewHolder> {

    public HomeMenuNewRvAdapter(List<NewPttHomeTop.DataBean.MenuPttHomeBean> data) {
        super(R.layout.item_rv_home_menu,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, NewPttHomeTop.DataBean.MenuPttHomeBean item) {
        String iocn = item.getIocn();
        // When the icon URL is null or empty, clearing cancels any load still pending on a
        // recycled view and drops its old image, so the cell shows no icon instead of another
        // entry's.
        if (!TextUtils.isEmpty(iocn))
            Glide.with(mContext).load(iocn).into((ImageView) helper.getView(R.id.iv_menu_icon));
        else
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_menu_icon));
        helper.setText(R.id.tv_menu_name,item.getMenuName());
    }
}
