/*
 * Binds reply rows: a circular avatar, replier name, content, time, and a delete button that shows
 * only for replies the server marks as deletable. Taps on delete and reply are registered as child
 * clicks, so the screen hosting this adapter decides what they do.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ReplyListBean;

import java.util.List;

public class ReplyRvAdapter extends BaseQuickAdapter<ReplyListBean.DataBean.ItemsBean, BaseViewHolder> {

    public ReplyRvAdapter(List<ReplyListBean.DataBean.ItemsBean> data) {
        super(R.layout.item_rv_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyListBean.DataBean.ItemsBean item) {
        String acPhoto = item.getAc_Photo();
        if(!TextUtils.isEmpty(acPhoto)){
            // Crops the avatar to a circle and shows the default logo if loading fails. An empty
            // photo skips loading and shows the default logo.
            Glide.with(mContext).load(acPhoto).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.ic_default_logo)
                    .into((ImageView) helper.getView(R.id.iv_head_reply_item));
        }else {
            ImageView headView = helper.getView(R.id.iv_head_reply_item);
            // Cancels any load still pending on this reused avatar view before the default logo is
            // set.
            Glide.with(mContext).clear(headView);
            headView.setImageResource(R.mipmap.ic_default_logo);
        }
        helper.setText(R.id.tv_name_reply_item, item.getAc_Name());
        helper.setText(R.id.tv_content_reply_item, item.getReplyContent());
        helper.setText(R.id.tv_latest_reply_time_item, item.getCreateTime());
        TextView viewById = helper.getView(R.id.tv_delete_self_reply);
        //deleteFlag 为 allowed 时允许删除
        if ("allowed".equals(item.getDeleteFlag())) {
            viewById.setVisibility(View.VISIBLE);
            // The delete tap is registered only while the button is visible, that is, when the
            // flag equals "allowed".
            helper.addOnClickListener(R.id.tv_delete_self_reply);
        }else{
            viewById.setVisibility(View.GONE);
        }

        // Every row registers the reply button as a child click target.
        helper.addOnClickListener(R.id.tv_reply_comment_item);
    }
}
