/*
 * Builds a title-less dialog from its layout, fills in the coupon's value and name, and forwards a
 * tap on the use button to the listener without dismissing the dialog.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mimevia.pttlearn.R;

/**
 * Result of a successful coupon code exchange: the coupon's name and value, and a button to go
 * and use it.
 */
public class CodeExchangedCouponDialog extends Dialog {

    private OnMyClickListener listener;

    public CodeExchangedCouponDialog(Context context, String couponName, double discount) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_code_exchanged_coupon);
        TextView tvAmount = findViewById(R.id.tv_amount_code_exchanged_coupon_dialog);
        // The value follows a yen sign in Java's default double text, so 20 shows as ¥20.0 and 9.9
        // as ¥9.9.
        tvAmount.setText("\u00A5" + discount);
        TextView tvName = findViewById(R.id.tv_name_code_exchanged_coupon_dialog);
        tvName.setText(couponName);
        findViewById(R.id.tv_use_code_exchanged_coupon_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    /**
     * Can be set after construction, because the use button reads the field when clicked; with
     * none set, the tap does nothing.
     */
    public void setOnClickListener(OnMyClickListener listener) {
        this.listener = listener;
    }

    public interface OnMyClickListener {
        void onClick();
    }
}
