/*
 * Binds each company video category to a section row, with its tag name as the title and a nested
 * vertical list of its practice videos. A tap on a nested video opens WatchVideoNewActivity with
 * that video's merchandise id and name. The "more" view is handed to the outer adapter's
 * child-click listener.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.group.CompanyVideo;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.List;

public class CompanyVideoRvAdapter extends BaseQuickAdapter<CompanyVideo.DataBean, BaseViewHolder> {


    public CompanyVideoRvAdapter(@Nullable List<CompanyVideo.DataBean> data) {
        super(R.layout.item_rv_company_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyVideo.DataBean item) {
        List<CompanyVideo.DataBean.PracticeVideoMerchandiseListBean> practiceVideoMerchandiseList = item.getPracticeVideoMerchandiseList();
        String tagName = item.getTagName();
        helper.setText(R.id.tv_vip_zone_exercise_video_title, tagName);

        MyRecyclerView rv_vip_zone_exercise_video_child = helper.getView(R.id.rv_vip_zone_exercise_video_child);
        rv_vip_zone_exercise_video_child.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh child adapter is built on every bind, so a recycled section row never keeps the
        // previous category's videos.
        CompanyVideoChildRvAdapter itemRvAdapter = new CompanyVideoChildRvAdapter(practiceVideoMerchandiseList, tagName);
        rv_vip_zone_exercise_video_child.setAdapter(itemRvAdapter);
        itemRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in the child adapter, not in this one, so it indexes
                // the category's practice video list.
                CompanyVideo.DataBean.PracticeVideoMerchandiseListBean curItem = itemRvAdapter.getItem(position);
                Intent intent = new Intent(mContext, WatchVideoNewActivity.class);
                intent.putExtra("merchandiseId", curItem.getMerchandiseId());
                intent.putExtra("name", curItem.getMerchandiseName());
                mContext.startActivity(intent);
            }
        });
        // Registering the "more" view as a child click lets the hosting screen find out which
        // category was tapped from the outer position.
        helper.addOnClickListener(R.id.tv_watch_more_company_video);
    }
}
