/*
 * Binds purchased special subjects to rows using its own layout. Each row shows a rounded logo,
 * the title with optional keyword highlighting, the study count and a study-state label, with no
 * teacher or type label. The keywords and the 5dp rounded-corner options are fixed in the
 * constructor and shared by every row.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.AlreadyBuy;
import com.mimevia.pttlearn.utils.KeyWordUtil;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class AlreadyBuySpecialRvAdapter extends BaseQuickAdapter<AlreadyBuy.DataBean.ItemsBean, BaseViewHolder> {

    /**
     * A null or empty value means titles are shown plain; any other value highlights its matches
     * in every title.
     */
    private String keyWords;
    private final RequestOptions options;

    public AlreadyBuySpecialRvAdapter(List<AlreadyBuy.DataBean.ItemsBean> data, String keyWords) {
        super(R.layout.item_rv_already_buy_special, data);
        this.keyWords = keyWords;
        RequestOptions requestOptions = new RequestOptions();
        options = requestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, AlreadyBuy.DataBean.ItemsBean item) {
        //merchandiseLogo
        ImageView ivAlreadyBuySpecialLogoItem = helper.getView(R.id.iv_already_buy_special_logo_item);
        String merchandiseLogo = item.getMerchandiseLogo();
        // Glide loads the logo when a URL is present; otherwise the view is cleared.
        if (!TextUtils.isEmpty(merchandiseLogo)) {
            Glide.with(mContext).load(merchandiseLogo).apply(options).into(ivAlreadyBuySpecialLogoItem);
        } else {
            Glide.with(mContext).clear(ivAlreadyBuySpecialLogoItem);
            ivAlreadyBuySpecialLogoItem.setImageDrawable(null);
        }
        //merchandiseName
        TextView tvAlreadyBuySpecialTitleItem = helper.getView(R.id.tv_already_buy_special_title_item);
        if (TextUtils.isEmpty(keyWords)) {
            tvAlreadyBuySpecialTitleItem.setText(item.getMerchandiseName());
        } else {
            // KeyWordUtil.matcherSearchTitle receives the highlight colour, the full title and the
            // keywords, and its result replaces the plain title.
            tvAlreadyBuySpecialTitleItem.setText(KeyWordUtil.matcherSearchTitle(Color.parseColor("#00CCA9"), item.getMerchandiseName(), keyWords));
        }
        //学习人次
        helper.setText(R.id.tv_study_person_already_buy_special_item, item.getStudyCount()+"人学习过");
        //学习状态
        TextView tvStudyStateAlreadyBuySpecialItem = helper.getView(R.id.tv_study_state_already_buy_special_item);
        //1正在学习；2尚未学习；3已经学习完毕
        String studyState = item.getStudyState();
        // Codes 1, 2 and 3 map to labels. The literal-first equals accepts a null state, and any
        // other code blanks the label so recycled rows show no stale state.
        if ("1".equals(studyState)) {
            //正在学习
            tvStudyStateAlreadyBuySpecialItem.setText("学习中");
        } else if ("2".equals(studyState)) {
            //尚未学习
            tvStudyStateAlreadyBuySpecialItem.setText("未学习");
        } else if ("3".equals(studyState)) {
            //已学习完毕
            tvStudyStateAlreadyBuySpecialItem.setText("已学习");
        } else {
            tvStudyStateAlreadyBuySpecialItem.setText("");
        }
    }
}
