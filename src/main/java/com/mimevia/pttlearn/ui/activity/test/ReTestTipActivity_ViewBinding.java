/*
 * Connects a ReTestTipActivity to the views of its layout. The constructor looks each view up by
 * id, stores it in the activity's fields, and routes clicks on five views to the activity's single
 * onViewClicked(View) handler. The binding keeps its own references to those clickable views so
 * that unbind() can detach their listeners, then clear every field it set and drop the activity.
 * Create it once the layout is in place, and call unbind() exactly once, because a second call
 * throws.
 */
package com.mimevia.pttlearn.ui.activity.test;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.view.MyRecyclerView;

public class ReTestTipActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a repeated call.
   */
  private ReTestTipActivity target;

  /**
   * Held only so unbind() can remove this view's click listener; the activity's btnAllQuestion
   * field holds the same view cast to Button.
   */
  private View btnAllQuestionView;

  private View btnWrongQuestionView;

  private View btnRetestView;

  private View ivBackTestResultView;

  private View btnWatchCertificateView;

  /**
   * Binds against the window's decor view, so the activity must already have called
   * setContentView, or the required lookups below find nothing and throw.
   */
  public ReTestTipActivity_ViewBinding(ReTestTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReTestTipActivity_ViewBinding(final ReTestTipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is absent or the view has the wrong type, so a bound field is never null once
    // construction returns.
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.tvTestScore = Utils.findRequiredViewAsType(source, R.id.tv_test_score, "field 'tvTestScore'", TextView.class);
    target.tvFinishTestTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_test_time, "field 'tvFinishTestTime'", TextView.class);
    target.rvAnswerAnalyze = Utils.findRequiredViewAsType(source, R.id.rv_answer_analyze, "field 'rvAnswerAnalyze'", MyRecyclerView.class);
    // One lookup serves both the field and the listener: the same View is cast for the activity,
    // kept for unbind(), and given a click listener.
    view = Utils.findRequiredView(source, R.id.btn_all_question, "field 'btnAllQuestion' and method 'onViewClicked'");
    target.btnAllQuestion = Utils.castView(view, R.id.btn_all_question, "field 'btnAllQuestion'", Button.class);
    btnAllQuestionView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so a quick double tap reaches onViewClicked once; because all five views share that handler,
    // it must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wrong_question, "field 'btnWrongQusetion' and method 'onViewClicked'");
    target.btnWrongQusetion = Utils.castView(view, R.id.btn_wrong_question, "field 'btnWrongQusetion'", Button.class);
    btnWrongQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeacherHideAnswerText = Utils.findRequiredViewAsType(source, R.id.tv_teacher_hide_answer, "field 'tvTeacherHideAnswerText'", TextView.class);
    target.lltAllQuestionOrWrongQuestion = Utils.findRequiredViewAsType(source, R.id.llt_all_question_or_wrong_question, "field 'lltAllQuestionOrWrongQuestion'", LinearLayout.class);
    target.tvScoreText = Utils.findRequiredViewAsType(source, R.id.tv_score_text, "field 'tvScoreText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_retest, "field 'btnRetest' and method 'onViewClicked'");
    target.btnRetest = Utils.castView(view, R.id.btn_retest, "field 'btnRetest'", Button.class);
    btnRetestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon and the certificate button have no activity field, so only their listeners are
    // bound and the reference kept here is what unbind() uses to clear them.
    view = Utils.findRequiredView(source, R.id.iv_back_test_result, "method 'onViewClicked'");
    ivBackTestResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_watch_certificate, "method 'onViewClicked'");
    btnWatchCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before anything is cleared, so a second unbind()
    // fails at the check instead of touching views again.
    ReTestTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadIcon = null;
    target.tvTestScore = null;
    target.tvFinishTestTime = null;
    target.rvAnswerAnalyze = null;
    target.btnAllQuestion = null;
    target.btnWrongQusetion = null;
    target.tvTeacherHideAnswerText = null;
    target.lltAllQuestionOrWrongQuestion = null;
    target.tvScoreText = null;
    target.btnRetest = null;

    // Each anonymous listener captures the activity, so it is removed from its view before the
    // reference is dropped; otherwise a view that is still held keeps the activity reachable.
    btnAllQuestionView.setOnClickListener(null);
    btnAllQuestionView = null;
    btnWrongQuestionView.setOnClickListener(null);
    btnWrongQuestionView = null;
    btnRetestView.setOnClickListener(null);
    btnRetestView = null;
    ivBackTestResultView.setOnClickListener(null);
    ivBackTestResultView = null;
    btnWatchCertificateView.setOnClickListener(null);
    btnWatchCertificateView = null;
  }
}
