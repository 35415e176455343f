/*
 * Shows one row per integral-ranking entry: a medal image or a number for the rank, the name,
 * score, department and a circular avatar. Glide's RequestManager and the Context are taken once
 * in the constructor and shared by every bind. Rows are recycled, so each branch sets the
 * visibility of both the rank text and the rank image rather than relying on defaults.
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
import com.mimevia.pttlearn.bean.IntegralRank;

import java.util.List;

/**
 * 积分排名的adapter
 */

public class IntegralRankRvAdapter extends BaseQuickAdapter<IntegralRank.DataBean.IntegralRankingResult2Bean, BaseViewHolder> {

    private Context context;
    /**
     * Glide ties this to the lifecycle it derives from the Context passed to the constructor.
     */
    private RequestManager glideRequest;

    public IntegralRankRvAdapter(List<IntegralRank.DataBean.IntegralRankingResult2Bean> data, Context context) {
        super(R.layout.item_rv_integral_rank, data);
        this.context = context;
        glideRequest = Glide.with(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralRank.DataBean.IntegralRankingResult2Bean item) {
        TextView tvRank = helper.getView(R.id.tv_rank_integral);
        ImageView ivRank = helper.getView(R.id.iv_rank_integral);
        // 排名
        int ranking = item.getRanking();
        // Rankings 1, 2 and 3 show the matching medal drawable and hide the text. Any other value,
        // including 0 or a negative number, is shown as plain text, so 7 becomes "7".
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
        TextView tvName = helper.getView(R.id.tv_name_integral_rank);
        // The first layout position gets a green name and always shows its rank as text,
        // overriding the medal chosen above. An entry ranked 1 at position 0 therefore shows "1"
        // rather than the first-place image. Every other position resets the name colour.
        if (helper.getLayoutPosition() == 0) {
            tvName.setTextColor(context.getResources().getColor(R.color.greenBtn));

            // 排名
            tvRank.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.GONE);
            tvRank.setText(ranking + "");
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.textBlackSecond));
        }

        tvName.setText(item.getAc_Name());
        // 积分
        helper.setText(R.id.tv_score_integral_rank, item.getScore());
        // 所属部门
        helper.setText(R.id.tv_branch_integral_rank, item.getCou_Name());
        // 头像
        String ac_photo = item.getAc_Photo();
        // With no photo, the pending load is cleared and the drawable is set to null, so the
        // recycled view shows no stale avatar.
        if (!TextUtils.isEmpty(ac_photo)) {
            glideRequest.load(ac_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.iv_head_integral_rank));
        } else {
            ImageView ivHead = helper.getView(R.id.iv_head_integral_rank);
            glideRequest.clear(ivHead);
            ivHead.setImageDrawable(null);
        }
    }
}
