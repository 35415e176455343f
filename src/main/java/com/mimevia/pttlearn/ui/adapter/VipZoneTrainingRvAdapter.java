/*
 * Binds each section row of the member training-camp list to its tag-name title and a nested
 * vertical list of merchandise entries. For every row, convert creates a new
 * VipZoneTrainingChildRvAdapter from the row's merchandise list, tag name and member flag, and
 * attaches it to the nested list. Tapping a nested entry opens WatchVideoNewActivity with that
 * entry's merchandise id and name as extras. The section's "watch more" view is registered as a
 * child click, so it reaches this adapter's item-child click listener.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.VipTrainingCamp;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.List;

public class VipZoneTrainingRvAdapter extends BaseQuickAdapter<VipTrainingCamp.DataBean.MemberAreaResultBean, BaseViewHolder> {


    public VipZoneTrainingRvAdapter(List<VipTrainingCamp.DataBean.MemberAreaResultBean> dataList){
        super(R.layout.item_rv_vip_zone_training,dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipTrainingCamp.DataBean.MemberAreaResultBean item) {
        List<VipTrainingCamp.DataBean.MemberAreaResultBean.MemberMerchandiseInfoBean> memberMerchandiseInfo = item.getMemberMerchandiseInfo();
        String tagName = item.getTagName();
        helper.setText(R.id.tv_vip_zone_type_title,tagName);

        MyRecyclerView myRecyclerView = helper.getView(R.id.rv_vip_zone_child);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The nested list is made not focusable in touch mode, so touching it does not move focus
        // onto it.
        myRecyclerView.setFocusableInTouchMode(false);
        int isMember = item.getIsMember();
        // A fresh child adapter is built on every bind, so the nested list never shows items from
        // a previously bound section.
        VipZoneTrainingChildRvAdapter  vipZoneTrainingChildRvAdapter = new VipZoneTrainingChildRvAdapter(memberMerchandiseInfo,tagName,isMember);
        myRecyclerView.setAdapter(vipZoneTrainingChildRvAdapter);
        vipZoneTrainingChildRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry comes from the captured child adapter, so position refers to the
                // nested list.
                VipTrainingCamp.DataBean.MemberAreaResultBean.MemberMerchandiseInfoBean memberMerchandiseInfoBean = vipZoneTrainingChildRvAdapter.getItem(position);
                Intent intent = new Intent(mContext, WatchVideoNewActivity.class);
                intent.putExtra("merchandiseId",memberMerchandiseInfoBean.getMerchandiseId());
                intent.putExtra("name",memberMerchandiseInfoBean.getMerchandiseName());
                mContext.startActivity(intent);
            }
        });
        helper.addOnClickListener(R.id.tv_watch_more_vip_zone);
    }
}
