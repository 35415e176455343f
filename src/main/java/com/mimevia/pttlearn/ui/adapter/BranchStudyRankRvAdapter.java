/*
 * Binds branch study-ranking rows: a medal or rank number, the branch name, total study time and a
 * circular logo. Ranks are shown the same way as in the company ranking adapter, and logos load
 * through Glide with the recycled view cleared when there is no URL.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.mimevia.pttlearn.bean.BranchStudyRank;

import java.util.List;

public class BranchStudyRankRvAdapter extends BaseQuickAdapter<BranchStudyRank.DataBean, BaseViewHolder> {

    private Context context;

    public BranchStudyRankRvAdapter(@Nullable List<BranchStudyRank.DataBean> data, Context context) {
        super(R.layout.item_rv_branch_study_rank, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchStudyRank.DataBean item) {

        TextView tvRank = (TextView) helper.getView(R.id.tv_rank_exam_count_rank);
        ImageView ivRank = (ImageView) helper.getView(R.id.iv_rank_exam_count_rank);
        // Ranks 1, 2 and 3 each get a medal, and any other value, including 0 or a negative one,
        // falls to the last branch and is shown as a number. Both views get a visibility in every
        // branch so recycled rows stay correct.
        int position = item.getRanking();
        if (position == 1) {
            tvRank.setVisibility(View.GONE);
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_one));
        } else if (position == 2) {
            tvRank.setVisibility(View.GONE);
            ivRank.setVisibility(View.VISIBLE);

            ivRank.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_two));
        } else if (position == 3) {
            tvRank.setVisibility(View.GONE);
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_three));
        } else {
            tvRank.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.GONE);
            // The empty-string concatenation makes this text, since setText with an int would be
            // read as a resource id.
            tvRank.setText("" + position);
        }
        helper.setText(R.id.tv_branch_exam_count_rank, item.getCou_Name())
                .setText(R.id.tv_exam_count_rank, item.getStudyTimeSum());
        // The logo is cut to a circle by Glide's CircleCrop transform.
        ImageView ivHead = (ImageView) helper.getView(R.id.iv_head_exam_count_rank);
        String cou_LogoSmall = item.getCou_LogoSmall();
        // An empty or null logo URL cancels any pending load and clears the drawable, so the row
        // does not show the previous item's logo.
        if (!TextUtils.isEmpty(cou_LogoSmall)) {
            Glide.with(mContext).load(cou_LogoSmall).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
        } else {
            Glide.with(mContext).clear(ivHead);
            ivHead.setImageDrawable(null);
        }
    }
}
