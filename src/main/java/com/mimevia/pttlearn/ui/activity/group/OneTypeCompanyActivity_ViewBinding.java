/*
 * Connects the activity's annotated fields and click method to views found in a source view. The
 * constructor looks up five required views by id and assigns them to the target's fields. It also
 * attaches debouncing listeners to five clickable views, each of which forwards to the target's
 * OnClick. It keeps those clickable views so that unbind can detach their listeners and clear
 * every reference it set.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.MyRecyclerView;
import com.youth.banner.Banner;

public class OneTypeCompanyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity. It is set to null in unbind to mark the bindings as cleared.
     */
    private OneTypeCompanyActivity target;

    /**
     * These five views are stored only so unbind can remove the listeners attached to them.
     */
    private View viewBackBranchIndex;
    private View viewSearchFind;
    private View viewWatchMoreExclusiveCourse;
    private View viewIntegralStoreText;
    private View viewWatchMoreCompanyInfo;

    public OneTypeCompanyActivity_ViewBinding(OneTypeCompanyActivity target) {
        // Binding from the activity alone searches its whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OneTypeCompanyActivity_ViewBinding(final OneTypeCompanyActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail when the id is missing or the view has the wrong type, and the
        // quoted text names the field in that failure.
        target.bannerBranchIndex = Utils.findRequiredViewAsType(source, R.id.banner_branch_index, "field 'bannerBranchIndex'", Banner.class);
        target.rvMenuBranchIndex = Utils.findRequiredViewAsType(source, R.id.rv_menu_branch_index, "field 'rvMenuBranchIndex'", MyRecyclerView.class);
        target.rvExclusiveCourse = Utils.findRequiredViewAsType(source, R.id.rv_exclusive_course, "field 'rvExclusiveCourse'", MyRecyclerView.class);
        target.rvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.rv_company_info, "field 'rvCompanyInfo'", MyRecyclerView.class);
        target.lltCompanyInfo = Utils.findRequiredViewAsType(source, R.id.ll_company_info, "field 'lltCompanyInfo'", LinearLayout.class);
        // The description names the method instead of a field, so a missing clickable view is
        // reported against OnClick.
        view = Utils.findRequiredView(source, R.id.iv_back_branch_index, "method 'OnClick'");
        viewBackBranchIndex = view;
        // The debouncing listener forwards to OnClick, which runs its own fast-click check as
        // well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_find, "method 'OnClick'");
        viewSearchFind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_watch_more_exclusive_course, "method 'OnClick'");
        viewWatchMoreExclusiveCourse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_integral_store_text, "method 'OnClick'");
        viewIntegralStoreText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_watch_more_company_info, "method 'OnClick'");
        viewWatchMoreCompanyInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OneTypeCompanyActivity target = this.target;
        // A second unbind call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's bound fields, so any later use of them needs a fresh binding.
        target.bannerBranchIndex = null;
        target.rvMenuBranchIndex = null;
        target.rvExclusiveCourse = null;
        target.rvCompanyInfo = null;
        target.lltCompanyInfo = null;

        // Removing each listener first stops it from calling into the activity after the views are
        // released.
        viewBackBranchIndex.setOnClickListener(null);
        viewBackBranchIndex = null;
        viewSearchFind.setOnClickListener(null);
        viewSearchFind = null;
        viewWatchMoreExclusiveCourse.setOnClickListener(null);
        viewWatchMoreExclusiveCourse = null;
        viewIntegralStoreText.setOnClickListener(null);
        viewIntegralStoreText = null;
        viewWatchMoreCompanyInfo.setOnClickListener(null);
        viewWatchMoreCompanyInfo = null;
    }
}
