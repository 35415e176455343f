/*
 * Renders each e-book tag group as a header over a nested list. The tag name fills the header, and
 * the group's books go to a new VipZoneEbookChildRvAdapter inside a MyRecyclerView. Tapping a book
 * opens EbookDetailActivityNew with that book's ebookId. The watch-more view is registered as a
 * child click, so it is handled by whoever listens on this outer adapter.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.EbookTopThree;
import com.mimevia.pttlearn.ui.activity.vip.EbookDetailActivityNew;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.List;

public class VipZoneEbookRvAdapter extends BaseQuickAdapter<EbookTopThree.DataBean, BaseViewHolder> {

    private Context context;

    public VipZoneEbookRvAdapter(List<EbookTopThree.DataBean> data, Context context) {
        super(R.layout.item_rv_ebook_top_three, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EbookTopThree.DataBean item) {
        List<EbookTopThree.DataBean.EbookInfoListBean> ebookInfoList = item.getEbookInfoList();


        String tagName = item.getTagName();
        helper.setText(R.id.tv_vip_zone_ebook_type,tagName);
        MyRecyclerView rvThree = (MyRecyclerView) helper.getView(R.id.rv_vip_zone_ebook_child);
        // A new layout manager and a new child adapter are created on every bind, so a recycled
        // row drops the list of its previous group completely.
        rvThree.setLayoutManager(new LinearLayoutManager(mContext));


        final VipZoneEbookChildRvAdapter vipZoneEbookChildRvAdapter = new VipZoneEbookChildRvAdapter(ebookInfoList,tagName,context);

        rvThree.setAdapter(vipZoneEbookChildRvAdapter);
        vipZoneEbookChildRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen opens only when isFastClick returns false; taps that it flags
                // are dropped.
                if (!BtnFastClickUtils.isFastClick()) {
                    // The item comes from the clicked child adapter at the child position, and
                    // this local hides the outer item of the same name.
                    EbookTopThree.DataBean.EbookInfoListBean item = (EbookTopThree.DataBean.EbookInfoListBean) adapter.getItem(position);
                    mContext.startActivity(new Intent(mContext, EbookDetailActivityNew.class).putExtra("ebookId", item.getEBookId()));
                }
            }
        });
        // Clicks on watch-more reach the outer adapter's child-click listener along with this
        // row's position.
        helper.addOnClickListener(R.id.tv_watch_more_vip_zone_ebook);

    }
}
