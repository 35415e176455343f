/*
 * Binds WebWatchFileActivity's views and click handlers to its layout and can later undo that
 * binding. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor stores the container and title views on the activity and sends clicks from the back
 * and share icons to the activity's onClick. unbind clears those fields and both listeners, and it
 * works only once per binding.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WebWatchFileActivity_ViewBinding implements Unbinder {
  private WebWatchFileActivity target;

  /**
   * Kept so unbind can detach the back icon's listener; the share icon's view below is kept for
   * the same reason.
   */
  private View view7f0a0320;

  private View view7f0a0451;

  @UiThread
  public WebWatchFileActivity_ViewBinding(WebWatchFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebWatchFileActivity_ViewBinding(final WebWatchFileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the searched layout or the view is
    // not of the given class; the quoted text names the target in that error.
    target.lltAgentWebContainer = Utils.findRequiredViewAsType(source, R.id.llt_agent_web_container, "field 'lltAgentWebContainer'", LinearLayout.class);
    target.tvTitleAgentWebGroupZone = Utils.findRequiredViewAsType(source, R.id.tv_title_agent_web_live_hogs, "field 'tvTitleAgentWebGroupZone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_web_live_hogs, "method 'onClick'");
    view7f0a0320 = view;
    // Both icons call the same onClick on the activity, which must tell them apart by the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_live_hogs, "method 'onClick'");
    view7f0a0451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebWatchFileActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltAgentWebContainer = null;
    target.tvTitleAgentWebGroupZone = null;

    view7f0a0320.setOnClickListener(null);
    view7f0a0320 = null;
    view7f0a0451.setOnClickListener(null);
    view7f0a0451 = null;
  }
}
