/*
 * Connects ExperienceListActivity to its layout. The constructor assigns the recycler view field
 * and attaches debouncing click listeners to the back button and the publish button; both
 * listeners call the activity's OnClick, which tells them apart by view id. unbind clears the
 * field and both listeners, and it throws if called a second time.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class ExperienceListActivity_ViewBinding implements Unbinder {
  private ExperienceListActivity target;

  private View view7f0a0303;

  private View view7f0a0ab8;

  public ExperienceListActivity_ViewBinding(ExperienceListActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExperienceListActivity_ViewBinding(final ExperienceListActivity target, View source) {
    this.target = target;

    View view;
    target.rvStudyExperience = Utils.findRequiredViewAsType(source, R.id.rv_study_experience_list, "field 'rvStudyExperience'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_study_experience_list, "method 'OnClick'");
    // Held so unbind can detach this listener later.
    view7f0a0303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_publish_study_experience, "method 'OnClick'");
    // Held so unbind can detach the publish button's listener.
    view7f0a0ab8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExperienceListActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudyExperience = null;

    view7f0a0303.setOnClickListener(null);
    view7f0a0303 = null;
    view7f0a0ab8.setOnClickListener(null);
    view7f0a0ab8 = null;
  }
}
