/*
 * Binds college-info articles to rows that show the name, read count and start time, and nests a
 * three-column image grid in each row, fed by the item's URL list. A tap on any image in the grid
 * opens WatchLivePhotosNewActivity with the parent item's id.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CollegeInfo;
import com.mimevia.pttlearn.ui.activity.WatchLivePhotosNewActivity;

import java.util.List;

public class CollegeInfoRvAdapter extends BaseQuickAdapter<CollegeInfo.DataBean.ItemsBean, BaseViewHolder> {
    private Context context;

    public CollegeInfoRvAdapter(@Nullable List<CollegeInfo.DataBean.ItemsBean> data, Context context) {
        super(R.layout.item_rv_college_info, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeInfo.DataBean.ItemsBean item) {
        helper.setText(R.id.tv_course_name_college_info, item.getName());
        // A lookcount of 12 reads as "12阅读".
        helper.setText(R.id.tv_read_count_college_info, item.getLookcount() + "阅读");
        helper.setText(R.id.tv_create_time_college_info, item.getLiveBegin());

        RecyclerView rv_college_info_child = helper.getView(R.id.rv_college_info_child);
        // A new GridLayoutManager and a new CollegeInfoChildRvAdapter are created on every bind
        // and replace those left on a recycled row, so the grid always shows the current item's
        // URLs.
        rv_college_info_child.setLayoutManager(new GridLayoutManager(context, 3));
        List<String> urls = item.getUrls();
        CollegeInfoChildRvAdapter rvAdapter = new CollegeInfoChildRvAdapter(urls, context);
        rv_college_info_child.setAdapter(rvAdapter);
        rvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener captures item from this bind and ignores position, so every image
                // in one grid sends the same id extra.
                mContext.startActivity(new Intent(mContext, WatchLivePhotosNewActivity.class).putExtra("id", item.getId()));
            }
        });
    }
}
