package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.mimevia.pttlearn.R;

/**
 * Box for a note when confirming an order. The order screens keep a field for it and close it
 * after the order request succeeds.
 */
public class InputConfirmOrderTipsDialog extends Dialog {

    public InputConfirmOrderTipsDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_confirm_order_tips);
        findViewById(R.id.tv_cancel_input_confirm_order_tips_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
