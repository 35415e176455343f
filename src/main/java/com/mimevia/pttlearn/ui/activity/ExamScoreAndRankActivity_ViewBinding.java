/*
 * Connects ExamScoreAndRankActivity's radio group, its two radio buttons and its pager fields,
 * plus its back-icon click, to views found under a root view. The constructor finds each view by
 * id and throws if one is missing. It also routes back-icon clicks to onViewClicked. unbind clears
 * every field and the listener, and a second call throws.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class ExamScoreAndRankActivity_ViewBinding implements Unbinder {
  private ExamScoreAndRankActivity target;

  /**
   * Holds the back icon so unbind can remove its listener later.
   */
  private View view7f0a02ec;

  @UiThread
  public ExamScoreAndRankActivity_ViewBinding(ExamScoreAndRankActivity target) {
    // This form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamScoreAndRankActivity_ViewBinding(final ExamScoreAndRankActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks both that the id is present and that the view is of the given class. The
    // quoted field name appears in the error if it fails.
    target.rgMarkAndRank = Utils.findRequiredViewAsType(source, R.id.rg_mark_and_rank, "field 'rgMarkAndRank'", RadioGroup.class);
    target.rbMark = Utils.findRequiredViewAsType(source, R.id.rb_mark, "field 'rbMark'", RadioButton.class);
    target.rbMarkRank = Utils.findRequiredViewAsType(source, R.id.rb_mark_rank, "field 'rbMarkRank'", RadioButton.class);
    target.vpScoreAndRank = Utils.findRequiredViewAsType(source, R.id.vp_score_and_rank, "field 'vpScoreAndRank'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_score_and_rank, "method 'onViewClicked'");
    view7f0a02ec = view;
    // Debounced, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamScoreAndRankActivity target = this.target;
    // Guards against a second unbind after the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgMarkAndRank = null;
    target.rbMark = null;
    target.rbMarkRank = null;
    target.vpScoreAndRank = null;

    // Removes the listener so the view no longer calls back into the activity.
    view7f0a02ec.setOnClickListener(null);
    view7f0a02ec = null;
  }
}
