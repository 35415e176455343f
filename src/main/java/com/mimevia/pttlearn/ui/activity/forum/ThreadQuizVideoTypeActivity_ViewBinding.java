/*
 * Binds the video variant of the quiz screen to a ThreadQuizVideoTypeActivity: stage, count and
 * temperature inputs, a content field, the video picker container and the square preview with its
 * thumbnail and duration label. Six views (publish, video pick, thumbnail, back, stage picker and
 * video delete) send clicks to the shared onViewClicked handler. The constructor looks up each id
 * under a root view and keeps the clickable ones here. unbind may run only once; it nulls the
 * activity's fields and detaches all six listeners.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.mimevia.pttlearn.R;

public class ThreadQuizVideoTypeActivity_ViewBinding implements Unbinder {
  private ThreadQuizVideoTypeActivity target;

  private View viewTvPublishQuiz;

  /**
   * Private references for clickable views; back, stage and delete exist only here, with no
   * activity field.
   */
  private View viewIvSelectVideoPostVideo;

  private View viewFivPostVideo;

  private View viewTvBackQuiz;

  private View viewRltSelectPigDiseaseStage;

  private View viewIvDelPostVideo;

  public ThreadQuizVideoTypeActivity_ViewBinding(ThreadQuizVideoTypeActivity target) {
    // Uses the whole window as the lookup root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public ThreadQuizVideoTypeActivity_ViewBinding(final ThreadQuizVideoTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field when the id is missing or the
    // type differs.
    target.tvPigDiseaseStage = Utils.findRequiredViewAsType(source, R.id.tv_pig_disease_stage, "field 'tvPigDiseaseStage'", TextView.class);
    target.etPigDiseaseCount = Utils.findRequiredViewAsType(source, R.id.et_pig_disease_count, "field 'etPigDiseaseCount'", EditText.class);
    target.etPigTemperature = Utils.findRequiredViewAsType(source, R.id.et_pig_temperature, "field 'etPigTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_quiz, "field 'tvPublishQuiz' and method 'onViewClicked'");
    target.tvPublishQuiz = Utils.castView(view, R.id.tv_publish_quiz, "field 'tvPublishQuiz'", TextView.class);
    viewTvPublishQuiz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContentQuiz = Utils.findRequiredViewAsType(source, R.id.et_content_quiz, "field 'etContentQuiz'", EditText.class);
    // The picker container is bound as a field only, while the image inside it gets the click, so
    // taps go to ivSelectVideoPostVideo.
    target.rltSelectVideoPostVideo = Utils.findRequiredViewAsType(source, R.id.rlt_select_video_post_video, "field 'rltSelectVideoPostVideo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_video_post_video, "field 'ivSelectVideoPostVideo' and method 'onViewClicked'");
    target.ivSelectVideoPostVideo = Utils.castView(view, R.id.iv_select_video_post_video, "field 'ivSelectVideoPostVideo'", ImageView.class);
    viewIvSelectVideoPostVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The preview container is a SquareRelativeLayout from the picture selector library; the
    // layout element must be that class or the cast throws.
    target.srlPostVideo = Utils.findRequiredViewAsType(source, R.id.srl_video_post_video, "field 'srlPostVideo'", SquareRelativeLayout.class);
    // The thumbnail is both a field and a click source; the same view is cast and stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.fiv_post_video, "field 'fivPostVideo' and method 'onViewClicked'");
    target.fivPostVideo = Utils.castView(view, R.id.fiv_post_video, "field 'fivPostVideo'", ImageView.class);
    viewFivPostVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDurationPostVideo = Utils.findRequiredViewAsType(source, R.id.tv_duration_post_video, "field 'tvDurationPostVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_quiz, "method 'onViewClicked'");
    viewTvBackQuiz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_select_pig_disease_stage, "method 'onViewClicked'");
    viewRltSelectPigDiseaseStage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete control is click-only; onViewClicked must tell it apart by id, because all six
    // handlers share that method.
    view = Utils.findRequiredView(source, R.id.iv_del_post_video, "method 'onViewClicked'");
    viewIvDelPostVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared before the work, so a repeated call throws "Bindings already
    // cleared."
    ThreadQuizVideoTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPigDiseaseStage = null;
    target.etPigDiseaseCount = null;
    target.etPigTemperature = null;
    target.tvPublishQuiz = null;
    target.etContentQuiz = null;
    target.rltSelectVideoPostVideo = null;
    target.ivSelectVideoPostVideo = null;
    target.srlPostVideo = null;
    target.fivPostVideo = null;
    target.tvDurationPostVideo = null;

    // Listeners are removed before each private reference is dropped, so no view keeps a handler
    // that captures the activity.
    viewTvPublishQuiz.setOnClickListener(null);
    viewTvPublishQuiz = null;
    viewIvSelectVideoPostVideo.setOnClickListener(null);
    viewIvSelectVideoPostVideo = null;
    viewFivPostVideo.setOnClickListener(null);
    viewFivPostVideo = null;
    viewTvBackQuiz.setOnClickListener(null);
    viewTvBackQuiz = null;
    viewRltSelectPigDiseaseStage.setOnClickListener(null);
    viewRltSelectPigDiseaseStage = null;
    viewIvDelPostVideo.setOnClickListener(null);
    viewIvDelPostVideo = null;
  }
}
