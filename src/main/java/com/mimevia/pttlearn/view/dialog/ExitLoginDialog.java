/*
 * Title-less confirm dialog: cancel only closes it, while confirm closes it and then calls the
 * listener set through setOnClickListener.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.mimevia.pttlearn.R;

/**
 * Asks before logging out.
 */
public class ExitLoginDialog extends Dialog {

    private OnExitClickListener listener;

    public ExitLoginDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit_login);
        findViewById(R.id.tv_cancel_exit_login_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure_exit_login_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the dialog is already closing when the
                // listener runs, so screens or dialogs the listener opens are not left under this
                // one.
                dismiss();
                // With no listener set, confirm just closes the dialog.
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    public void setOnClickListener(OnExitClickListener listener) {
        this.listener = listener;
    }

    public interface OnExitClickListener {
        void onClick();
    }
}
