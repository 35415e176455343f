/*
 * Title-less action sheet for a course. The four action buttons only report to the listener and
 * leave the dialog open; only the cancel button closes it. The collect label is chosen from
 * merchandiseType at construction and afterwards changes only through setAlreadyCollect or
 * cancelCollect, so the caller must flip it itself once the collect state changes.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mimevia.pttlearn.R;

/**
 * More actions of a course: home page, invite ranking, collect / collected, evaluate.
 * merchandiseType 1 means the course is collected already.
 */
public class MoreDialog extends Dialog {

    private final TextView tvCollect;
    private OnMoreClickListener listener;

    public MoreDialog(Context context, int merchandiseType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_more);
        tvCollect = findViewById(R.id.tv_collect_more_dialog);
        // Any value other than 1, for example 0, shows the plain collect label.
        if (merchandiseType == 1) {
            setAlreadyCollect();
        } else {
            cancelCollect();
        }
        findViewById(R.id.tv_homepage_more_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickHomepage();
                }
            }
        });
        findViewById(R.id.tv_invite_rank_more_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickInviteRank();
                }
            }
        });
        // The tap leaves the label unchanged; only the two setters below change it.
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickCollect();
                }
            }
        });
        findViewById(R.id.tv_evaluate_more_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickEvaluate();
                }
            }
        });
        findViewById(R.id.tv_cancel_more_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Public so the caller can update the label while the dialog is still open.
     */
    public void setAlreadyCollect() {
        tvCollect.setText("已收藏");
    }

    public void cancelCollect() {
        tvCollect.setText("收藏");
    }

    /**
     * One listener serves all four action buttons; a null listener makes them all do nothing.
     */
    public void setOnClickListener(OnMoreClickListener listener) {
        this.listener = listener;
    }

    public interface OnMoreClickListener {
        void onClickHomepage();

        void onClickInviteRank();

        void onClickCollect();

        void onClickEvaluate();
    }
}
