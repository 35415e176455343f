/*
 * Shows the given message in a title-less dialog whose confirm button only closes it; the text is
 * set once in the constructor, and the dialog gives no way to change it later.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mimevia.pttlearn.R;

/**
 * Shows a message returned by the delivery reminder requests.
 */
public class DeliveryRemindDialog extends Dialog {

    public DeliveryRemindDialog(Context context, String msg) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delivery_remind);
        TextView tvMsg = findViewById(R.id.tv_msg_delivery_remind_dialog);
        // A null msg leaves the view blank, since TextView treats null as empty text.
        tvMsg.setText(msg);
        findViewById(R.id.tv_sure_delivery_remind_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
