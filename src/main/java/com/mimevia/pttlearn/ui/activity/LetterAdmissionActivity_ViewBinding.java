/*
 * Fills LetterAdmissionActivity's three annotated view fields from the views under a root, and
 * sends clicks on the back and share views to onViewClicked through debouncing listeners. unbind
 * clears those fields and listeners once; calling it again throws because target is already null.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class LetterAdmissionActivity_ViewBinding implements Unbinder {
  private LetterAdmissionActivity target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View backLetterAdmissionView;

  private View shareLetterAdmissionView;

  public LetterAdmissionActivity_ViewBinding(LetterAdmissionActivity target) {
    // Uses the activity window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public LetterAdmissionActivity_ViewBinding(final LetterAdmissionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup must find a view of the given type under source; the description string names
    // the field in the error otherwise.
    target.ivLetterAdmission = Utils.findRequiredViewAsType(source, R.id.iv_letter_admission, "field 'ivLetterAdmission'", ImageView.class);
    target.ivShareLetterAdmission = Utils.findRequiredViewAsType(source, R.id.iv_share_letter_admission, "field 'ivShareLetterAdmission'", ImageView.class);
    target.tvNoLetterAdmission = Utils.findRequiredViewAsType(source, R.id.tv_no_letter_admission, "field 'tvNoLetterAdmission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_letter_admission, "method 'onViewClicked'");
    backLetterAdmissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_letter_admission, "method 'onViewClicked'");
    shareLetterAdmissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LetterAdmissionActivity target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLetterAdmission = null;
    target.ivShareLetterAdmission = null;
    target.tvNoLetterAdmission = null;

    // Removing the listeners drops their references to the activity.
    backLetterAdmissionView.setOnClickListener(null);
    backLetterAdmissionView = null;
    shareLetterAdmissionView.setOnClickListener(null);
    shareLetterAdmissionView = null;
  }
}
