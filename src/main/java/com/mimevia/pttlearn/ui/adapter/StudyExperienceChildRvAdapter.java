/*
 * Shows each image URL string as one grid cell; the study-experience list uses it for its
 * two-column and three-column picture grids.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;

import java.util.List;

public class StudyExperienceChildRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public StudyExperienceChildRvAdapter(List<String> data) {
        super(R.layout.item_rv_study_experience_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The forum placeholder shows while the image loads and stays if the load fails, so a bad
        // URL still fills the cell.
        Glide.with(mContext).load(item).error(R.mipmap.ic_forum_place_hoder).placeholder(R.mipmap.ic_forum_place_hoder).into((ImageView) helper.getView(R.id.iv_study_experience_child_item));
    }
}
