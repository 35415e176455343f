/*
 * Title-less dialog with two buttons: the detail button reports to the listener set through
 * setOnClickListener and leaves the dialog open, while the close button only dismisses it.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.mimevia.pttlearn.R;

/**
 * Told when a red packet has been taken out; offers the packet's detail.
 */
public class EmptyRedPacketDialog extends Dialog {

    private OnOpenRedPacketClickListener listener;

    public EmptyRedPacketDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_empty_red_packet);
        findViewById(R.id.tv_watch_detail_empty_red_packet_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the detail button does nothing, and the dialog is not
                // dismissed here, so the listener decides whether it closes.
                if (listener != null) {
                    listener.onClickWatchDetail();
                }
            }
        });
        findViewById(R.id.tv_close_empty_red_packet_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null silences the detail button.
     */
    public void setOnClickListener(OnOpenRedPacketClickListener listener) {
        this.listener = listener;
    }

    public interface OnOpenRedPacketClickListener {
        void onClickWatchDetail();
    }
}
