/*
 * Binds the read-finish screen's score text, rating bar, comment list, five progress bars and
 * comment count into fields of ReadFinishActivity, and routes clicks on the exit,
 * view-all-comments and set-score views to the activity's onClick. The constructor must run on the
 * UI thread after the layout is inflated. unbind reverses every field assignment and listener, and
 * it may run only once.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.MyRecyclerView;
import com.mimevia.pttlearn.view.RatingBar;

public class ReadFinishActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; a null value here marks the binding as already released.
   */
  private ReadFinishActivity target;

  /**
   * Each view wired to onClick is kept in its own field so that unbind can detach its listener
   * later.
   */
  private View tvExitReadFinishView;

  private View tvWatchAllCommentReadFinishView;

  private View rltClickSetScoreView;

  @UiThread
  public ReadFinishActivity_ViewBinding(ReadFinishActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadFinishActivity_ViewBinding(final ReadFinishActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // missing from the layout or the view has a different type.
    target.tvScoreBottom = Utils.findRequiredViewAsType(source, R.id.tv_score_bottom, "field 'tvScoreBottom'", TextView.class);
    target.starEbookDeatilBottom = Utils.findRequiredViewAsType(source, R.id.star_ebook_deatil_bottom, "field 'starEbookDeatilBottom'", RatingBar.class);
    target.rvCommentEbookDetail = Utils.findRequiredViewAsType(source, R.id.rv_comment_ebook_detail, "field 'rvCommentEbookDetail'", MyRecyclerView.class);
    target.pbOne = Utils.findRequiredViewAsType(source, R.id.pb_one, "field 'pbOne'", ProgressBar.class);
    target.pbTwo = Utils.findRequiredViewAsType(source, R.id.pb_two, "field 'pbTwo'", ProgressBar.class);
    target.pbThree = Utils.findRequiredViewAsType(source, R.id.pb_three, "field 'pbThree'", ProgressBar.class);
    target.pbFour = Utils.findRequiredViewAsType(source, R.id.pb_four, "field 'pbFour'", ProgressBar.class);
    target.pbFive = Utils.findRequiredViewAsType(source, R.id.pb_five, "field 'pbFive'", ProgressBar.class);
    target.tvTotalCountEbookComment = Utils.findRequiredViewAsType(source, R.id.tv_total_count_ebook_comment, "field 'tvTotalCountEbookComment'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_exit_read_finish, "method 'onClick'");
    tvExitReadFinishView = view;
    // All three listeners forward to the single target.onClick, which tells them apart by view id;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_all_comment_read_finish, "method 'onClick'");
    tvWatchAllCommentReadFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_click_set_score, "method 'onClick'");
    rltClickSetScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadFinishActivity target = this.target;
    // A second call to unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScoreBottom = null;
    target.starEbookDeatilBottom = null;
    target.rvCommentEbookDetail = null;
    target.pbOne = null;
    target.pbTwo = null;
    target.pbThree = null;
    target.pbFour = null;
    target.pbFive = null;
    target.tvTotalCountEbookComment = null;

    // Detaching the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    tvExitReadFinishView.setOnClickListener(null);
    tvExitReadFinishView = null;
    tvWatchAllCommentReadFinishView.setOnClickListener(null);
    tvWatchAllCommentReadFinishView = null;
    rltClickSetScoreView.setOnClickListener(null);
    rltClickSetScoreView = null;
  }
}
