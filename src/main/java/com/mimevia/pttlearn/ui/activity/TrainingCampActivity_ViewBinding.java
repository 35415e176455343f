/*
 * Connects TrainingCampActivity to its layout. The constructor looks up the list and title views
 * by id and stores them in the activity's fields. It also gives the back and share icons
 * debouncing click listeners that forward the clicked view to the activity's onClick. unbind
 * clears those fields and listeners, and works only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class TrainingCampActivity_ViewBinding implements Unbinder {
  private TrainingCampActivity target;

  private View viewBackCamp;

  private View viewShareTrainingCamp;

  public TrainingCampActivity_ViewBinding(TrainingCampActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TrainingCampActivity_ViewBinding(final TrainingCampActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.rvTrainingCamp = Utils.findRequiredViewAsType(source, R.id.rv_training_camp, "field 'rvTrainingCamp'", RecyclerView.class);
    target.tvTitleTrainingCamp = Utils.findRequiredViewAsType(source, R.id.tv_title_training_camp, "field 'tvTitleTrainingCamp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_camp, "method 'onClick'");
    viewBackCamp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_training_camp, "method 'onClick'");
    viewShareTrainingCamp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TrainingCampActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTrainingCamp = null;
    target.tvTitleTrainingCamp = null;

    viewBackCamp.setOnClickListener(null);
    viewBackCamp = null;
    viewShareTrainingCamp.setOnClickListener(null);
    viewShareTrainingCamp = null;
  }
}
