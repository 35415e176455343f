/*
 * Renders forum messages as a chat list, choosing for each message between a left-hand layout for
 * others and a right-hand layout for the current account. The account id is read from SPUtils
 * under "ACC_ID" once in the constructor and compared with each message's Ac_ID during convert.
 * Each bind sets the time, then shows exactly one of the two layouts and fills its role tag, name,
 * text, circular avatar and question tag. The left layout serves both messages with an empty Ac_ID
 * and messages from other accounts.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ForumMsgResult;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 讨论消息adapter
 */

public class InteractRvAdapter extends BaseQuickAdapter<ForumMsgResult.DataBean, BaseViewHolder> {

    private Context context;
    private RequestManager glideRequest;
    /**
     * Holds the current account id, defaulting to an empty string. It is never refreshed, so a
     * change to the stored preference only reaches adapters built afterwards.
     */
    private String accId;

    public InteractRvAdapter(List<ForumMsgResult.DataBean> data, Context context) {
        super(R.layout.item_rv_interact, data);
        this.context = context;
        glideRequest = Glide.with(context);
        accId = SPUtils.getString(context, "ACC_ID", "");
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumMsgResult.DataBean item) {
        // 头像
        String ac_photo = item.getAc_Photo();
        // 时间
        String time = item.getMsg_CrtTime();
        if (!TextUtils.isEmpty(time)) {
            // A time longer than 19 characters keeps only its first 19, so a 23-character string
            // loses its last 4. Shorter values are shown unchanged, and an empty or null time
            // clears the text.
            if (time.length() > 19) {
                helper.setText(R.id.tv_msg_time_interact, time.substring(0, 19));
            } else {
                helper.setText(R.id.tv_msg_time_interact, time);
            }
        } else {
            helper.setText(R.id.tv_msg_time_interact, "");
        }

        LinearLayout leftLayout = helper.getView(R.id.llt_other_person_msg);
        RelativeLayout rightLayout = helper.getView(R.id.rlt_myself_msg);
        String ac_id = item.getAc_ID();
        // Checking for emptiness first also keeps the equals call below away from a null Ac_ID.
        // Such messages are drawn with the others' layout.
        if (TextUtils.isEmpty(ac_id)) {
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);

            helper.setText(R.id.tv_role_interact, item.getRoleTag());
            // 姓名
            helper.setText(R.id.tv_name_interact, item.getAc_Name());
            // 消息内容
            helper.setText(R.id.tv_content_interact, item.getMsg_Context());
            // 头像
            ImageView ivInteractHead = helper.getView(R.id.iv_interact_head_icon);
            if (!TextUtils.isEmpty(ac_photo)) {
                glideRequest.load(ac_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivInteractHead);
            } else {
                ivInteractHead.setImageDrawable(context.getDrawable(R.mipmap.ic_default_head));
            }

            // 是否是一条提问
            TextView tvIsQuestion = helper.getView(R.id.tv_is_question);
            // The tag is set visible or gone in both cases, so a recycled row never keeps the
            // previous message's question state.
            boolean isQuestion = item.isMsg_IsQuestion();
            if (isQuestion) {
                tvIsQuestion.setVisibility(View.VISIBLE);
            } else {
                tvIsQuestion.setVisibility(View.GONE);
            }

        } else {
            //判断发消息的是自己还是别人，显示的消息布局不一样
            if (ac_id.equals(accId)) {
                // Both layouts' visibility is set on every bind because a recycled holder may have
                // shown the other side last time.
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_mine_interact, item.getRoleTag());
                // 姓名
                helper.setText(R.id.tv_mine_name_interact, item.getAc_Name());
                //  消息内容
                helper.setText(R.id.tv_content_interact_myself, item.getMsg_Context());
                // 头像
                ImageView ivInteractHead = helper.getView(R.id.iv_mine_head_icon);
                if (!TextUtils.isEmpty(ac_photo)) {
                    glideRequest.load(ac_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivInteractHead);
                } else {
                    ivInteractHead.setImageDrawable(context.getDrawable(R.mipmap.ic_default_head));
                }

                // 是否是一条提问
                TextView tvIsQuestion = helper.getView(R.id.tv_is_question_myself);
                boolean isQuestion = item.isMsg_IsQuestion();
                if (isQuestion) {
                    tvIsQuestion.setVisibility(View.VISIBLE);
                } else {
                    tvIsQuestion.setVisibility(View.GONE);
                }

            } else {
                // Another account's message fills the same left-hand views as the empty-id branch,
                // so the two blocks must be changed together.
                leftLayout.setVisibility(View.VISIBLE);
                rightLayout.setVisibility(View.GONE);

                helper.setText(R.id.tv_role_interact, item.getRoleTag());
                // 姓名
                helper.setText(R.id.tv_name_interact, item.getAc_Name());
                // 消息内容
                helper.setText(R.id.tv_content_interact, item.getMsg_Context());
                // 头像
                ImageView ivInteractHead = helper.getView(R.id.iv_interact_head_icon);
                if (!TextUtils.isEmpty(ac_photo)) {
                    glideRequest.load(ac_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivInteractHead);
                } else {
                    ivInteractHead.setImageDrawable(context.getDrawable(R.mipmap.ic_default_head));
                }

                // 是否是一条提问
                TextView tvIsQuestion = helper.getView(R.id.tv_is_question);
                boolean isQuestion = item.isMsg_IsQuestion();
                if (isQuestion) {
                    tvIsQuestion.setVisibility(View.VISIBLE);
                } else {
                    tvIsQuestion.setVisibility(View.GONE);
                }

            }

        }
    }
}
