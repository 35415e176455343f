/*
 * Draws the list of practical-operation video categories and marks one as selected. The selected
 * row gets a white background, greenBtn text and a visible indicator. Every other row gets the
 * colorF5 background, textBlackSecond text and a hidden indicator.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ExerciseVideoTag;

import java.util.List;

public class ExerciseVideoTypeRvAdapter extends BaseQuickAdapter<ExerciseVideoTag.DataBean, BaseViewHolder> {

    public ExerciseVideoTypeRvAdapter(List<ExerciseVideoTag.DataBean> data){
        super(R.layout.item_rv_exercise_video_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseVideoTag.DataBean item) {

        RelativeLayout rootLayout = (RelativeLayout) helper.getView(R.id.rlt_course_type_root);
        TextView tvType = (TextView) helper.getView(R.id.tv_courese_type_name);
        ImageView indicateIV = (ImageView) helper.getView(R.id.iv_course_indicate);
        tvType.setText(item.getTagName());

        // Selection comes from comparing the item's select value with the row's own layout
        // position, so highlighting row 2 needs the item there to hold 2. Colors change only when
        // rows are rebound.
        if (item.getSelect()==helper.getLayoutPosition()){
            rootLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvType.setTextColor(mContext.getResources().getColor(R.color.greenBtn));
            indicateIV.setVisibility(View.VISIBLE);
        }else {
            rootLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorF5));
            tvType.setTextColor(mContext.getResources().getColor(R.color.textBlackSecond));
            indicateIV.setVisibility(View.GONE);
        }
    }

}
