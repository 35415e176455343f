/*
 * Shows an exam's score ranking. Each row gets the rank number, time used and total score, plus a
 * circle-cropped avatar loaded through the Context given to the constructor.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ExamRank;

import java.util.List;

public class ExamScoreRankRvAdapter extends BaseQuickAdapter<ExamRank.DataBean.ScoreRankingResultBean, BaseViewHolder> {

    private Context context;

    public ExamScoreRankRvAdapter(List<ExamRank.DataBean.ScoreRankingResultBean> data, Context context){
        super(R.layout.item_rv_exam_score_rank,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamRank.DataBean.ScoreRankingResultBean item) {

        helper.setText(R.id.tv_order_exam_score_rank, item.getRanking()+"").
                setText(R.id.tv_use_time_exam_score_rank, item.getExamTime()).
                setText(R.id.tv_score_exam_rank, item.getScoreSum());

        String headLogo = item.getAc_Photo();
        if (!TextUtils.isEmpty(headLogo)){
            // Glide is started with the stored Context rather than the adapter's own, so the loads
            // follow that Context's lifecycle.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(context).load(headLogo).apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.iv_head_exam_score_rank));
        } else {
            // With no avatar URL the view is cleared, which cancels any pending load so a recycled
            // row drops the previous person's picture.
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_head_exam_score_rank));
        }

    }
}
