/*
 * Shows the coupon list handed in by the caller through StoreCouponRvAdapter in a title-less
 * dialog. Close only dismisses; the take-all button dismisses and then calls the listener, which
 * receives no data, so the caller must already know which coupons to claim.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CheckHasStoreCoupon;
import com.mimevia.pttlearn.ui.adapter.StoreCouponRvAdapter;

import java.util.List;

/**
 * Lists the store coupons waiting for the user, with a button to take them all.
 */
public class GetStoreCouponDialog extends Dialog {

    private OnMyClickListener listener;

    public GetStoreCouponDialog(Context context, List<CheckHasStoreCoupon.DataBean> list) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_get_store_coupon);
        RecyclerView rvCoupon = findViewById(R.id.rv_get_store_coupon_dialog);
        rvCoupon.setLayoutManager(new LinearLayoutManager(context));
        // The list goes to the adapter once, at construction; the dialog keeps no other reference
        // to it and offers no way to refresh it.
        rvCoupon.setAdapter(new StoreCouponRvAdapter(list));
        findViewById(R.id.tv_close_get_store_coupon_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_get_all_get_store_coupon_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first means the dialog goes away whether or not a listener is set.
                dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    public void setOnClickListener(OnMyClickListener listener) {
        this.listener = listener;
    }

    public interface OnMyClickListener {
        void onClick();
    }
}
