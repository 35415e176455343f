/*
 * Lists past exam records. Convert loads the cover with rounded corners built once in the
 * constructor, and sets the test time, title and score. It shows a wrong-question block only when
 * there are wrong answers, and registers that block for child-click callbacks.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ExamRecordResult;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class ExamListRvAdapter extends BaseQuickAdapter<ExamRecordResult.DataBean, BaseViewHolder> {

    private final RequestOptions options;

    public ExamListRvAdapter(List<ExamRecordResult.DataBean> data){
        super(R.layout.item_rv_exam, data);
        RequestOptions mRoundRequestOptions = new RequestOptions();
        options = mRoundRequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamRecordResult.DataBean item) {

        String coverUrl = item.getCoverUrl();
        LogUtils.d("logo:"+coverUrl);
        // An empty cover URL clears the view, so a recycled row does not keep the previous
        // record's cover or receive its late load.
        if (!TextUtils.isEmpty(coverUrl)){
            Glide.with(mContext).load(coverUrl).apply(options).into((ImageView) helper.getView(R.id.iv_questions_logo));
        }else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_questions_logo));
        }

        helper.setText(R.id.tv_exam_time, item.getTestCreateTime());
        LinearLayout errorLLT = (LinearLayout) helper.getView(R.id.llt_wrong_questions_count);
        // Zero wrong answers hides the whole block. Otherwise the count is shown with the 题
        // suffix, so 3 becomes "3题".
        if (item.getWrong()==0){
            errorLLT.setVisibility(View.GONE);
        }else {
            errorLLT.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_wrong_question_count,item.getWrong()+"题");
        }
        helper.setText(R.id.tv_exam_course_title, item.getTestName()).
                setText(R.id.tv_exam_score,item.getTestScore()+"");
        // BaseQuickAdapter reports taps on this view to its item-child click listener. The block
        // is hidden when the count is zero, so such taps only come from records that have wrong
        // answers.
        helper.addOnClickListener(R.id.llt_wrong_questions_count);
    }

}
