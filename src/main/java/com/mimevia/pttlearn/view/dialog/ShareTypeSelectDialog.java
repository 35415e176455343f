/*
 * Builds a title-less dialog with two share buttons and a cancel button. The share buttons only
 * forward to the listener set through setOnClickListener, and cancel is the one button that
 * dismisses. The listener is read at each click, so it may be attached after the dialog is shown.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.mimevia.pttlearn.R;

/**
 * Where to share: a WeChat friend or Moments. The caller closes the dialog once the share has
 * gone out, so it stays open when the share is refused.
 */
public class ShareTypeSelectDialog extends Dialog {

    /**
     * Of this class's own OnShareCourseListener type, which has no save method and is distinct
     * from ShareCourseDialog's interface of the same name. While null, both share buttons do
     * nothing.
     */
    private OnShareCourseListener listener;

    public ShareTypeSelectDialog(Context context) {
        super(context);
        // Has to precede setContentView, because feature requests are refused once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_type_select);
        findViewById(R.id.tv_wx_friend_share_type_select_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickShareWxFriend();
                }
            }
        });
        findViewById(R.id.tv_wx_square_share_type_select_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickShareWxSquare();
                }
            }
        });
        findViewById(R.id.tv_cancel_share_type_select_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnClickListener(OnShareCourseListener listener) {
        this.listener = listener;
    }

    /**
     * A different type from ShareCourseDialog.OnShareCourseListener; an implementation of one does
     * not fit the other.
     */
    public interface OnShareCourseListener {
        void onClickShareWxFriend();

        void onClickShareWxSquare();
    }
}
