/*
 * Binds one category tab from a tag result item, with the same selection styling as
 * CourseTypeNewRvAdapter but with its own layout and item type.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CourseTagResult;

import java.util.List;

public class CourseTypeRvAdapter extends BaseQuickAdapter<CourseTagResult.DataBean, BaseViewHolder> {

    public CourseTypeRvAdapter(List<CourseTagResult.DataBean> data) {
        super(R.layout.item_rv_course_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTagResult.DataBean item) {
        RelativeLayout root = helper.getView(R.id.rlt_course_type_root);
        TextView title = helper.getView(R.id.tv_courese_type_name);
        ImageView indicate = helper.getView(R.id.iv_course_indicate);

        title.setText(item.getTagName());
        // Selection is decided per row by comparing the item's stored select index with this row's
        // layout position; for example, select 0 highlights only the first row. After the index
        // changes, the rows must be bound again to restyle.
        if (item.getSelect() == helper.getLayoutPosition()) {
            root.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            title.setTextColor(mContext.getResources().getColor(R.color.greenBtn));
            indicate.setVisibility(View.VISIBLE);
        } else {
            // Every view is reset in the unselected branch, so a recycled row loses an earlier
            // highlight.
            root.setBackgroundColor(mContext.getResources().getColor(R.color.colorF5));
            title.setTextColor(mContext.getResources().getColor(R.color.textBlackSecond));
            indicate.setVisibility(View.GONE);
        }
    }
}
