/*
 * Builds a title-less dialog from its layout with cancel and add buttons. Both buttons dismiss the
 * dialog, and add then calls clickAdd() on the listener if one is set.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.mimevia.pttlearn.R;

/**
 * Shown when the delivery reminder list is empty: invites the user to add the first reminder.
 */
public class AddDeliveryRemindDialog extends Dialog {

    /**
     * Optional; while it is null, add only closes the dialog.
     */
    private OnClickListener onClickListener;

    public AddDeliveryRemindDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_delivery_remind);
        findViewById(R.id.tv_cancel_add_delivery_remind_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_add_add_delivery_remind_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so clickAdd() runs with this dialog already closing.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.clickAdd();
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickAdd();
    }
}
