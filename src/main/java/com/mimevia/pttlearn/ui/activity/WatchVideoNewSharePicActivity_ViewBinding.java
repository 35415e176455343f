/*
 * Connects WatchVideoNewSharePicActivity to its layout the same way: each required view is found
 * by id and stored in an activity field. Nine views get debounced click listeners, and every one
 * of them calls the activity's onViewClicked. The binder keeps its own reference to those nine
 * views, so unbind can remove the listeners and null the activity fields in a single pass.
 * Construction needs the layout in place first, and unbind may run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.CustomViewPager;
import com.youth.banner.Banner;

/**
 * Returned to the activity as an Unbinder, so releasing the views needs no knowledge of the
 * individual fields.
 */
public class WatchVideoNewSharePicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, and that null state is what unbind
   * checks.
   */
  private WatchVideoNewSharePicActivity target;

  /**
   * Nine listener views. Six of them have no activity field at all: the back and share icons, the
   * video switch, the get-coupon area, the close-coupon icon and the VIP button.
   */
  private View rltUseAudioView;
  private View tvExamView;
  private View tvBuyCourseView;
  private View ivBackWatchVideoView;
  private View rltUseVideoView;
  private View ivShareCourseVideoView;
  private View rltGetCouponView;
  private View ivCloseCouponView;
  private View tvBuyVipForFreeCourseView;

  /**
   * Uses the window's decor view as the search root, which covers the activity's whole content.
   */
  public WatchVideoNewSharePicActivity_ViewBinding(WatchVideoNewSharePicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners can call it. The source view is where every id
   * is searched.
   */
  public WatchVideoNewSharePicActivity_ViewBinding(final WatchVideoNewSharePicActivity target,
      View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes these lookups throw. The quoted text names
    // the field in the error message.
    target.tvVideoText = Utils.findRequiredViewAsType(source, R.id.tv_video_text, "field 'tvVideoText'", TextView.class);
    target.vVideoIndicate = Utils.findRequiredView(source, R.id.v_video_indicate, "field 'vVideoIndicate'");
    target.tvAudioText = Utils.findRequiredViewAsType(source, R.id.tv_audio_text, "field 'tvAudioText'", TextView.class);
    target.vAudioIndicate = Utils.findRequiredView(source, R.id.v_audio_indicate, "field 'vAudioIndicate'");
    target.lltVideoContainer = Utils.findRequiredViewAsType(source, R.id.llt_video_container, "field 'lltVideoContainer'", LinearLayout.class);
    target.lltAudioContainer = Utils.findRequiredViewAsType(source, R.id.llt_audio_container, "field 'lltAudioContainer'", LinearLayout.class);
    // Shared by each clickable lookup: the view is found, cast into the activity field when one
    // exists, saved here, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rlt_use_audio, "field 'rltUseAudio' and method 'onViewClicked'");
    target.rltUseAudio = Utils.castView(view, R.id.rlt_use_audio, "field 'rltUseAudio'", RelativeLayout.class);
    rltUseAudioView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // re-enables clicks, so one quick double tap yields a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity must branch on the clicked view's id, since all nine listeners reach this
        // one method.
        target.onViewClicked(p0);
      }
    });
    target.vpDetailOrChat = Utils.findRequiredViewAsType(source, R.id.vp_video_detail_or_chat, "field 'vpDetailOrChat'", CustomViewPager.class);
    target.bannerAdvertisingWatchVideo = Utils.findRequiredViewAsType(source, R.id.banner_advertising_watch_video, "field 'bannerAdvertisingWatchVideo'", Banner.class);
    target.rgInteractionIntroduceRecommendedExam = Utils.findRequiredViewAsType(source, R.id.rg_interaction_introduce_recommended_exam, "field 'rgInteractionIntroduceRecommendedExam'", RadioGroup.class);
    target.rbInteraction = Utils.findRequiredViewAsType(source, R.id.rb_interaction, "field 'rbInteraction'", RadioButton.class);
    target.rbIntroduce = Utils.findRequiredViewAsType(source, R.id.rb_introduce, "field 'rbIntroduce'", RadioButton.class);
    target.rbPictureLive = Utils.findRequiredViewAsType(source, R.id.rb_picture_live, "field 'rbPictureLive'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_exam_watch_video, "field 'tvExam' and method 'onViewClicked'");
    target.tvExam = Utils.castView(view, R.id.tv_exam_watch_video, "field 'tvExam'", TextView.class);
    tvExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rltCourseCoupon = Utils.findRequiredViewAsType(source, R.id.rlt_course_coupon, "field 'rltCourseCoupon'", RelativeLayout.class);
    // In this binding the remaining-time text is only a field and gets no listener, so taps on it
    // trigger nothing.
    target.tvResidueTime = Utils.findRequiredViewAsType(source, R.id.tv_residue_time, "field 'tvResidueTime'", TextView.class);
    target.tvAlreadyGetCoupon = Utils.findRequiredViewAsType(source, R.id.tv_already_get_coupon, "field 'tvAlreadyGetCoupon'", TextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.lltBuyVipOrCourse = Utils.findRequiredViewAsType(source, R.id.llt_buy_vip_or_course, "field 'lltBuyVipOrCourse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_course, "field 'tvBuyCourse' and method 'onViewClicked'");
    target.tvBuyCourse = Utils.castView(view, R.id.tv_buy_course, "field 'tvBuyCourse'", TextView.class);
    tvBuyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFreeChanceTip = Utils.findRequiredViewAsType(source, R.id.tv_free_chance_tip, "field 'tvFreeChanceTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_watch_video, "method 'onViewClicked'");
    ivBackWatchVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_use_video, "method 'onViewClicked'");
    rltUseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_course_video, "method 'onViewClicked'");
    ivShareCourseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The coupon area and its close icon are bound for clicks only. The activity receives them
    // solely as the argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.rlt_get_coupon, "method 'onViewClicked'");
    rltGetCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_coupon, "method 'onViewClicked'");
    ivCloseCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_vip_for_free_course, "method 'onViewClicked'");
    tvBuyVipForFreeCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the binding. It may be called once; a repeated call throws IllegalStateException rather
   * than touching released views.
   */
  @Override
  public void unbind() {
    WatchVideoNewSharePicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so that any later call hits the exception above.
    this.target = null;

    // Clears all twenty-one activity view fields. After this, activity code that still reads them
    // gets null.
    target.tvVideoText = null;
    target.vVideoIndicate = null;
    target.tvAudioText = null;
    target.vAudioIndicate = null;
    target.lltVideoContainer = null;
    target.lltAudioContainer = null;
    target.rltUseAudio = null;
    target.vpDetailOrChat = null;
    target.bannerAdvertisingWatchVideo = null;
    target.rgInteractionIntroduceRecommendedExam = null;
    target.rbInteraction = null;
    target.rbIntroduce = null;
    target.rbPictureLive = null;
    target.tvExam = null;
    target.rltCourseCoupon = null;
    target.tvResidueTime = null;
    target.tvAlreadyGetCoupon = null;
    target.tvCouponAmount = null;
    target.lltBuyVipOrCourse = null;
    target.tvBuyCourse = null;
    target.tvFreeChanceTip = null;

    // Detaching each listener removes the captured activity reference held by the view. The
    // binder's own view field is nulled afterwards.
    rltUseAudioView.setOnClickListener(null);
    rltUseAudioView = null;
    tvExamView.setOnClickListener(null);
    tvExamView = null;
    tvBuyCourseView.setOnClickListener(null);
    tvBuyCourseView = null;
    ivBackWatchVideoView.setOnClickListener(null);
    ivBackWatchVideoView = null;
    rltUseVideoView.setOnClickListener(null);
    rltUseVideoView = null;
    ivShareCourseVideoView.setOnClickListener(null);
    ivShareCourseVideoView = null;
    rltGetCouponView.setOnClickListener(null);
    rltGetCouponView = null;
    ivCloseCouponView.setOnClickListener(null);
    ivCloseCouponView = null;
    tvBuyVipForFreeCourseView.setOnClickListener(null);
    tvBuyVipForFreeCourseView = null;
  }
}
