/*
 * Binds each forum message as a bullet-screen row: a circular avatar, an optional question tag and
 * the message text. The Context and Glide RequestManager are stored once in the constructor and
 * reused on every bind.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ForumMsgResult;

import java.util.List;

/**
 * 弹幕消息adapter
 */

public class InteractDiscussRvAdapter extends BaseQuickAdapter<ForumMsgResult.DataBean, BaseViewHolder> {

    private Context context;
    private RequestManager glideRequest;

    public InteractDiscussRvAdapter(List<ForumMsgResult.DataBean> data, Context context) {
        super(R.layout.item_rv_interact_discuss, data);
        this.context = context;
        glideRequest = Glide.with(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumMsgResult.DataBean item) {
        // 头像
        String ac_photo = item.getAc_Photo();
        ImageView ivBulletHead = helper.getView(R.id.iv_bullet_screen_head);
        // A non-empty photo URL is loaded with a circle crop. Otherwise the default head drawable
        // is set directly from the stored Context, without going through Glide.
        if (!TextUtils.isEmpty(ac_photo)) {
            glideRequest.load(ac_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivBulletHead);
        } else {
            ivBulletHead.setImageDrawable(context.getDrawable(R.mipmap.ic_default_head));
        }
        // 是否是一条提问
        TextView tvIsQuestion = helper.getView(R.id.tv_bullet_screen_is_question);
        boolean Msg_IsQuestion = item.isMsg_IsQuestion();
        // The tag is shown or hidden on every bind, so a recycled row never keeps the previous
        // message's question state.
        if (Msg_IsQuestion) {
            tvIsQuestion.setVisibility(View.VISIBLE);
        } else {
            tvIsQuestion.setVisibility(View.GONE);
        }

        // 弹幕内容
        helper.setText(R.id.tv_bullet_screen_content, item.getMsg_Context());
    }
}
