/*
 * Binds a ThreadQuizNewActivity to its layout: disease stage, count and temperature inputs,
 * content text, a picture RecyclerView and a publish button. Three views (publish, back and the
 * stage picker) send clicks to onViewClicked. The constructor does the lookups in order and keeps
 * the clickable views. unbind clears the activity's fields and listeners once, then refuses to run
 * again.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class ThreadQuizNewActivity_ViewBinding implements Unbinder {
  private ThreadQuizNewActivity target;

  private View viewTvPublishQuiz;

  private View viewTvBackQuiz;

  private View viewRltSelectPigDiseaseStage;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this is
   * constructed.
   */
  public ThreadQuizNewActivity_ViewBinding(ThreadQuizNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThreadQuizNewActivity_ViewBinding(final ThreadQuizNewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the required lookup throw IllegalStateException naming
    // the field, stopping the binding here.
    target.lltRootPigDiseaseQuiz = Utils.findRequiredViewAsType(source, R.id.llt_root_pig_disease_quiz, "field 'lltRootPigDiseaseQuiz'", LinearLayout.class);
    target.tvPigDiseaseStage = Utils.findRequiredViewAsType(source, R.id.tv_pig_disease_stage, "field 'tvPigDiseaseStage'", TextView.class);
    target.etPigDiseaseCount = Utils.findRequiredViewAsType(source, R.id.et_pig_disease_count, "field 'etPigDiseaseCount'", EditText.class);
    target.etPigTemperature = Utils.findRequiredViewAsType(source, R.id.et_pig_temperature, "field 'etPigTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_quiz, "field 'tvPublishQuiz' and method 'onViewClicked'");
    target.tvPublishQuiz = Utils.castView(view, R.id.tv_publish_quiz, "field 'tvPublishQuiz'", TextView.class);
    viewTvPublishQuiz = view;
    // The publish click is debounced and forwarded with the clicked view; onViewClicked shares
    // this entry point with back and stage selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings can sit between click bindings; each lookup is independent of the
    // others.
    target.etContentQuiz = Utils.findRequiredViewAsType(source, R.id.et_content_quiz, "field 'etContentQuiz'", EditText.class);
    target.rvPictureQuiz = Utils.findRequiredViewAsType(source, R.id.rv_picture_quiz, "field 'rvPictureQuiz'", RecyclerView.class);
    // Back and stage selection have no activity field, so the private view references are their
    // only handles for unbind.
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
  }

  @Override
  public void unbind() {
    ThreadQuizNewActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than clear fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltRootPigDiseaseQuiz = null;
    target.tvPigDiseaseStage = null;
    target.etPigDiseaseCount = null;
    target.etPigTemperature = null;
    target.tvPublishQuiz = null;
    target.etContentQuiz = null;
    target.rvPictureQuiz = null;

    // Detaching listeners releases the click handlers' capture of the activity before the
    // references are dropped.
    viewTvPublishQuiz.setOnClickListener(null);
    viewTvPublishQuiz = null;
    viewTvBackQuiz.setOnClickListener(null);
    viewTvBackQuiz = null;
    viewRltSelectPigDiseaseStage.setOnClickListener(null);
    viewRltSelectPigDiseaseStage = null;
  }
}
