/*
 * Connects SevenCostMoreCourseActivity's list field, its title field and its back button to the
 * inflated layout for ButterKnife, and undoes those links in unbind. Clicks on the back view go
 * through a debouncing listener to the activity's onClick. unbind clears both fields and the
 * listener, and it throws if called a second time.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class SevenCostMoreCourseActivity_ViewBinding implements Unbinder {
    private SevenCostMoreCourseActivity target;
    private View viewIvBackSevenCostMoreCourse;

    public SevenCostMoreCourseActivity_ViewBinding(SevenCostMoreCourseActivity target) {
        // Lookups start from the window's decor view, so the layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SevenCostMoreCourseActivity_ViewBinding(final SevenCostMoreCourseActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type.
        target.rvSevenCostMoreCourse = Utils.findRequiredViewAsType(source, R.id.rv_seven_cost_more_course, "field 'rvSevenCostMoreCourse'", RecyclerView.class);
        target.tvTitleSevenCostOrLeanProduction = Utils.findRequiredViewAsType(source, R.id.tv_title_seven_cost_or_lean_production, "field 'tvTitleSevenCostOrLeanProduction'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_seven_cost_more_course, "method 'onClick'");
        viewIvBackSevenCostMoreCourse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SevenCostMoreCourseActivity target = this.target;
        // target being null means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSevenCostMoreCourse = null;
        target.tvTitleSevenCostOrLeanProduction = null;

        // Detaching the listener drops its reference to the activity.
        viewIvBackSevenCostMoreCourse.setOnClickListener(null);
        viewIvBackSevenCostMoreCourse = null;
    }
}
