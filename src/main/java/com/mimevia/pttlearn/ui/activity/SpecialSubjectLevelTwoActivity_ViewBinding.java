/*
 * Binds the level-two activity's seven view fields and its two click targets through ButterKnife,
 * and releases them again. The back and share views get debouncing listeners that call the
 * activity's onViewClicked with the clicked view, where a switch on its id chooses between
 * finishing and sharing. Only those two views are kept here, because unbind must detach their
 * listeners; calling unbind a second time throws.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.RatingBar;

public class SpecialSubjectLevelTwoActivity_ViewBinding implements Unbinder {
  private SpecialSubjectLevelTwoActivity target;

  private View ivBackView;

  private View ivShareView;

  public SpecialSubjectLevelTwoActivity_ViewBinding(SpecialSubjectLevelTwoActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as onCreate
    // does before ButterKnife.bind.
    this(target,target.getWindow().getDecorView());
  }

  public SpecialSubjectLevelTwoActivity_ViewBinding(final SpecialSubjectLevelTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes each lookup throw, so the layout must contain
    // all seven field views and both click targets.
    target.ivBgSpecialSubjectLevelTwo = Utils.findRequiredViewAsType(source, R.id.iv_bg_special_subject_level_two, "field 'ivBgSpecialSubjectLevelTwo'", ImageView.class);
    target.tvSpecialSubjectTypeName = Utils.findRequiredViewAsType(source, R.id.tv_special_subject_type_name, "field 'tvSpecialSubjectTypeName'", TextView.class);
    target.tvDesSpecialSubject = Utils.findRequiredViewAsType(source, R.id.tv_des_special_subject, "field 'tvDesSpecialSubject'", TextView.class);
    target.starSpecialSubject = Utils.findRequiredViewAsType(source, R.id.star_special_subject, "field 'starSpecialSubject'", RatingBar.class);
    target.tvScoreSpecialSubject = Utils.findRequiredViewAsType(source, R.id.tv_score_special_subject, "field 'tvScoreSpecialSubject'", TextView.class);
    target.tvLearnPersonSpecialSubject = Utils.findRequiredViewAsType(source, R.id.tv_learn_person_special_subject, "field 'tvLearnPersonSpecialSubject'", TextView.class);
    target.rvSpecialSubjectLevelTwo = Utils.findRequiredViewAsType(source, R.id.rv_special_subject_level_two, "field 'rvSpecialSubjectLevelTwo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_special_subject_level_two, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_share_silk_bag, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialSubjectLevelTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer points into the released view tree.
    target.ivBgSpecialSubjectLevelTwo = null;
    target.tvSpecialSubjectTypeName = null;
    target.tvDesSpecialSubject = null;
    target.starSpecialSubject = null;
    target.tvScoreSpecialSubject = null;
    target.tvLearnPersonSpecialSubject = null;
    target.rvSpecialSubjectLevelTwo = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
