/*
 * Binds ReadActivity's four views and wires its four buttons (back, catalog, previous and next
 * chapter) to the single onClick, which tells them apart by view id. unbind clears the fields and
 * the listeners and may be called once only.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class ReadActivity_ViewBinding implements Unbinder {
  private ReadActivity target;

  private View ivBackReadView;

  private View tvCatalogReadView;

  private View tvPrevChapterReadView;

  private View tvNextChapterReadView;

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target) {
    // The window's decor view is used as the root, so every id is searched for in the whole
    // content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadActivity_ViewBinding(final ReadActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.tvTitleRead = Utils.findRequiredViewAsType(source, R.id.tv_title_read, "field 'tvTitleRead'", TextView.class);
    target.svRead = Utils.findRequiredViewAsType(source, R.id.sv_read, "field 'svRead'", ScrollView.class);
    target.tvContentRead = Utils.findRequiredViewAsType(source, R.id.tv_content_read, "field 'tvContentRead'", TextView.class);
    target.tvProgressRead = Utils.findRequiredViewAsType(source, R.id.tv_progress_read, "field 'tvProgressRead'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_read, "method 'onClick'");
    ivBackReadView = view;
    // Each button gets its own debouncing listener. A click is ignored until the re-enable step
    // posted after the previous click has run, and otherwise the view is passed on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_catalog_read, "method 'onClick'");
    tvCatalogReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prev_chapter_read, "method 'onClick'");
    tvPrevChapterReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_chapter_read, "method 'onClick'");
    tvNextChapterReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.tvTitleRead = null;
    target.svRead = null;
    target.tvContentRead = null;
    target.tvProgressRead = null;

    // Removing the listeners stops the views from holding this binding and, through it, the
    // activity.
    ivBackReadView.setOnClickListener(null);
    ivBackReadView = null;
    tvCatalogReadView.setOnClickListener(null);
    tvCatalogReadView = null;
    tvPrevChapterReadView.setOnClickListener(null);
    tvPrevChapterReadView = null;
    tvNextChapterReadView.setOnClickListener(null);
    tvNextChapterReadView = null;
  }
}
