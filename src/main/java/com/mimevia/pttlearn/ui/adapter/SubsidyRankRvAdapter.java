/*
 * Binds one subsidy ranking row: a medal image for ranks one to three or the rank number
 * otherwise, a circular student avatar, the name, and three counts. Images are loaded through
 * Glide using the base adapter's mContext.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SubsidyRank;

import java.util.List;

public class SubsidyRankRvAdapter extends BaseQuickAdapter<SubsidyRank.ItemsBean, BaseViewHolder> {
    public SubsidyRankRvAdapter(@Nullable List<SubsidyRank.ItemsBean> data) {
        super(R.layout.item_rv_subsidy_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubsidyRank.ItemsBean item) {
        ImageView iv_rank = (ImageView) helper.getView(R.id.iv_subsidy_rank);
        TextView tv_rank = (TextView) helper.getView(R.id.tv_subsidy_rank);
        int rank = item.getRank();
        // Both views get their visibility set in every branch, so a recycled row never shows a
        // medal and a number together; rank 2 loads the second medal and hides the text.
        if (rank == 1) {
            tv_rank.setVisibility(View.GONE);
            iv_rank.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.ic_rank_one_buy_timi).into(iv_rank);
        } else if (rank == 2) {
            tv_rank.setVisibility(View.GONE);
            iv_rank.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.ic_rank_two_buy_timi).into(iv_rank);
        } else if (rank == 3) {
            tv_rank.setVisibility(View.GONE);
            iv_rank.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.ic_rank_three_buy_timi).into(iv_rank);
        } else {
            iv_rank.setVisibility(View.GONE);
            tv_rank.setVisibility(View.VISIBLE);
            tv_rank.setText(rank + "");

        }

        ImageView iv_stu_head = (ImageView) helper.getView(R.id.iv_student_head);
        // The avatar is requested whatever getAc_photo returns, and CircleCrop makes the bitmap
        // round before it reaches the view.
        Glide.with(mContext)
                .load(item.getAc_photo())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_stu_head);


        helper.setText(R.id.tv_student_name, item.getName());


        // Appending "" turns each count into a String, so the number itself is displayed.
        helper.setText(R.id.tv_buy_count, item.getProductCount() + "");
        helper.setText(R.id.tv_invite_count, item.getRegisterCount() + "");
        helper.setText(R.id.tv_total_count, item.getTotal() + "");
    }
}
