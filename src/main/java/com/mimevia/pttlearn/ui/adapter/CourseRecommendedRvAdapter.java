/*
 * Shows each public course as a row with a circular teacher photo, the course name and its
 * introduction. Glide loads go through one RequestManager taken from the constructor's context.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.BannerResult;

import java.util.List;

public class CourseRecommendedRvAdapter extends BaseQuickAdapter<BannerResult.DataBean.PublicCoursesBean, BaseViewHolder> {
    /**
     * Obtained with Glide.with on the constructor's context, so its loads follow that context's
     * lifecycle.
     */
    private RequestManager glideRequest;

    public CourseRecommendedRvAdapter(List<BannerResult.DataBean.PublicCoursesBean> data, Context context) {
        super(R.layout.item_rv_course_recommended, data);
        glideRequest = Glide.with(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerResult.DataBean.PublicCoursesBean item) {
        String teacherPhoto = item.getTeacherPhoto();
        if (!TextUtils.isEmpty(teacherPhoto)) {
            glideRequest
                    .load(teacherPhoto)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into((ImageView) helper.getView(R.id.iv_teacher_icon));
        } else {
            // Without a photo, the reused view's load is cancelled and its image cleared, so
            // another row's teacher does not appear.
            ImageView teacherIcon = helper.getView(R.id.iv_teacher_icon);
            glideRequest.clear(teacherIcon);
            teacherIcon.setImageDrawable(null);
        }
        helper.setText(R.id.tv_course_name, item.getOl_Name());
        helper.setText(R.id.tv_course_introduce, item.getOl_Intro());
    }
}
