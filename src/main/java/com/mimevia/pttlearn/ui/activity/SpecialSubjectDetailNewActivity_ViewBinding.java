/*
 * Connects the views of SpecialSubjectDetailNewActivity to its fields and routes eight clickable
 * views to its single onViewClicked(View) handler, then undoes all of this in unbind. The
 * constructor looks each view up by id from the given root and assigns it to the target. For each
 * clickable view it keeps a reference and attaches a debouncing listener. Some clickable views
 * also fill a field, while others exist only to receive clicks. unbind clears the fields, removes
 * each listener and drops the kept references.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.CustomViewPager;
import com.mimevia.pttlearn.view.RatingBar;

/**
 * Holds the target until unbind, so the views' listeners are tied to one activity instance at a
 * time.
 */
public class SpecialSubjectDetailNewActivity_ViewBinding implements Unbinder {
    private SpecialSubjectDetailNewActivity target;

    /**
     * These references are kept only so that unbind can remove the listeners; some of these views
     * have no field in the activity.
     */
    private View viewIntroduce;
    private View viewClassSchedule;
    private View viewBuyCourse;
    private View viewBack;
    private View viewShare;
    private View viewEvaluate;
    private View viewBuyVip;
    private View viewTestTraining;

    public SpecialSubjectDetailNewActivity_ViewBinding(SpecialSubjectDetailNewActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All lookups are required: ButterKnife's Utils throws when an id is missing from the root,
     * which names the field or method in its message.
     */
    public SpecialSubjectDetailNewActivity_ViewBinding(final SpecialSubjectDetailNewActivity target, View source) {
        this.target = target;

        View view;
        target.rltSpecialSubjectLogo = Utils.findRequiredViewAsType(source, R.id.rlt_special_subject_logo, "field 'rltSpecialSubjectLogo'", RelativeLayout.class);
        target.ivBgSpecialSubjectLevelTwo = Utils.findRequiredViewAsType(source, R.id.iv_bg_special_subject_level_two, "field 'ivBgSpecialSubjectLevelTwo'", ImageView.class);
        target.tvSpecialSubjectTypeName = Utils.findRequiredViewAsType(source, R.id.tv_special_subject_type_name, "field 'tvSpecialSubjectTypeName'", TextView.class);
        target.tvDesSpecialSubject = Utils.findRequiredViewAsType(source, R.id.tv_des_special_subject, "field 'tvDesSpecialSubject'", TextView.class);
        target.starSpecialSubject = Utils.findRequiredViewAsType(source, R.id.star_special_subject, "field 'starSpecialSubject'", RatingBar.class);
        target.tvScoreSpecialSubject = Utils.findRequiredViewAsType(source, R.id.tv_score_special_subject, "field 'tvScoreSpecialSubject'", TextView.class);
        target.tvLearnPersonSpecialSubject = Utils.findRequiredViewAsType(source, R.id.tv_learn_person_special_subject, "field 'tvLearnPersonSpecialSubject'", TextView.class);
        // The view is found once and then cast for the field, so the same instance serves the
        // field and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
        target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        viewIntroduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view, so onViewClicked has to tell the buttons
                // apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_class_schedule, "field 'tvClassSchedule' and method 'onViewClicked'");
        target.tvClassSchedule = Utils.castView(view, R.id.tv_class_schedule, "field 'tvClassSchedule'", TextView.class);
        viewClassSchedule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvEvaluate and tvEvaluateCount are display fields only; clicks on the evaluate area go
        // through rlt_evaluate further down.
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tvEvaluateCount'", TextView.class);
        target.vpSpecialSubject = Utils.findRequiredViewAsType(source, R.id.vp_special_subject, "field 'vpSpecialSubject'", CustomViewPager.class);
        target.lltBuyVipOrCourseSpecial = Utils.findRequiredViewAsType(source, R.id.llt_buy_vip_or_course_special, "field 'lltBuyVipOrCourseSpecial'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_course_special, "field 'tvBuyCourseSpecial' and method 'onViewClicked'");
        target.tvBuyCourseSpecial = Utils.castView(view, R.id.tv_buy_course_special, "field 'tvBuyCourseSpecial'", TextView.class);
        viewBuyCourse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button gets a listener but no field.
        view = Utils.findRequiredView(source, R.id.iv_back_special_subject_level_two, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The share, evaluate, buy-VIP and test-training views are bound the same way: a listener
        // with no field.
        view = Utils.findRequiredView(source, R.id.iv_share_silk_bag, "method 'onViewClicked'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlt_evaluate, "method 'onViewClicked'");
        viewEvaluate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_vip_for_free_course_special, "method 'onViewClicked'");
        viewBuyVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_test_training, "method 'onViewClicked'");
        viewTestTraining = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SpecialSubjectDetailNewActivity target = this.target;
        // Clearing target first means a second call fails here instead of running the cleanup
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared so the activity no longer points at views from the layout that
        // was bound.
        target.rltSpecialSubjectLogo = null;
        target.ivBgSpecialSubjectLevelTwo = null;
        target.tvSpecialSubjectTypeName = null;
        target.tvDesSpecialSubject = null;
        target.starSpecialSubject = null;
        target.tvScoreSpecialSubject = null;
        target.tvLearnPersonSpecialSubject = null;
        target.tvIntroduce = null;
        target.tvClassSchedule = null;
        target.tvEvaluate = null;
        target.tvEvaluateCount = null;
        target.vpSpecialSubject = null;
        target.lltBuyVipOrCourseSpecial = null;
        target.tvBuyCourseSpecial = null;

        // Each stored view has its listener removed before the reference is dropped, so no view
        // keeps a listener that calls back into the activity.
        viewIntroduce.setOnClickListener(null);
        viewIntroduce = null;
        viewClassSchedule.setOnClickListener(null);
        viewClassSchedule = null;
        viewBuyCourse.setOnClickListener(null);
        viewBuyCourse = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewEvaluate.setOnClickListener(null);
        viewEvaluate = null;
        viewBuyVip.setOnClickListener(null);
        viewBuyVip = null;
        viewTestTraining.setOnClickListener(null);
        viewTestTraining = null;
    }
}
