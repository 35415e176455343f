/*
 * Binds the detail activity's views and click handlers from a view tree through ButterKnife, and
 * later releases them. The constructor looks up each required view by id and stores it into the
 * activity's fields. For eight clickable views it installs a debouncing listener that forwards the
 * click to the activity's one onViewClicked method, which has to tell the views apart by id.
 * References to those eight views are kept here so unbind can detach their listeners. unbind may
 * run only once per binding, after the views are no longer needed.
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
 * Holds the bound activity plus one reference per clickable view; the target field also serves as
 * the "still bound" flag that unbind checks.
 */
public class SpecialSubjectDetailOldActivity_ViewBinding implements Unbinder {
  private SpecialSubjectDetailOldActivity target;

  private View tvIntroduceView;

  private View tvClassScheduleView;

  private View tvBuyCourseSpecialView;

  private View ivBackView;

  private View ivShareView;

  private View rltEvaluateView;

  private View tvBuyVipForFreeView;

  private View tvTestTrainingView;

  public SpecialSubjectDetailOldActivity_ViewBinding(SpecialSubjectDetailOldActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target,target.getWindow().getDecorView());
  }

  public SpecialSubjectDetailOldActivity_ViewBinding(final SpecialSubjectDetailOldActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.rltSpecialSubjectLogo = Utils.findRequiredViewAsType(source, R.id.rlt_special_subject_logo, "field 'rltSpecialSubjectLogo'", RelativeLayout.class);
    target.ivBgSpecialSubjectLevelTwo = Utils.findRequiredViewAsType(source, R.id.iv_bg_special_subject_level_two, "field 'ivBgSpecialSubjectLevelTwo'", ImageView.class);
    target.tvSpecialSubjectTypeName = Utils.findRequiredViewAsType(source, R.id.tv_special_subject_type_name, "field 'tvSpecialSubjectTypeName'", TextView.class);
    target.tvDesSpecialSubject = Utils.findRequiredViewAsType(source, R.id.tv_des_special_subject, "field 'tvDesSpecialSubject'", TextView.class);
    target.starSpecialSubject = Utils.findRequiredViewAsType(source, R.id.star_special_subject, "field 'starSpecialSubject'", RatingBar.class);
    target.tvScoreSpecialSubject = Utils.findRequiredViewAsType(source, R.id.tv_score_special_subject, "field 'tvScoreSpecialSubject'", TextView.class);
    target.tvLearnPersonSpecialSubject = Utils.findRequiredViewAsType(source, R.id.tv_learn_person_special_subject, "field 'tvLearnPersonSpecialSubject'", TextView.class);
    // Views that are both a field and a click target are looked up once, then cast, so the same
    // View instance backs the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    tvIntroduceView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_schedule, "field 'tvClassSchedule' and method 'onViewClicked'");
    target.tvClassSchedule = Utils.castView(view, R.id.tv_class_schedule, "field 'tvClassSchedule'", TextView.class);
    tvClassScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tvEvaluateCount'", TextView.class);
    target.vpSpecialSubject = Utils.findRequiredViewAsType(source, R.id.vp_special_subject, "field 'vpSpecialSubject'", CustomViewPager.class);
    target.lltBuyVipOrCourseSpecial = Utils.findRequiredViewAsType(source, R.id.llt_buy_vip_or_course_special, "field 'lltBuyVipOrCourseSpecial'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_course_special, "field 'tvBuyCourseSpecial' and method 'onViewClicked'");
    target.tvBuyCourseSpecial = Utils.castView(view, R.id.tv_buy_course_special, "field 'tvBuyCourseSpecial'", TextView.class);
    tvBuyCourseSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four ids get only a click handler and no field on the activity, so this binding is the
    // only place that keeps them for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back_special_subject_level_two, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_silk_bag, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_evaluate, "method 'onViewClicked'");
    rltEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_vip_for_free_course_special, "method 'onViewClicked'");
    tvBuyVipForFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_training, "method 'onViewClicked'");
    tvTestTrainingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target into a local before clearing the field, so a second call sees null and throws
   * instead of clearing twice.
   */
  @Override
  public void unbind() {
    SpecialSubjectDetailOldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the released view tree.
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

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity through the captured target.
    tvIntroduceView.setOnClickListener(null);
    tvIntroduceView = null;
    tvClassScheduleView.setOnClickListener(null);
    tvClassScheduleView = null;
    tvBuyCourseSpecialView.setOnClickListener(null);
    tvBuyCourseSpecialView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    rltEvaluateView.setOnClickListener(null);
    rltEvaluateView = null;
    tvBuyVipForFreeView.setOnClickListener(null);
    tvBuyVipForFreeView = null;
    tvTestTrainingView.setOnClickListener(null);
    tvTestTrainingView = null;
  }
}
