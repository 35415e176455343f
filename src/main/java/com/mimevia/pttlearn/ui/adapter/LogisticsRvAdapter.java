/*
 * Draws logistics tracking entries as a vertical timeline in which each row's connector lines and
 * dot color depend on its position. With one entry, both lines are hidden and the dot is green.
 * Otherwise the first row hides its top line and gets a green dot, the last row hides its bottom
 * line, and middle rows show both lines; every row after the first gets a gray dot.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.LogisticsInfo;

import java.util.List;

/**
 * 用于物流详情界面查看物流的列表
 */

public class LogisticsRvAdapter extends BaseQuickAdapter<LogisticsInfo.DataBean.TrackListBean, BaseViewHolder> {

    /**
     * The same list reference passed to super, kept so each bind can read the current size.
     */
    private List<LogisticsInfo.DataBean.TrackListBean> datas;
    public LogisticsRvAdapter(List<LogisticsInfo.DataBean.TrackListBean> data) {
        super(R.layout.item_rv_logistics, data);

        this.datas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsInfo.DataBean.TrackListBean item) {
        // Example with 3 entries: row 0 hides its top line and has a green dot, row 1 shows both
        // lines with a gray dot, and row 2 hides its bottom line with a gray dot.
        int posi = helper.getLayoutPosition();
        View viewTop = helper.getView(R.id.v_top_line_logistics);
        View v = helper.getView(R.id.v_bottom_line_logistics);
        ImageView iv_dot_logistics = helper.getView(R.id.iv_dot_logistics);

        // The single-entry case comes first because there position 0 is both the first and the
        // last row.
        if (datas.size() == 1) {
            viewTop.setVisibility(View.INVISIBLE);
            v.setVisibility(View.INVISIBLE);
            Glide.with(mContext).load(R.drawable.shape_green_dot_r6).into(iv_dot_logistics);
        } else {
            if (posi == 0) {
                viewTop.setVisibility(View.INVISIBLE);
                v.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.shape_green_dot_r6).into(iv_dot_logistics);
            } else {
                if (posi == datas.size() - 1) {
                    viewTop.setVisibility(View.VISIBLE);
                    v.setVisibility(View.INVISIBLE);
                    Glide.with(mContext).load(R.drawable.shape_gray_dot_r6).into(iv_dot_logistics);
                } else {
                    viewTop.setVisibility(View.VISIBLE);
                    v.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(R.drawable.shape_gray_dot_r6).into(iv_dot_logistics);
                }
            }
        }

        helper.setText(R.id.tv_current_location, item.getTrackContent());
        helper.setText(R.id.tv_location_time, item.getTrackTime());
    }
}
