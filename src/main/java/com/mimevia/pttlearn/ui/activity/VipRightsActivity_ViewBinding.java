/*
 * ButterKnife binding for VipRightsActivity. It fills the activity's seven view fields from the
 * given root, or from the decor view, and forwards back-button clicks to onClick. The activity
 * reads these fields in its network callbacks and banner listeners, so they must be set before
 * those run. unbind nulls the fields along with the listener.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.youth.banner.Banner;

public class VipRightsActivity_ViewBinding implements Unbinder {
  private VipRightsActivity target;

  private View view7f0a0311;

  public VipRightsActivity_ViewBinding(VipRightsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipRightsActivity_ViewBinding(VipRightsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or the view is not of the named class, and
    // the quoted text identifies the field in that message.
    target.ivHeadVipRights = Utils.findRequiredViewAsType(source, R.id.iv_head_vip_rights, "field 'ivHeadVipRights'", ImageView.class);
    target.tvNicknameVipRights = Utils.findRequiredViewAsType(source, R.id.tv_nickname_vip_rights, "field 'tvNicknameVipRights'", TextView.class);
    target.tvLevelVipRights = Utils.findRequiredViewAsType(source, R.id.tv_level_vip_rights, "field 'tvLevelVipRights'", TextView.class);
    target.bannerVipRights = Utils.findRequiredViewAsType(source, R.id.banner_vip_rights, "field 'bannerVipRights'", Banner.class);
    target.tvRightsOne = Utils.findRequiredViewAsType(source, R.id.tv_rights_one, "field 'tvRightsOne'", TextView.class);
    target.tvRightsSix = Utils.findRequiredViewAsType(source, R.id.tv_rights_six, "field 'tvRightsSix'", TextView.class);
    target.tvIncomeVipTip = Utils.findRequiredViewAsType(source, R.id.tv_income_vip_tip, "field 'tvIncomeVipTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_vip_rights, "method 'onClick'");
    view7f0a0311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipRightsActivity target = this.target;
    // Because target is nulled before anything is cleared, a repeated unbind throws at the check
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared through the saved local target, since this.target is already null.
    target.ivHeadVipRights = null;
    target.tvNicknameVipRights = null;
    target.tvLevelVipRights = null;
    target.bannerVipRights = null;
    target.tvRightsOne = null;
    target.tvRightsSix = null;
    target.tvIncomeVipTip = null;

    view7f0a0311.setOnClickListener(null);
    view7f0a0311 = null;
  }
}
