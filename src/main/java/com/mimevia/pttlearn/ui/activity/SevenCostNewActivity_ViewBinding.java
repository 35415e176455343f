/*
 * Connects SevenCostNewActivity to its layout: the constructor assigns the three view fields and
 * routes clicks from seven views to the activity's onClick, and unbind undoes both. The
 * one-argument constructor searches the activity's decor view, so it must run after
 * setContentView. Each clickable view is kept in its own field so unbind can remove its listener.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.BigFullControlVideo;
import com.mimevia.pttlearn.view.MyRecyclerView;

public class SevenCostNewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private SevenCostNewActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View viewBackSevenCost;

  private View viewMoreCourseSevenCost;

  private View viewMoreCaseSevenCost;

  private View viewWatchPromoteSow;

  private View viewWatchPromoteFatPig;

  private View viewWatchSevenCostBigPicture;

  private View viewCallCustomerService;

  public SevenCostNewActivity_ViewBinding(SevenCostNewActivity target) {
    // Uses the window's decor view as the root, so every id below must exist in the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SevenCostNewActivity_ViewBinding(final SevenCostNewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_seven_cost_course, "field 'rvCourse'", MyRecyclerView.class);
    target.rvCase = Utils.findRequiredViewAsType(source, R.id.rv_seven_cost_case, "field 'rvCase'", MyRecyclerView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", BigFullControlVideo.class);
    view = Utils.findRequiredView(source, R.id.iv_back_seven_cost, "method 'onClick'");
    viewBackSevenCost = view;
    // The debouncing listener drops further clicks that arrive before the first has been handled,
    // on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_course_seven_cost, "method 'onClick'");
    viewMoreCourseSevenCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_case_seven_cost, "method 'onClick'");
    viewMoreCaseSevenCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_promote_sow, "method 'onClick'");
    viewWatchPromoteSow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_promote_fat_pig, "method 'onClick'");
    viewWatchPromoteFatPig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_watch_seven_cost_big_picture, "method 'onClick'");
    viewWatchSevenCostBigPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_seven_cost_call_customer_service, "method 'onClick'");
    viewCallCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SevenCostNewActivity target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbinding.
    target.rvCourse = null;
    target.rvCase = null;
    target.videoPlayer = null;

    // Removing each listener breaks the link from the view back to the activity; the views are
    // then dropped.
    viewBackSevenCost.setOnClickListener(null);
    viewBackSevenCost = null;
    viewMoreCourseSevenCost.setOnClickListener(null);
    viewMoreCourseSevenCost = null;
    viewMoreCaseSevenCost.setOnClickListener(null);
    viewMoreCaseSevenCost = null;
    viewWatchPromoteSow.setOnClickListener(null);
    viewWatchPromoteSow = null;
    viewWatchPromoteFatPig.setOnClickListener(null);
    viewWatchPromoteFatPig = null;
    viewWatchSevenCostBigPicture.setOnClickListener(null);
    viewWatchSevenCostBigPicture = null;
    viewCallCustomerService.setOnClickListener(null);
    viewCallCustomerService = null;
  }
}
