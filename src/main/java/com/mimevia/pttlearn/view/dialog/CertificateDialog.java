/*
 * Builds a title-less dialog from its layout, loads the certificate address into the image with
 * Glide when it is neither null nor empty, and wires four buttons. Save and the two WeChat share
 * buttons only forward to the CertificateClickListener and do nothing while none is set. Cancel is
 * the one button that dismisses.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mimevia.pttlearn.R;

/**
 * Shows a certificate image with save and WeChat share choices. The dialog stays open after a
 * choice; the caller decides what happens next.
 */
public class CertificateDialog extends Dialog {

    private CertificateClickListener listener;

    public CertificateDialog(Context context, String certificateUrl) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_certificate);
        ImageView ivCertificate = findViewById(R.id.iv_certificate_dialog);
        // A null or empty address leaves the image as the layout defines it instead of handing
        // Glide nothing to load.
        if (!TextUtils.isEmpty(certificateUrl)) {
            // Glide is bound to the given context, so the load follows that context's lifecycle
            // rather than the dialog's.
            Glide.with(context).load(certificateUrl).into(ivCertificate);
        }
        findViewById(R.id.tv_save_certificate_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickSave();
                }
            }
        });
        findViewById(R.id.tv_wx_friend_certificate_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickShareWxFriend();
                }
            }
        });
        findViewById(R.id.tv_wx_square_certificate_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickShareFriendSquare();
                }
            }
        });
        findViewById(R.id.tv_cancel_certificate_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Can be set at any time after construction, because the click handlers read the field when
     * clicked.
     */
    public void setOnClickListener(CertificateClickListener listener) {
        this.listener = listener;
    }

    public interface CertificateClickListener {
        void onClickSave();

        void onClickShareWxFriend();

        void onClickShareFriendSquare();
    }
}
