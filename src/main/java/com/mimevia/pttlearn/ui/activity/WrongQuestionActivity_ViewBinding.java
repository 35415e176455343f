/*
 * Connects WrongQuestionActivity to its layout. The constructor looks up the count text and the
 * question list by id and stores them in the activity's fields. It also wires the back icon to
 * onViewClicked through a debouncing listener. unbind undoes all of this and may run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WrongQuestionActivity_ViewBinding implements Unbinder {
  private WrongQuestionActivity target;

  private View view1362;

  public WrongQuestionActivity_ViewBinding(WrongQuestionActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WrongQuestionActivity_ViewBinding(final WrongQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.tvWrongQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_wrong_question_count, "field 'tvWrongQuestionCount'", TextView.class);
    target.rvWrongQuestionBook = Utils.findRequiredViewAsType(source, R.id.rv_wrong_question_book, "field 'rvWrongQuestionBook'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_wrong_question_book, "method 'onViewClicked'");
    // The back icon is kept so that unbind can remove its listener.
    view1362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WrongQuestionActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWrongQuestionCount = null;
    target.rvWrongQuestionBook = null;

    view1362.setOnClickListener(null);
    view1362 = null;
  }
}
