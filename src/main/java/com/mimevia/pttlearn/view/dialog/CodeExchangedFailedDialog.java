/*
 * Builds a title-less dialog from its layout whose one button only closes it; nothing is reported
 * back to the caller.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.mimevia.pttlearn.R;

/**
 * Told when a coupon code could not be exchanged.
 */
public class CodeExchangedFailedDialog extends Dialog {

    public CodeExchangedFailedDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_code_exchanged_failed);
        findViewById(R.id.tv_sure_code_exchanged_failed_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
