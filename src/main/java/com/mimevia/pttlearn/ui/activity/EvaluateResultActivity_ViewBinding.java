/*
 * Binds EvaluateResultActivity's count label and list to the layout, and sends back-button taps to
 * onViewClicked, which takes no view argument. The back button is kept here so unbind can remove
 * its listener. unbind clears the fields and fails if it is called a second time.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class EvaluateResultActivity_ViewBinding implements Unbinder {
  private EvaluateResultActivity target;

  private View ivBackEvaluateView;

  public EvaluateResultActivity_ViewBinding(EvaluateResultActivity activity) {
    // Starts from the decor view, so the lookups search the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  public EvaluateResultActivity_ViewBinding(final EvaluateResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, and names the field in the error.
    target.tvAlreadyEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_already_evaluate_count, "field 'tvAlreadyEvaluateCount'", TextView.class);
    target.rvEvaluateResult = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_result, "field 'rvEvaluateResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_evaluate, "method 'onViewClicked'");
    ivBackEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlreadyEvaluateCount = null;
    target.rvEvaluateResult = null;

    // Removing the listener keeps later taps from calling into the activity after its fields have
    // been cleared.
    ivBackEvaluateView.setOnClickListener(null);
    ivBackEvaluateView = null;
  }
}
