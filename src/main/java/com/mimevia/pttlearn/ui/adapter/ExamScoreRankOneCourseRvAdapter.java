/*
 * Renders one course's score ranking. Convert shows a medal image for ranks 1 to 3 and a plain
 * number for other ranks, then fills in the name, study centre and score. It loads the avatar
 * circle-cropped, or falls back to a default logo. The Context passed to the constructor supplies
 * the medal and default drawables.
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
import com.mimevia.pttlearn.bean.ExamCountResult;

import java.util.List;

public class ExamScoreRankOneCourseRvAdapter extends BaseQuickAdapter<ExamCountResult.DataBean.ItemsBean, BaseViewHolder> {

    private Context context;

    public ExamScoreRankOneCourseRvAdapter(List<ExamCountResult.DataBean.ItemsBean> data, Context context){
        super(R.layout.item_rv_exam_score_rank_one_course,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamCountResult.DataBean.ItemsBean item) {

        TextView rankTv = (TextView) helper.getView(R.id.tv_rank_exam_score_rank);
        ImageView rankIv = (ImageView) helper.getView(R.id.iv_rank_exam_score_rank);

        int ranking = item.getRanking();
        // Ranks 1, 2 and 3 replace the number with ic_rank_one, ic_rank_two or ic_rank_three. Both
        // views get their visibility set on every path, so a recycled row never shows both.
        if (ranking==1){
            rankTv.setVisibility(View.GONE);
            rankIv.setVisibility(View.VISIBLE);
            rankIv.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_one));
        }else if (ranking==2){
            rankTv.setVisibility(View.GONE);
            rankIv.setVisibility(View.VISIBLE);
            rankIv.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_two));
        }else if (ranking==3){
            rankTv.setVisibility(View.GONE);
            rankIv.setVisibility(View.VISIBLE);
            rankIv.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_three));
        }else {
            // Any other rank, including 0 or negative values, is shown as text, so 12 becomes
            // "12".
            rankTv.setVisibility(View.VISIBLE);
            rankIv.setVisibility(View.GONE);
            rankTv.setText(ranking+"");
        }

        helper.setText(R.id.tv_name_exam_score_rank, item.getAc_Name())
                .setText(R.id.tv_branch_exam_score_rank, item.getStudycenter())
                .setText(R.id.tv_score_exam_score_rank, item.getScore()+"");

        ImageView headIV = (ImageView) helper.getView(R.id.iv_head_exam_score_rank);
        String headUrl = item.getAc_Photo();
        if (!TextUtils.isEmpty(headUrl)){
            // CircleCrop crops the avatar to a circle. This option set is built on each bind
            // rather than kept in a field.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(mContext).load(headUrl).apply(requestOptions).into(headIV);

        }else {
            // Without a URL, the default logo is set directly and no Glide load is started.
            headIV.setImageDrawable(context.getDrawable(R.mipmap.ic_default_logo));
        }
    }
}
