/*
 * Binds OtherInfoShareActivity's phone TextView and ten click targets, nine detail entries plus
 * the back icon, all to the same onClick. Each target is wrapped in a DebouncingOnClickListener
 * and kept in a field. unbind clears the TextView field, then removes and drops every listener. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class OtherInfoShareActivity_ViewBinding implements Unbinder {
  private OtherInfoShareActivity target;

  private View view7f0a0db4;

  private View view7f0a0db1;

  private View view7f0a0daa;

  private View view7f0a0dad;

  private View view7f0a0da7;

  private View view7f0a0da9;

  private View view7f0a0db2;

  private View view7f0a0da8;

  private View view7f0a0daf;

  private View view7f0a02de;

  public OtherInfoShareActivity_ViewBinding(OtherInfoShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups happen in the given root view. The one-argument constructor passes the window's decor
   * view, so the activity's content view must already be set.
   */
  public OtherInfoShareActivity_ViewBinding(final OtherInfoShareActivity target, View source) {
    this.target = target;

    View view;
    // The TextView is bound first, cast to TextView, so onCreate's initData can call setText on it
    // right after ButterKnife.bind.
    target.tvPhonePersonalBasicInfo = Utils.findRequiredViewAsType(source, R.id.tv_phone_personal_basic_info, "field 'tvPhonePersonalBasicInfo'", TextView.class);
    // Each findRequiredView fails when its id is missing, so all ten ids must be in the activity's
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_watch_detail_true_name, "method 'onClick'");
    view7f0a0db4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_detail_sex, "method 'onClick'");
    view7f0a0db1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_detail_head, "method 'onClick'");
    view7f0a0daa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_detail_nickname, "method 'onClick'");
    view7f0a0dad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_detail_birthday, "method 'onClick'");
    view7f0a0da7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_detail_farm_name, "method 'onClick'");
    view7f0a0da9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The binding order here differs from the @OnClick list: sow count comes before farm address.
    // Each listener is independent, and onClick tells them apart only by view id, so the order has
    // no effect.
    view = Utils.findRequiredView(source, R.id.tv_watch_detail_sow_count, "method 'onClick'");
    view7f0a0db2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_detail_farm_address, "method 'onClick'");
    view7f0a0da8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_detail_position, "method 'onClick'");
    view7f0a0daf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon is bound last but goes to the same onClick, where its id selects finish().
    view = Utils.findRequiredView(source, R.id.iv_back_personal_basic_info, "method 'onClick'");
    view7f0a02de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled first while the activity's field can still be
    // cleared through it.
    OtherInfoShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhonePersonalBasicInfo = null;

    // Removing every listener stops taps from reaching the released activity. Nulling the fields
    // drops the view references this binding held.
    view7f0a0db4.setOnClickListener(null);
    view7f0a0db4 = null;
    view7f0a0db1.setOnClickListener(null);
    view7f0a0db1 = null;
    view7f0a0daa.setOnClickListener(null);
    view7f0a0daa = null;
    view7f0a0dad.setOnClickListener(null);
    view7f0a0dad = null;
    view7f0a0da7.setOnClickListener(null);
    view7f0a0da7 = null;
    view7f0a0da9.setOnClickListener(null);
    view7f0a0da9 = null;
    view7f0a0db2.setOnClickListener(null);
    view7f0a0db2 = null;
    view7f0a0da8.setOnClickListener(null);
    view7f0a0da8 = null;
    view7f0a0daf.setOnClickListener(null);
    view7f0a0daf = null;
    view7f0a02de.setOnClickListener(null);
    view7f0a02de = null;
  }
}
