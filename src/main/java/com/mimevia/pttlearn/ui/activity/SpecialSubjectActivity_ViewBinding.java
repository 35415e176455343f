/*
 * Connects the list view and the back button of SpecialSubjectActivity to its field and its
 * onViewClicked handler, and clears both again in unbind.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class SpecialSubjectActivity_ViewBinding implements Unbinder {
    private SpecialSubjectActivity target;

    private View viewBack;

    public SpecialSubjectActivity_ViewBinding(SpecialSubjectActivity target) {
        // Looks the views up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SpecialSubjectActivity_ViewBinding(final SpecialSubjectActivity target, View source) {
        this.target = target;

        View view;
        target.rvAllSpecialSubject = Utils.findRequiredViewAsType(source, R.id.rv_all_special_subject, "field 'rvAllSpecialSubject'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_all_special_subject, "method 'onViewClicked'");
        viewBack = view;
        // The debouncing listener drops clicks that arrive too close together before calling the
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SpecialSubjectActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAllSpecialSubject = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
