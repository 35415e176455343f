/*
 * Builds a title-less dialog that loads a poster from a URL with Glide and wires four buttons.
 * Save, WeChat friend and WeChat square each forward to the matching method of the listener set
 * through setOnClickListener, and cancel is the only one that closes the dialog. A button's call
 * is skipped while no listener is set, and the listener can be set or replaced at any time because
 * each click reads the field afresh.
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
 * Shows a course poster with save and WeChat share choices. The dialog stays open after a
 * choice; the caller decides what happens next.
 */
public class ShareCourseDialog extends Dialog {

    /**
     * Null until setOnClickListener is called; while null, the save and share buttons do nothing.
     */
    private OnShareCourseListener listener;

    public ShareCourseDialog(Context context, String posterUrl) {
        super(context);
        // Must precede setContentView, since Android refuses feature requests once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_course);
        ImageView ivPoster = findViewById(R.id.iv_poster_share_course_dialog);
        // A null or empty URL skips the load, and the image view keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(posterUrl)) {
            // Glide loads the image asynchronously, after the constructor has returned, and binds
            // the request to context's lifecycle.
            Glide.with(context).load(posterUrl).into(ivPoster);
        }
        findViewById(R.id.tv_save_share_course_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickSave();
                }
            }
        });
        findViewById(R.id.tv_wx_friend_share_course_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickShareWxFriend();
                }
            }
        });
        findViewById(R.id.tv_wx_square_share_course_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickShareWxSquare();
                }
            }
        });
        // The only button here that dismisses; after save or share, the dialog stays showing until
        // the listener closes it.
        findViewById(R.id.tv_cancel_share_course_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnClickListener(OnShareCourseListener listener) {
        this.listener = listener;
    }

    public interface OnShareCourseListener {
        void onClickSave();

        void onClickShareWxFriend();

        void onClickShareWxSquare();
    }
}
