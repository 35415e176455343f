/*
 * Wires StoreWithdrawSuccessActivity to its layout. It finds the bank-card text view and the
 * finish button by id, and routes finish clicks through a debouncing listener to onViewClicked.
 * unbind clears both so the activity can be released, and a second unbind throws.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class StoreWithdrawSuccessActivity_ViewBinding implements Unbinder {
    private StoreWithdrawSuccessActivity target;

    private View viewFinish;

    public StoreWithdrawSuccessActivity_ViewBinding(StoreWithdrawSuccessActivity target) {
        // Looks up views under the decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public StoreWithdrawSuccessActivity_ViewBinding(final StoreWithdrawSuccessActivity target, View source) {
        this.target = target;
        target.tvWithdrawBankCard = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank_card, "field 'tvWithdrawBankCard'", TextView.class);
        viewFinish = Utils.findRequiredView(source, R.id.tv_finish_withdraw, "method 'onViewClicked'");
        viewFinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, since onViewClicked takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        StoreWithdrawSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWithdrawBankCard = null;

        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}
