/*
 * Connects the views of a WatchThreadActivity layout to the activity's fields and sends taps on
 * eleven views to the activity's single onViewClicked(View) handler. unbind later undoes both. The
 * constructor finds each view by resource id under a root view and casts it to the field's
 * declared type. Views that have a click handler are also kept in this object's private fields.
 * unbind may run only once; afterwards the activity's view fields are null and the views no longer
 * call back into the activity.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WatchThreadActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this fills in. It is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private WatchThreadActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners. The back icon, the report icon, the
   * post-message text and the linear layouts have no matching field on the activity, so these
   * fields are the only references to them here.
   */
  private View tvWatchMoreCommentView;
  private View tvFocusBtnWatchThreadView;
  private View ivBackWatchThreadView;
  private View lltHeadAndNameWatchThreadView;
  private View lltWatchCommentThreadDetailView;
  private View lltGiveLikeThreadDetailView;
  private View lltShareArticleView;
  private View lltWriteThreadCommentView;
  private View lltCollectThreadView;
  private View ivReportThreadView;
  private View tvPostMsgWatchThreadView;

  /**
   * Searches from the window's decor view, so it must run after the activity's content view has
   * been set. Before that, the required lookups below find nothing and throw.
   */
  public WatchThreadActivity_ViewBinding(WatchThreadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, such as an inflated layout. The target is final so each anonymous
   * listener below can capture it and call into it.
   */
  public WatchThreadActivity_ViewBinding(final WatchThreadActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in the message, if the
    // id is missing under source or the view is not of the given class. A layout change that drops
    // or changes the type of a view therefore fails here, not later as a null.
    target.tvTheadTitle = Utils.findRequiredViewAsType(source, R.id.tv_thead_title, "field 'tvTheadTitle'", TextView.class);
    target.ivHeadTheadDetail = Utils.findRequiredViewAsType(source, R.id.iv_head_thead_detail, "field 'ivHeadTheadDetail'", ImageView.class);
    target.tvAuthorThreadDetail = Utils.findRequiredViewAsType(source, R.id.tv_author_thread_detail, "field 'tvAuthorThreadDetail'", TextView.class);
    target.tvCreateTimeThreadDetail = Utils.findRequiredViewAsType(source, R.id.tv_create_time_thread_detail, "field 'tvCreateTimeThreadDetail'", TextView.class);
    target.webThreadDetail = Utils.findRequiredViewAsType(source, R.id.web_thread_detail, "field 'webThreadDetail'", WebView.class);
    target.rvThredCommment = Utils.findRequiredViewAsType(source, R.id.rv_thred_commment, "field 'rvThredCommment'", RecyclerView.class);
    target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    target.lltWatchThreadRoot = Utils.findRequiredViewAsType(source, R.id.llt_watch_thread_root, "field 'lltWatchThreadRoot'", LinearLayout.class);
    target.ivGiveLikeThreadDetail = Utils.findRequiredViewAsType(source, R.id.iv_give_like_thread_detail, "field 'ivGiveLikeThreadDetail'", ImageView.class);
    target.ivCollectThread = Utils.findRequiredViewAsType(source, R.id.iv_collect_thread, "field 'ivCollectThread'", ImageView.class);
    target.svWatchThread = Utils.findRequiredViewAsType(source, R.id.sv_watch_thread, "field 'svWatchThread'", NestedScrollView.class);
    target.tvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_thread_comment_text, "field 'tvCommentText'", TextView.class);
    // This view is both an activity field and a click source. It is found once, cast for the
    // field, and the same reference is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_watch_more_comment, "field 'tvWatchMoreComment' and method 'onViewClicked'");
    target.tvWatchMoreComment = Utils.castView(view, R.id.tv_watch_more_comment, "field 'tvWatchMoreComment'", TextView.class);
    tvWatchMoreCommentView = view;
    // The debouncing listener ignores further clicks until the main thread runs its re-enable step
    // after a handled click, so a fast double tap reaches onViewClicked only once. p0 is the
    // tapped view, which lets the one shared handler tell the eleven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_focus_btn_watch_thread, "field 'tvFocusBtnWatchThread' and method 'onViewClicked'");
    target.tvFocusBtnWatchThread = Utils.castView(view, R.id.tv_focus_btn_watch_thread, "field 'tvFocusBtnWatchThread'", TextView.class);
    tvFocusBtnWatchThreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An ordinary display field with no click handler. The lookups do not depend on each other, so
    // it can sit between the clickable views.
    target.tvCollectStatus = Utils.findRequiredViewAsType(source, R.id.tv_collect_status, "field 'tvCollectStatus'", TextView.class);
    // Only the click handler is needed here, so the view is not cast and no activity field is set.
    view = Utils.findRequiredView(source, R.id.iv_back_watch_thread, "method 'onViewClicked'");
    ivBackWatchThreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_head_and_name_watch_thread, "method 'onViewClicked'");
    lltHeadAndNameWatchThreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_watch_comment_thread_detail, "method 'onViewClicked'");
    lltWatchCommentThreadDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_give_like_thread_detail, "method 'onViewClicked'");
    lltGiveLikeThreadDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_share_article, "method 'onViewClicked'");
    lltShareArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_write_thread_comment, "method 'onViewClicked'");
    lltWriteThreadCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_collect_thread, "method 'onViewClicked'");
    lltCollectThreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report_thread, "method 'onViewClicked'");
    ivReportThreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_msg_watch_thread, "method 'onViewClicked'");
    tvPostMsgWatchThreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then clearing target before any other work means a second call hits the null
    // check and throws instead of clearing twice.
    WatchThreadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this step, any code in the activity that touches these fields sees null, so it must
    // not run once unbind has been called.
    target.tvTheadTitle = null;
    target.ivHeadTheadDetail = null;
    target.tvAuthorThreadDetail = null;
    target.tvCreateTimeThreadDetail = null;
    target.webThreadDetail = null;
    target.rvThredCommment = null;
    target.tvWriteComment = null;
    target.lltWatchThreadRoot = null;
    target.ivGiveLikeThreadDetail = null;
    target.ivCollectThread = null;
    target.svWatchThread = null;
    target.tvCommentText = null;
    target.tvWatchMoreComment = null;
    target.tvFocusBtnWatchThread = null;
    target.tvCollectStatus = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener's captured target. Without this, that link would last as long as the view
    // does.
    tvWatchMoreCommentView.setOnClickListener(null);
    tvWatchMoreCommentView = null;
    tvFocusBtnWatchThreadView.setOnClickListener(null);
    tvFocusBtnWatchThreadView = null;
    ivBackWatchThreadView.setOnClickListener(null);
    ivBackWatchThreadView = null;
    lltHeadAndNameWatchThreadView.setOnClickListener(null);
    lltHeadAndNameWatchThreadView = null;
    lltWatchCommentThreadDetailView.setOnClickListener(null);
    lltWatchCommentThreadDetailView = null;
    lltGiveLikeThreadDetailView.setOnClickListener(null);
    lltGiveLikeThreadDetailView = null;
    lltShareArticleView.setOnClickListener(null);
    lltShareArticleView = null;
    lltWriteThreadCommentView.setOnClickListener(null);
    lltWriteThreadCommentView = null;
    lltCollectThreadView.setOnClickListener(null);
    lltCollectThreadView = null;
    ivReportThreadView.setOnClickListener(null);
    ivReportThreadView = null;
    tvPostMsgWatchThreadView.setOnClickListener(null);
    tvPostMsgWatchThreadView = null;
  }
}
