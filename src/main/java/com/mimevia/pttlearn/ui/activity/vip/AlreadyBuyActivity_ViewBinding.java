/*
 * Looks up the views of an AlreadyBuyActivity layout, stores four of them in the activity's fields
 * and sends clicks on four more to the activity's onViewClicked. unbind undoes both. The
 * two-argument constructor searches under the given root, and Utils throws if a required view is
 * absent or of the wrong type. The one-argument form uses the activity window's decor view as
 * root, so the layout must already be set. The clickable views are kept in fields only so unbind
 * can detach their listeners.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;

public class AlreadyBuyActivity_ViewBinding implements Unbinder {
  private AlreadyBuyActivity target;

  /**
   * The four View fields below are the click targets, held until unbind clears their listeners.
   */
  private View view7f0a036e;

  private View view7f0a0c5e;

  private View view7f0a02ed;

  private View view7f0a0a78;

  public AlreadyBuyActivity_ViewBinding(AlreadyBuyActivity target) {
    // getDecorView holds the content set on the activity, so construct this only after the layout
    // is inflated, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AlreadyBuyActivity_ViewBinding(final AlreadyBuyActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tabLayoutSearch = Utils.findRequiredViewAsType(source, R.id.tab_search_all, "field 'tabLayoutSearch'", TabLayout.class);
    target.vpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search_all, "field 'vpSearch'", ViewPager.class);
    target.lltTabAndFilter = Utils.findRequiredViewAsType(source, R.id.llt_tab_and_filter, "field 'lltTabAndFilter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_search, "method 'onViewClicked'");
    view7f0a036e = view;
    // The debouncing listener drops a repeat tap that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four views share one handler, which gets the clicked view to tell them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "method 'onViewClicked'");
    view7f0a0c5e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_search, "method 'onViewClicked'");
    view7f0a02ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_btn_already_buy, "method 'onViewClicked'");
    view7f0a0a78 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AlreadyBuyActivity target = this.target;
    // unbind is one-shot: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tabLayoutSearch = null;
    target.vpSearch = null;
    target.lltTabAndFilter = null;

    // Removing each listener releases the anonymous class's hold on the activity, so views that
    // outlive it don't keep it alive.
    view7f0a036e.setOnClickListener(null);
    view7f0a036e = null;
    view7f0a0c5e.setOnClickListener(null);
    view7f0a0c5e = null;
    view7f0a02ed.setOnClickListener(null);
    view7f0a02ed = null;
    view7f0a0a78.setOnClickListener(null);
    view7f0a0a78 = null;
  }
}
