package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mimevia.pttlearn.R;

/**
 * One day's reminder message of a sow log, under its date.
 */
public class DeliveryRemindEverydayDetailDialog extends Dialog {

    public DeliveryRemindEverydayDetailDialog(Context context, String labelMessage, String messageDate) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delivery_remind_everyday_detail);
        TextView tvDate = findViewById(R.id.tv_date_delivery_remind_everyday_detail_dialog);
        tvDate.setText(messageDate);
        TextView tvMsg = findViewById(R.id.tv_msg_delivery_remind_everyday_detail_dialog);
        tvMsg.setText(labelMessage);
        findViewById(R.id.tv_sure_delivery_remind_everyday_detail_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
