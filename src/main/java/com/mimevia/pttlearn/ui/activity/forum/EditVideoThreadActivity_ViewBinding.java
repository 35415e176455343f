/*
 * Binds an EditVideoThreadActivity's widgets and click handlers to views found by id in a layout,
 * and undoes that binding on request. The constructor looks up each required view, stores it in a
 * field of the target, and wires five clickable views to the target's single onViewClicked method.
 * It keeps those five views in its own fields so that unbind can detach their listeners later.
 * unbind may run only once after construction, and a second call throws.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.BigFullControlVideo;

public class EditVideoThreadActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as cleared.
   */
  private EditVideoThreadActivity target;

  /**
   * Holds the publish view so unbind can clear its listener; the other four view fields do the
   * same for the back, type, change-video and topic views.
   */
  private View view2131296470;

  private View view2131297207;

  private View view2131296809;

  private View view2131297300;

  private View view2131296602;

  public EditVideoThreadActivity_ViewBinding(EditVideoThreadActivity target) {
    // Uses the window's decor view as the search root, so every id below must be in the activity's
    // current content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public EditVideoThreadActivity_ViewBinding(final EditVideoThreadActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has a
    // different type.
    target.lltRootPostAMsg = Utils.findRequiredViewAsType(source, R.id.llt_root_post_a_msg, "field 'lltRootPostAMsg'", LinearLayout.class);
    target.tvQuestionTypePostAMsg = Utils.findRequiredViewAsType(source, R.id.tv_question_type_post_a_msg, "field 'tvQuestionTypePostAMsg'", TextView.class);
    target.tvTopicEditVideo = Utils.findRequiredViewAsType(source, R.id.tv_topic_edit_video, "field 'tvTopicEditVideo'", TextView.class);
    target.etTitlePostAMsg = Utils.findRequiredViewAsType(source, R.id.et_title_post_a_msg, "field 'etTitlePostAMsg'", EditText.class);
    target.etWriteVideoDes = Utils.findRequiredViewAsType(source, R.id.et_write_video_des, "field 'etWriteVideoDes'", EditText.class);
    // Looked up once and used both as a field and as a click target, so its description names both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_publish_a_msg, "field 'tvPublishAMsg' and method 'onViewClicked'");
    target.tvPublishAMsg = Utils.castView(view, R.id.tv_publish_a_msg, "field 'tvPublishAMsg'", TextView.class);
    view2131296470 = view;
    // The debouncing listener drops rapid repeated clicks; all five listeners call the same
    // onViewClicked, which must tell them apart by the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player_post_video, "field 'videoPlayer'", BigFullControlVideo.class);
    view = Utils.findRequiredView(source, R.id.tv_back_post_a_msg, "method 'onViewClicked'");
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_select_type_post_a_msg, "method 'onViewClicked'");
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_video, "method 'onViewClicked'");
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_select_topic_edit_video, "method 'onViewClicked'");
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditVideoThreadActivity target = this.target;
    // Clearing twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling fields and listeners drops the references to the views and to the activity that the
    // listeners capture.
    target.lltRootPostAMsg = null;
    target.tvQuestionTypePostAMsg = null;
    target.tvTopicEditVideo = null;
    target.etTitlePostAMsg = null;
    target.etWriteVideoDes = null;
    target.tvPublishAMsg = null;
    target.videoPlayer = null;

    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
  }
}
