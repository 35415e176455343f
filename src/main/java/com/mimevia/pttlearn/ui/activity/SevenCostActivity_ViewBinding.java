/*
 * Connects SevenCostActivity's three list fields and its click handler to the inflated layout for
 * ButterKnife. The constructor finds the lists and the three clickable views by id and keeps the
 * clickable ones so that unbind can detach their listeners. Every click is forwarded to the
 * activity's onClick, which switches on the view id. unbind clears the fields and the listeners,
 * and it may run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.MyRecyclerView;

public class SevenCostActivity_ViewBinding implements Unbinder {
    private SevenCostActivity target;
    private View viewIvBackSevenCost;
    private View viewTvMoreCourseSevenCost;
    private View viewTvMoreCaseSevenCost;

    public SevenCostActivity_ViewBinding(SevenCostActivity target) {
        // The window's decor view is used as the root, so setContentView must already have run or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public SevenCostActivity_ViewBinding(final SevenCostActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view is not a MyRecyclerView;
        // the quoted string names the field in that error.
        target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_seven_cost_course, "field 'rvCourse'", MyRecyclerView.class);
        target.rvCase = Utils.findRequiredViewAsType(source, R.id.rv_seven_cost_case, "field 'rvCase'", MyRecyclerView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_seven_cost_recommend, "field 'rvRecommend'", MyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_seven_cost, "method 'onClick'");
        viewIvBackSevenCost = view;
        // The debouncing listener drops clicks that arrive in quick succession before it
        // re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_course_seven_cost, "method 'onClick'");
        viewTvMoreCourseSevenCost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_case_seven_cost, "method 'onClick'");
        viewTvMoreCaseSevenCost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SevenCostActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCourse = null;
        target.rvCase = null;
        target.rvRecommend = null;

        // Removing the listeners releases the anonymous listener objects, which hold a reference
        // to the activity.
        viewIvBackSevenCost.setOnClickListener(null);
        viewIvBackSevenCost = null;
        viewTvMoreCourseSevenCost.setOnClickListener(null);
        viewTvMoreCourseSevenCost = null;
        viewTvMoreCaseSevenCost.setOnClickListener(null);
        viewTvMoreCaseSevenCost = null;
    }
}
