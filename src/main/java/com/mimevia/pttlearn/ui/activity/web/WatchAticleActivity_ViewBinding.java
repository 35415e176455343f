/*
 * Binds the article-reading screen's views and click handlers onto a WatchAticleActivity, and
 * later releases them. The constructor finds each view by its R.id under a source view and assigns
 * it to the activity's fields. Clicks on six views all go to the activity's single
 * onViewClicked(View), which must tell them apart by the view it receives. The view references
 * kept here exist only so unbind can detach those listeners. unbind may run once; after it, every
 * bound field on the activity is null.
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

public class WatchAticleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released, so
   * a second unbind throws.
   */
  private WatchAticleActivity target;

  /**
   * Click-target views are kept only so unbind can remove their listeners; of these, only the
   * collect icon is also stored on the activity.
   */
  private View ivCollectArticleView;
  private View ivBackWatchArticleView;
  private View ivSearchView;
  private View ivShareArticleView;
  private View lltWriteCommentView;
  private View rltWatchCommentView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  public WatchAticleActivity_ViewBinding(WatchAticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException, and the quoted text names the field in that message. Assignments run in
   * order, so a failure partway leaves the earlier fields set.
   */
  public WatchAticleActivity_ViewBinding(final WatchAticleActivity target, View source) {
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
    // One lookup serves both the typed field and the click binding: the collect icon is found
    // once, then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_collect_article, "field 'ivCollectArticle' and method 'onViewClicked'");
    target.ivCollectArticle = Utils.castView(view, R.id.iv_collect_article, "field 'ivCollectArticle'", ImageView.class);
    ivCollectArticleView = view;
    // After one accepted click, the debouncing listener ignores further clicks on any debounced
    // view until the main thread runs its queued re-enable, so a double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the target activity, which is why unbind must remove it.
        target.onViewClicked(p0);
      }
    });
    target.tvCommentCountDetail = Utils.findRequiredViewAsType(source, R.id.tv_comment_count_detail, "field 'tvCommentCountDetail'", TextView.class);
    // This view is bound only for clicks, so its description names no field.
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
    // Copies the target into a local and nulls the field before clearing anything, so a repeated
    // call hits the null check instead of touching the views again.
    WatchAticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener drops the path from the view back to the activity through the
    // captured target.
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
