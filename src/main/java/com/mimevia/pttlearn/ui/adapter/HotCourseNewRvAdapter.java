/*
 * Shows popular courses from the new home-center payload as cells with a logo, the ranking given
 * in the data and the course name. Logos load with 5dp rounded corners. When a course has no logo,
 * the default portrait image is set directly on the view instead of going through Glide.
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
import com.mimevia.pttlearn.bean.NewHomeCenter;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class HotCourseNewRvAdapter extends BaseQuickAdapter<NewHomeCenter.DataBean.PopularInfoListBean.PopularInfoListBeanBean, BaseViewHolder> {

    private final RequestOptions options;

    public HotCourseNewRvAdapter(List<NewHomeCenter.DataBean.PopularInfoListBean.PopularInfoListBeanBean> data) {
        super(R.layout.item_rv_hot_course_new_item,data);
        RequestOptions owOptions = new RequestOptions();
        options = owOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }
    @Override
    protected void convert(BaseViewHolder helper, NewHomeCenter.DataBean.PopularInfoListBean.PopularInfoListBeanBean item) {

        String logo = item.getLogo();
        if (!TextUtils.isEmpty(logo)){
            // The placeholder shows while loading and the same image shows on failure. A null or
            // empty logo skips the request and shows the default image.
            Glide.with(mContext).load(logo).apply(options).placeholder(R.mipmap.ic_default_logo_portrait)
                    .error(R.mipmap.ic_default_logo_portrait).into((ImageView) helper.getView(R.id.iv_icon_hot_course_item));
        } else {
            // Clearing first cancels any load still pending from a previous binding of this
            // recycled view, so a late result cannot later replace the default image set next.
            ImageView iv_icon = helper.getView(R.id.iv_icon_hot_course_item);
            Glide.with(mContext).clear(iv_icon);
            iv_icon.setImageResource(R.mipmap.ic_default_logo_portrait);
        }
        TextView tv_order = helper.getView(R.id.tv_order_hot_course_item);
        // Appending "" turns the ranking into text for setText. The number shown comes from the
        // item itself, not from the cell's position in the list.
        tv_order.setText(item.getRanking()+"");

        helper.setText(R.id.tv_name_hot_course_item,item.getName());
    }
}
