/*
 * Connects BuySpecialActivity's layout to its fields and click handler. The constructor looks up
 * seven views into the activity's fields. It attaches debounced listeners to four views, and each
 * listener forwards to the activity's single onClick, which has to tell them apart by view id. The
 * one-argument constructor uses the window's decor view as the lookup root, so it only works after
 * the activity's content view is set. unbind undoes all of this exactly once, so the views and
 * listeners stop referencing the activity; a second call throws.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class BuySpecialActivity_ViewBinding implements Unbinder {
  private BuySpecialActivity target;

  /**
   * These four views are kept only so unbind can detach their listeners. Of them, only the buy
   * button also ends up in a field of the activity.
   */
  private View view2131364205;

  private View view2131362453;

  private View view2131363613;

  private View view2131363615;

  public BuySpecialActivity_ViewBinding(BuySpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuySpecialActivity_ViewBinding(final BuySpecialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the string names the field in that error.
    target.tvTitleBuySpecial = Utils.findRequiredViewAsType(source, R.id.tv_title_buy_special, "field 'tvTitleBuySpecial'", TextView.class);
    target.ivLogoBuySpecial = Utils.findRequiredViewAsType(source, R.id.iv_logo_buy_special, "field 'ivLogoBuySpecial'", ImageView.class);
    target.tvAmountBuySpecial = Utils.findRequiredViewAsType(source, R.id.tv_amount_buy_speical, "field 'tvAmountBuySpecial'", TextView.class);
    // The buy button is looked up once, then both cast into the field and given a listener, so the
    // error message for a missing id names both uses.
    view = Utils.findRequiredView(source, R.id.tv_buy_special_btn, "field 'tvBuySpecialBtn' and method 'onClick'");
    target.tvBuySpecialBtn = Utils.castView(view, R.id.tv_buy_special_btn, "field 'tvBuySpecialBtn'", TextView.class);
    view2131364205 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAmountSelectedCoupon = Utils.findRequiredViewAsType(source, R.id.tv_amount_selected_coupon, "field 'tvAmountSelectedCoupon'", TextView.class);
    target.tvSecond50PercentOff = Utils.findRequiredViewAsType(source, R.id.tv_second_50_percent_off, "field 'tvSecond50PercentOff'", TextView.class);
    target.tvAmountSelectedScore = Utils.findRequiredViewAsType(source, R.id.tv_amount_selected_score, "field 'tvAmountSelectedScore'", TextView.class);
    // The back button and the two selection rows are bound for clicks only; the activity gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.iv_back_buy_special, "method 'onClick'");
    view2131362453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_select_coupon_buy_special, "method 'onClick'");
    view2131363613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_select_score_change, "method 'onClick'");
    view2131363615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuySpecialActivity target = this.target;
    // A null target means unbind already ran, so repeating it fails loudly instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBuySpecial = null;
    target.ivLogoBuySpecial = null;
    target.tvAmountBuySpecial = null;
    target.tvBuySpecialBtn = null;
    target.tvAmountSelectedCoupon = null;
    target.tvSecond50PercentOff = null;
    target.tvAmountSelectedScore = null;

    // Listeners are removed as well as references dropped, because each listener's anonymous class
    // still holds the activity and would keep it reachable from the view.
    view2131364205.setOnClickListener(null);
    view2131364205 = null;
    view2131362453.setOnClickListener(null);
    view2131362453 = null;
    view2131363613.setOnClickListener(null);
    view2131363613 = null;
    view2131363615.setOnClickListener(null);
    view2131363615 = null;
  }
}
