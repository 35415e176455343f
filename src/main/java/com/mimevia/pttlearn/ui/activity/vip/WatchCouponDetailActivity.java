/*
 * Shows one coupon passed in the intent as a serialized MyCoupon.DataBean and, when opened with
 * from set to unuse, offers a button that closes this screen and the store coupon screen. initData
 * picks the button's visibility from that extra and fills name, amount, type, validity and remark;
 * a missing dataBean leaves those views at their layout text.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.MyCoupon;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;

public class WatchCouponDetailActivity extends BaseActivity {

    @BindView(R.id.rlt_bg_coupon_detail)
    RelativeLayout rltBgCouponDetail;
    @BindView(R.id.tv_name_coupon_detail)
    TextView tvNameCouponDetail;
    @BindView(R.id.tv_amount_coupon_detail)
    TextView tvAmountCouponDetail;
    @BindView(R.id.tv_type_coupon_detail)
    TextView tvTypeCouponDetail;
    @BindView(R.id.tv_valid_date_coupon_detail)
    TextView tvValidDateCouponDetail;
    @BindView(R.id.tv_remark_coupon_detail)
    TextView tvRemarkCouponDetail;
    @BindView(R.id.tv_to_use_coupon_detail)
    TextView tvToUseCouponDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_coupon_detail);
        initImmersionBar();
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        // Only the exact value unuse shows the use button; a missing extra or any other value
        // hides it without taking layout space.
        if ("unuse".equals(from)) {
            tvToUseCouponDetail.setVisibility(View.VISIBLE);
        } else {
            tvToUseCouponDetail.setVisibility(View.GONE);
        }
        MyCoupon.DataBean dataBean = (MyCoupon.DataBean) intent.getSerializableExtra("dataBean");
        if (dataBean != null) {
            tvNameCouponDetail.setText(dataBean.getCouponName());
            double minAmount = dataBean.getMinAmount();
            double discount1 = dataBean.getDiscount();
            // A zero minimum means no spending threshold, so only the discount is shown, e.g.
            // ¥5.0; otherwise threshold and discount are joined, e.g. 满100.0减20.0 for 100 and 20.
            if (minAmount == 0) {
                tvAmountCouponDetail.setText("¥" + discount1);
            } else {
                tvAmountCouponDetail.setText("满" + minAmount + "减" + discount1);
            }
            int couponType = dataBean.getCouponType();
            // Only types 1 and 2 set text; any other value leaves the layout default.
            if (couponType == 1) {
                tvTypeCouponDetail.setText("满减券");
            } else if (couponType == 2) {
                tvTypeCouponDetail.setText("折扣券");
            }
            tvValidDateCouponDetail.setText("有效期: " + dataBean.getValidStartDate() + "至" + dataBean.getValidEndDate());
            tvRemarkCouponDetail.setText(dataBean.getRemark());
        }
    }


    @OnClick({R.id.iv_back_watch_coupon_detail, R.id.tv_to_use_coupon_detail})
    public void onClick(View view) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_watch_coupon_detail:
                finish();
                break;
            case R.id.tv_to_use_coupon_detail:
                // Finishes open StoreCouponActivity screens through ActivityUtils before finishing
                // this one.
                ActivityUtils.finishActivity(StoreCouponActivity.class);
                finish();
                break;
            default:
                break;
        }
    }
}
