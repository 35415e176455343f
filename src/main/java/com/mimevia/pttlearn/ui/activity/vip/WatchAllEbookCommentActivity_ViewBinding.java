/*
 * Connects WatchAllEbookCommentActivity to its layout: the constructor looks up each view by id,
 * stores it into the activity's fields, and attaches click listeners that forward to the
 * activity's onClick; unbind reverses all of that. Every listed id must exist in the layout, and
 * unbind may run only once, since a second call finds target already null and throws.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.RatingBar;

public class WatchAllEbookCommentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private WatchAllEbookCommentActivity target;

  /**
   * Kept only so unbind can detach the click listener set on the score row.
   */
  private View rltClickSetScoreAllEbookCommentView;

  private View ivBackWatchAllEbookCommentView;

  public WatchAllEbookCommentActivity_ViewBinding(WatchAllEbookCommentActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WatchAllEbookCommentActivity_ViewBinding(final WatchAllEbookCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // The string names the field in the error raised when the id is missing or the view has
    // another type.
    target.tvScoreAllEbookComment = Utils.findRequiredViewAsType(source, R.id.tv_score_all_ebook_comment, "field 'tvScoreAllEbookComment'", TextView.class);
    target.starAllEbookComment = Utils.findRequiredViewAsType(source, R.id.star_all_ebook_comment, "field 'starAllEbookComment'", RatingBar.class);
    target.pbFiveAllEbookComment = Utils.findRequiredViewAsType(source, R.id.pb_five_all_ebook_comment, "field 'pbFiveAllEbookComment'", ProgressBar.class);
    target.pbFourAllEbookComment = Utils.findRequiredViewAsType(source, R.id.pb_four_all_ebook_comment, "field 'pbFourAllEbookComment'", ProgressBar.class);
    target.pbThreeAllEbookComment = Utils.findRequiredViewAsType(source, R.id.pb_three_all_ebook_comment, "field 'pbThreeAllEbookComment'", ProgressBar.class);
    target.pbTwoAllEbookComment = Utils.findRequiredViewAsType(source, R.id.pb_two_all_ebook_comment, "field 'pbTwoAllEbookComment'", ProgressBar.class);
    target.pbOneAllEbookComment = Utils.findRequiredViewAsType(source, R.id.pb_one_all_ebook_comment, "field 'pbOneAllEbookComment'", ProgressBar.class);
    target.rvEbookAllComment = Utils.findRequiredViewAsType(source, R.id.rv_ebook_all_comment, "field 'rvEbookAllComment'", RecyclerView.class);
    target.tvTotalCountAllEbookComment = Utils.findRequiredViewAsType(source, R.id.tv_total_count_all_ebook_comment, "field 'tvTotalCountAllEbookComment'", TextView.class);
    // The score row is both a field and a click source, so it is fetched once as a plain View for
    // the listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.rlt_click_set_score_all_ebook_comment, "field 'rltClickSetScoreAllEbookComment' and method 'onClick'");
    target.rltClickSetScoreAllEbookComment = Utils.castView(view, R.id.rlt_click_set_score_all_ebook_comment, "field 'rltClickSetScoreAllEbookComment'", RelativeLayout.class);
    rltClickSetScoreAllEbookCommentView = view;
    // Filters repeat clicks before forwarding to target.onClick, which applies its own fast-click
    // check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field, so only its view is kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.iv_back_watch_all_ebook_comment, "method 'onClick'");
    ivBackWatchAllEbookCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WatchAllEbookCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScoreAllEbookComment = null;
    target.starAllEbookComment = null;
    target.pbFiveAllEbookComment = null;
    target.pbFourAllEbookComment = null;
    target.pbThreeAllEbookComment = null;
    target.pbTwoAllEbookComment = null;
    target.pbOneAllEbookComment = null;
    target.rvEbookAllComment = null;
    target.tvTotalCountAllEbookComment = null;
    target.rltClickSetScoreAllEbookComment = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    rltClickSetScoreAllEbookCommentView.setOnClickListener(null);
    rltClickSetScoreAllEbookCommentView = null;
    ivBackWatchAllEbookCommentView.setOnClickListener(null);
    ivBackWatchAllEbookCommentView = null;
  }
}
