/*
 * Connects WatchVideoNewActivity to the views of its layout. The constructor looks up each
 * required view by resource id and stores it in a field of the activity. It gives ten of those
 * views click listeners that all forward to the activity's single onViewClicked handler. Those ten
 * views are also kept in fields of this binder, so that unbind can detach their listeners later.
 * The constructor must run after the activity's layout is in place, because every lookup is
 * required. After the single permitted unbind call, the activity's view fields are null.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.ImageView;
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
 * Implements the library's Unbinder contract, so the activity can keep the returned object and
 * release all of its bound views with one call.
 */
public class WatchVideoNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value marks the binding as
   * already released.
   */
  private WatchVideoNewActivity target;

  /**
   * One field per view that received a listener, ten in all. The activity's own fields are not
   * enough here, because four of these views (the back icon, the video switch, the share icon and
   * the VIP button) have no activity field at all.
   */
  private View rltUseAudioView;
  private View ivBackWatchVideoView;
  private View ivShareCourseVideoView;
  private View tvExamView;
  private View rltUseVideoView;
  private View rltGetCouponView;
  private View ivCloseCouponView;
  private View tvResidueTimeView;
  private View tvBuyCourseView;
  private View tvBuyVipForFreeCourseView;

  /**
   * Binds against the window's decor view, so the lookups search the whole activity hierarchy. If
   * the layout is not yet set, the first required lookup throws.
   */
  public WatchVideoNewActivity_ViewBinding(WatchVideoNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id. The target is final so that the anonymous
   * listeners below can capture it.
   */
  public WatchVideoNewActivity_ViewBinding(final WatchVideoNewActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is not found under source, and the quoted
    // description names the field in that error. The typed variant also fails when the found view
    // is not of the requested class.
    target.tvVideoText = Utils.findRequiredViewAsType(source, R.id.tv_video_text, "field 'tvVideoText'", TextView.class);
    // The two indicator views are stored as plain View, so no type check applies to them.
    target.vVideoIndicate = Utils.findRequiredView(source, R.id.v_video_indicate, "field 'vVideoIndicate'");
    target.tvAudioText = Utils.findRequiredViewAsType(source, R.id.tv_audio_text, "field 'tvAudioText'", TextView.class);
    target.vAudioIndicate = Utils.findRequiredView(source, R.id.v_audio_indicate, "field 'vAudioIndicate'");
    target.lltVideoContainer = Utils.findRequiredViewAsType(source, R.id.llt_video_container, "field 'lltVideoContainer'", LinearLayout.class);
    target.lltAudioContainer = Utils.findRequiredViewAsType(source, R.id.llt_audio_container, "field 'lltAudioContainer'", LinearLayout.class);
    // Reused for every clickable view. Each one is looked up once, optionally cast into its
    // activity field, remembered in this binder and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rlt_use_audio, "field 'rltUseAudio' and method 'onViewClicked'");
    target.rltUseAudio = Utils.castView(view, R.id.rlt_use_audio, "field 'rltUseAudio'", RelativeLayout.class);
    rltUseAudioView = view;
    // The library's debouncing listener drops further clicks on any debounced view until the main
    // thread runs its posted re-enable step, so a quick double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onViewClicked has to tell the ten sources apart by
        // the view's id.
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
    view = Utils.findRequiredView(source, R.id.rlt_get_coupon, "field 'rltGetCoupon' and method 'onViewClicked'");
    target.rltGetCoupon = Utils.castView(view, R.id.rlt_get_coupon, "field 'rltGetCoupon'", RelativeLayout.class);
    rltGetCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_coupon, "field 'ivCloseCoupon' and method 'onViewClicked'");
    target.ivCloseCoupon = Utils.castView(view, R.id.iv_close_coupon, "field 'ivCloseCoupon'", ImageView.class);
    ivCloseCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining-time text is both an activity field and a click source, so a tap on it goes
    // through the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_residue_time, "field 'tvResidueTime' and method 'onViewClicked'");
    target.tvResidueTime = Utils.castView(view, R.id.tv_residue_time, "field 'tvResidueTime'", TextView.class);
    tvResidueTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // From here on, views are bound for clicks only. The activity has no field for them, so this
    // binder's field is the only reference used to detach their listeners.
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
   * Releases the binding. It may be called only once; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    WatchVideoNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the state check above fails on any later call.
    this.target = null;

    // Nulls all twenty-three activity view fields, so the activity no longer references the view
    // hierarchy. Code in the activity that reads these fields afterwards gets null.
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
    target.rltGetCoupon = null;
    target.ivCloseCoupon = null;
    target.tvResidueTime = null;
    target.tvAlreadyGetCoupon = null;
    target.tvCouponAmount = null;
    target.lltBuyVipOrCourse = null;
    target.tvBuyCourse = null;
    target.tvFreeChanceTip = null;

    // Removing each listener drops the anonymous object that captures the activity, so the views
    // no longer point back to it. The binder's own reference is then cleared too.
    rltUseAudioView.setOnClickListener(null);
    rltUseAudioView = null;
    tvExamView.setOnClickListener(null);
    tvExamView = null;
    rltGetCouponView.setOnClickListener(null);
    rltGetCouponView = null;
    ivCloseCouponView.setOnClickListener(null);
    ivCloseCouponView = null;
    tvResidueTimeView.setOnClickListener(null);
    tvResidueTimeView = null;
    tvBuyCourseView.setOnClickListener(null);
    tvBuyCourseView = null;
    ivBackWatchVideoView.setOnClickListener(null);
    ivBackWatchVideoView = null;
    rltUseVideoView.setOnClickListener(null);
    rltUseVideoView = null;
    ivShareCourseVideoView.setOnClickListener(null);
    ivShareCourseVideoView = null;
    tvBuyVipForFreeCourseView.setOnClickListener(null);
    tvBuyVipForFreeCourseView = null;
  }
}
