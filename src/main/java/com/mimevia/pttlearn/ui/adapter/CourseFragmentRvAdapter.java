/*
 * Renders each course group as a titled section that holds a nested list of its course items. Each
 * bind gives the inner MyRecyclerView a fresh LinearLayoutManager and a new
 * CourseFragmentChildRvAdapter built from the group's items, tag name and membership state. Taps
 * on an inner item open WatchVideoNewActivity. The watch-more view is exposed as a child click of
 * this outer adapter.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.NewCourseList;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.List;

public class CourseFragmentRvAdapter extends BaseQuickAdapter<NewCourseList.DataBean, BaseViewHolder> {
    public CourseFragmentRvAdapter(List<NewCourseList.DataBean> data) {
        super(R.layout.item_rv_course_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCourseList.DataBean item) {
        List<NewCourseList.DataBean.MemberMerchandiseInfoBean> memberMerchandiseInfoBeans = item.getMemberMerchandiseInfo();
        String tagName = item.getTagName();
        helper.setText(R.id.tv_vip_zone_type_title, tagName);
        MyRecyclerView rv_vip_zone_child = (MyRecyclerView) helper.getView(R.id.rv_vip_zone_child);
        rv_vip_zone_child.setLayoutManager(new LinearLayoutManager(mContext));
        int isVipState = item.getIsMember();
        // A new inner adapter per bind replaces the one left on a reused row, so the nested list
        // shows this group's items.
        CourseFragmentChildRvAdapter itemRvAdapter = new CourseFragmentChildRvAdapter(memberMerchandiseInfoBeans, tagName, isVipState);
        rv_vip_zone_child.setAdapter(itemRvAdapter);
        itemRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the inner adapter, so position counts within this group's
                // list. Its id, logo and name are passed to the video screen as intent extras.
                NewCourseList.DataBean.MemberMerchandiseInfoBean merchandiseInfoBean = itemRvAdapter.getItem(position);
                Intent intent = new Intent(mContext, WatchVideoNewActivity.class);
                intent.putExtra("merchandiseId", merchandiseInfoBean.getMerchandiseId());
                intent.putExtra("logo", merchandiseInfoBean.getMerchandiseLogo());
                intent.putExtra("name", merchandiseInfoBean.getMerchandiseName());
                mContext.startActivity(intent);
            }
        });

        //添加子视图监听
        helper.addOnClickListener(R.id.tv_watch_more_vip_zone);
    }
}
