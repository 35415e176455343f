/*
 * Builds a title-less dialog with no picture of its own, only buttons. Friend, square and save
 * forward to the listener set through setOnClickListener, and cancel closes the dialog. None of
 * the three action buttons dismisses, so the listener has to close the dialog itself when an
 * action should end it.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.mimevia.pttlearn.R;

/**
 * Actions on a live picture: send to a WeChat friend, share to Moments, save.
 */
public class ShareLivePictureDialog extends Dialog {

    /**
     * Null until setOnClickListener is called; while null, the three action buttons do nothing.
     */
    private OnMoreClickListener listener;

    public ShareLivePictureDialog(Context context) {
        super(context);
        // Needs to precede setContentView; Android refuses feature requests after content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_live_picture);
        findViewById(R.id.tv_wx_friend_share_live_picture_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Runs on the main thread inside the click handler, with the dialog still
                    // showing.
                    listener.onClickShareFriend();
                }
            }
        });
        findViewById(R.id.tv_wx_square_share_live_picture_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickShareFriendSquare();
                }
            }
        });
        findViewById(R.id.tv_save_share_live_picture_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickSavePicture();
                }
            }
        });
        // Cancel is the only button that closes the dialog here.
        findViewById(R.id.tv_cancel_share_live_picture_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnClickListener(OnMoreClickListener listener) {
        this.listener = listener;
    }

    public interface OnMoreClickListener {
        void onClickShareFriend();

        void onClickShareFriendSquare();

        void onClickSavePicture();
    }
}
