/*
 * Binds each course category row: the title comes from the tag name, and a nested two-column grid
 * shows at most four of the category's outlines. Tapping an outline opens video playback. Tapping
 * its exam or floor-plan child views opens the matching screen. The nested adapter and its
 * listeners are built anew on every bind, so a recycled row always reflects the item just bound.
 * The "watch more" view is only registered as a child click here; reacting to it is left to
 * whoever sets this adapter's own child-click listener.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CourseResult;
import com.mimevia.pttlearn.ui.activity.GroundPlanActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.test.TestListActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CourseRvAdapter extends BaseQuickAdapter<CourseResult.DataBean, BaseViewHolder> {

    public CourseRvAdapter(List<CourseResult.DataBean> data) {
        super(R.layout.item_rv_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseResult.DataBean item) {
        // Caps the grid at four entries: a list of six keeps indices 0 to 3, a list of one to four
        // is used as is, and null or empty becomes an empty list, so the nested adapter never
        // receives null.
        List<CourseResult.DataBean.OutlinesBean> outlines = item.getOutlines();
        List<CourseResult.DataBean.OutlinesBean> newOutlines = new ArrayList<>();
        if (outlines != null && outlines.size() != 0) {
            if (outlines.size() > 4) {
                newOutlines.add(outlines.get(0));
                newOutlines.add(outlines.get(1));
                newOutlines.add(outlines.get(2));
                newOutlines.add(outlines.get(3));
                outlines = newOutlines;
            }
        } else {
            outlines = newOutlines;
        }

        //调试
        if (outlines != null) {
            LogUtils.d("课程数:" + outlines.size());
        }

        final String tagName = item.getTagName();
        helper.setText(R.id.tv_course_type_title, tagName);

        MyRecyclerView rv = helper.getView(R.id.rv_course_item);
        // Two spans laid out vertically, so the four-entry cap fills at most two rows.
        rv.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        // tagName goes to the nested adapter as well as into the row title.
        CourseItemRvAdapter itemRvAdapter = new CourseItemRvAdapter(outlines, tagName);
        rv.setAdapter(itemRvAdapter);
        itemRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position belongs to the nested grid, so the outline is read from
                // itemRvAdapter rather than from this outer adapter's data.
                CourseResult.DataBean.OutlinesBean outlinesBean = itemRvAdapter.getItem(position);

                // The video screen receives the outline's merchandise id, logo and name as extras
                // under these keys.
                Intent intent = new Intent(mContext, WatchVideoNewActivity.class);
                intent.putExtra("merchandiseId", outlinesBean.getMerchandiseId());
                intent.putExtra("logo", outlinesBean.getOl_Logo());
                intent.putExtra("name", outlinesBean.getOl_Name());

                mContext.startActivity(intent);
            }
        });

        itemRvAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //处理点击过快
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                int id = view.getId();
                // Only the exam and floor-plan ids are handled; any other child view id does
                // nothing.
                switch (id) {
                    case R.id.llt_exam_course_item:
                        //底部模考
                        CourseResult.DataBean.OutlinesBean outlinesBean = itemRvAdapter.getItem(position);
                        Intent examIntent = new Intent(mContext, TestListActivity.class);
                        examIntent.putExtra("merchandiseId", outlinesBean.getMerchandiseId());
                        // Besides the merchandise id, the exam list gets the outline's live time
                        // under "liveBegin".
                        examIntent.putExtra("liveBegin", outlinesBean.getOl_LiveTime());
                        mContext.startActivity(examIntent);
                        break;

                    case R.id.llt_ground_plan_course_item:
                        //方案
                        CourseResult.DataBean.OutlinesBean outlinesBean1 = itemRvAdapter.getItem(position);
                        Intent groundPlanIntent = new Intent(mContext, GroundPlanActivity.class);
                        groundPlanIntent.putExtra("merchandiseId", outlinesBean1.getMerchandiseId());
                        mContext.startActivity(groundPlanIntent);
                        break;
                }
            }
        });

        //点击跟多
        helper.addOnClickListener(R.id.tv_watch_more_course);
    }
}
