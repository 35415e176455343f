/*
 * Builds a title-less dialog that shows the amount, fee and rate strings it is given, a
 * destination label picked by outType, and a code field. Confirm trims the field; an empty value
 * raises a long toast and the dialog stays open. Otherwise the dialog closes and the code goes to
 * the listener set through setOnFinishInputListener, and cancel just closes it.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.mimevia.pttlearn.R;

/**
 * Confirms a withdrawal: the amount, the fee and where it goes (outType 1 bank card, 3 order
 * system), and takes the SMS code sent for it.
 */
public class WithdrawInputPwdDialog extends Dialog {

    /**
     * Null until setOnFinishInputListener is called; while null, a valid confirm still closes the
     * dialog but the code is lost.
     */
    private OnFinishInputListener listener;

    public WithdrawInputPwdDialog(Context context, String allAmount, String chargedFee, String feeRate, int outType) {
        super(context);
        // Has to precede setContentView; Android refuses feature requests after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_withdraw_input_pwd);
        TextView tvAmount = findViewById(R.id.tv_amount_withdraw_input_pwd_dialog);
        // The amount is shown as given, with no parsing or formatting: "12.50" appears as ¥12.50.
        tvAmount.setText("\u00A5" + allAmount);
        TextView tvFee = findViewById(R.id.tv_fee_withdraw_input_pwd_dialog);
        // The fee and the rate are concatenated verbatim, so chargedFee "2.00" with feeRate "0.1%"
        // shows the fee label, ¥2.00, two spaces, the rate label and 0.1%.
        tvFee.setText("手续费:\u00A5" + chargedFee + "  费率:" + feeRate);
        TextView tvTarget = findViewById(R.id.tv_target_withdraw_input_pwd_dialog);
        // Any outType other than 1 or 3 leaves the target view with the layout's own text.
        if (outType == 1) {
            tvTarget.setText("提现到银行卡");
        } else if (outType == 3) {
            tvTarget.setText("提现到订单系统");
        }
        final EditText etCode = findViewById(R.id.et_code_withdraw_input_pwd_dialog);
        findViewById(R.id.tv_cancel_withdraw_input_pwd_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure_withdraw_input_pwd_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a field holding only spaces counts as empty and is refused below.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showLong("请输入验证码");
                    // Returning without dismissing lets the user correct the input in the same
                    // dialog.
                    return;
                }
                // Dismiss runs before the callback, so the listener finds the dialog already
                // closed and may show another one.
                dismiss();
                if (listener != null) {
                    listener.onFinish(code);
                }
            }
        });
    }

    public void setOnFinishInputListener(OnFinishInputListener listener) {
        this.listener = listener;
    }

    public interface OnFinishInputListener {
        /**
         * Receives the trimmed, non-empty text of the code field.
         */
        void onFinish(String pwd);
    }
}
