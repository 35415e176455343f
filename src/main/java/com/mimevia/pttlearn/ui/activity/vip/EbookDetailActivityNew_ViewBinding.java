/*
 * Binds the views of the e-book detail screen to fields of an EbookDetailActivityNew and sends
 * clicks on twelve of them to its onClick. The constructor looks up each id in the source view,
 * checks its type, stores it on the target, and attaches a debounced listener to the clickable
 * ones. unbind reverses this: it nulls the target's view fields, detaches every listener and drops
 * the references kept here. The instance is single-use, because a second unbind throws.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.MyRecyclerView;
import com.mimevia.pttlearn.view.RatingBar;

public class EbookDetailActivityNew_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind. A null value is how unbind tells that
   * the bindings are already gone.
   */
  private EbookDetailActivityNew target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener. Six of them
   * (back, share, listen, catalogue, score-and-comment, buy-VIP) have no field on the target, so
   * this class holds the only reference to them.
   */
  private View tvReadBookTopView;
  private View tvReadEbookDetailView;
  private View tvShowOrHideMoreIntroView;
  private View tvWatchAllCommentEbookDetailView;
  private View tvBuyOneEbookDetailView;
  private View rltClickSetScoreView;
  private View ivBackEbookDetailView;
  private View ivShareEbookView;
  private View tvListenEbookDetailView;
  private View tvWatchAllCatalogueView;
  private View tvWatchAllScoreAndCommentView;
  private View tvBuyVipEbookDetailView;

  public EbookDetailActivityNew_ViewBinding(EbookDetailActivityNew target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window. The
    // activity must have called setContentView first, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public EbookDetailActivityNew_ViewBinding(final EbookDetailActivityNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The quoted description names the field and
    // method that needed it, so the error message points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.tv_read_book_top, "field 'tvReadBookTop' and method 'onClick'");
    // castView throws if the found view is not a TextView, so a layout change of view type fails
    // here at bind time rather than later at use.
    target.tvReadBookTop = Utils.castView(view, R.id.tv_read_book_top, "field 'tvReadBookTop'", TextView.class);
    tvReadBookTopView = view;
    // The debouncing listener drops further clicks that arrive before the first one has been
    // handled. For example, a quick double tap on a read button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener calls the same target.onClick with the clicked view. The activity
        // must branch on the view's id, and a new clickable view needs its id handled there.
        target.onClick(p0);
      }
    });
    // Views that only display data are found and type-checked in one call and get no listener.
    // That is why they need no separate View field here.
    target.ivEbookLogoDetail = Utils.findRequiredViewAsType(source, R.id.iv_ebook_logo_detail, "field 'ivEbookLogoDetail'", ImageView.class);
    target.tvEbookTitleDetail = Utils.findRequiredViewAsType(source, R.id.tv_ebook_title_detail, "field 'tvEbookTitleDetail'", TextView.class);
    target.tvAuthorEbookDetail = Utils.findRequiredViewAsType(source, R.id.tv_author_ebook_detail, "field 'tvAuthorEbookDetail'", TextView.class);
    target.tvPriceEbookDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_ebook_detail, "field 'tvPriceEbookDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_read_ebook_detail, "field 'tvReadEbookDetail' and method 'onClick'");
    target.tvReadEbookDetail = Utils.castView(view, R.id.tv_read_ebook_detail, "field 'tvReadEbookDetail'", TextView.class);
    tvReadEbookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVipFreeEbookDetail = Utils.findRequiredViewAsType(source, R.id.tv_vip_free_ebook_detail, "field 'tvVipFreeEbookDetail'", TextView.class);
    target.tvAverageScoreEbookDetail = Utils.findRequiredViewAsType(source, R.id.tv_average_score_ebook_detail, "field 'tvAverageScoreEbookDetail'", TextView.class);
    // RatingBar here is the app's own com.mimevia.pttlearn.view.RatingBar, not
    // android.widget.RatingBar. The layout must use that class for the cast to pass.
    target.starEbookDeatil = Utils.findRequiredViewAsType(source, R.id.star_ebook_deatil, "field 'starEbookDeatil'", RatingBar.class);
    target.tvScoreBottom = Utils.findRequiredViewAsType(source, R.id.tv_score_bottom, "field 'tvScoreBottom'", TextView.class);
    target.starEbookDeatilBottom = Utils.findRequiredViewAsType(source, R.id.star_ebook_deatil_bottom, "field 'starEbookDeatilBottom'", RatingBar.class);
    target.tvReadCountEbookDetail = Utils.findRequiredViewAsType(source, R.id.tv_read_count_ebook_detail, "field 'tvReadCountEbookDetail'", TextView.class);
    target.tvWordsCountEbookDetail = Utils.findRequiredViewAsType(source, R.id.tv_words_count_ebook_detail, "field 'tvWordsCountEbookDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_or_hide_more_intro, "field 'tvShowOrHideMoreIntro' and method 'onClick'");
    target.tvShowOrHideMoreIntro = Utils.castView(view, R.id.tv_show_or_hide_more_intro, "field 'tvShowOrHideMoreIntro'", TextView.class);
    tvShowOrHideMoreIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIntroEbookDetail = Utils.findRequiredViewAsType(source, R.id.tv_intro_ebook_detail, "field 'tvIntroEbookDetail'", TextView.class);
    target.tvIntroEbookDetailLong = Utils.findRequiredViewAsType(source, R.id.tv_intro_ebook_detail_long, "field 'tvIntroEbookDetailLong'", TextView.class);
    // Both comment and recommendation lists are cast to the app's MyRecyclerView. A plain
    // RecyclerView in the layout would fail this check.
    target.rvCommentEbookDetail = Utils.findRequiredViewAsType(source, R.id.rv_comment_ebook_detail, "field 'rvCommentEbookDetail'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_watch_all_comment_ebook_detail, "field 'tvWatchAllCommentEbookDetail' and method 'onClick'");
    target.tvWatchAllCommentEbookDetail = Utils.castView(view, R.id.tv_watch_all_comment_ebook_detail, "field 'tvWatchAllCommentEbookDetail'", TextView.class);
    tvWatchAllCommentEbookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGuessYouLikeThisTxt = Utils.findRequiredViewAsType(source, R.id.tv_guess_you_like_this_txt, "field 'tvGuessYouLikeThisTxt'", TextView.class);
    target.rvGuessYouLikeThis = Utils.findRequiredViewAsType(source, R.id.rv_guess_you_like_this, "field 'rvGuessYouLikeThis'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_one_ebook_detail, "field 'tvBuyOneEbookDetail' and method 'onClick'");
    target.tvBuyOneEbookDetail = Utils.castView(view, R.id.tv_buy_one_ebook_detail, "field 'tvBuyOneEbookDetail'", TextView.class);
    tvBuyOneEbookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lltBottomEbookDetail = Utils.findRequiredViewAsType(source, R.id.llt_bottom_ebook_detail, "field 'lltBottomEbookDetail'", LinearLayout.class);
    target.pbOne = Utils.findRequiredViewAsType(source, R.id.pb_one, "field 'pbOne'", ProgressBar.class);
    target.pbTwo = Utils.findRequiredViewAsType(source, R.id.pb_two, "field 'pbTwo'", ProgressBar.class);
    target.pbThree = Utils.findRequiredViewAsType(source, R.id.pb_three, "field 'pbThree'", ProgressBar.class);
    target.pbFour = Utils.findRequiredViewAsType(source, R.id.pb_four, "field 'pbFour'", ProgressBar.class);
    target.pbFive = Utils.findRequiredViewAsType(source, R.id.pb_five, "field 'pbFive'", ProgressBar.class);
    target.tvTotalCountEbookComment = Utils.findRequiredViewAsType(source, R.id.tv_total_count_ebook_comment, "field 'tvTotalCountEbookComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlt_click_set_score, "field 'rltClickSetScore' and method 'onClick'");
    target.rltClickSetScore = Utils.castView(view, R.id.rlt_click_set_score, "field 'rltClickSetScore'", RelativeLayout.class);
    rltClickSetScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only: the target has no field for this view. The listener still holds
    // the target, so it is cleared in unbind like the others.
    view = Utils.findRequiredView(source, R.id.iv_back_ebook_detail, "method 'onClick'");
    ivBackEbookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_ebook, "method 'onClick'");
    ivShareEbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_listen_ebook_detail, "method 'onClick'");
    tvListenEbookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_all_catalogue, "method 'onClick'");
    tvWatchAllCatalogueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_all_score_and_comment, "method 'onClick'");
    tvWatchAllScoreAndCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_vip_ebook_detail, "method 'onClick'");
    tvBuyVipEbookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EbookDetailActivityNew target = this.target;
    // Guards against a second unbind. By then the listener fields below are already null, and
    // detaching them again would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the target no longer counts as bound from this
    // point on.
    this.target = null;

    // After this the target's 29 view fields are null. Code in the activity that runs after
    // unbind, such as a late network callback, must not touch them.
    target.tvReadBookTop = null;
    target.ivEbookLogoDetail = null;
    target.tvEbookTitleDetail = null;
    target.tvAuthorEbookDetail = null;
    target.tvPriceEbookDetail = null;
    target.tvReadEbookDetail = null;
    target.tvVipFreeEbookDetail = null;
    target.tvAverageScoreEbookDetail = null;
    target.starEbookDeatil = null;
    target.tvScoreBottom = null;
    target.starEbookDeatilBottom = null;
    target.tvReadCountEbookDetail = null;
    target.tvWordsCountEbookDetail = null;
    target.tvShowOrHideMoreIntro = null;
    target.tvIntroEbookDetail = null;
    target.tvIntroEbookDetailLong = null;
    target.rvCommentEbookDetail = null;
    target.tvWatchAllCommentEbookDetail = null;
    target.tvGuessYouLikeThisTxt = null;
    target.rvGuessYouLikeThis = null;
    target.tvBuyOneEbookDetail = null;
    target.lltBottomEbookDetail = null;
    target.pbOne = null;
    target.pbTwo = null;
    target.pbThree = null;
    target.pbFour = null;
    target.pbFive = null;
    target.tvTotalCountEbookComment = null;
    target.rltClickSetScore = null;

    // Removing each listener drops the reference from the view to the target that the anonymous
    // listener holds. The field is nulled after it is used, because nulling first would make this
    // call fail.
    tvReadBookTopView.setOnClickListener(null);
    tvReadBookTopView = null;
    tvReadEbookDetailView.setOnClickListener(null);
    tvReadEbookDetailView = null;
    tvShowOrHideMoreIntroView.setOnClickListener(null);
    tvShowOrHideMoreIntroView = null;
    tvWatchAllCommentEbookDetailView.setOnClickListener(null);
    tvWatchAllCommentEbookDetailView = null;
    tvBuyOneEbookDetailView.setOnClickListener(null);
    tvBuyOneEbookDetailView = null;
    rltClickSetScoreView.setOnClickListener(null);
    rltClickSetScoreView = null;
    ivBackEbookDetailView.setOnClickListener(null);
    ivBackEbookDetailView = null;
    ivShareEbookView.setOnClickListener(null);
    ivShareEbookView = null;
    tvListenEbookDetailView.setOnClickListener(null);
    tvListenEbookDetailView = null;
    tvWatchAllCatalogueView.setOnClickListener(null);
    tvWatchAllCatalogueView = null;
    tvWatchAllScoreAndCommentView.setOnClickListener(null);
    tvWatchAllScoreAndCommentView = null;
    tvBuyVipEbookDetailView.setOnClickListener(null);
    tvBuyVipEbookDetailView = null;
  }
}
