/*
 * Binds each study-ranking entry into a list row that shows rank, name, total study time, branch
 * and avatar. For each row, convert first chooses a medal image for ranks 1 to 3 or a plain number
 * for any other rank. The row at layout position 0 then overrides that choice and gets a highlight
 * name color. Last, the avatar is loaded with Glide as a circle, or a default logo is shown. The
 * Context given to the constructor supplies the drawables and colors.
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
import com.mimevia.pttlearn.bean.StudyTime;

import java.util.List;

public class StudentStudyTotalTimeRvAdapter extends BaseQuickAdapter<StudyTime.DataBean.StudyRankingResultBean, BaseViewHolder> {

    /**
     * Used for drawables and colors; the avatar load uses the base adapter's mContext instead.
     */
    private Context context;

    public StudentStudyTotalTimeRvAdapter(List<StudyTime.DataBean.StudyRankingResultBean> data, Context context) {
        super(R.layout.item_rv_study_total_time_day_rank, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyTime.DataBean.StudyRankingResultBean item) {
        TextView tvRank = helper.getView(R.id.tv_rank_study_total_time_day_rank);
        ImageView ivRank = helper.getView(R.id.iv_rank_study_total_time_day_rank);
        // Ranks 1, 2 and 3 swap the number text for a medal image. Any other value, including 0 or
        // a negative one, is shown as text, so rank 7 displays "7". Each branch sets both views,
        // because a recycled row may still show the other view from its last item.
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

        TextView textView = helper.getView(R.id.tv_name_study_total_time_day_rank);
        // The row at layout position 0 always shows its rank as text, even for ranks 1 to 3, which
        // undoes the medal set above; this block must come after the rank block for its visibility
        // to win. Every other row is set back to textBlackSecond, since a recycled row may have
        // been green.
        int layoutPosition = helper.getLayoutPosition();
        if (layoutPosition == 0) {
            textView.setTextColor(context.getResources().getColor(R.color.greenBtn));
            tvRank.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.GONE);
            tvRank.setText(itemRank + "");
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.textBlackSecond));
        }
        textView.setText(item.getAc_Name());
        helper.setText(R.id.tv_time_study_total_time_day_rank, item.getStudyTimeSum());
        helper.setText(R.id.tv_branch_study_total_time_rank, item.getCou_Name());
        ImageView headPhoto = helper.getView(R.id.iv_head_study_total_time_day_rank);
        String ac_photo = item.getAc_Photo();
        // A null or empty photo URL shows the default logo, so a recycled row does not keep an
        // earlier avatar.
        if (!TextUtils.isEmpty(ac_photo)){
            Glide.with(mContext).load(ac_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headPhoto);
        }else {
            headPhoto.setImageDrawable(context.getDrawable(R.mipmap.ic_default_logo));
        }

    }
}
