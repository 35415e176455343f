/*
 * Binds each study-center time-ranking entry into a row with rank, name, summed study time and a
 * circular avatar. Ranks 1 to 3 get medal images and other ranks get text. The row at layout
 * position 0 is then forced back to a text rank with a green name. Avatars come from Glide, or
 * from a default logo when no URL is given.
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
import com.mimevia.pttlearn.bean.StudyCenterTime;

import java.util.List;

public class StudyCenterTimeRankRvAdapter extends BaseQuickAdapter<StudyCenterTime.DataBean.StudyRankingResultBean, BaseViewHolder> {

    /**
     * Source of the medal drawables, the name colors and the fallback logo.
     */
    private Context context;

    public StudyCenterTimeRankRvAdapter(List<StudyCenterTime.DataBean.StudyRankingResultBean> data, Context context) {
        super(R.layout.item_rv_study_center_time_rank, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyCenterTime.DataBean.StudyRankingResultBean item) {
        TextView tvRank = helper.getView(R.id.tv_rank_course_time_rank);
        ImageView ivRank = helper.getView(R.id.iv_rank_course_time_rank);
        // Both the text and the image view get an explicit visibility in every branch, so a reused
        // row never shows both at once. For example, rank 12 hides the image and prints "12".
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

        TextView textView = helper.getView(R.id.tv_name_course_time_rank);
        int layoutPosition = helper.getLayoutPosition();
        // This runs after the medal choice and replaces it for position 0, so that row shows its
        // rank number as text whatever the rank is. All other rows get the secondary text color
        // back, because rows are reused.
        if (layoutPosition == 0) {
            textView.setTextColor(context.getResources().getColor(R.color.greenBtn));
            tvRank.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.GONE);
            tvRank.setText(itemRank + "");
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.textBlackSecond));
        }
        textView.setText(item.getAc_Name());
        helper.setText(R.id.tv_study_center_time_rank, item.getStudyTimeSum());
        ImageView headPhoto = helper.getView(R.id.iv_head_course_time_rank);
        String ac_photo = item.getAc_Photo();
        // TextUtils.isEmpty covers both null and "", and either one gives the default logo in
        // place of a Glide load.
        if (!TextUtils.isEmpty(ac_photo)){
            Glide.with(mContext).load(ac_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headPhoto);
        }else {
            headPhoto.setImageDrawable(context.getDrawable(R.mipmap.ic_default_logo));
        }

    }
}
