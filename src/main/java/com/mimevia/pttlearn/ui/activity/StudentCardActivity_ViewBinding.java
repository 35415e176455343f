/*
 * Connects StudentCardActivity's three view fields and its click handler to the layout. Each field
 * is looked up by id under the given root. The back button and the share text get debouncing
 * listeners that pass the clicked view on to onViewClicked. unbind reverses this once, clearing
 * both the fields and the listeners.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class StudentCardActivity_ViewBinding implements Unbinder {
  private StudentCardActivity target;

  /**
   * The two click targets are kept so that unbind can remove their listeners.
   */
  private View view7f0a02fc;

  private View view7f0a0c81;

  public StudentCardActivity_ViewBinding(StudentCardActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public StudentCardActivity_ViewBinding(final StudentCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has another
    // type.
    target.tvShareStudentCard = Utils.findRequiredViewAsType(source, R.id.tv_share_student_card, "field 'tvShareStudentCard'", TextView.class);
    target.ivStudentCard = Utils.findRequiredViewAsType(source, R.id.iv_student_card, "field 'ivStudentCard'", ImageView.class);
    target.tvNoStudentCard = Utils.findRequiredViewAsType(source, R.id.tv_no_student_card, "field 'tvNoStudentCard'", TextView.class);
    // The share text is both a bound field and a click target, so its id is looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_back_student_certificate, "method 'onViewClicked'");
    view7f0a02fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_student_card, "method 'onViewClicked'");
    view7f0a0c81 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentCardActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareStudentCard = null;
    target.ivStudentCard = null;
    target.tvNoStudentCard = null;

    view7f0a02fc.setOnClickListener(null);
    view7f0a02fc = null;
    view7f0a0c81.setOnClickListener(null);
    view7f0a0c81 = null;
  }
}
