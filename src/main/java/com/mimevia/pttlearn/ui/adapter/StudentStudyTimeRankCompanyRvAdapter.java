/*
 * Renders a company's study-time ranking, one member per row. Each row shows a rank marker, the
 * member's name, study time, average score and a circular avatar. Ranks 1, 2 and 3 show a medal
 * image in the rank slot, while any other rank shows its number as text.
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
import com.mimevia.pttlearn.bean.group.CompanyStudyRank;

import java.util.List;

public class StudentStudyTimeRankCompanyRvAdapter extends BaseQuickAdapter<CompanyStudyRank.DataBean, BaseViewHolder> {
    private Context context;
    public StudentStudyTimeRankCompanyRvAdapter(@Nullable List<CompanyStudyRank.DataBean> data,Context context) {
        super(R.layout.item_rv_student_study_rank_company,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyStudyRank.DataBean item) {
        // The text view and the image view share the rank slot. Each branch below makes one of
        // them visible and hides the other, so a recycled row never shows both.
        TextView tv_rank_course_time_rank = helper.getView(R.id.tv_rank_course_time_rank);
        ImageView iv_rank_course_time_rank = helper.getView(R.id.iv_rank_course_time_rank);

        int ranking = item.getRanking();
        if(ranking == 1){
            tv_rank_course_time_rank.setVisibility(View.GONE);
            iv_rank_course_time_rank.setVisibility(View.VISIBLE);
            iv_rank_course_time_rank.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_one));
        }else if(ranking == 2){
            tv_rank_course_time_rank.setVisibility(View.GONE);
            iv_rank_course_time_rank.setVisibility(View.VISIBLE);
            iv_rank_course_time_rank.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_two));
        }else if(ranking == 3){
            tv_rank_course_time_rank.setVisibility(View.GONE);
            iv_rank_course_time_rank.setVisibility(View.VISIBLE);
            iv_rank_course_time_rank.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_three));
        }else {
            tv_rank_course_time_rank.setVisibility(View.VISIBLE);
            iv_rank_course_time_rank.setVisibility(View.GONE);
            tv_rank_course_time_rank.setText(ranking+"");
        }

        ((TextView)helper.getView(R.id.tv_name_course_time_rank)).setText(item.getAc_name());
        // Study time is passed to the text view as the bean provides it, with no conversion.
        helper.setText(R.id.tv_study_center_time_rank,item.getStudyTime());
        // The average score gets a suffix meaning points, so 86 shows as "86分".
        helper.setText(R.id.tv_average_score_study_time_rank_item,item.getAvgScore()+"分");

        ImageView iv_head_course_time_rank =helper.getView(R.id.iv_head_course_time_rank);
        String ac_photo = item.getAc_photo();
        if(!TextUtils.isEmpty(ac_photo)){
            // CircleCrop crops the avatar into a circle. When there is no URL, the default logo is
            // set instead.
            Glide.with(mContext).load(ac_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_head_course_time_rank);
        }else {
            iv_head_course_time_rank.setImageDrawable(context.getDrawable(R.mipmap.ic_default_logo));
        }

    }
}
