/*
 * Connects the personal-center screen's layout to its activity. It fills eleven view fields and
 * sends taps on seven views to the activity's single onClick method. unbind() undoes all of this.
 * The one-argument constructor searches the whole window, so the activity's content view must
 * already be set. Each lookup throws an exception naming the field or method if the id is missing
 * or the view has the wrong type. The stored target doubles as the "still bound" flag.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class UserPersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings are already released.
   */
  private UserPersonalCenterActivity target;

  /**
   * Only views that carry a click listener are kept here, so unbind() can detach those listeners
   * later.
   */
  private View tvGiveLikeCountForumView;

  private View tvFocusUserView;

  private View ivBackForumPersonalCenterView;

  private View tvMoreUserPersonalCenterView;

  private View lltFocusCountForumView;

  private View lltFansCountForumView;

  private View lltWatchUserPostView;

  public UserPersonalCenterActivity_ViewBinding(UserPersonalCenterActivity target) {
    // Uses the decor view as the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public UserPersonalCenterActivity_ViewBinding(final UserPersonalCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // Plain fields are looked up and type-checked in one step.
    target.ivHeadForumPersonalCenter = Utils.findRequiredViewAsType(source, R.id.iv_head_forum_personal_center, "field 'ivHeadForumPersonalCenter'", ImageView.class);
    target.tvUsernameForumPersonalCenter = Utils.findRequiredViewAsType(source, R.id.tv_username_forum_personal_center, "field 'tvUsernameForumPersonalCenter'", TextView.class);
    target.tvPostMsgCountForum = Utils.findRequiredViewAsType(source, R.id.tv_post_msg_count_forum, "field 'tvPostMsgCountForum'", TextView.class);
    target.tvFocusCountForum = Utils.findRequiredViewAsType(source, R.id.tv_focus_count_forum, "field 'tvFocusCountForum'", TextView.class);
    target.tvFansCountForum = Utils.findRequiredViewAsType(source, R.id.tv_fans_count_forum, "field 'tvFansCountForum'", TextView.class);
    target.tvActivityCountForum = Utils.findRequiredViewAsType(source, R.id.tv_activity_count_forum, "field 'tvActivityCountForum'", TextView.class);
    target.tvCollectCountForum = Utils.findRequiredViewAsType(source, R.id.tv_collect_count_forum, "field 'tvCollectCountForum'", TextView.class);
    // Views that are both a field and a click target are fetched as a plain View first. castView
    // then checks the type, and the same reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_give_like_count_forum, "field 'tvGiveLikeCountForum' and method 'onClick'");
    target.tvGiveLikeCountForum = Utils.castView(view, R.id.tv_give_like_count_forum, "field 'tvGiveLikeCountForum'", TextView.class);
    tvGiveLikeCountForumView = view;
    // Every listener in this class calls the same target.onClick, so that method must tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMyThreadPersonalCenter = Utils.findRequiredViewAsType(source, R.id.rv_my_thread_personal_center, "field 'rvMyThreadPersonalCenter'", RecyclerView.class);
    target.tvNoThreadPersonalCenter = Utils.findRequiredViewAsType(source, R.id.tv_no_thread_personal_center, "field 'tvNoThreadPersonalCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus_user_personal_center, "field 'tvFocusUser' and method 'onClick'");
    target.tvFocusUser = Utils.castView(view, R.id.tv_focus_user_personal_center, "field 'tvFocusUser'", TextView.class);
    tvFocusUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only get a listener and have no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back_forum_personal_center, "method 'onClick'");
    ivBackForumPersonalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_user_personal_center, "method 'onClick'");
    tvMoreUserPersonalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_focus_count_forum, "method 'onClick'");
    lltFocusCountForumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_fans_count_forum, "method 'onClick'");
    lltFansCountForumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_watch_user_post, "method 'onClick'");
    lltWatchUserPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPersonalCenterActivity target = this.target;
    // A second unbind() call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from the old layout.
    target.ivHeadForumPersonalCenter = null;
    target.tvUsernameForumPersonalCenter = null;
    target.tvPostMsgCountForum = null;
    target.tvFocusCountForum = null;
    target.tvFansCountForum = null;
    target.tvActivityCountForum = null;
    target.tvCollectCountForum = null;
    target.tvGiveLikeCountForum = null;
    target.rvMyThreadPersonalCenter = null;
    target.tvNoThreadPersonalCenter = null;
    target.tvFocusUser = null;

    // Removing each listener breaks the view-to-listener-to-activity chain, because each anonymous
    // listener holds the final target.
    tvGiveLikeCountForumView.setOnClickListener(null);
    tvGiveLikeCountForumView = null;
    tvFocusUserView.setOnClickListener(null);
    tvFocusUserView = null;
    ivBackForumPersonalCenterView.setOnClickListener(null);
    ivBackForumPersonalCenterView = null;
    tvMoreUserPersonalCenterView.setOnClickListener(null);
    tvMoreUserPersonalCenterView = null;
    lltFocusCountForumView.setOnClickListener(null);
    lltFocusCountForumView = null;
    lltFansCountForumView.setOnClickListener(null);
    lltFansCountForumView = null;
    lltWatchUserPostView.setOnClickListener(null);
    lltWatchUserPostView = null;
  }
}
