/*
 * Wires ShopBackgroundActivity to its layout with ButterKnife. The two-argument constructor finds
 * each required view under a source view and writes most of them into the activity's fields. It
 * also attaches a debouncing click listener to a further set of views, and all of these forward to
 * the activity's one onClick method. Views that only take clicks are held solely in this binding's
 * private fields, so unbind can later remove their listeners. unbind clears the activity's fields
 * and every listener set here, and a second call throws.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class ShopBackgroundActivity_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind; a null value marks the binding as already released.
   */
  private ShopBackgroundActivity target;

  /**
   * Each private View field here keeps one clicked view so unbind can reach it; for most of them
   * the constructor assigns no activity field, so this is the only reference the binding has to
   * them.
   */
  private View view7f0a0a17;

  private View view7f0a04d4;

  private View view7f0a0524;

  private View view7f0a055b;

  private View view7f0a02f5;

  private View view7f0a072e;

  private View view7f0a0741;

  private View view7f0a0dc6;

  private View view7f0a0578;

  private View view7f0a0571;

  private View view7f0a0575;

  private View view7f0a057b;

  private View view7f0a04b0;

  private View view7f0a0dc4;

  private View view7f0a0577;

  private View view7f0a0574;

  private View view7f0a057a;

  private View view7f0a04b6;

  private View view7f0a0dc7;

  private View view7f0a0579;

  private View view7f0a0576;

  private View view7f0a057c;

  private View view7f0a04b1;

  public ShopBackgroundActivity_ViewBinding(ShopBackgroundActivity target) {
    // Searches the activity's whole decor view, so this must run after the content layout is set,
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: ButterKnife's Utils throws when an id is missing or the view
   * is of another type, quoting the description string, so a failure partway leaves earlier fields
   * assigned and later ones null.
   */
  public ShopBackgroundActivity_ViewBinding(final ShopBackgroundActivity target, View source) {
    this.target = target;

    View view;
    // The radio group and its three buttons are only stored; no listener is attached here, so any
    // reaction to checking them is left to the activity's own code.
    target.rgTypeWatchStoreData = Utils.findRequiredViewAsType(source, R.id.rg_type_watch_store_data, "field 'rgTypeWatchStoreData'", RadioGroup.class);
    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    target.rbLatestSevenDay = Utils.findRequiredViewAsType(source, R.id.rb_latest_seven_day, "field 'rbLatestSevenDay'", RadioButton.class);
    target.rbLatestThirtyDay = Utils.findRequiredViewAsType(source, R.id.rb_latest_thirty_day, "field 'rbLatestThirtyDay'", RadioButton.class);
    // Field-only bindings like these are written once here and not touched again by this class
    // until unbind sets them to null.
    target.tvVisitCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_visit_customer_count, "field 'tvVisitCustomerCount'", TextView.class);
    target.tvEffectiveOrder = Utils.findRequiredViewAsType(source, R.id.tv_effective_order, "field 'tvEffectiveOrder'", TextView.class);
    target.tvTurnover = Utils.findRequiredViewAsType(source, R.id.tv_turnover, "field 'tvTurnover'", TextView.class);
    target.tvCustomerPrice = Utils.findRequiredViewAsType(source, R.id.tv_customer_price, "field 'tvCustomerPrice'", TextView.class);
    target.tvPlaceOrderConversionRate = Utils.findRequiredViewAsType(source, R.id.tv_place_order_conversion_rate, "field 'tvPlaceOrderConversionRate'", TextView.class);
    target.tvPlaceOrderCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_place_order_customer_count, "field 'tvPlaceOrderCustomerCount'", TextView.class);
    target.tvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast with castView for
    // the field, and also kept for unbind; the description names both uses so an error message
    // covers either.
    view = Utils.findRequiredView(source, R.id.tv_customer_type_watch_store_data, "field 'tvCustomerTypeWatchStoreData' and method 'onClick'");
    target.tvCustomerTypeWatchStoreData = Utils.castView(view, R.id.tv_customer_type_watch_store_data, "field 'tvCustomerTypeWatchStoreData'", TextView.class);
    view7f0a0a17 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending, using a flag shared by all such listeners and reset by a runnable posted to
    // the view, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The same onClick receives every clicked view in this class; a tap here passes the view
        // whose id is R.id.tv_customer_type_watch_store_data, and onClick must branch on that id.
        target.onClick(clicked);
      }
    });
    target.tvWaitPayOrder = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_order, "field 'tvWaitPayOrder'", TextView.class);
    target.tvWaitDeliverOrder = Utils.findRequiredViewAsType(source, R.id.tv_wait_deliver_order, "field 'tvWaitDeliverOrder'", TextView.class);
    target.tvWaitTakeOrder = Utils.findRequiredViewAsType(source, R.id.tv_wait_take_order, "field 'tvWaitTakeOrder'", TextView.class);
    target.tvAfterSaleOrder = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_order, "field 'tvAfterSaleOrder'", TextView.class);
    target.tvWaitCheck = Utils.findRequiredViewAsType(source, R.id.tv_wait_check, "field 'tvWaitCheck'", TextView.class);
    target.rltMyIntergralOrder = Utils.findRequiredViewAsType(source, R.id.rlt_my_intergral_order, "field 'rltMyIntergralOrder'", RelativeLayout.class);
    target.tvWaitPayIntegralOrder = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_integral_order, "field 'tvWaitPayIntegralOrder'", TextView.class);
    target.tvWaitDeliverIntegralOrder = Utils.findRequiredViewAsType(source, R.id.tv_wait_deliver_integral_order, "field 'tvWaitDeliverIntegralOrder'", TextView.class);
    target.tvWaitTakeIntegralOrder = Utils.findRequiredViewAsType(source, R.id.tv_wait_take_integral_order, "field 'tvWaitTakeIntegralOrder'", TextView.class);
    // The field name and the id are spelled differently here; the assignment, not the id, decides
    // which activity field receives the view.
    target.tvAlradyFinishIntegralOrder = Utils.findRequiredViewAsType(source, R.id.tv_already_finish_integral_order, "field 'tvAlradyFinishIntegralOrder'", TextView.class);
    target.rltPttStoreOrder = Utils.findRequiredViewAsType(source, R.id.rlt_ptt_store_order, "field 'rltPttStoreOrder'", RelativeLayout.class);
    target.tvWaitPayPttStore = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_ptt_store, "field 'tvWaitPayPttStore'", TextView.class);
    target.tvWaitCheckPttStore = Utils.findRequiredViewAsType(source, R.id.tv_wait_check_ptt_store, "field 'tvWaitCheckPttStore'", TextView.class);
    target.tvWaitDeliverPttStore = Utils.findRequiredViewAsType(source, R.id.tv_wait_deliver_ptt_store, "field 'tvWaitDeliverPttStore'", TextView.class);
    target.tvWaitTakePttStore = Utils.findRequiredViewAsType(source, R.id.tv_wait_take_ptt_store, "field 'tvWaitTakePttStore'", TextView.class);
    target.tvAfterSalePttStore = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_ptt_store, "field 'tvAfterSalePttStore'", TextView.class);
    target.tvWaitPayCountDot = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_count_dot, "field 'tvWaitPayCountDot'", TextView.class);
    target.tvWaitCheckCountDot = Utils.findRequiredViewAsType(source, R.id.tv_wait_check_count_dot, "field 'tvWaitCheckCountDot'", TextView.class);
    // Another field whose name differs from its id: tvWaitSendCountDot receives the view with id
    // R.id.tv_wait_deliver_count_dot.
    target.tvWaitSendCountDot = Utils.findRequiredViewAsType(source, R.id.tv_wait_deliver_count_dot, "field 'tvWaitSendCountDot'", TextView.class);
    target.tvWaitTakeCountDot = Utils.findRequiredViewAsType(source, R.id.tv_wait_take_count_dot, "field 'tvWaitTakeCountDot'", TextView.class);
    target.tvAfterSaleCountDot = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_count_dot, "field 'tvAfterSaleCountDot'", TextView.class);
    target.tvWaitPayIntegralOrderDot = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_integral_order_dot, "field 'tvWaitPayIntegralOrderDot'", TextView.class);
    target.tvWaitDeliverIntegralOrderDot = Utils.findRequiredViewAsType(source, R.id.tv_wait_deliver_integral_order_dot, "field 'tvWaitDeliverIntegralOrderDot'", TextView.class);
    target.tvWaitTakeIntegralOrderDot = Utils.findRequiredViewAsType(source, R.id.tv_wait_take_integral_order_dot, "field 'tvWaitTakeIntegralOrderDot'", TextView.class);
    target.tvWaitPayPttStoreDot = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_ptt_store_dot, "field 'tvWaitPayPttStoreDot'", TextView.class);
    target.tvWaitDeliverPttStoreDot = Utils.findRequiredViewAsType(source, R.id.tv_wait_deliver_ptt_store_dot, "field 'tvWaitDeliverPttStoreDot'", TextView.class);
    target.tvWaitTakePttStoreDot = Utils.findRequiredViewAsType(source, R.id.tv_wait_take_ptt_store_dot, "field 'tvWaitTakePttStoreDot'", TextView.class);
    target.tvCompanyStore = Utils.findRequiredViewAsType(source, R.id.tv_company_store, "field 'tvCompanyStore'", TextView.class);
    target.tvManagerStore = Utils.findRequiredViewAsType(source, R.id.tv_manager_store, "field 'tvManagerStore'", TextView.class);
    target.tvStudyCenterStore = Utils.findRequiredViewAsType(source, R.id.tv_study_center_store, "field 'tvStudyCenterStore'", TextView.class);
    // The three store layouts follow the find, cast and listen pattern, while the matching text
    // views bound just above are field-only and receive no listener.
    view = Utils.findRequiredView(source, R.id.llt_company_store, "field 'lltCompanyStore' and method 'onClick'");
    target.lltCompanyStore = Utils.castView(view, R.id.llt_company_store, "field 'lltCompanyStore'", LinearLayout.class);
    view7f0a04d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_manager_store, "field 'lltManagerStore' and method 'onClick'");
    target.lltManagerStore = Utils.castView(view, R.id.llt_manager_store, "field 'lltManagerStore'", LinearLayout.class);
    view7f0a0524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_study_center_store, "field 'lltStudyCenterStore' and method 'onClick'");
    target.lltStudyCenterStore = Utils.castView(view, R.id.llt_study_center_store, "field 'lltStudyCenterStore'", LinearLayout.class);
    view7f0a055b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on every view is click-only: findRequiredView is used without castView, so no
    // activity field is written and the view lives only in a private field of this binding.
    view = Utils.findRequiredView(source, R.id.iv_back_shop_background, "method 'onClick'");
    view7f0a02f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_store_msg, "method 'onClick'");
    view7f0a072e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_withdraw, "method 'onClick'");
    view7f0a0741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_more_order, "method 'onClick'");
    view7f0a0dc6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each order row gets its own listener object even though all of them forward to onClick; the
    // listener sits on the row, so onClick receives the row itself, for example
    // R.id.llt_wait_pay_order, not a tv_ view.
    view = Utils.findRequiredView(source, R.id.llt_wait_pay_order, "method 'onClick'");
    view7f0a0578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_wait_check, "method 'onClick'");
    view7f0a0571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_wait_deliver_order, "method 'onClick'");
    view7f0a0575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_wait_take_order, "method 'onClick'");
    view7f0a057b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_after_sale_order, "method 'onClick'");
    view7f0a04b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_more_intergral_order, "method 'onClick'");
    view7f0a0dc4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_wait_pay_integral_order, "method 'onClick'");
    view7f0a0577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_wait_deliver_integral_order, "method 'onClick'");
    view7f0a0574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_wait_take_integral_order, "method 'onClick'");
    view7f0a057a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_already_finish_integral_order, "method 'onClick'");
    view7f0a04b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Start of the last group of click-only views; no listener is set on the rlt_ptt_store_order
    // container bound earlier, only on these rows and this text view.
    view = Utils.findRequiredView(source, R.id.tv_watch_more_ptt_store, "method 'onClick'");
    view7f0a0dc7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_wait_pay_ptt_store, "method 'onClick'");
    view7f0a0579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_wait_deliver_ptt_store, "method 'onClick'");
    view7f0a0576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_wait_take_ptt_store, "method 'onClick'");
    view7f0a057c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last lookup; if it throws, the listeners attached before it stay attached, since the
    // constructor does not undo earlier steps.
    view = Utils.findRequiredView(source, R.id.llt_after_sale_ptt_store, "method 'onClick'");
    view7f0a04b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and sets this.target to null before any other clearing, so a
    // second call fails on the null check instead of repeating the work.
    ShopBackgroundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that still touches these fields hits a
    // NullPointerException, so view updates must stop before unbind is called.
    target.rgTypeWatchStoreData = null;
    target.rbToday = null;
    target.rbLatestSevenDay = null;
    target.rbLatestThirtyDay = null;
    target.tvVisitCustomerCount = null;
    target.tvEffectiveOrder = null;
    target.tvTurnover = null;
    target.tvCustomerPrice = null;
    target.tvPlaceOrderConversionRate = null;
    target.tvPlaceOrderCustomerCount = null;
    target.tvWithdrawAmount = null;
    target.tvCustomerTypeWatchStoreData = null;
    target.tvWaitPayOrder = null;
    target.tvWaitDeliverOrder = null;
    target.tvWaitTakeOrder = null;
    target.tvAfterSaleOrder = null;
    target.tvWaitCheck = null;
    target.rltMyIntergralOrder = null;
    target.tvWaitPayIntegralOrder = null;
    target.tvWaitDeliverIntegralOrder = null;
    target.tvWaitTakeIntegralOrder = null;
    target.tvAlradyFinishIntegralOrder = null;
    target.rltPttStoreOrder = null;
    target.tvWaitPayPttStore = null;
    target.tvWaitCheckPttStore = null;
    target.tvWaitDeliverPttStore = null;
    target.tvWaitTakePttStore = null;
    target.tvAfterSalePttStore = null;
    target.tvWaitPayCountDot = null;
    target.tvWaitCheckCountDot = null;
    target.tvWaitSendCountDot = null;
    target.tvWaitTakeCountDot = null;
    target.tvAfterSaleCountDot = null;
    target.tvWaitPayIntegralOrderDot = null;
    target.tvWaitDeliverIntegralOrderDot = null;
    target.tvWaitTakeIntegralOrderDot = null;
    target.tvWaitPayPttStoreDot = null;
    target.tvWaitDeliverPttStoreDot = null;
    target.tvWaitTakePttStoreDot = null;
    target.tvCompanyStore = null;
    target.tvManagerStore = null;
    target.tvStudyCenterStore = null;
    target.lltCompanyStore = null;
    target.lltManagerStore = null;
    target.lltStudyCenterStore = null;

    // Listeners are removed because each anonymous listener captures the activity as its final
    // target, and views that outlive the activity would otherwise keep it reachable.
    view7f0a0a17.setOnClickListener(null);
    // Each field is used before it is set to null; swapping the two lines of any pair would make
    // setOnClickListener throw a NullPointerException.
    view7f0a0a17 = null;
    view7f0a04d4.setOnClickListener(null);
    view7f0a04d4 = null;
    view7f0a0524.setOnClickListener(null);
    view7f0a0524 = null;
    view7f0a055b.setOnClickListener(null);
    view7f0a055b = null;
    view7f0a02f5.setOnClickListener(null);
    view7f0a02f5 = null;
    view7f0a072e.setOnClickListener(null);
    view7f0a072e = null;
    view7f0a0741.setOnClickListener(null);
    view7f0a0741 = null;
    view7f0a0dc6.setOnClickListener(null);
    view7f0a0dc6 = null;
    view7f0a0578.setOnClickListener(null);
    view7f0a0578 = null;
    view7f0a0571.setOnClickListener(null);
    view7f0a0571 = null;
    view7f0a0575.setOnClickListener(null);
    view7f0a0575 = null;
    view7f0a057b.setOnClickListener(null);
    view7f0a057b = null;
    view7f0a04b0.setOnClickListener(null);
    view7f0a04b0 = null;
    view7f0a0dc4.setOnClickListener(null);
    view7f0a0dc4 = null;
    view7f0a0577.setOnClickListener(null);
    view7f0a0577 = null;
    view7f0a0574.setOnClickListener(null);
    view7f0a0574 = null;
    view7f0a057a.setOnClickListener(null);
    view7f0a057a = null;
    view7f0a04b6.setOnClickListener(null);
    view7f0a04b6 = null;
    view7f0a0dc7.setOnClickListener(null);
    view7f0a0dc7 = null;
    view7f0a0579.setOnClickListener(null);
    view7f0a0579 = null;
    view7f0a0576.setOnClickListener(null);
    view7f0a0576 = null;
    view7f0a057c.setOnClickListener(null);
    view7f0a057c = null;
    view7f0a04b1.setOnClickListener(null);
    // Once this runs, every private View field and this.target are null, and the binding is
    // unusable.
    view7f0a04b1 = null;
  }
}
