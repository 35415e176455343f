/*
 * Binds each recommended course into a row of item_rv_knowlege with a rounded logo, the name, the
 * start time and a type label. The type code maps 1 to live course, 2 to video and 3 to audio. Any
 * other code sets no label text. A missing logo cancels any Glide load on the reused image view.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.NewCourseRecommend;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class CourseRecommendRvAdapter extends BaseQuickAdapter<NewCourseRecommend.DataBean.CoursereCommendBean, BaseViewHolder> {
    private Context context;
    /**
     * A 5dp rounded-corner transform, made once and applied to every logo load.
     */
    private final RequestOptions options;

    public CourseRecommendRvAdapter(List<NewCourseRecommend.DataBean.CoursereCommendBean> data, Context context) {
        super(R.layout.item_rv_knowlege, data);
        this.context = context;
        new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCourseRecommend.DataBean.CoursereCommendBean item) {
        String logo = item.getLogo();
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(mContext).load(logo).apply(options).into((ImageView) helper.getView(R.id.iv_knowlege_course));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_knowlege_course));
        }
        helper.setText(R.id.tv_title_knowlege_course, item.getName());
        helper.setText(R.id.tv_create_time_knowlege_course, item.getLiveBegin());
        String type = item.getType();
        // Codes are compared with the literal on the left, so a null type falls through every
        // branch without an exception.
        if ("1".equals(type)) {
            helper.setText(R.id.tv_type_knowlege_course, "直播课");
        } else if ("2".equals(type)) {
            helper.setText(R.id.tv_type_knowlege_course, "视频");
        } else if ("3".equals(type)) {
            helper.setText(R.id.tv_type_knowlege_course, "语音");
        }
    }
}
