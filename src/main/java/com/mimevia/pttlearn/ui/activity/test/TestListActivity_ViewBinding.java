/*
 * Wires TestListActivity to its layout. The constructor finds the count and score text, the
 * question container, the scroll view, the empty-state text, the remaining-time row with its
 * minute and second texts, and three clickable views, and assigns most of them to activity fields.
 * Every click goes to the activity's onViewClicked(View). unbind() reverses this once by nulling
 * the fields and removing the listeners.
 */
package com.mimevia.pttlearn.ui.activity.test;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class TestListActivity_ViewBinding implements Unbinder {
  private TestListActivity target;

  /**
   * Kept next to the activity's btnSubmitTest field so unbind() can clear the listener through
   * this binding alone.
   */
  private View btnSubmitTestView;

  private View ivShareTestView;

  private View ivBackTestView;

  public TestListActivity_ViewBinding(TestListActivity target) {
    // Uses the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if its id is missing or of the wrong type, so a
   * layout without tv_no_test fails here instead of later with a NullPointerException.
   */
  public TestListActivity_ViewBinding(final TestListActivity target, View source) {
    this.target = target;

    View view;
    target.tvCountAndScore = Utils.findRequiredViewAsType(source, R.id.tv_count_and_score, "field 'tvCountAndScore'", TextView.class);
    target.lltQuestionContainer = Utils.findRequiredViewAsType(source, R.id.llt_question_container, "field 'lltQuestionContainer'", LinearLayout.class);
    target.svTestList = Utils.findRequiredViewAsType(source, R.id.sv_test_list, "field 'svTestList'", ScrollView.class);
    target.tvNoTest = Utils.findRequiredViewAsType(source, R.id.tv_no_test, "field 'tvNoTest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_test, "field 'btnSubmitTest' and method 'onViewClicked'");
    target.btnSubmitTest = Utils.castView(view, R.id.btn_submit_test, "field 'btnSubmitTest'", Button.class);
    btnSubmitTestView = view;
    // All three listeners call the same handler, so onViewClicked has to branch on the view's id;
    // debouncing keeps a rapid second tap on submit from being delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_test, "field 'ivShareTest' and method 'onViewClicked'");
    target.ivShareTest = Utils.castView(view, R.id.iv_share_test, "field 'ivShareTest'", ImageView.class);
    ivShareTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lltTestSurplusTime = Utils.findRequiredViewAsType(source, R.id.llt_test_surplus_time, "field 'lltTestSurplusTime'", LinearLayout.class);
    target.tvSurplusMinute = Utils.findRequiredViewAsType(source, R.id.tv_test_surplus_minute, "field 'tvSurplusMinute'", TextView.class);
    target.tvSurplusSecond = Utils.findRequiredViewAsType(source, R.id.tv_test_surplus_second, "field 'tvSurplusSecond'", TextView.class);
    // The back icon is bound only for clicks, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back_test, "method 'onViewClicked'");
    ivBackTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestListActivity target = this.target;
    // The first unbind() nulls the field, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountAndScore = null;
    target.lltQuestionContainer = null;
    target.svTestList = null;
    target.tvNoTest = null;
    target.btnSubmitTest = null;
    target.ivShareTest = null;
    target.lltTestSurplusTime = null;
    target.tvSurplusMinute = null;
    target.tvSurplusSecond = null;

    // Removing each listener frees the view from the anonymous class's captured activity
    // reference.
    btnSubmitTestView.setOnClickListener(null);
    btnSubmitTestView = null;
    ivShareTestView.setOnClickListener(null);
    ivShareTestView = null;
    ivBackTestView.setOnClickListener(null);
    ivBackTestView = null;
  }
}
