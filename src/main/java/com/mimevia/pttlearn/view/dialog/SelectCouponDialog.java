/*
 * Shows the coupon list in a title-less dialog, or an empty view when the list is null or empty.
 * The check flags live on the coupon objects themselves, and markChecked rewrites them at
 * construction and on every tap, so the caller's list changes in place. A tap also redraws the
 * rows and reports the position; only the close button closes the dialog.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CheckCoupon;
import com.mimevia.pttlearn.ui.adapter.SelectCouponRvAdapter;

import java.util.List;

/**
 * The user's usable coupons with the current choice marked; a tap reports the coupon's position.
 */
public class SelectCouponDialog extends Dialog {

    private OnClickListener onClickListener;

    public SelectCouponDialog(Context context, final List<CheckCoupon.DataBean> list, int selectedPosition) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_coupon);
        RecyclerView rvCoupon = findViewById(R.id.rv_select_coupon_dialog);
        View tvEmpty = findViewById(R.id.tv_empty_select_coupon_dialog);
        boolean empty = list == null || list.isEmpty();
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvCoupon.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Marking before the adapter is built lets the first draw show the caller's current
        // choice; a selectedPosition outside the list, such as -1, leaves every coupon unchecked.
        markChecked(list, selectedPosition);
        final SelectCouponRvAdapter adapter = new SelectCouponRvAdapter(list);
        rvCoupon.setLayoutManager(new LinearLayoutManager(context));
        rvCoupon.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                markChecked(list, position);
                // Every row is redrawn because both the previously checked coupon and the new one
                // change.
                adapter.notifyDataSetChanged();
                if (onClickListener != null) {
                    onClickListener.onClick(position);
                }
            }
        });
        findViewById(R.id.tv_close_select_coupon_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Sets the flag true only at position and false everywhere else, skipping null entries: for
     * three coupons and position 1 the flags become false, true, false.
     */
    private static void markChecked(List<CheckCoupon.DataBean> list, int position) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            CheckCoupon.DataBean dataBean = list.get(i);
            if (dataBean != null) {
                dataBean.setCheck(i == position);
            }
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
