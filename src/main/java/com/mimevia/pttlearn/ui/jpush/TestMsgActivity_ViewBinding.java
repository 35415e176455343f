/*
 * Connects TestMsgActivity's annotated fields and click handler to views found by id, and undoes
 * that on unbind. The constructor fills both text views and keeps the back icon so its listener
 * can be removed later.
 */
package com.mimevia.pttlearn.ui.jpush;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class TestMsgActivity_ViewBinding implements Unbinder {
  private TestMsgActivity target;

  private View view7f0a02d7;

  public TestMsgActivity_ViewBinding(TestMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestMsgActivity_ViewBinding(final TestMsgActivity target, View source) {
    this.target = target;

    View view;
    target.tvMsgTitleTest = Utils.findRequiredViewAsType(source, R.id.tv_msg_title_test, "field 'tvMsgTitleTest'", TextView.class);
    target.tvMsgContentMsgTest = Utils.findRequiredViewAsType(source, R.id.tv_msg_content_msg_test, "field 'tvMsgContentMsgTest'", TextView.class);
    // findRequiredView fails when the id is absent, and the description string names the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_back_notification_test, "method 'onViewClicked'");
    view7f0a02d7 = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still pending, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TestMsgActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgTitleTest = null;
    target.tvMsgContentMsgTest = null;

    view7f0a02d7.setOnClickListener(null);
    view7f0a02d7 = null;
  }
}
