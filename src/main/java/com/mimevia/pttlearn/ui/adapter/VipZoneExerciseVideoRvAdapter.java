/*
 * Binds each section row of a member-area video list to its tag-name title and a nested vertical
 * list of that section's merchandise entries. For every row, convert builds a fresh child adapter
 * over the row's merchandise list and passes it the row's tag name and member flag. Tapping a
 * nested entry opens WatchVideoNewActivity with the entry's merchandise id and name as the
 * "merchandiseId" and "name" extras. The section's "watch more" view is registered as a child
 * click, so the owning screen handles it through this adapter's item-child click listener.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.VipZoneExerciseVideo;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.List;

public class VipZoneExerciseVideoRvAdapter extends BaseQuickAdapter<VipZoneExerciseVideo.DataBean, BaseViewHolder> {

    public VipZoneExerciseVideoRvAdapter(List<VipZoneExerciseVideo.DataBean> dataList){
        super(R.layout.item_rv_vip_zone_exercise_video,dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipZoneExerciseVideo.DataBean item) {
        List<VipZoneExerciseVideo.DataBean.MemberMerchandiseInfoBean> memberMerchandiseInfo = item.getMemberMerchandiseInfo();
        String tagName = item.getTagName();
        helper.setText(R.id.tv_vip_zone_exercise_video_title,tagName);

        MyRecyclerView myRecyclerView = helper.getView(R.id.rv_vip_zone_exercise_video_child);
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // never keeps the nested items of the section it showed before.
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        int isMember = item.getIsMember();
        VipZoneExerciseVideoChildRvAdapter vipZoneExerciseVideoChildRvAdapter = new VipZoneExerciseVideoChildRvAdapter(memberMerchandiseInfo,tagName,isMember);
        myRecyclerView.setAdapter(vipZoneExerciseVideoChildRvAdapter);
        vipZoneExerciseVideoChildRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is read from the child adapter captured here, so position indexes the
                // nested list and not the outer section list.
                VipZoneExerciseVideo.DataBean.MemberMerchandiseInfoBean memberMerchandiseInfoBean = vipZoneExerciseVideoChildRvAdapter.getItem(position);
                Intent intent = new Intent(mContext, WatchVideoNewActivity.class);
                intent.putExtra("merchandiseId",memberMerchandiseInfoBean.getMerchandiseId());
                intent.putExtra("name",memberMerchandiseInfoBean.getMerchandiseName());
                mContext.startActivity(intent);
            }
        });
        // Only the view id is registered here; the action for "watch more" belongs to whichever
        // item-child click listener is set on this outer adapter.
        helper.addOnClickListener(R.id.tv_watch_more_vip_zone_exercise_video);
    }
}
