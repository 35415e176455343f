/*
 * Connects GroupZoneActivity to its views by finding the RecyclerView and the back button under a
 * root view. Back-button clicks go through a debouncing listener to OnClick, and unbind undoes
 * both links.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class GroupZoneActivity_ViewBinding implements Unbinder {
  private GroupZoneActivity target;

  private View view2131362487;

  public GroupZoneActivity_ViewBinding(GroupZoneActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public GroupZoneActivity_ViewBinding(final GroupZoneActivity target, View source) {
    this.target = target;

    View view;
    target.rvGroupZone = Utils.findRequiredViewAsType(source, R.id.rv_group_zone, "field 'rvGroupZone'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_group_zone, "method 'OnClick'");
    view2131362487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupZoneActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupZone = null;

    // Removing the listener drops its reference to the activity.
    view2131362487.setOnClickListener(null);
    view2131362487 = null;
  }
}
