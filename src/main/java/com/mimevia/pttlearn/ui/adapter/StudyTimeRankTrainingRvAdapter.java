/*
 * Binds one study-time ranking row for a learning center: a rank medal or rank number, the center
 * name, its study time, a count followed by 人, and an arrow whose visibility follows ac_photo.
 * Ranks one to three replace the number text with a medal drawable, and every other rank shows the
 * number as text.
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

public class StudyTimeRankTrainingRvAdapter extends BaseQuickAdapter<CompanyStudyRank.DataBean, BaseViewHolder> {
    /**
     * Used only to fetch the medal drawables for the top three ranks.
     */
    private Context context;

    public StudyTimeRankTrainingRvAdapter(@Nullable List<CompanyStudyRank.DataBean> data, Context context) {
        super(R.layout.item_rv_study_rank_training, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyStudyRank.DataBean item) {

        TextView tv_rank = (TextView) helper.getView(R.id.tv_rank_course_time_rank);//排名
        ImageView rankTop = (ImageView) helper.getView(R.id.iv_rank_course_time_rank);//排名

        int ranking = item.getRanking();
        // Every branch sets the visibility of both views, because a recycled holder may still show
        // the state of a row with a different rank; rank 7, for example, shows the text "7" and
        // sets the image to GONE.
        if (ranking == 1) {
            tv_rank.setVisibility(View.GONE);
            rankTop.setVisibility(View.VISIBLE);
            rankTop.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_one));
        } else if (ranking == 2) {
            tv_rank.setVisibility(View.GONE);
            rankTop.setVisibility(View.VISIBLE);
            rankTop.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_two));
        } else if (ranking == 3) {
            tv_rank.setVisibility(View.GONE);
            rankTop.setVisibility(View.VISIBLE);
            rankTop.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_three));
        } else {
            tv_rank.setVisibility(View.VISIBLE);
            rankTop.setVisibility(View.GONE);
            tv_rank.setText(ranking + "");
        }
        //学习中心名称
        TextView tv_center_name = (TextView) helper.getView(R.id.tv_name_course_time_rank);
        tv_center_name.setText(item.getAc_name());

        String studyTime = item.getStudyTime();
        helper.setText(R.id.tv_study_center_time_rank, studyTime);

        // The value from getAvgScore is shown with the 人 suffix rather than as a score.
        helper.setText(R.id.tv_average_score_study_time_rank_item, item.getAvgScore() + "人");


        //ac_photo：0 代表 隐藏按钮   1显示按钮
        String ac_photo = item.getAc_photo();
        ImageView iv_right_arrow = (ImageView) helper.getView(R.id.iv_right_arrow_study_rank);
        // An ac_photo other than "0" or "1", including null, leaves the arrow's visibility as the
        // recycled view last had it.
        if ("0".equals(ac_photo)) {
            iv_right_arrow.setVisibility(View.INVISIBLE);
        } else if ("1".equals(ac_photo)) {
            iv_right_arrow.setVisibility(View.VISIBLE);
        }

    }
}
