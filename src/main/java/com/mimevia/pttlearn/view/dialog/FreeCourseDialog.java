/*
 * Title-less confirm dialog for the free viewing chance: cancel only closes it, while confirm
 * closes it and then calls the listener.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.mimevia.pttlearn.R;

/**
 * Offers the user's free chance to watch the current course.
 */
public class FreeCourseDialog extends Dialog {

    private OnClickListener onClickListener;

    public FreeCourseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_free_course);
        findViewById(R.id.tv_cancel_free_course_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure_free_course_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the dialog is already closing when the
                // listener runs, so anything the listener shows is not covered by this one.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick();
                }
            }
        });
    }

    /**
     * With no listener set, confirm still closes the dialog and nothing else happens.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
