/*
 * Title-less dialog that fills in the sender label and the wish text once, at construction; open
 * only reports to the listener, and close only dismisses.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mimevia.pttlearn.R;

/**
 * A red packet ready to open: the sender's name, the packet's wish and the open button. The
 * caller closes the dialog once the packet has been opened.
 */
public class OpenRedPacketDialog extends Dialog {

    private OnOpenRedPacketClickListener listener;

    public OpenRedPacketDialog(Context context, String nickName, String desc) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_open_red_packet);
        TextView tvName = findViewById(R.id.tv_name_open_red_packet_dialog);
        // The nickname is joined to the fixed suffix as given, with no check for empty input.
        tvName.setText(nickName + "的红包");
        TextView tvDesc = findViewById(R.id.tv_desc_open_red_packet_dialog);
        // An empty or null desc falls back to the goodLuck string resource, so the wish line shows
        // that text instead.
        tvDesc.setText(TextUtils.isEmpty(desc) ? context.getString(R.string.goodLuck) : desc);
        findViewById(R.id.tv_open_open_red_packet_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays up after open is tapped; the listener is told and decides what
                // follows.
                if (listener != null) {
                    listener.onClickOpen();
                }
            }
        });
        findViewById(R.id.tv_close_open_red_packet_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnClickListener(OnOpenRedPacketClickListener listener) {
        this.listener = listener;
    }

    public interface OnOpenRedPacketClickListener {
        void onClickOpen();
    }
}
