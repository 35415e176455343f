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
 * The home page's tip picture. A tap on the picture is reported when the caller has set a
 * listener (only pictures that lead somewhere get one); objtype names where it leads and is
 * acted on by the caller.
 */
public class SignTipDialog extends Dialog {

    private OnMyClickListener listener;

    public SignTipDialog(Context context, String url, int objtype) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sign_tip);
        ImageView ivPicture = findViewById(R.id.iv_picture_sign_tip_dialog);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).into(ivPicture);
        }
        ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        findViewById(R.id.tv_close_sign_tip_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnClickListener(OnMyClickListener listener) {
        this.listener = listener;
    }

    public interface OnMyClickListener {
        void onClick();
    }
}
