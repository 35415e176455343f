/*
 * Binds TestListTrainingActivity to its layout in the same way: the score text, question
 * container, scroll view, empty-state text and remaining-minute and remaining-second texts go into
 * activity fields, and clicks on the submit, share and back views all go to onViewClicked(View).
 * Unlike the exam list binding, no row container is bound around the two time texts. The activity
 * must have set its content view before the one-argument constructor runs, and unbind() may be
 * called only once.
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

public class TestListTrainingActivity_ViewBinding implements Unbinder {
  private TestListTrainingActivity target;

  private View btnSubmitTestView;

  private View ivShareTestView;

  private View ivBackTestView;

  public TestListTrainingActivity_ViewBinding(TestListTrainingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestListTrainingActivity_ViewBinding(final TestListTrainingActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view makes this lookup throw IllegalStateException, so the fields are
    // complete after construction.
    target.tvCountAndScore = Utils.findRequiredViewAsType(source, R.id.tv_count_and_score, "field 'tvCountAndScore'", TextView.class);
    target.lltQuestionContainer = Utils.findRequiredViewAsType(source, R.id.llt_question_container, "field 'lltQuestionContainer'", LinearLayout.class);
    target.svTestList = Utils.findRequiredViewAsType(source, R.id.sv_test_list, "field 'svTestList'", ScrollView.class);
    target.tvNoTest = Utils.findRequiredViewAsType(source, R.id.tv_no_test, "field 'tvNoTest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_test, "field 'btnSubmitTest' and method 'onViewClicked'");
    target.btnSubmitTest = Utils.castView(view, R.id.btn_submit_test, "field 'btnSubmitTest'", Button.class);
    btnSubmitTestView = view;
    // The debounced listener suppresses repeated quick taps, and the shared handler must tell the
    // submit, share and back views apart by id.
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
    // Only the minute and second texts are bound; the activity gets no field for a surrounding
    // time row.
    target.tvSurplusMinute = Utils.findRequiredViewAsType(source, R.id.tv_test_surplus_minute, "field 'tvSurplusMinute'", TextView.class);
    target.tvSurplusSecond = Utils.findRequiredViewAsType(source, R.id.tv_test_surplus_second, "field 'tvSurplusSecond'", TextView.class);
    // The back view has no field, so the reference kept here is what unbind() uses to reach it.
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
    TestListTrainingActivity target = this.target;
    // The field was nulled by the first unbind(), so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountAndScore = null;
    target.lltQuestionContainer = null;
    target.svTestList = null;
    target.tvNoTest = null;
    target.btnSubmitTest = null;
    target.ivShareTest = null;
    target.tvSurplusMinute = null;
    target.tvSurplusSecond = null;

    // Listeners are detached so the views no longer hold the captured activity.
    btnSubmitTestView.setOnClickListener(null);
    btnSubmitTestView = null;
    ivShareTestView.setOnClickListener(null);
    ivShareTestView = null;
    ivBackTestView.setOnClickListener(null);
    ivBackTestView = null;
  }
}
