/*
 * Builds a title-less dialog that loads one picture from a URL with Glide and wires four buttons.
 * Save, WeChat friend and WeChat square forward to the listener set through setOnClickListener,
 * and cancel alone closes the dialog. Each click reads the listener field at that moment, so a
 * missing listener turns the three action buttons into no-ops rather than errors.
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
 * Shows an admission letter or student card picture with save and WeChat share choices. The
 * dialog stays open after a choice; the caller decides what happens next.
 */
public class ShareLetterAdmissionDialog extends Dialog {

    /**
     * Null until setOnClickListener is called; while null, the save and share buttons do nothing.
     */
    private LetterAdmissionClickListener listener;

    public ShareLetterAdmissionDialog(Context context, String pictureUrl) {
        super(context);
        // Has to run before setContentView, since Android refuses feature requests once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_letter_admission);
        ImageView ivPicture = findViewById(R.id.iv_picture_share_letter_admission_dialog);
        // With a null or empty URL no load starts, and the image view shows the layout's own
        // content.
        if (!TextUtils.isEmpty(pictureUrl)) {
            Glide.with(context).load(pictureUrl).into(ivPicture);
        }
        findViewById(R.id.tv_save_share_letter_admission_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickSave();
                }
            }
        });
        findViewById(R.id.tv_wx_friend_share_letter_admission_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickShareWxFriend();
                }
            }
        });
        findViewById(R.id.tv_wx_square_share_letter_admission_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The square button reports through onClickShareFriendSquare, not the
                    // onClickShareWxSquare of ShareCourseDialog's listener, so the two listener
                    // types cannot stand in for each other.
                    listener.onClickShareFriendSquare();
                }
            }
        });
        // Only cancel dismisses; the other three buttons leave closing to the listener.
        findViewById(R.id.tv_cancel_share_letter_admission_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnClickListener(LetterAdmissionClickListener listener) {
        this.listener = listener;
    }

    public interface LetterAdmissionClickListener {
        void onClickSave();

        void onClickShareWxFriend();

        void onClickShareFriendSquare();
    }
}
