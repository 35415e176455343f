/*
 * Lists HotBaike items as ranked cards. Each bind clears the thumbnail, then loads the first of
 * the comma-separated thumbnail URLs with 3dp rounded corners. It numbers the card from its layout
 * position, giving the top three their own badges, and fills the title, intro, source, read count
 * and creation time.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.HotBaike;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class HotBaikeRvAdapter extends BaseQuickAdapter<HotBaike.DataBean.ItemsBean, BaseViewHolder> {

    private final RequestOptions options;

    public HotBaikeRvAdapter(List<HotBaike.DataBean.ItemsBean> data) {
        super(R.layout.item_rv_hot_baike,data);
        RequestOptions owOptions = new RequestOptions();
        options = owOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(3)));
    }
    @Override
    protected void convert(BaseViewHolder helper, HotBaike.DataBean.ItemsBean item) {

        String thumbnail = item.getThumbnail();
        // Clearing before any load means a recycled card shows no image when the new item has no
        // usable thumbnail.
        Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_icon_hot_baike_item));
        if (!TextUtils.isEmpty(thumbnail)){
            // Only the first URL is used: "a.jpg,b.jpg" loads a.jpg. A thumbnail of just ","
            // splits into an empty array, so the length check leaves the card blank.
            String[] split = thumbnail.split(",");
            if (split.length>0) {
                Glide.with(mContext).load(split[0]).apply(options)
                        .into((ImageView) helper.getView(R.id.iv_icon_hot_baike_item));
            }
        }
        // The rank comes from the card's layout position, not from the data, and is zero-based:
        // position 0 gets the first-place badge, and position 4 shows 第5名 on the fourth background
        // shared by every lower rank.
        int rankPosition = helper.getLayoutPosition();
        TextView tv_order = helper.getView(R.id.tv_rank_hot_baike_item);
        if (rankPosition==0){
            tv_order.setText("第1名");
            tv_order.setBackground(mContext.getDrawable(R.drawable.shape_course_rank_one_bg));
        }else if (rankPosition==1){
            tv_order.setText("第2名");
            tv_order.setBackground(mContext.getDrawable(R.drawable.shape_course_rank_two_bg));
        }else if (rankPosition==2){
            tv_order.setText("第3名");
            tv_order.setBackground(mContext.getDrawable(R.drawable.shape_course_rank_three_bg));
        }else {
            tv_order.setText("第"+(rankPosition+1)+"名");
            tv_order.setBackground(mContext.getDrawable(R.drawable.shape_course_rank_four_bg));
        }
        helper.setText(R.id.tv_title_hot_baike_item,item.getTitle());
        helper.setText(R.id.tv_content_hot_baike_item,item.getIntro());
        helper.setText(R.id.tv_author_hot_baike_item,item.getComeFrom());
        helper.setText(R.id.tv_discuss_count_hot_baike_item,item.getClickTimes()+"阅读");
        helper.setText(R.id.tv_update_time_hot_baike_item,item.getCreateTime());
    }
}
