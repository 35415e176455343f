/*
 * Connects EbookSetScoreActivity to its layout. Four required views are looked up under a root
 * view, type-checked and stored in the activity's fields. The back and submit views get debouncing
 * listeners that forward to the activity's onClick. Those two clickable views are held only in
 * this class, so unbind can detach their listeners, and unbind clears everything once and throws
 * if it is called again.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.RatingBar;

public class EbookSetScoreActivity_ViewBinding implements Unbinder {
  private EbookSetScoreActivity target;

  private View ivBackEbookSetScoreView;
  private View tvCommitCommentView;

  /**
   * Searches the window's decor view, so it must run after the activity's content view is set.
   */
  public EbookSetScoreActivity_ViewBinding(EbookSetScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EbookSetScoreActivity_ViewBinding(final EbookSetScoreActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // stated class.
    target.starEbookSetScore = Utils.findRequiredViewAsType(source, R.id.star_ebook_set_score, "field 'starEbookSetScore'", RatingBar.class);
    target.tvScoreEbookSetScore = Utils.findRequiredViewAsType(source, R.id.tv_score_ebook_set_score, "field 'tvScoreEbookSetScore'", TextView.class);
    target.tvScoreDesSetScore = Utils.findRequiredViewAsType(source, R.id.tv_score_des_set_score, "field 'tvScoreDesSetScore'", TextView.class);
    target.etEbookComment = Utils.findRequiredViewAsType(source, R.id.et_ebook_comment, "field 'etEbookComment'", EditText.class);
    // Neither clickable view has an activity field, so the lookup description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back_ebook_set_score, "method 'onClick'");
    ivBackEbookSetScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_comment, "method 'onClick'");
    tvCommitCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target first, so a second call throws before anything else runs. It then nulls the
   * four activity fields and detaches both listeners, which removes the views' references to the
   * activity.
   */
  @Override
  public void unbind() {
    EbookSetScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starEbookSetScore = null;
    target.tvScoreEbookSetScore = null;
    target.tvScoreDesSetScore = null;
    target.etEbookComment = null;

    ivBackEbookSetScoreView.setOnClickListener(null);
    ivBackEbookSetScoreView = null;
    tvCommitCommentView.setOnClickListener(null);
    tvCommitCommentView = null;
  }
}
