/*
 * Shows popular courses from the home page list as cells with a rounded logo, ranking number,
 * name, star bar and score text. The type passed at construction picks one ranking colour for all
 * cells of the adapter. The star bar appears only for a non-empty score other than "0".
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.HomePageList;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.RatingBar;

import java.util.List;

public class HotCourseRvAdapter extends BaseQuickAdapter<HomePageList.DataBean.PopularInfoListBean, BaseViewHolder> {

    private final RequestOptions options;

    public HotCourseRvAdapter(List<HomePageList.DataBean.PopularInfoListBean> data,int type) {
        super(R.layout.item_rv_hot_course_item,data);
        this.type=type;
        RequestOptions owOptions = new RequestOptions();
        options = owOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    /**
     * Fixed per adapter: 1 gives orange, 2 purpleIndicate and 3 textBaike; any other value leaves
     * the ranking colour as the layout sets it.
     */
    private int type;

    @Override
    protected void convert(BaseViewHolder helper, HomePageList.DataBean.PopularInfoListBean item) {

        String logo = item.getLogo();
        if (!TextUtils.isEmpty(logo)){
            Glide.with(mContext).load(logo).apply(options)
                    .into((ImageView) helper.getView(R.id.iv_icon_hot_course_item));
        }else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_icon_hot_course_item));
        }
        TextView tv_order = helper.getView(R.id.tv_order_hot_course_item);
        tv_order.setText(item.getRanking()+"");
        if (type==1){
            tv_order.setTextColor(mContext.getResources().getColor(R.color.orange));
        }else if (type==2){
            tv_order.setTextColor(mContext.getResources().getColor(R.color.purpleIndicate));
        }else if (type==3){
            tv_order.setTextColor(mContext.getResources().getColor(R.color.textBaike));
        }
        helper.setText(R.id.tv_name_hot_course_item,item.getName());
        RatingBar star_hot_course_item = helper.getView(R.id.star_hot_course_item);
        String reallyScore = item.getReallyScore();

        // The check is a string match, so "0" hides the stars but "0.0" passes and shows the bar
        // with a value of 0. A score of "4.5" is parsed to 4.5f and passed to setStar.
        if (!TextUtils.isEmpty(reallyScore) && !"0".equals(reallyScore)){
            star_hot_course_item.setVisibility(View.VISIBLE);
            star_hot_course_item.setStar(Float.parseFloat(reallyScore));
        }else {
            star_hot_course_item.setVisibility(View.GONE);
        }
        // The score text is set even when the stars are hidden, so a score of "0" still shows as
        // text.
        helper.setText(R.id.tv_score_hot_course_item,reallyScore);
    }
}
