/*
 * Connects PigPriceActivity to its layout: it looks up the WebView and share icon into the
 * activity's fields and routes clicks on the share and back icons to onViewClicked. unbind clears
 * those fields and listeners.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class PigPriceActivity_ViewBinding implements Unbinder {
  private PigPriceActivity target;

  private View ivSharePigPriceView;

  private View ivBackInformationView;

  public PigPriceActivity_ViewBinding(PigPriceActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PigPriceActivity_ViewBinding(final PigPriceActivity target, View source) {
    this.target = target;

    target.webInformation = Utils.findRequiredViewAsType(source, R.id.web_information, "field 'webInformation'", WebView.class);
    View view;
    // A required lookup throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_share_pig_price, "field 'ivSharePigPrice' and method 'onViewClicked'");
    target.ivSharePigPrice = Utils.castView(view, R.id.iv_share_pig_price, "field 'ivSharePigPrice'", ImageView.class);
    ivSharePigPriceView = view;
    // Both listeners pass the clicked view, so onViewClicked tells share from back by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_information, "method 'onViewClicked'");
    ivBackInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PigPriceActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webInformation = null;
    target.ivSharePigPrice = null;

    ivSharePigPriceView.setOnClickListener(null);
    ivSharePigPriceView = null;
    ivBackInformationView.setOnClickListener(null);
    ivBackInformationView = null;
  }
}
