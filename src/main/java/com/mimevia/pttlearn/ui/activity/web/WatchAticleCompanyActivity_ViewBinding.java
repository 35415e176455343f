/*
 * Binds the company article screen's views and click handlers onto a WatchAticleCompanyActivity.
 * It uses the same view ids, field names and click routing as the article binding. The constructor
 * fills sixteen activity fields and attaches debounced listeners to six views, all calling
 * onViewClicked(View). unbind nulls those fields, removes the listeners and allows only one call,
 * because the target reference doubles as the "still bound" flag.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.MyRecyclerView;

public class WatchAticleCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bindings are live; unbind checks it to refuse a second release.
   */
  private WatchAticleCompanyActivity target;

  /**
   * Each of these holds a clickable view so its listener can be removed later; nothing else reads
   * them.
   */
  private View ivCollectArticleView;
  private View ivBackWatchArticleView;
  private View ivSearchView;
  private View ivShareArticleView;
  private View lltWriteCommentView;
  private View rltWatchCommentView;

  /**
   * Relies on the decor view already containing the inflated layout; binding before the content
   * view is set makes the first required lookup throw.
   */
  public WatchAticleCompanyActivity_ViewBinding(WatchAticleCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing view or wrong widget class throws IllegalStateException, naming the field in the
   * message. Fields assigned before the failure stay set, because the lookups run one after
   * another.
   */
  public WatchAticleCompanyActivity_ViewBinding(final WatchAticleCompanyActivity target,
      View source) {
    this.target = target;

    View view;
    target.svWatchArticleDetail = Utils.findRequiredViewAsType(source, R.id.sv_watch_article_detail, "field 'svWatchArticleDetail'", NestedScrollView.class);
    target.tvTitleWatchArticle = Utils.findRequiredViewAsType(source, R.id.tv_title_watch_article, "field 'tvTitleWatchArticle'", TextView.class);
    target.tvAuthorWatchArticle = Utils.findRequiredViewAsType(source, R.id.tv_author_watch_article, "field 'tvAuthorWatchArticle'", TextView.class);
    target.tvTimeWatchArticle = Utils.findRequiredViewAsType(source, R.id.tv_time_watch_article, "field 'tvTimeWatchArticle'", TextView.class);
    target.webWatchArticle = Utils.findRequiredViewAsType(source, R.id.web_watch_article, "field 'webWatchArticle'", WebView.class);
    target.tvContentWatchArticle = Utils.findRequiredViewAsType(source, R.id.tv_content_watch_article, "field 'tvContentWatchArticle'", TextView.class);
    target.lltRecommend = Utils.findRequiredViewAsType(source, R.id.llt_recommend_watch_article, "field 'lltRecommend'", LinearLayout.class);
    target.rvRelatedRecommendation = Utils.findRequiredViewAsType(source, R.id.rv_related_recommendation, "field 'rvRelatedRecommendation'", MyRecyclerView.class);
    target.lltChoicenessProduct = Utils.findRequiredViewAsType(source, R.id.llt_choiceness_product_watch_article, "field 'lltChoicenessProduct'", LinearLayout.class);
    target.rvChoicenessProduct = Utils.findRequiredViewAsType(source, R.id.rv_choiceness_product, "field 'rvChoicenessProduct'", MyRecyclerView.class);
    target.tvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tvCommentText'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", MyRecyclerView.class);
    target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    target.rltWatchArticleRoot = Utils.findRequiredViewAsType(source, R.id.rlt_watch_article_root, "field 'rltWatchArticleRoot'", RelativeLayout.class);
    // The collect icon is both a field and a click target, so it is found once, cast to ImageView,
    // stored on the activity and kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_collect_article, "field 'ivCollectArticle' and method 'onViewClicked'");
    target.ivCollectArticle = Utils.castView(view, R.id.iv_collect_article, "field 'ivCollectArticle'", ImageView.class);
    ivCollectArticleView = view;
    // Debounced clicks: once one is handled, taps on any debounced view are ignored until a
    // re-enable posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view ends up in this same method, so adding a new clickable id requires
        // handling it there.
        target.onViewClicked(p0);
      }
    });
    target.tvCommentCountDetail = Utils.findRequiredViewAsType(source, R.id.tv_comment_count_detail, "field 'tvCommentCountDetail'", TextView.class);
    // This view is bound only for clicks, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back_watch_article, "method 'onViewClicked'");
    ivBackWatchArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_article, "method 'onViewClicked'");
    ivShareArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_write_comment, "method 'onViewClicked'");
    lltWriteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_watch_comment, "method 'onViewClicked'");
    rltWatchCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is nulled right after the check, so a second unbind throws instead of failing on
    // already-cleared views.
    WatchAticleCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the view hierarchy be released even if the activity object
    // outlives its views.
    target.svWatchArticleDetail = null;
    target.tvTitleWatchArticle = null;
    target.tvAuthorWatchArticle = null;
    target.tvTimeWatchArticle = null;
    target.webWatchArticle = null;
    target.tvContentWatchArticle = null;
    target.lltRecommend = null;
    target.rvRelatedRecommendation = null;
    target.lltChoicenessProduct = null;
    target.rvChoicenessProduct = null;
    target.tvCommentText = null;
    target.rvComment = null;
    target.tvWriteComment = null;
    target.rltWatchArticleRoot = null;
    target.ivCollectArticle = null;
    target.tvCommentCountDetail = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    ivCollectArticleView.setOnClickListener(null);
    ivCollectArticleView = null;
    ivBackWatchArticleView.setOnClickListener(null);
    ivBackWatchArticleView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivShareArticleView.setOnClickListener(null);
    ivShareArticleView = null;
    lltWriteCommentView.setOnClickListener(null);
    lltWriteCommentView = null;
    rltWatchCommentView.setOnClickListener(null);
    rltWatchCommentView = null;
  }
}
