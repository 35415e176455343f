/*
 * Binds each ebook item into one row of the "guess you like" list: a rounded-corner cover loaded
 * through Glide and the ebook title. The corner transform is built once in the constructor and
 * reused by every bind, so convert only has to supply the URL, the target view and the text.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.EbookMyFavorite;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class GuessYouLikeEbookRvAdapter extends BaseQuickAdapter<EbookMyFavorite.DataBean,BaseViewHolder> {

    private final RequestOptions options;
    private Context context;

    public GuessYouLikeEbookRvAdapter(List<EbookMyFavorite.DataBean> data, Context context) {
        super(R.layout.item_rv_ebook_guess_you_like, data);
        this.context = context;

        new RequestOptions();
        //圆角半径
        int roundingRadius = 5;
        //圆角大小
        RoundedCorners roundedCorners = new RoundedCorners(UIUtils.dp2px(roundingRadius));
        // The 5 dp radius goes through UIUtils.dp2px, so the corners keep the same visual size on
        // any screen density; these options are final and shared by all rows.
        options = RequestOptions.bitmapTransform(roundedCorners);
    }

    @Override
    protected void convert(BaseViewHolder helper, EbookMyFavorite.DataBean item) {
        // The same portrait default logo is set as placeholder and error image, so a slow or
        // failed load shows the default logo instead of a blank or stale cover.
        String logoUrl = item.getSmallLogo();
        //图标
        Glide.with(mContext)
                .load(logoUrl)
                .apply(options)
                .placeholder(R.mipmap.ic_default_logo_portrait)
                .error(R.mipmap.ic_default_logo_portrait)
                .into((ImageView) helper.getView(R.id.iv_ebook_logo_guess_you_like));

        helper.setText(R.id.tv_title_ebook_guess_you_like,item.getEBookName());
    }
}
