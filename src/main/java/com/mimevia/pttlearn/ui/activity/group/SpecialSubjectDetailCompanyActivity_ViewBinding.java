/*
 * Wires a SpecialSubjectDetailCompanyActivity to the views of its layout and sends clicks on seven
 * of them to the activity's onViewClicked. The constructor looks up each view by resource id
 * inside the source view, casts it to the field's type and stores it on the activity. It then
 * attaches debouncing click listeners that all forward to one handler, which must branch on the
 * clicked view's id. The seven clickable views are also kept here so unbind can detach their
 * listeners. unbind can run only once after the constructor; a second call throws.
 */
package com.mimevia.pttlearn.ui.activity.group;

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

public class SpecialSubjectDetailCompanyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private SpecialSubjectDetailCompanyActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners. Four of them (back, share,
   * evaluate row and VIP button) have no matching field on the activity.
   */
  private View tvIntroduceView;

  private View tvClassScheduleView;

  private View tvBuyCourseSpecialView;

  private View ivBackLevelTwoView;

  private View ivShareSilkBagView;

  private View rltEvaluateView;

  private View tvBuyVipForFreeCourseSpecialView;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set; otherwise the required lookups below fail.
   */
  public SpecialSubjectDetailCompanyActivity_ViewBinding(
      SpecialSubjectDetailCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialSubjectDetailCompanyActivity_ViewBinding(
      final SpecialSubjectDetailCompanyActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into a field when the activity
    // has one, then given a listener.
    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the
    // requested class. The quoted string names the field in that error.
    target.rltSpecialSubjectLogo = Utils.findRequiredViewAsType(source, R.id.rlt_special_subject_logo, "field 'rltSpecialSubjectLogo'", RelativeLayout.class);
    target.ivBgSpecialSubjectLevelTwo = Utils.findRequiredViewAsType(source, R.id.iv_bg_special_subject_level_two, "field 'ivBgSpecialSubjectLevelTwo'", ImageView.class);
    target.tvSpecialSubjectTypeName = Utils.findRequiredViewAsType(source, R.id.tv_special_subject_type_name, "field 'tvSpecialSubjectTypeName'", TextView.class);
    target.tvDesSpecialSubject = Utils.findRequiredViewAsType(source, R.id.tv_des_special_subject, "field 'tvDesSpecialSubject'", TextView.class);
    target.starSpecialSubject = Utils.findRequiredViewAsType(source, R.id.star_special_subject, "field 'starSpecialSubject'", RatingBar.class);
    target.tvScoreSpecialSubject = Utils.findRequiredViewAsType(source, R.id.tv_score_special_subject, "field 'tvScoreSpecialSubject'", TextView.class);
    target.tvLearnPersonSpecialSubject = Utils.findRequiredViewAsType(source, R.id.tv_learn_person_special_subject, "field 'tvLearnPersonSpecialSubject'", TextView.class);
    // The plain lookup is used here because this view serves both a field and a click method, so
    // it is found once and then cast separately.
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    tvIntroduceView = view;
    // The debouncing listener suppresses repeated clicks in quick succession. The view passed on
    // is the clicked one, so onViewClicked can tell the seven sources apart by id.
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
    // Back, share, evaluate row and VIP button need only a click handler, so no activity field is
    // set for them.
    view = Utils.findRequiredView(source, R.id.iv_back_special_subject_level_two, "method 'onViewClicked'");
    ivBackLevelTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_silk_bag, "method 'onViewClicked'");
    ivShareSilkBagView = view;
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
    tvBuyVipForFreeCourseSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's fields and detaches the listeners. The anonymous listeners capture
   * target, so while attached they keep the activity reachable from its views.
   */
  @Override
  public void unbind() {
    SpecialSubjectDetailCompanyActivity target = this.target;
    // Reading this.target and nulling it first makes a repeated unbind fail at once instead of
    // touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed through the views held here, because the four handler-only views have
    // no activity field to reach them through.
    tvIntroduceView.setOnClickListener(null);
    tvIntroduceView = null;
    tvClassScheduleView.setOnClickListener(null);
    tvClassScheduleView = null;
    tvBuyCourseSpecialView.setOnClickListener(null);
    tvBuyCourseSpecialView = null;
    ivBackLevelTwoView.setOnClickListener(null);
    ivBackLevelTwoView = null;
    ivShareSilkBagView.setOnClickListener(null);
    ivShareSilkBagView = null;
    rltEvaluateView.setOnClickListener(null);
    rltEvaluateView = null;
    tvBuyVipForFreeCourseSpecialView.setOnClickListener(null);
    tvBuyVipForFreeCourseSpecialView = null;
  }
}
