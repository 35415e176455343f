/*
 * Binds each row of a one-course personal ranking. The rank shows as a medal image for 1 to 3 or
 * as text otherwise. The row also shows name, study center, duration, score and a circular avatar
 * or default logo. Unlike the time-ranking adapters, nothing special is done for the row at
 * position 0, so a rank-1 row at the top keeps its medal.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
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
import com.mimevia.pttlearn.bean.StudyRankOneCourseResult;

import java.util.List;

public class StudyPersonRankRvAdapter extends BaseQuickAdapter<StudyRankOneCourseResult.DataBean.ItemsBean, BaseViewHolder> {

    /**
     * Supplies the medal drawables and the fallback avatar; Glide uses mContext.
     */
    private Context context;

    public StudyPersonRankRvAdapter(List<StudyRankOneCourseResult.DataBean.ItemsBean> data, Context context) {
        super(R.layout.item_rv_study_person_rank, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyRankOneCourseResult.DataBean.ItemsBean item) {
        TextView tvRank = helper.getView(R.id.tv_rank_study_person_count_rank);
        ImageView ivRank = helper.getView(R.id.iv_rank_study_person_count_rank);
        // Each branch sets both views' visibility, because a recycled row may arrive showing the
        // other view from its previous item; rank 4, for example, shows "4" as text.
        int itemRank = item.getRanking();
        if (itemRank == 1) {
            tvRank.setVisibility(View.GONE);
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_one));
        } else if (itemRank == 2) {
            tvRank.setVisibility(View.GONE);
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_two));

        } else if (itemRank == 3) {
            tvRank.setVisibility(View.GONE);
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_three));

        } else {
            tvRank.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.GONE);
            tvRank.setText(itemRank + "");
        }

        helper.setText(R.id.tv_name_study_person_count_rank, item.getAc_Name());
        helper.setText(R.id.tv_branch_study_person_count_rank, item.getStudycenter());
        helper.setText(R.id.tv_minute_study_person_count, item.getStudyduration());
        // Joining with an empty string makes the score text before it reaches setText.
        helper.setText(R.id.tv_score_study_person_count, item.getScore() + "");
        ImageView headPhoto = helper.getView(R.id.iv_head_study_person_count_rank);
        String ac_photo = item.getAc_Photo();
        // A null or empty URL gives the default logo; otherwise a circle-cropped Glide load
        // replaces whatever the recycled view held.
        if (!TextUtils.isEmpty(ac_photo)){
            Glide.with(mContext).load(ac_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headPhoto);
        }else {
            headPhoto.setImageDrawable(context.getDrawable(R.mipmap.ic_default_logo));
        }

    }
}
