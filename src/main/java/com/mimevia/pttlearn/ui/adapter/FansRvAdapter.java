/*
 * Lists fans. Each row shows a circle-cropped avatar or the default logo, the nickname, an empty
 * thread-count label, and a follow button whose text reflects is_follow. Taps on that button are
 * reported through the adapter's child-click listener.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.Fans;

import java.util.List;

public class FansRvAdapter extends BaseQuickAdapter<Fans.DataBean.ListBean, BaseViewHolder> {

    public FansRvAdapter(List<Fans.DataBean.ListBean> data){
        super(R.layout.item_rv_fans, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Fans.DataBean.ListBean item) {

        String logo = item.getAvatar();
        ImageView imageView = (ImageView) helper.getView(R.id.iv_head_forum_fans_item);
        if (TextUtils.isEmpty(logo)){
            // With no avatar URL, the default logo is loaded through Glide, which also replaces
            // any earlier request on this recycled view. That logo is not circle-cropped.
            Glide.with(mContext).load(R.mipmap.ic_default_logo).into(imageView);
        }else {
            Glide.with(mContext).load(logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.ic_default_logo).into(imageView);
        }
        helper.setText(R.id.tv_user_name_fans_item, item.getNickname());
        helper.setText(R.id.tv_thread_count_fans_item, "");
        TextView textView = (TextView) helper.getView(R.id.tv_focus_btn_fans_item);

        // Only an is_follow of 1 shows "已关注" (followed). Zero or any other value shows "+关注"
        // (follow).
        if (item.getIs_follow()==1){
            textView.setText("已关注");
        }else {
            textView.setText("+关注");
        }

        helper.addOnClickListener(R.id.tv_focus_btn_fans_item);

    }
}
