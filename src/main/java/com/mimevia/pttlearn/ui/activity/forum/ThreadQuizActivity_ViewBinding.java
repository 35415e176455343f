/*
 * Binds the quiz-posting screen's views to fields of a ThreadQuizActivity and routes the clicks of
 * twelve views to its onViewClicked handler, using Butter Knife helpers. The constructor looks up
 * each view by id under a root view, stores it in the activity's field, and for clickable views
 * also keeps a private reference here. The handlers cover publishing, image insertion, bold,
 * underline, list and redo/undo controls, cover image pick and delete, back and stage selection.
 * unbind reverses this once: it clears the activity's fields, detaches every listener, and rejects
 * a second call.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.RichEditor;

/**
 * Unbinder returned for one activity instance; it must be unbound at most once, because the second
 * call throws.
 */
public class ThreadQuizActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value is the marker unbind uses to detect that
   * bindings were already cleared.
   */
  private ThreadQuizActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener after the activity's fields
   * are nulled; for back, stage, redo and undo this is the only reference, since the activity has
   * no field for them.
   */
  private View viewTvPublishQuiz;

  private View viewButtonImage;

  private View viewButtonBold;

  private View viewButtonUnderline;

  private View viewButtonListUl;

  private View viewButtonListOl;

  private View viewIvSelectCoverImage;

  private View viewIvDeleteCover;

  private View viewTvBackQuiz;

  private View viewRltSelectPigDiseaseStage;

  private View viewButtonRichDo;

  private View viewButtonRichUndo;

  /**
   * Uses the window's decor view as the search root, so every id is looked up in the whole window;
   * the content view must already be set, or the first required lookup throws.
   */
  public ThreadQuizActivity_ViewBinding(ThreadQuizActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThreadQuizActivity_ViewBinding(final ThreadQuizActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // absent or the view has another type, so a layout mismatch fails here at bind time rather
    // than later.
    target.lltRootPigDiseaseQuiz = Utils.findRequiredViewAsType(source, R.id.llt_root_pig_disease_quiz, "field 'lltRootPigDiseaseQuiz'", LinearLayout.class);
    target.tvPigDiseaseStage = Utils.findRequiredViewAsType(source, R.id.tv_pig_disease_stage, "field 'tvPigDiseaseStage'", TextView.class);
    target.etPigDiseaseCount = Utils.findRequiredViewAsType(source, R.id.et_pig_disease_count, "field 'etPigDiseaseCount'", EditText.class);
    target.etPigTemperature = Utils.findRequiredViewAsType(source, R.id.et_pig_temperature, "field 'etPigTemperature'", EditText.class);
    target.etTitleQuiz = Utils.findRequiredViewAsType(source, R.id.et_title_quiz, "field 'etTitleQuiz'", EditText.class);
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.editor_quiz, "field 'richEditor'", RichEditor.class);
    // Views that are both a field and a click source are found once, then cast, so one lookup
    // serves both; if R.id.tv_publish_quiz were missing, the error would name field
    // 'tvPublishQuiz' and method 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.tv_publish_quiz, "field 'tvPublishQuiz' and method 'onViewClicked'");
    target.tvPublishQuiz = Utils.castView(view, R.id.tv_publish_quiz, "field 'tvPublishQuiz'", TextView.class);
    viewTvPublishQuiz = view;
    // Every click handler forwards the clicked view to the same onViewClicked, which must tell the
    // views apart by id; the debouncing listener collapses rapid repeated taps into one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_image, "field 'buttonImage' and method 'onViewClicked'");
    target.buttonImage = Utils.castView(view, R.id.button_image, "field 'buttonImage'", ImageView.class);
    viewButtonImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_bold, "field 'buttonBold' and method 'onViewClicked'");
    target.buttonBold = Utils.castView(view, R.id.button_bold, "field 'buttonBold'", ImageView.class);
    viewButtonBold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_underline, "field 'buttonUnderline' and method 'onViewClicked'");
    target.buttonUnderline = Utils.castView(view, R.id.button_underline, "field 'buttonUnderline'", ImageView.class);
    viewButtonUnderline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_list_ul, "field 'buttonListUl' and method 'onViewClicked'");
    target.buttonListUl = Utils.castView(view, R.id.button_list_ul, "field 'buttonListUl'", ImageView.class);
    viewButtonListUl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_list_ol, "field 'buttonListOl' and method 'onViewClicked'");
    target.buttonListOl = Utils.castView(view, R.id.button_list_ol, "field 'buttonListOl'", ImageView.class);
    viewButtonListOl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_cover_image, "field 'ivSelectCoverImage' and method 'onViewClicked'");
    target.ivSelectCoverImage = Utils.castView(view, R.id.iv_select_cover_image, "field 'ivSelectCoverImage'", ImageView.class);
    viewIvSelectCoverImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_cover, "field 'ivDeleteCover' and method 'onViewClicked'");
    target.ivDeleteCover = Utils.castView(view, R.id.iv_delete_cover, "field 'ivDeleteCover'", ImageView.class);
    viewIvDeleteCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are bound for clicks only; the description string names just the
    // method, and the activity gets no field for them.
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
    view = Utils.findRequiredView(source, R.id.button_rich_do, "method 'onViewClicked'");
    viewButtonRichDo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_rich_undo, "method 'onViewClicked'");
    viewButtonRichUndo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local and this.target is nulled before any clearing, so a
    // repeated unbind hits the null check and throws "Bindings already cleared." instead of
    // running twice.
    ThreadQuizActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled; any activity code that reads them after unbind gets
    // null.
    target.lltRootPigDiseaseQuiz = null;
    target.tvPigDiseaseStage = null;
    target.etPigDiseaseCount = null;
    target.etPigTemperature = null;
    target.etTitleQuiz = null;
    target.richEditor = null;
    target.tvPublishQuiz = null;
    target.buttonImage = null;
    target.buttonBold = null;
    target.buttonUnderline = null;
    target.buttonListUl = null;
    target.buttonListOl = null;
    target.ivSelectCoverImage = null;
    target.ivDeleteCover = null;

    // Listeners are removed before dropping each reference, so the views no longer hold the
    // anonymous listeners that capture the activity.
    viewTvPublishQuiz.setOnClickListener(null);
    viewTvPublishQuiz = null;
    viewButtonImage.setOnClickListener(null);
    viewButtonImage = null;
    viewButtonBold.setOnClickListener(null);
    viewButtonBold = null;
    viewButtonUnderline.setOnClickListener(null);
    viewButtonUnderline = null;
    viewButtonListUl.setOnClickListener(null);
    viewButtonListUl = null;
    viewButtonListOl.setOnClickListener(null);
    viewButtonListOl = null;
    viewIvSelectCoverImage.setOnClickListener(null);
    viewIvSelectCoverImage = null;
    viewIvDeleteCover.setOnClickListener(null);
    viewIvDeleteCover = null;
    viewTvBackQuiz.setOnClickListener(null);
    viewTvBackQuiz = null;
    viewRltSelectPigDiseaseStage.setOnClickListener(null);
    viewRltSelectPigDiseaseStage = null;
    viewButtonRichDo.setOnClickListener(null);
    viewButtonRichDo = null;
    viewButtonRichUndo.setOnClickListener(null);
    viewButtonRichUndo = null;
  }
}
