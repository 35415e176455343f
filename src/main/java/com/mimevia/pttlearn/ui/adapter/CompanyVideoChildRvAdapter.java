/*
 * Binds practice video entries to rows with a rounded teacher logo, the merchandise name, a
 * teacher line and a learner count. CompanyVideoRvAdapter creates a fresh instance of it inside
 * each of its section rows, passing in that section's video list and tag name.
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
import com.mimevia.pttlearn.bean.group.CompanyVideo;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class CompanyVideoChildRvAdapter extends BaseQuickAdapter<CompanyVideo.DataBean.PracticeVideoMerchandiseListBean, BaseViewHolder> {
    private final RequestOptions options;
    private String tagName;

    public CompanyVideoChildRvAdapter(@Nullable List<CompanyVideo.DataBean.PracticeVideoMerchandiseListBean> data, String tagName) {
        super(R.layout.item_rv_company_video_child, data);
        this.tagName = tagName;
        options = new RequestOptions().bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyVideo.DataBean.PracticeVideoMerchandiseListBean item) {
        String logo = item.getTeacherLogo();
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(mContext).load(logo).apply(options).into((ImageView) helper.getView(R.id.iv_vip_zone_logo_item));
        } else {
            ImageView logoView = helper.getView(R.id.iv_vip_zone_logo_item);
            // With no logo, any Glide request still attached to the view is cleared and the
            // drawable is then set to null, so the row is blank rather than showing an earlier
            // item's image.
            Glide.with(mContext).clear(logoView);
            logoView.setImageDrawable(null);
        }
        helper.setText(R.id.tv_vip_zone_title_item, item.getMerchandiseName());
        // The teacher name and title are joined by one space; for example, name A and title B give
        // "A B".
        helper.setText(R.id.tv_teacher_item, item.getTeacherName() + " " + item.getTeacherTitle());
        // A look count of 8 shows as "8人学习过".
        helper.setText(R.id.tv_study_person_count_item, item.getLookCount() + "人学习过");
    }
}
