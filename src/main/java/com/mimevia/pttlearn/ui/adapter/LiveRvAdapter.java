/*
 * Binds live course entries: an 8 dp rounded logo, the course name, the teacher, and the watch
 * count with a "人次观看" suffix. livingState toggles the llt_video_in_live block: "0" hides it and
 * "1" shows it. Any other value, null included, leaves the visibility from the view's previous
 * bind.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.LiveCourseResult;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

/**
 * 直播课程列表
 */

public class LiveRvAdapter extends BaseQuickAdapter<LiveCourseResult.DataBean, BaseViewHolder> {

    /**
     * Rounded-corner transform of 8 dp, applied to every logo load.
     */
    private final RequestOptions options;

    public LiveRvAdapter(List<LiveCourseResult.DataBean> data) {
        super(R.layout.item_rv_live, data);
        RequestOptions mRequestOptions1 = new RequestOptions();
        RequestOptions mRequestOptions2 = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(8)));

        options = mRequestOptions2;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCourseResult.DataBean item) {
        String url = item.getOl_Logo();
        // An empty logo URL starts no load and clears what the view showed before.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mContext).load(url).apply(options).into((ImageView) helper.getView(R.id.iv_live_cover));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_live_cover));
        }

        helper.setText(R.id.tv_live_title, item.getOl_Name());
        helper.setText(R.id.tv_live_person, item.getTeacherName());
        // The count is joined to a String here, which also keeps setText from treating an int as a
        // resource id.
        helper.setText(R.id.tv_watch_person_count, item.getOl_LookCount() + "人次观看");
        LinearLayout llt_video_in_live = (LinearLayout) helper.getView(R.id.llt_video_in_live);
        String livingState = item.getLivingState();
        if ("0".equals(livingState)) {
            llt_video_in_live.setVisibility(View.GONE);
        } else if ("1".equals(livingState)) {
            llt_video_in_live.setVisibility(View.VISIBLE);
        }
    }
}
