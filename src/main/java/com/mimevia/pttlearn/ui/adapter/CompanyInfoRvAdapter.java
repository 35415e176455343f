/*
 * Binds company article entries to rows with a title, an intro, a source and a publish time, and
 * picks one of two image layouts from a comma-separated thumbnail string. Three or more URLs fill
 * a three-image strip, fewer fill a single logo view, and no thumbnail hides both. Every Glide
 * load uses the shared rounded-corner options built from UIUtils.dp2px(3), with the portrait
 * default logo as both placeholder and error image.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.group.BranchIndex;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class CompanyInfoRvAdapter extends BaseQuickAdapter<BranchIndex.DataBean.EssayListBean, BaseViewHolder> {

    private Context context;
    private final RequestOptions options;

    public CompanyInfoRvAdapter(@Nullable List<BranchIndex.DataBean.EssayListBean> data, Context context) {
        super(R.layout.item_rv_company_info, data);
        this.context = context;
        options = new RequestOptions().bitmapTransform(new RoundedCorners(UIUtils.dp2px(3)));
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchIndex.DataBean.EssayListBean item) {
        String thumbnail = item.getThumbnail();
        helper.setText(R.id.tv_title_company_info_item, item.getTitle());
        helper.setText(R.id.tv_content_company_info_item, item.getIntro());
        helper.setText(R.id.tv_author_raise_pig_headline, item.getComeFrom());
        helper.setText(R.id.tv_update_time_raise_pig_headline, item.getPublishTime());

        LinearLayout llt_image_container_company_info = helper.getView(R.id.llt_image_container_company_info);
        ImageView iv_logo_company_info_item = helper.getView(R.id.iv_logo_company_info_item);
        ImageView iv_one_company_info = helper.getView(R.id.iv_one_company_info);
        ImageView iv_two_company_info = helper.getView(R.id.iv_two_company_info);
        ImageView iv_three_company_info = helper.getView(R.id.iv_three_company_info);
        // A null or empty thumbnail hides both the strip and the single logo, so the row shows
        // text only.
        if (TextUtils.isEmpty(thumbnail)) {
            llt_image_container_company_info.setVisibility(View.GONE);
            iv_logo_company_info_item.setVisibility(View.GONE);
        } else {
            // Example: "a.jpg,b.jpg,c.jpg,d.jpg" splits into four parts, and only the first three
            // are loaded into the strip.
            String[] s = thumbnail.split(",");
            if (s.length > 2) {
                // Each branch sets the visibility of both views, because a recycled row may still
                // show the other layout.
                llt_image_container_company_info.setVisibility(View.VISIBLE);
                iv_logo_company_info_item.setVisibility(View.GONE);
                Glide.with(mContext).load(s[0]).apply(options).placeholder(R.mipmap.ic_default_logo_portrait).error(R.mipmap.ic_default_logo_portrait).into(iv_one_company_info);
                Glide.with(mContext).load(s[1]).apply(options).placeholder(R.mipmap.ic_default_logo_portrait).error(R.mipmap.ic_default_logo_portrait).into(iv_two_company_info);
                Glide.with(mContext).load(s[2]).apply(options).placeholder(R.mipmap.ic_default_logo_portrait).error(R.mipmap.ic_default_logo_portrait).into(iv_three_company_info);
            } else {
                llt_image_container_company_info.setVisibility(View.GONE);
                // With one or two parts, for example "a.jpg,b.jpg", only s[0] is shown, in the
                // single logo view, and the strip stays hidden.
                iv_logo_company_info_item.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(s[0]).apply(options).placeholder(R.mipmap.ic_default_logo_portrait).error(R.mipmap.ic_default_logo_portrait).into(iv_logo_company_info_item);
            }
        }
    }
}
