/*
 * Shows the user's past course evaluations. Each convert loads the course logo with the rounded
 * option set built in the constructor and sets the course name and teacher. It turns the item's
 * mer score into stars plus a text label, and fills a TagFlowLayout with one inflated TextView per
 * evaluation tag. The LayoutInflater comes from the constructor's Context and is shared by every
 * tag adapter the rows create.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.HistoryEvaluate;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.RatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class EvaluateResultRvAdapter extends BaseQuickAdapter<HistoryEvaluate.DataBean, BaseViewHolder> {

    private final  RequestOptions options;
    private Context context;
    private LayoutInflater layoutInflater;
    public EvaluateResultRvAdapter(List<HistoryEvaluate.DataBean> data, Context context) {
        super(R.layout.item_rv_evaluate_result, data);
        this.context = context;
        RequestOptions mSpotOptions = new RequestOptions();
        options = mSpotOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(6)));
        // Kept as a field so each row's anonymous TagAdapter can inflate tag views without looking
        // up the system service again.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryEvaluate.DataBean item) {
        String logo = item.getLogo();
        if (!TextUtils.isEmpty(logo)&&!TextUtils.isEmpty(logo)){
            Glide.with(mContext).load(logo).apply(options).into((ImageView) helper.getView(R.id.iv_evaluate_result));
        }else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_evaluate_result));
        }
        helper.setText(R.id.tv_course_title_evaluate_result, item.getName());
        helper.setText(R.id.tv_course_teacher_evaluate_result, item.getTh_Name());
        HistoryEvaluate.DataBean.MerBean mer = item.getMer();
        RatingBar view = (RatingBar) helper.getView(R.id.star_course_evaluate_result);
        // The score drives both the star count and the label. Scores 1 through 5 map to very
        // dissatisfied, dissatisfied, average, satisfied and very satisfied. Any other value sets
        // no label text here.
        int score = mer.getScore();
        view.setStar(score);
        if (score==1){
            helper.setText(R.id.tv_course_start_evaluate_result,"非常不满意");
        }else if (score==2){
            helper.setText(R.id.tv_course_start_evaluate_result,"不满意");
        }else if (score==3){
            helper.setText(R.id.tv_course_start_evaluate_result,"一般");
        }else if (score==4){
            helper.setText(R.id.tv_course_start_evaluate_result,"满意");
        }else if (score==5){
            helper.setText(R.id.tv_course_start_evaluate_result,"非常满意");
        }
        List<HistoryEvaluate.DataBean.MerBean.EvaluationResultBean> evaluationResult = mer.getEvaluationResult();
        TagFlowLayout courseFlow = (TagFlowLayout) helper.getView(R.id.flow_course_evaluate_result);
        //设置评价标签
        courseFlow.setAdapter(new TagAdapter<HistoryEvaluate.DataBean.MerBean.EvaluationResultBean>(evaluationResult) {
            @Override
            public View getView(FlowLayout parent, int position, HistoryEvaluate.DataBean.MerBean.EvaluationResultBean s) {
                // Passing courseFlow as parent with attachToRoot false gives the tag its layout
                // params while leaving TagFlowLayout to add the view itself.
                TextView tv = (TextView) layoutInflater.inflate(R.layout.tv_flow_tag_evaluate_result,
                        courseFlow, false);
                tv.setText(s.getContent());
                return tv;
            }
        });
        helper.setText(R.id.tv_input_course_evaluate, mer.getPropose());
    }
}
