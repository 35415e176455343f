/*
 * Connects PrincesCampActivity's two view fields and its back-button handler to views found by id
 * under a given root. The one-argument constructor searches the activity's whole window decor
 * view. unbind nulls those fields, detaches the listener and works once per binding.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class PrincesCampActivity_ViewBinding implements Unbinder {
  private PrincesCampActivity target;

  private View ivBackPrincesCamp;

  @UiThread
  public PrincesCampActivity_ViewBinding(PrincesCampActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrincesCampActivity_ViewBinding(final PrincesCampActivity target, View source) {
    this.target = target;

    View view;
    target.rvPrincesCamp = Utils.findRequiredViewAsType(source, R.id.rv_princes_camp, "field 'rvPrincesCamp'", RecyclerView.class);
    target.tvTitlePrincesCamp = Utils.findRequiredViewAsType(source, R.id.tv_title_princes_camp, "field 'tvTitlePrincesCamp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_princes_camp, "method 'OnClick'");
    ivBackPrincesCamp = view;
    // The debouncing listener drops clicks arriving in quick succession before they reach OnClick,
    // on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PrincesCampActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPrincesCamp = null;
    target.tvTitlePrincesCamp = null;

    // Clearing the listener drops the view's reference to the activity held by the listener.
    ivBackPrincesCamp.setOnClickListener(null);
    ivBackPrincesCamp = null;
  }
}
