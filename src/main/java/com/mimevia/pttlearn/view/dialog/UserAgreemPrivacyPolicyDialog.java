/*
 * Builds a title-less dialog that the back key and outside taps cannot close, with four buttons
 * that each only forward to the listener set through setOnClickListener. Two buttons ask to view
 * documents, and the other two decline or accept. Since no button dismisses and cancelling is
 * switched off, the dialog goes away only when code calls dismiss, typically from the listener.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.mimevia.pttlearn.R;

/**
 * First-use agreement: links to the user agreement and the privacy policy, and the decline /
 * accept buttons. It cannot be dismissed without a choice; the caller closes it.
 */
public class UserAgreemPrivacyPolicyDialog extends Dialog {

    /**
     * If it is never set, every button is a no-op, and with cancelling disabled the user has no
     * way to close the dialog.
     */
    private OnUserAgreementClickListener listener;

    public UserAgreemPrivacyPolicyDialog(Context context) {
        super(context);
        // Must be called before setContentView; Android refuses feature requests once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_agreem_privacy_policy);
        // Stops the back key from cancelling; neither this nor the next line prevents dismiss()
        // called from code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_user_agreement_user_agreem_privacy_policy_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The link buttons only report the tap; opening the document is up to the
                    // listener, and this dialog is not dismissed here.
                    listener.watchUserAgreement();
                }
            }
        });
        findViewById(R.id.tv_privacy_policy_user_agreem_privacy_policy_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.watchPrivacyPolicy();
                }
            }
        });
        findViewById(R.id.tv_not_user_agreem_privacy_policy_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Decline and accept only report the choice; neither closes the dialog here.
                    listener.onClickNot();
                }
            }
        });
        findViewById(R.id.tv_use_user_agreem_privacy_policy_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickUse();
                }
            }
        });
    }

    public void setOnClickListener(OnUserAgreementClickListener listener) {
        this.listener = listener;
    }

    public interface OnUserAgreementClickListener {
        void onClickNot();

        void onClickUse();

        void watchUserAgreement();

        void watchPrivacyPolicy();
    }
}
