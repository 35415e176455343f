/*
 * Binds one row per grab-log entry of a red packet into the item_rv_rob_red_packet_detail layout
 * through BaseQuickAdapter's convert callback. Each row gets an avatar with 5dp rounded corners,
 * the nickname, the time and an amount converted from an integer. The packet type and finished
 * flag are fixed when the adapter is built. Together they decide whether the best-luck label can
 * appear.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.RobRedPacketRecord;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

/**
 * 抢红包明细详情页面的adapter
 */
public class RobRedPacketDetailRvAdapter extends BaseQuickAdapter<RobRedPacketRecord.DataBean.RobHbLogBean, BaseViewHolder> {

    private Context context;
    /**
     * Packet type code compared against "1" and "2" in convert; only type "1" can show the
     * best-luck label.
     */
    private String hbType;
    /**
     * Set once by the constructor. While false, every row hides the best-luck label whatever the
     * item says.
     */
    private boolean isRobFinsh;

    /**
     * 抢红包明细详情页面的adapter
     */
    public RobRedPacketDetailRvAdapter(Context context, List<RobRedPacketRecord.DataBean.RobHbLogBean> data, String hbType,
                                       boolean isRobFinsh) {
        // The base adapter inflates item_rv_rob_red_packet_detail for each row and keeps the given
        // list as its data.
        super(R.layout.item_rv_rob_red_packet_detail, data);
        this.context = context;
        this.hbType = hbType;
        this.isRobFinsh = isRobFinsh;
    }

    /**
     * Runs for each visible row, including recycled holders. Each view written here is reset in
     * both branches (avatar, label) so an earlier row's state does not show through.
     */
    @Override
    protected void convert(BaseViewHolder helper, RobRedPacketRecord.DataBean.RobHbLogBean item) {
        String headImage = item.getFaceUrl();
        ImageView headView = (ImageView) helper.getView(R.id.iv_head_rob_red_packet_person);
        // A non-empty URL is loaded with rounded corners, and ic_ptt_logo2 is shown if that load
        // fails.
        if (!TextUtils.isEmpty(headImage)) {
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(mContext).load(headImage)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5))))
                    .error(R.mipmap.ic_ptt_logo2)
                    .into(headView);

        } else {
            // An empty or null URL loads the local ic_ptt_logo2 with the same rounding, so
            // recycled rows never keep another user's face.
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(mContext).load(R.mipmap.ic_ptt_logo2)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5))))
                    .into(headView);
        }


        helper.setText(R.id.tv_name_rob_red_packet_person, item.getNickName());
        helper.setText(R.id.tv_time_rob_red_packet, item.getCreateTime());
        int amount = item.getAmount();
        // Only positive amounts are written. The integer is divided by 100 through ArithUtil.divF
        // with 2 as its last argument, then 元 is appended. For example, 250 gives the float 2.5,
        // so the label reads 2.5元.
        if (amount > 0) {
            float fenToMoneyAmount = ArithUtil.divF(amount, 100f, 2);
            helper.setText(R.id.tv_amount_rob_red_packet_detail, fenToMoneyAmount + "元");
        }


        TextView bestLuckTV = helper.getView(R.id.tv_best_luck_rob_red_packet_detail);

        if (isRobFinsh) { //红包已经抢完的状态下才展示 最佳手气
            // Type "1" shows the label only for the entry whose isBestLuck() is true. Type "2"
            // hides it. Any other type leaves the label's visibility as it was.
            if ("1".equals(hbType)) {
                //判断是否是手气最佳者
                if (item.isBestLuck()) {
                    bestLuckTV.setVisibility(View.VISIBLE);
                } else {
                    bestLuckTV.setVisibility(View.GONE);
                }

            } else if ("2".equals(hbType)) {
                bestLuckTV.setVisibility(View.GONE);
            }
        } else {
            bestLuckTV.setVisibility(View.GONE);
        }
    }
}
