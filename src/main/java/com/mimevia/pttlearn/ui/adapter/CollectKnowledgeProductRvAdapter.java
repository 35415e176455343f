/*
 * Fills each row of the user's collected items with a rounded logo, a name and a teacher name, all
 * taken from a MyCollect.DataBean. The rounding options are built once in the constructor and
 * reused for every logo load, so binding a row creates no new transform.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.MyCollect;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class CollectKnowledgeProductRvAdapter extends BaseQuickAdapter<MyCollect.DataBean, BaseViewHolder> {
    private Context context;
    private final RequestOptions options;

    public CollectKnowledgeProductRvAdapter(@Nullable List<MyCollect.DataBean> data, Context context) {
        super(R.layout.item_rv_collect_knowledge, data);
        this.context = context;
        // The radius given to RoundedCorners is UIUtils.dp2px(5), and Glide applies this transform
        // to every bitmap loaded with these options.
        options = new RequestOptions().bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollect.DataBean item) {
        String logo = item.getLogo();
        // Glide is only asked to load when a logo is present; a null or empty logo clears the
        // image view.
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(mContext).load(logo).apply(options).into(((ImageView) helper.getView(R.id.iv_logo_course_collect_item)));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_logo_course_collect_item));
        }
        // The name and teacher name are set on every bind, which overwrites whatever text a
        // recycled row held.
        helper.setText(R.id.tv_title_course_collect_item, item.getName());
        helper.setText(R.id.tv_teacher_course_collect_item, item.getThName());
    }
}
