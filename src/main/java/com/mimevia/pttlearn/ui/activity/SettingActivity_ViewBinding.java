/*
 * Connects SettingActivity's views: the constructor finds the two TextViews and twelve clickable
 * views in the given root view, stores each clickable view in a field, and attaches a debouncing
 * listener that forwards the click to onViewClicked. unbind reverses this by clearing the
 * activity's fields and every listener, and it can succeed only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

/**
 * Keeps the activity in target so unbind can clear its fields; a null target means the binding has
 * already been cleared.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each clickable view is stored so unbind can later detach its listener; these fields are
   * otherwise unused.
   */
  private View ivBackSettingView;

  private View btnExitLoginView;

  private View rltAccountSafeView;

  private View rltClearCacheView;

  private View rltFocusGzhView;

  private View rltAboutWeView;

  private View rltCheckVersionView;

  private View btnExchangeAccountView;

  private View rltWatchUserAgreementView;

  private View rltWatchPrivacyPolicyView;

  private View rltPersonalInfoCollectListView;

  private View rltOtherInfoShareListView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's layout can be
   * found.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message built from the quoted text when the id is
    // missing or the view is not a TextView, so a layout change shows up when the screen opens.
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_setting, "method 'onViewClicked'");
    ivBackSettingView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so
    // onViewClicked sees at most one click from a quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and the activity's switch dispatches on its id.
        target.onViewClicked(p0);
      }
    });
    // The other eleven clickable views follow the same pattern: find the view, store it, then
    // attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.btn_exit_login, "method 'onViewClicked'");
    btnExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_account_safe, "method 'onViewClicked'");
    rltAccountSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_clear_cache, "method 'onViewClicked'");
    rltClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_focus_gzh, "method 'onViewClicked'");
    rltFocusGzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_about_we, "method 'onViewClicked'");
    rltAboutWeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_check_version, "method 'onViewClicked'");
    rltCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchange_account, "method 'onViewClicked'");
    btnExchangeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_watch_user_agreement, "method 'onViewClicked'");
    rltWatchUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_watch_privacy_policy, "method 'onViewClicked'");
    rltWatchPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_personal_info_collect_list, "method 'onViewClicked'");
    rltPersonalInfoCollectListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the twelve clickable views; every id here matches a case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.rlt_other_info_share_list, "method 'onViewClicked'");
    rltOtherInfoShareListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and nulled before any clearing, so a second call throws
    // IllegalStateException instead of clearing twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree.
    target.tvCacheSize = null;
    target.tvCurrentVersion = null;

    // Each listener is removed before its reference is dropped, so a late tap can no longer reach
    // the activity.
    ivBackSettingView.setOnClickListener(null);
    ivBackSettingView = null;
    btnExitLoginView.setOnClickListener(null);
    btnExitLoginView = null;
    rltAccountSafeView.setOnClickListener(null);
    rltAccountSafeView = null;
    rltClearCacheView.setOnClickListener(null);
    rltClearCacheView = null;
    rltFocusGzhView.setOnClickListener(null);
    rltFocusGzhView = null;
    rltAboutWeView.setOnClickListener(null);
    rltAboutWeView = null;
    rltCheckVersionView.setOnClickListener(null);
    rltCheckVersionView = null;
    btnExchangeAccountView.setOnClickListener(null);
    btnExchangeAccountView = null;
    rltWatchUserAgreementView.setOnClickListener(null);
    rltWatchUserAgreementView = null;
    rltWatchPrivacyPolicyView.setOnClickListener(null);
    rltWatchPrivacyPolicyView = null;
    rltPersonalInfoCollectListView.setOnClickListener(null);
    rltPersonalInfoCollectListView = null;
    rltOtherInfoShareListView.setOnClickListener(null);
    rltOtherInfoShareListView = null;
  }
}
