/*
 * Lists HotInformation items as ranked cards, following the same steps as the hot baike list but
 * with its own view ids. Binding clears the thumbnail and loads only the first comma-separated URL
 * with 3dp corners. It then derives the rank label from the card's position and fills the title,
 * intro, source, read count and creation time.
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
import com.mimevia.pttlearn.bean.HotInformation;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class HotInformationRvAdapter extends BaseQuickAdapter<HotInformation.DataBean.ItemsBean, BaseViewHolder> {

    private final RequestOptions options;

    public HotInformationRvAdapter(List<HotInformation.DataBean.ItemsBean> data) {
        super(R.layout.item_rv_hot_information,data);
        RequestOptions owOptions = new RequestOptions();
        options = owOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(3)));
    }
    @Override
    protected void convert(BaseViewHolder helper, HotInformation.DataBean.ItemsBean item) {

        String thumbnail = item.getThumbnail();
        // Clear first: otherwise a reused card would show the previous item's thumbnail when this
        // item has none.
        Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_icon_hot_information_item));
        if (!TextUtils.isEmpty(thumbnail)){
            String[] split = thumbnail.split(",");
            // split drops trailing empty strings, so "x.png," yields one URL while "," yields none
            // and the image stays cleared.
            if (split.length>0) {
                Glide.with(mContext).load(split[0]).apply(options)
                        .into((ImageView) helper.getView(R.id.iv_icon_hot_information_item));
            }
        }
        // The ranking is based on position and starts at zero: positions 0 to 2 get their own text
        // and badge, and position 9 becomes 第10名 with the fourth background shared by every lower
        // rank.
        int rankPosition = helper.getLayoutPosition();
        TextView tv_order = helper.getView(R.id.tv_rank_hot_information_item);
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
        helper.setText(R.id.tv_title_hot_information_item,item.getTitle());
        helper.setText(R.id.tv_content_hot_information_item,item.getIntro());
        helper.setText(R.id.tv_author_hot_information_item,item.getComeFrom());
        // The click count is shown with 阅读 appended, e.g. 120 becomes "120阅读".
        helper.setText(R.id.tv_discuss_count_hot_information_item,item.getClickTimes()+"阅读");
        helper.setText(R.id.tv_update_time_hot_information_item,item.getCreateTime());
    }
}
