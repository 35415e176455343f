/*
 * Binds each course (merchandise) entry from a SevenCost response to a course row. The row shows
 * the teacher photo with rounded corners, or the default logo when there is no URL, followed by
 * the course name, a teacher line and the study count.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SevenCost;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class SevenCostCourseRvAdapter extends BaseQuickAdapter<SevenCost.DataBean.AboutMerchandiseBean.MerchandiseListBean, BaseViewHolder> {
    public SevenCostCourseRvAdapter(@Nullable List<SevenCost.DataBean.AboutMerchandiseBean.MerchandiseListBean> data) {
        super(R.layout.item_rv_seven_cost_course, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SevenCost.DataBean.AboutMerchandiseBean.MerchandiseListBean item) {
        String teacherPhoto = item.getTeacherPhoto();
        if(!TextUtils.isEmpty(teacherPhoto)){
            // The corner radius is 5 dp converted to pixels, and the error drawable stands in when
            // the photo URL fails to load.
            Glide.with(mContext).load(teacherPhoto).error(R.mipmap.ic_default_logo).apply(RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)))).into((ImageView) viewHolder.getView(R.id.iv_head_seven_cost_item));
        }else {
            ((ImageView) viewHolder.getView(R.id.iv_head_seven_cost_item)).setImageDrawable(mContext.getDrawable(R.mipmap.ic_default_logo));
        }
        viewHolder.setText(R.id.tv_course_seven_cost_item,item.getMerchandiseName());
        // Name and title are joined by two spaces into one label, so name X and title Y show as "X
        // Y".
        viewHolder.setText(R.id.tv_teacher_seven_cost_item, item.getTeacherName() + "  " + item.getTeacherTitle());
        // The count is followed by a fixed suffix meaning that many people have studied the
        // course, so 12 shows as "12人学习过".
        viewHolder.setText(R.id.tv_study_person_seven_cost_item,item.getStudyCount()+"人学习过");
    }
}
