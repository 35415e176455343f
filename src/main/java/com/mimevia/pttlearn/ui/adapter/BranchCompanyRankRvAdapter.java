/*
 * Binds company study-ranking rows through BaseQuickAdapter, which inflates the given layout and
 * calls convert once for each item. Ranks 1 to 3 show a medal image and hide the number text, and
 * every other rank shows the number and hides the image. Each row also shows the company name,
 * study time and average score.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.group.CompanyStudyRank;

import java.util.List;

public class BranchCompanyRankRvAdapter extends BaseQuickAdapter<CompanyStudyRank.DataBean, BaseViewHolder> {

    private Context context;

    /**
     * The context is kept only to load the medal drawables.
     */
    public BranchCompanyRankRvAdapter(@Nullable List<CompanyStudyRank.DataBean> data, Context context) {
        super(R.layout.item_rv_branch_company_rank, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyStudyRank.DataBean item) {

        TextView tvRank = (TextView) helper.getView(R.id.tv_rank_exam_count_rank);
        ImageView ivRank = (ImageView) helper.getView(R.id.iv_rank_exam_count_rank);
        int position = item.getRanking();
        // Both views get an explicit visibility in every branch because rows are recycled. For
        // example, a view last bound to rank 1 and rebound to rank 5 would otherwise keep the
        // medal showing.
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
            // Concatenating with an empty string turns the int into text, because setText with an
            // int would be read as a string resource id.
            tvRank.setText("" + position);
        }

        // The average score is shown with a unit character appended.
        helper.setText(R.id.tv_branch_exam_count_rank, item.getAc_name())
                .setText(R.id.tv_study_time_company_rank_item, item.getStudyTime())
                .setText(R.id.tv_average_score_company_rank_item, item.getAvgScore() + "分");


    }
}
