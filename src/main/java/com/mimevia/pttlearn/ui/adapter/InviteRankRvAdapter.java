/*
 * Shows one row per invitation-ranking entry: a rank medal or number, the nickname, score,
 * department, number of invited users and a circular avatar. Glide's RequestManager and the
 * Context are created once in the constructor and shared by every bind. The rank and name logic
 * matches the integral ranking list, and every visibility is set on each bind because rows are
 * recycled.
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
import com.mimevia.pttlearn.bean.InviteRank;

import java.util.List;

/**
 * 邀请排名adapter
 */

public class InviteRankRvAdapter extends BaseQuickAdapter<InviteRank.DataBean.InvitationlistResult2Bean, BaseViewHolder> {

    private Context context;
    private RequestManager glideRequest;

    public InviteRankRvAdapter(List<InviteRank.DataBean.InvitationlistResult2Bean> data, Context context) {
        super(R.layout.item_rv_invite_rank, data);
        this.context = context;
        glideRequest = Glide.with(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRank.DataBean.InvitationlistResult2Bean item) {
        TextView tvRank = helper.getView(R.id.tv_invite_rank);
        ImageView ivRank = helper.getView(R.id.iv_invite_rank);
        // 排名
        int ranking = item.getRanking();
        // Rankings 1 to 3 show a medal image and hide the text. Any other value is shown as text,
        // so 12 becomes "12".
        if (ranking == 1) {
            tvRank.setVisibility(View.GONE);
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_one));
        } else if (ranking == 2) {
            tvRank.setVisibility(View.GONE);
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_two));
        } else if (ranking == 3) {
            tvRank.setVisibility(View.GONE);
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_three));
        } else {
            tvRank.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.GONE);
            tvRank.setText(ranking + "");
        }

        // 姓名
        TextView tvName = helper.getView(R.id.tv_name_invite_rank);
        // Position 0 is coloured green and shows its rank as text even when a medal was chosen
        // above, so an entry ranked 1 at position 0 displays "1".
        if (helper.getLayoutPosition() == 0) {
            tvName.setTextColor(context.getResources().getColor(R.color.greenBtn));

            // 排名
            tvRank.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.GONE);
            tvRank.setText(ranking + "");
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.textBlackSecond));
        }

        // The nickname is shown here. Score and invite count below are turned into text with + "",
        // so 40 becomes "40".
        tvName.setText(item.getNickname());
        // 积分
        helper.setText(R.id.tv_score_invite_rank, item.getScore() + "");
        // 所属部门
        helper.setText(R.id.tv_branch_invite_rank, item.getCou_Name());

        // 邀请新用户数量
        helper.setText(R.id.tv_invite_count_invite_rank, item.getPersonCount() + "");
        // 头像
        String ac_photo = item.getAc_Photo();
        ImageView view = helper.getView(R.id.iv_head_invite_rank);
        // With no photo, the fixed default logo resource is set directly instead of clearing the
        // view through Glide.
        if (!TextUtils.isEmpty(ac_photo)) {
            glideRequest.load(ac_photo).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(view);

        } else
            view.setImageResource(R.mipmap.ic_default_logo);

    }
}
