/*
 * Binds home-menu picture entries to cells that each hold only an image, loaded from the entry's
 * URL with Glide; no transformation, placeholder or click handling is set here.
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

public class HomeMenuPicRvAdapter extends BaseQuickAdapter<NewPttHomeTop.DataBean.MenuPttHomePicBean, BaseViewHolder> {

    public HomeMenuPicRvAdapter(List<NewPttHomeTop.DataBean.MenuPttHomePicBean> data) {
        super(R.layout.item_rv_home_menu_pic,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, NewPttHomeTop.DataBean.MenuPttHomePicBean item) {
        // Clearing matters because views are recycled: without it, a cell whose URL is empty would
        // keep the picture of the entry bound to it before.
        String url = item.getUrl();
        // A null or empty URL skips the load and clears the view.
        if (!TextUtils.isEmpty(url))
            Glide.with(mContext).load(url).into((ImageView) helper.getView(R.id.iv_menu_pic));
        else
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_menu_pic));
    }
}
