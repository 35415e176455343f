/*
 * Connects a BuyCourseActivity layout to the activity's view fields and routes clicks on four
 * views to its onClick method. The one-argument constructor uses the window's decor view as the
 * search root, so the content view must already be set. Lookups run in order, and Utils throws on
 * the first missing or wrongly typed view. Any field assigned before that point stays set. unbind
 * nulls every field, detaches each stored click listener and may run only once.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class BuyCourseActivity_ViewBinding implements Unbinder {
  private BuyCourseActivity target;

  /**
   * These View fields keep the clickable views reachable so unbind can remove their listeners.
   */
  private View view7f0a0966;

  private View view7f0a0294;

  private View view7f0a071d;

  private View view7f0a071f;

  public BuyCourseActivity_ViewBinding(BuyCourseActivity target) {
    // Delegates with the decor view, which contains the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public BuyCourseActivity_ViewBinding(final BuyCourseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBuyCourse = Utils.findRequiredViewAsType(source, R.id.tv_title_buy_course, "field 'tvTitleBuyCourse'", TextView.class);
    target.ivLogoBuyCourse = Utils.findRequiredViewAsType(source, R.id.iv_logo_buy_course, "field 'ivLogoBuyCourse'", ImageView.class);
    target.tvTeacherBuyCourse = Utils.findRequiredViewAsType(source, R.id.tv_teacher_buy_course, "field 'tvTeacherBuyCourse'", TextView.class);
    target.tvAmountBuyCourse = Utils.findRequiredViewAsType(source, R.id.tv_amount_buy_course, "field 'tvAmountBuyCourse'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast, instead of
    // using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_buy_course_btn, "field 'tvBuyCourseBtn' and method 'onClick'");
    // castView throws if the view is not a TextView. The error names the field, and the untyped
    // reference is still what gets the listener.
    target.tvBuyCourseBtn = Utils.castView(view, R.id.tv_buy_course_btn, "field 'tvBuyCourseBtn'", TextView.class);
    view7f0a0966 = view;
    // Debouncing suppresses a second tap while the first is being handled, which matters for the
    // buy button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One onClick serves all four views and must branch on the passed view.
        target.onClick(v);
      }
    });
    target.tvCourseOrEbookBuy = Utils.findRequiredViewAsType(source, R.id.tv_course_or_ebook_buy, "field 'tvCourseOrEbookBuy'", TextView.class);
    target.tvAmountSelectedCoupon = Utils.findRequiredViewAsType(source, R.id.tv_amount_selected_coupon, "field 'tvAmountSelectedCoupon'", TextView.class);
    target.tvSecond50PercentOff = Utils.findRequiredViewAsType(source, R.id.tv_second_50_percent_off, "field 'tvSecond50PercentOff'", TextView.class);
    target.tvAmountSelectScore = Utils.findRequiredViewAsType(source, R.id.tv_amount_selected_score, "field 'tvAmountSelectScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_buy_course, "method 'onClick'");
    view7f0a0294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The next two views are bound only for clicks and get no activity field.
    view = Utils.findRequiredView(source, R.id.rlt_select_coupon_buy_special, "method 'onClick'");
    view7f0a071d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_select_score_change, "method 'onClick'");
    view7f0a071f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuyCourseActivity target = this.target;
    // Guards against a second unbind, after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be collected even if the activity object
    // lingers.
    target.tvTitleBuyCourse = null;
    target.ivLogoBuyCourse = null;
    target.tvTeacherBuyCourse = null;
    target.tvAmountBuyCourse = null;
    target.tvBuyCourseBtn = null;
    target.tvCourseOrEbookBuy = null;
    target.tvAmountSelectedCoupon = null;
    target.tvSecond50PercentOff = null;
    target.tvAmountSelectScore = null;

    // Clearing each listener drops its reference to the activity before the field itself is
    // nulled.
    view7f0a0966.setOnClickListener(null);
    view7f0a0966 = null;
    view7f0a0294.setOnClickListener(null);
    view7f0a0294 = null;
    view7f0a071d.setOnClickListener(null);
    view7f0a071d = null;
    view7f0a071f.setOnClickListener(null);
    view7f0a071f = null;
  }
}
