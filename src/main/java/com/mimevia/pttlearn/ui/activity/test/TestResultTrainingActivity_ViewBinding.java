/*
 * Connects the views of a test-result screen to fields of TestResultTrainingActivity and sends
 * clicks on five views to its onViewClicked method, then undoes both in unbind. The constructor
 * looks up each view by id under the source view and casts it to the field's type. For each
 * clickable view it keeps the raw View in a private field, so that unbind can later detach that
 * view's listener. unbind may run only once: a second call finds target null and throws.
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

public class TestResultTrainingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private TestResultTrainingActivity target;

    /**
     * These raw views exist only so unbind can clear their click listeners; the back icon has no
     * matching activity field, so viewIvBackTestResult is its only reference here.
     */
    private View viewBtnAllQuestion;
    private View viewBtnWrongQuestion;
    private View viewBtnRetest;
    private View viewBtnWatchCertificate;
    private View viewIvBackTestResult;

    public TestResultTrainingActivity_ViewBinding(TestResultTrainingActivity target) {
        // Searches from the window's decor view, so every id must be found somewhere in the
        // activity's full view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public TestResultTrainingActivity_ViewBinding(final TestResultTrainingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not the given class,
        // and the quoted text names the field in that error.
        target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
        target.tvTestScore = Utils.findRequiredViewAsType(source, R.id.tv_test_score, "field 'tvTestScore'", TextView.class);
        target.tvFinishTestTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_test_time, "field 'tvFinishTestTime'", TextView.class);
        target.rvAnswerAnalyze = Utils.findRequiredViewAsType(source, R.id.rv_answer_analyze, "field 'rvAnswerAnalyze'", MyRecyclerView.class);
        // Clickable views are found once as a plain View and then cast, because that same View
        // object also receives the listener and is saved for unbind.
        view = Utils.findRequiredView(source, R.id.btn_all_question, "field 'btnAllQuestion' and method 'onViewClicked'");
        target.btnAllQuestion = Utils.castView(view, R.id.btn_all_question, "field 'btnAllQuestion'", Button.class);
        viewBtnAllQuestion = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handed off to the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same method, and the clicked view v is the only
                // thing that tells the sources apart.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_wrong_question, "field 'btnWrongQusetion' and method 'onViewClicked'");
        target.btnWrongQusetion = Utils.castView(view, R.id.btn_wrong_question, "field 'btnWrongQusetion'", Button.class);
        viewBtnWrongQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTeacherHideAnswerText = Utils.findRequiredViewAsType(source, R.id.tv_teacher_hide_answer, "field 'tvTeacherHideAnswerText'", TextView.class);
        target.lltAllQuestionOrWrongQuestion = Utils.findRequiredViewAsType(source, R.id.llt_all_question_or_wrong_question, "field 'lltAllQuestionOrWrongQuestion'", LinearLayout.class);
        target.tvScoreText = Utils.findRequiredViewAsType(source, R.id.tv_score_text, "field 'tvScoreText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_retest, "field 'btnRetest' and method 'onViewClicked'");
        target.btnRetest = Utils.castView(view, R.id.btn_retest, "field 'btnRetest'", Button.class);
        viewBtnRetest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_watch_certificate, "field 'btnWatchCertificate' and method 'onViewClicked'");
        target.btnWatchCertificate = Utils.castView(view, R.id.btn_watch_certificate, "field 'btnWatchCertificate'", Button.class);
        viewBtnWatchCertificate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCongratulationFinishTestText = Utils.findRequiredViewAsType(source, R.id.tv_congratulation_finish_test_text, "field 'tvCongratulationFinishTestText'", TextView.class);
        // The back icon is bound for clicks only; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.iv_back_test_result, "method 'onViewClicked'");
        viewIvBackTestResult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local and nulls the field before clearing anything, so a second
        // unbind throws instead of clearing again.
        TestResultTrainingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields stops the activity from holding these views after unbinding.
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
        target.btnWatchCertificate = null;
        target.tvCongratulationFinishTestText = null;

        // Listeners are removed too, because each anonymous listener captures target and would
        // otherwise keep the activity reachable from its views.
        viewBtnAllQuestion.setOnClickListener(null);
        viewBtnAllQuestion = null;
        viewBtnWrongQuestion.setOnClickListener(null);
        viewBtnWrongQuestion = null;
        viewBtnRetest.setOnClickListener(null);
        viewBtnRetest = null;
        viewBtnWatchCertificate.setOnClickListener(null);
        viewBtnWatchCertificate = null;
        viewIvBackTestResult.setOnClickListener(null);
        viewIvBackTestResult = null;
    }
}
