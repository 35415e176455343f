/*
 * Shows the coupons passed in through the couponList intent extra, or a no-coupon message when
 * that list is absent or empty, with a back button that closes the screen.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;

import java.util.List;

/**
 * 这是选择优惠券的页面
 */
public class SelectCouponActivity extends BaseActivity {

    @BindView(R.id.rv_select_coupon)
    RecyclerView rvSelectCoupon;
    @BindView(R.id.tv_no_can_use_coupon)
    TextView tvNoCanUseCoupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon);
        initImmersionBar();
        // Binding after setContentView lets the bound fields resolve before initData reads them.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The extra is read as a raw Serializable List; a missing extra gives null and takes the
        // empty-state branch.
        List couponList = (List) getIntent().getSerializableExtra("couponList");
        if(couponList == null || couponList.size() == 0){
            tvNoCanUseCoupon.setVisibility(View.VISIBLE);
        }else {
            tvNoCanUseCoupon.setVisibility(View.GONE);
            rvSelectCoupon.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @OnClick({R.id.iv_back_select_coupon})
    public void onClick(View view) {
        // Taps inside the fast-click window are dropped before the view id is checked.
        if(BtnFastClickUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_select_coupon:
                finish();

                break;
            default:
        }
    }
}
