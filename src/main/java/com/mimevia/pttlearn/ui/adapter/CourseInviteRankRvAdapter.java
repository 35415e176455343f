/*
 * Fills each row of the course invitation ranking with a place marker, the nickname, score, branch
 * name, invited-person count and a circular avatar. Ranks 1 to 3 show a medal image and other
 * ranks show a number. The row at layout position 0, however, is shown as a number with its
 * nickname in the highlight color, and every other row gets the secondary text color. Glide loads
 * go through one RequestManager bound to the constructor's context, which also supplies the
 * drawables and colors.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CourseInviteRankResult;

import java.util.List;

public class CourseInviteRankRvAdapter extends BaseQuickAdapter<CourseInviteRankResult.DataBean.InvitationlistResult2Bean, BaseViewHolder> {
    /**
     * Created once from the constructor's context and used for every avatar load.
     */
    private RequestManager glideRequest;
    private Context context;

    public CourseInviteRankRvAdapter(List<CourseInviteRankResult.DataBean.InvitationlistResult2Bean> data, Context context) {
        super(R.layout.item_rv_course_invite_rank, data);
        this.context = context;
        glideRequest = Glide.with(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseInviteRankResult.DataBean.InvitationlistResult2Bean item) {
        TextView tv_course_invite_rank = (TextView) helper.getView(R.id.tv_course_invite_rank);
        ImageView iv_course_invite_rank = (ImageView) helper.getView(R.id.iv_course_invite_rank);
        int ranking = item.getRanking();
        // Exactly one of the number text and the medal image is left visible. For example, ranking
        // 2 hides the text and shows the second-place image, while ranking 7 shows the text 7.
        if (ranking == 1) {
            tv_course_invite_rank.setVisibility(View.GONE);
            iv_course_invite_rank.setVisibility(View.VISIBLE);
            iv_course_invite_rank.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_one));
        } else if (ranking == 2) {
            tv_course_invite_rank.setVisibility(View.GONE);
            iv_course_invite_rank.setVisibility(View.VISIBLE);
            iv_course_invite_rank.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_two));
        } else if (ranking == 3) {
            tv_course_invite_rank.setVisibility(View.GONE);
            iv_course_invite_rank.setVisibility(View.VISIBLE);
            iv_course_invite_rank.setImageDrawable(context.getDrawable(R.mipmap.ic_rank_three));
        } else {
            tv_course_invite_rank.setVisibility(View.VISIBLE);
            iv_course_invite_rank.setVisibility(View.GONE);
            tv_course_invite_rank.setText(ranking + "");
        }
        TextView tv_course_name_invite_rank = (TextView) helper.getView(R.id.tv_course_name_invite_rank);
        // This runs after the medal choice and overrides it, so the row at position 0 shows its
        // ranking as a number even when that ranking is 1.
        if (helper.getLayoutPosition() == 0) {
            //首行高亮显示，并以数字显示排名
            tv_course_name_invite_rank.setTextColor(context.getResources().getColor(R.color.greenBtn));
            tv_course_invite_rank.setVisibility(View.VISIBLE);
            iv_course_invite_rank.setVisibility(View.GONE);
            tv_course_invite_rank.setText(ranking + "");
        } else {
            // Other rows must reset the color because a reused view may still hold the highlight.
            tv_course_name_invite_rank.setTextColor(context.getResources().getColor(R.color.textBlackSecond));
        }
        tv_course_name_invite_rank.setText(item.getNickname());
        helper.setText(R.id.tv_course_score_invite_rank, item.getScore() + "");
        helper.setText(R.id.tv_course_branch_invite_rank, item.getCou_Name());
        helper.setText(R.id.tv_course_invite_count_invite_rank, item.getPersonCount() + "");
        String acPhoto = item.getAc_Photo();
        ImageView iv_course_head_invite_rank = (ImageView) helper.getView(R.id.iv_course_head_invite_rank);
        // A photo URL is loaded with a circle crop; without one, the default logo is set instead
        // of starting a Glide load.
        if (!TextUtils.isEmpty(acPhoto)) {
            glideRequest
                    .load(acPhoto)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iv_course_head_invite_rank);
        } else {
            iv_course_head_invite_rank.setImageResource(R.mipmap.ic_default_logo);
        }
    }
}
