/*
 * Connects the views of a WatchThreadNewActivity layout to the activity's fields and sends taps on
 * twelve views to the activity's single onViewClicked(View) handler. Besides the thread title,
 * author, body WebView, comment list and action buttons, it also fills in three count labels, a
 * block logo and name, and a profile image. The constructor finds every view by id under a root
 * and casts it to the declared type. Views that have a click handler are also kept here so that
 * unbind, which may be called once, can remove their listeners after clearing the activity's
 * fields.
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

public class WatchThreadNewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, and that null is what makes a repeated
   * unbind call throw.
   */
  private WatchThreadNewActivity target;

  /**
   * References to the twelve click sources. Several of them, such as the block row, the back icon
   * and the report icon, are not fields on the activity, so unbind can reach them only through
   * these fields.
   */
  private View tvWatchMoreCommentView;
  private View tvFocusBtnWatchThreadView;
  private View ivBackWatchThreadView;
  private View lltHeadAndNameWatchThreadView;
  private View lltWatchCommentThreadDetailView;
  private View lltGiveLikeThreadDetailView;
  private View lltShareArticleView;
  private View lltWriteThreadCommentView;
  private View lltWatchBlockWatchThreadPageView;
  private View lltCollectThreadView;
  private View ivReportThreadView;
  private View tvPostMsgWatchThreadView;

  /**
   * Uses the window's decor view as the search root. Calling it before the content view is in
   * place makes the first required lookup throw.
   */
  public WatchThreadNewActivity_ViewBinding(WatchThreadNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is declared final so the anonymous listeners below can capture it. Every listener
   * calls the same activity method.
   */
  public WatchThreadNewActivity_ViewBinding(final WatchThreadNewActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException if the id is absent under source or the view
    // has a different class. The message names the field, for example 'tvTheadTitle', which points
    // straight to the layout mismatch.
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
    // Found once and used twice: cast into the activity's TextView field, and kept uncast here so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_watch_more_comment, "field 'tvWatchMoreComment' and method 'onViewClicked'");
    target.tvWatchMoreComment = Utils.castView(view, R.id.tv_watch_more_comment, "field 'tvWatchMoreComment'", TextView.class);
    tvWatchMoreCommentView = view;
    // After a handled click, the debouncing listener drops clicks until the main thread re-enables
    // it, so two rapid taps call onViewClicked once. The tapped view is passed as p0 so the shared
    // handler can tell which of the twelve sources fired.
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
    target.tvCollectStatus = Utils.findRequiredViewAsType(source, R.id.tv_collect_status, "field 'tvCollectStatus'", TextView.class);
    // These three count labels have no click handler, so each one needs only a typed lookup and a
    // null in unbind.
    target.tvTiezidianzanCount = Utils.findRequiredViewAsType(source, R.id.tv_tiezidianzan_count, "field 'tvTiezidianzanCount'", TextView.class);
    target.tvTiezishoucangCount = Utils.findRequiredViewAsType(source, R.id.tv_tiezishoucang_count, "field 'tvTiezishoucangCount'", TextView.class);
    target.tvTiezizhuanfaCount = Utils.findRequiredViewAsType(source, R.id.tv_tiezizhuanfa_count, "field 'tvTiezizhuanfaCount'", TextView.class);
    // The block logo and name are display fields. The tappable area for the block is the separate
    // llt_watch_block_watch_thread_page view bound further down.
    target.ivBlockLogoWatchThreadPage = Utils.findRequiredViewAsType(source, R.id.iv_block_logo_watch_thread_page, "field 'ivBlockLogoWatchThreadPage'", ImageView.class);
    target.tvBlockNameWatchThreadPage = Utils.findRequiredViewAsType(source, R.id.tv_block_name_watch_thread_page, "field 'tvBlockNameWatchThreadPage'", TextView.class);
    target.ivSelfHeadWatchThreadPage = Utils.findRequiredViewAsType(source, R.id.iv_self_head_watch_thread_page, "field 'ivSelfHeadWatchThreadPage'", ImageView.class);
    // Only a click handler is needed, so the view is neither cast nor stored on the activity.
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
    // Makes the block row a click source. It has its own listener field so that unbind can reach
    // it, because the activity holds no reference to it.
    view = Utils.findRequiredView(source, R.id.llt_watch_block_watch_thread_page, "method 'onViewClicked'");
    lltWatchBlockWatchThreadPageView = view;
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
    // The local copy lets target be cleared straight away. A second call then finds null and
    // throws instead of running the clearing steps again.
    WatchThreadNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code in the activity that still reads these view fields gets null, so
    // such code must not run after unbind.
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
    // Every field set in the constructor is cleared here as well; when a view field is added to
    // the constructor, a matching null belongs here.
    target.tvTiezidianzanCount = null;
    target.tvTiezishoucangCount = null;
    target.tvTiezizhuanfaCount = null;
    target.ivBlockLogoWatchThreadPage = null;
    target.tvBlockNameWatchThreadPage = null;
    target.ivSelfHeadWatchThreadPage = null;

    // Each listener holds the activity through its captured target. Removing the listeners stops
    // the views from keeping the activity reachable after unbind.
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
    // Uses the reference saved when the block row was bound. Without that saved reference, this
    // listener could not be removed here.
    lltWatchBlockWatchThreadPageView.setOnClickListener(null);
    lltWatchBlockWatchThreadPageView = null;
    lltCollectThreadView.setOnClickListener(null);
    lltCollectThreadView = null;
    ivReportThreadView.setOnClickListener(null);
    ivReportThreadView = null;
    tvPostMsgWatchThreadView.setOnClickListener(null);
    tvPostMsgWatchThreadView = null;
  }
}
