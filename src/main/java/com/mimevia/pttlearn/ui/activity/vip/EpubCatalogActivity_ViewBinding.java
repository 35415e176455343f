/*
 * Connects EpubCatalogActivity's two view fields and its back button to the layout, and undoes
 * this in unbind. Each view is looked up by id, and a missing or wrongly typed view throws at bind
 * time.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class EpubCatalogActivity_ViewBinding implements Unbinder {
  private EpubCatalogActivity target;

  private View ivBackEpubCatalogView;

  @UiThread
  public EpubCatalogActivity_ViewBinding(EpubCatalogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EpubCatalogActivity_ViewBinding(final EpubCatalogActivity target, View source) {
    this.target = target;

    target.tvTitleEpubCatalog = Utils.findRequiredViewAsType(source, R.id.tv_title_epub_catalog, "field 'tvTitleEpubCatalog'", TextView.class);
    target.rvEpubCatalog = Utils.findRequiredViewAsType(source, R.id.rv_epub_catalog, "field 'rvEpubCatalog'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_epub_catalog, "method 'onClick'");
    ivBackEpubCatalogView = view;
    // After a click, the debouncing listener ignores further clicks until a re-enable step it
    // posts to the main thread has run, then calls the activity's onClick.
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
    EpubCatalogActivity target = this.target;
    // The first unbind clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleEpubCatalog = null;
    target.rvEpubCatalog = null;

    // Removing the listener stops the view from referring to this binding and, through it, to the
    // activity.
    ivBackEpubCatalogView.setOnClickListener(null);
    ivBackEpubCatalogView = null;
  }
}
