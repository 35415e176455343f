/*
 * Connects the seven clickable views of PersonalInfoCollectListActivity to its onClick method and
 * removes those links again in unbind. The constructor looks each view up by id in the source
 * view, stores it in its own field and gives it a debouncing listener that forwards the clicked
 * view to onClick; the field exists only so unbind can later clear that listener. The one-argument
 * constructor uses the window's decor view as the source, so it needs setContentView to have run
 * first. No view fields of the activity itself are bound here.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class PersonalInfoCollectListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while bound; unbind sets it to null and treats a null value as already
     * cleared.
     */
    private PersonalInfoCollectListActivity target;

    private View view7f0a0712;
    private View view7f0a06fb;
    private View view7f0a0734;
    private View view7f0a06e4;
    private View view7f0a0714;
    private View view7f0a0739;
    private View view7f0a02e0;

    public PersonalInfoCollectListActivity_ViewBinding(PersonalInfoCollectListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is absent from the layout, so all seven views must exist for
     * binding to succeed.
     */
    public PersonalInfoCollectListActivity_ViewBinding(final PersonalInfoCollectListActivity target, View source) {
        this.target = target;

        View view;
        // Every listener passes the clicked view to onClick, which tells the rows apart by id; the
        // order of these lookups does not matter.
        view = Utils.findRequiredView(source, R.id.rlt_personal_basic_info, "method 'onClick'");
        view7f0a0712 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlt_farm_basic_info, "method 'onClick'");
        view7f0a06fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlt_trade_info, "method 'onClick'");
        view7f0a0734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlt_account_info, "method 'onClick'");
        view7f0a06e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlt_phone_info, "method 'onClick'");
        view7f0a0714 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlt_user_use_info, "method 'onClick'");
        view7f0a0739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back control goes through the same onClick, where its id leads to finish.
        view = Utils.findRequiredView(source, R.id.iv_back_personal_info_collect_list, "method 'onClick'");
        view7f0a02e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalInfoCollectListActivity target = this.target;
        // A second unbind throws before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each listener to null drops the reference from the view back to this binding and
        // its activity.
        view7f0a0712.setOnClickListener(null);
        view7f0a0712 = null;
        view7f0a06fb.setOnClickListener(null);
        view7f0a06fb = null;
        view7f0a0734.setOnClickListener(null);
        view7f0a0734 = null;
        view7f0a06e4.setOnClickListener(null);
        view7f0a06e4 = null;
        view7f0a0714.setOnClickListener(null);
        view7f0a0714 = null;
        view7f0a0739.setOnClickListener(null);
        view7f0a0739 = null;
        view7f0a02e0.setOnClickListener(null);
        view7f0a02e0 = null;
    }
}
