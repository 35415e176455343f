/*
 * Connects WithdrawToWxActivity to its layout. It assigns the amount field, balance text and
 * withdraw button, and routes clicks on the button, the back view and the withdraw-all view to
 * onViewClicked. Each listener is a DebouncingOnClickListener, which drops a repeat click until
 * its reset has run on the main thread, in addition to the activity's own fast-click check. The
 * clicked views are kept in this object so unbind can remove their listeners, and unbind may run
 * only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WithdrawToWxActivity_ViewBinding implements Unbinder {
    private WithdrawToWxActivity target;

    /**
     * Kept here because the back and withdraw-all views have no field on the activity, and the
     * button field is nulled before its listener is removed.
     */
    private View btnWithdrawToWxView;

    private View ivBackWithdrawToWxView;

    private View tvWithdrawAllView;

    public WithdrawToWxActivity_ViewBinding(WithdrawToWxActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawToWxActivity_ViewBinding(final WithdrawToWxActivity target, View source) {
        this.target = target;

        View view;
        target.etWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.et_withdraw_amount, "field 'etWithdrawAmount'", EditText.class);
        target.tvCurrentChange = Utils.findRequiredViewAsType(source, R.id.tv_current_change, "field 'tvCurrentChange'", TextView.class);
        // The description names both the field and the method, so a missing view's error points at
        // both uses.
        view = Utils.findRequiredView(source, R.id.btn_withdraw_to_wx, "field 'btnWithdrawToWx' and method 'onViewClicked'");
        target.btnWithdrawToWx = Utils.castView(view, R.id.btn_withdraw_to_wx, "field 'btnWithdrawToWx'", Button.class);
        btnWithdrawToWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Found only to hold a listener; no activity field is set for it.
        view = Utils.findRequiredView(source, R.id.iv_back_withdraw_to_wx, "method 'onViewClicked'");
        ivBackWithdrawToWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "method 'onViewClicked'");
        tvWithdrawAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawToWxActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etWithdrawAmount = null;
        target.tvCurrentChange = null;
        target.btnWithdrawToWx = null;

        // Listeners are removed so the views no longer reach the activity through onViewClicked.
        btnWithdrawToWxView.setOnClickListener(null);
        btnWithdrawToWxView = null;
        ivBackWithdrawToWxView.setOnClickListener(null);
        ivBackWithdrawToWxView = null;
        tvWithdrawAllView.setOnClickListener(null);
        tvWithdrawAllView = null;
    }
}
