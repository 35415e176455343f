/*
 * Shows the bitmap passed in by the caller in a title-less dialog whose close button only
 * dismisses it; the bitmap is set once, and the dialog neither builds nor recycles it.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.mimevia.pttlearn.R;

/**
 * Shows the invite QR code for a friend to scan.
 */
public class FaceToFaceInviteDialog extends Dialog {

    public FaceToFaceInviteDialog(Context context, Bitmap qrBitmap) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_face_to_face_invite);
        ImageView ivQrCode = findViewById(R.id.iv_qr_code_face_to_face_invite_dialog);
        // A null bitmap leaves the image view empty.
        ivQrCode.setImageBitmap(qrBitmap);
        findViewById(R.id.tv_close_face_to_face_invite_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
