/*
 * Binds each chapter of a special subject to a row showing its logo with rounded corners, name,
 * intro and study count. When a score string is present, the score is shown both as text and as
 * stars on a RatingBar.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SpecialSubjectChapter;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.RatingBar;

import java.util.List;

public class SpecialSubjectChapterRvAdapter extends BaseQuickAdapter<SpecialSubjectChapter.DataBean.LstInfoBean, BaseViewHolder> {
    private Context context;
    private final RequestOptions options;
    public SpecialSubjectChapterRvAdapter(@Nullable List<SpecialSubjectChapter.DataBean.LstInfoBean> data, Context context) {
        super(R.layout.item_rv_special_subject_chapter,data);
        this.context = context;
        RequestOptions requestOptions = new RequestOptions();
        // The radius is 5 dp in pixels, and these options are built once and reused by every logo
        // load.
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));

    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialSubjectChapter.DataBean.LstInfoBean item) {
        String tagLogo = item.getTagLogo();
        if(!TextUtils.isEmpty(tagLogo)){
            Glide.with(mContext).load(tagLogo).apply(options).into((ImageView) helper.getView(R.id.iv_chapter_logo));
        } else {
            // Cancelling the pending request and setting a null drawable leave the view empty,
            // instead of showing a previous row's logo.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_chapter_logo));
            ((ImageView) helper.getView(R.id.iv_chapter_logo)).setImageDrawable(null);
        }
        helper.setText(R.id.tv_chapter_name,item.getTagName());
        helper.setText(R.id.tv_chapter_name2,item.getTagIntro());
        // The count gets a suffix meaning study sessions, so 30 shows as "30人次学习".
        helper.setText(R.id.tv_chapter_learn_counts,item.getStudyNumber()+"人次学习");
        // The score arrives as a string and is parsed for the star widget.
        String score = item.getScore();
        // A null or empty score skips both the text and the stars. Float.parseFloat turns "4.5"
        // into 4.5 stars and throws NumberFormatException on non-numeric text.
        if(!TextUtils.isEmpty(score)){
            helper.setText(R.id.tv_chapter_score,score);
            ((RatingBar)helper.getView(R.id.star_chapter_score)).setStar(Float.parseFloat(score));
        }
    }
}
