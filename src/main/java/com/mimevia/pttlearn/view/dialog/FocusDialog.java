/*
 * Title-less dialog showing a fixed QR image from the app resources; cancel closes it, while save
 * only reports to the listener and leaves it open.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.mimevia.pttlearn.R;

/**
 * Shows the official account's QR code with a button to save it. The caller closes the dialog
 * once the image is saved.
 */
public class FocusDialog extends Dialog {

    private FocusClickListener listener;

    public FocusDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_focus);
        ImageView ivQrCode = findViewById(R.id.iv_qr_code_focus_dialog);
        // The image is a bundled mipmap, so it is the same for every user and needs no loading.
        ivQrCode.setImageResource(R.mipmap.ptt_official_acounts);
        findViewById(R.id.tv_cancel_focus_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_save_focus_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss here: the dialog stays up while the listener handles the save, and
                // without a listener the button does nothing.
                if (listener != null) {
                    listener.onClickSave();
                }
            }
        });
    }

    public void setOnClickListener(FocusClickListener listener) {
        this.listener = listener;
    }

    public interface FocusClickListener {
        void onClickSave();
    }
}
