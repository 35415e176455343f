/*
 * Title-less dialog with one button per map app, each reporting to the listener without closing
 * the dialog, and a cancel button that closes it.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.mimevia.pttlearn.R;

/**
 * Lets the user pick the map app to navigate with.
 */
public class OpenMapDialog extends Dialog {

    private OnSelectMapClickListener listener;

    public OpenMapDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_open_map);
        findViewById(R.id.tv_baidu_open_map_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The map buttons do not close the dialog; if it should close, the listener
                    // has to do it.
                    listener.clickBaidu();
                }
            }
        });
        findViewById(R.id.tv_gaode_open_map_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickGaode();
                }
            }
        });
        findViewById(R.id.tv_cancel_open_map_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls cancel() rather than dismiss(), so an OnCancelListener set on the dialog
                // runs before it is dismissed.
                cancel();
            }
        });
    }

    /**
     * Without a listener, both map buttons do nothing.
     */
    public void setOnSelectMapClickListener(OnSelectMapClickListener listener) {
        this.listener = listener;
    }

    public interface OnSelectMapClickListener {
        void clickBaidu();

        void clickGaode();
    }
}
