/*
 * Connects SpecialColumnActivity to its layout. The constructor finds the grid and the back button
 * in the given root, which is the window's decor view by default. It stores the grid in the
 * activity's field and routes back-button clicks through a debouncing listener to OnClick. unbind
 * clears those references and the listener.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class SpecialColumnActivity_ViewBinding implements Unbinder {
  private SpecialColumnActivity target;

  private View view7f0a02f9;

  public SpecialColumnActivity_ViewBinding(SpecialColumnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialColumnActivity_ViewBinding(final SpecialColumnActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout, naming the field in its
    // message.
    target.rvSpecialColumn = Utils.findRequiredViewAsType(source, R.id.rv_special_culumn, "field 'rvSpecialColumn'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_special_column, "method 'OnClick'");
    view7f0a02f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialColumnActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSpecialColumn = null;

    view7f0a02f9.setOnClickListener(null);
    view7f0a02f9 = null;
  }
}
