/*
 * Connects PesonalBasicInfoActivity to its layout: one text field is assigned from the source
 * view, and ten clickable views get debouncing listeners that forward to the activity's onClick.
 * Each clickable view is also kept in its own field so unbind can remove its listener. The
 * one-argument constructor takes the window's decor view as the source, which means setContentView
 * must already have been called. unbind clears the text field, the listeners and the stored views,
 * and may be called only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class PesonalBasicInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; the null value after unbind is what the guard in
     * unbind checks.
     */
    private PesonalBasicInfoActivity target;

    private View view7f0a0db4;
    private View view7f0a0db1;
    private View view7f0a0daa;
    private View view7f0a0dad;
    private View view7f0a0da7;
    private View view7f0a0da9;
    private View view7f0a0db2;
    private View view7f0a0da8;
    private View view7f0a0daf;
    private View view7f0a02de;

    public PesonalBasicInfoActivity_ViewBinding(PesonalBasicInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups throw when an id is missing or the view has the wrong type, so a layout without any
     * of these eleven views cannot be bound.
     */
    public PesonalBasicInfoActivity_ViewBinding(final PesonalBasicInfoActivity target, View source) {
        this.target = target;

        View view;
        // Assigned before any listener is attached, so the field is already set if a click arrives
        // during binding.
        target.tvPhonePersonalBasicInfo = Utils.findRequiredViewAsType(source, R.id.tv_phone_personal_basic_info, "field 'tvPhonePersonalBasicInfo'", TextView.class);
        // Each detail listener passes the view to onClick unchanged; the activity's switch picks
        // the action by id, so the order of these blocks has no effect.
        view = Utils.findRequiredView(source, R.id.tv_watch_detail_true_name, "method 'onClick'");
        view7f0a0db4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_watch_detail_sex, "method 'onClick'");
        view7f0a0db1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_watch_detail_head, "method 'onClick'");
        view7f0a0daa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_watch_detail_nickname, "method 'onClick'");
        view7f0a0dad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_watch_detail_birthday, "method 'onClick'");
        view7f0a0da7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_watch_detail_farm_name, "method 'onClick'");
        view7f0a0da9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_watch_detail_sow_count, "method 'onClick'");
        view7f0a0db2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_watch_detail_farm_address, "method 'onClick'");
        view7f0a0da8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_watch_detail_position, "method 'onClick'");
        view7f0a0daf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back control uses the same forwarding path; finish is chosen inside onClick, not
        // here.
        view = Utils.findRequiredView(source, R.id.iv_back_personal_basic_info, "method 'onClick'");
        view7f0a02de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PesonalBasicInfoActivity target = this.target;
        // A second call throws IllegalStateException before any field is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's field stops it from holding a view that belongs to the torn-down
        // layout.
        target.tvPhonePersonalBasicInfo = null;

        // Removing each listener before nulling the field drops the view's reference back to this
        // binding and to the activity.
        view7f0a0db4.setOnClickListener(null);
        view7f0a0db4 = null;
        view7f0a0db1.setOnClickListener(null);
        view7f0a0db1 = null;
        view7f0a0daa.setOnClickListener(null);
        view7f0a0daa = null;
        view7f0a0dad.setOnClickListener(null);
        view7f0a0dad = null;
        view7f0a0da7.setOnClickListener(null);
        view7f0a0da7 = null;
        view7f0a0da9.setOnClickListener(null);
        view7f0a0da9 = null;
        view7f0a0db2.setOnClickListener(null);
        view7f0a0db2 = null;
        view7f0a0da8.setOnClickListener(null);
        view7f0a0da8 = null;
        view7f0a0daf.setOnClickListener(null);
        view7f0a0daf = null;
        view7f0a02de.setOnClickListener(null);
        view7f0a02de = null;
    }
}
