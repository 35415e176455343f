/*
 * ButterKnife binding for PublishStudyExperienceActivity: the constructor finds the text field and
 * the grid in the given root view and assigns them to the activity. It also routes clicks on the
 * back and publish views to the activity's OnClick through DebouncingOnClickListener. unbind
 * reverses all of this.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class PublishStudyExperienceActivity_ViewBinding implements Unbinder {
  private PublishStudyExperienceActivity target;

  private View view7f0a02e5;

  private View view7f0a0bf3;

  @UiThread
  public PublishStudyExperienceActivity_ViewBinding(PublishStudyExperienceActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishStudyExperienceActivity_ViewBinding(
      final PublishStudyExperienceActivity target, View source) {
    this.target = target;

    View view;
    target.etPublishExperience = Utils.findRequiredViewAsType(source, R.id.et_publish_study_experience, "field 'etPublishExperience'", EditText.class);
    target.rvPublishStudyExperience = Utils.findRequiredViewAsType(source, R.id.rv_publish_study_experience, "field 'rvPublishStudyExperience'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_publish_study_experience, "method 'OnClick'");
    view7f0a02e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_experience, "method 'OnClick'");
    view7f0a0bf3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishStudyExperienceActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPublishExperience = null;
    target.rvPublishStudyExperience = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity.
    view7f0a02e5.setOnClickListener(null);
    view7f0a02e5 = null;
    view7f0a0bf3.setOnClickListener(null);
    view7f0a0bf3 = null;
  }
}
