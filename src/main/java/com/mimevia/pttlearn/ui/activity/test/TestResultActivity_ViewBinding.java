/*
 * Connects TestResultActivity's annotated fields to the views in its layout and routes clicks on
 * five views to onViewClicked. The one-argument constructor uses the window's decor view as the
 * root for every lookup. The two-argument constructor finds each id, casts it to the field's type,
 * and keeps the clicked views so that unbind can detach their listeners. unbind clears the fields
 * and listeners and can run only once.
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

public class TestResultActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    private TestResultActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these five views.
     */
    private View view2131362569;
    private View view2131361996;
    private View view2131361995;
    private View view2131361952;
    private View view2131361999;

    public TestResultActivity_ViewBinding(TestResultActivity target) {
        // Looks up views from the whole window, so it must run after setContentView, as onCreate
        // does.
        this(target, target.getWindow().getDecorView());
    }

    public TestResultActivity_ViewBinding(final TestResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or has the wrong type, and the
        // description string names the field in that error.
        target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
        target.tvTestScore = Utils.findRequiredViewAsType(source, R.id.tv_test_score, "field 'tvTestScore'", TextView.class);
        target.tvFinishTestTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_test_time, "field 'tvFinishTestTime'", TextView.class);
        target.rvAnswerAnalyze = Utils.findRequiredViewAsType(source, R.id.rv_answer_analyze, "field 'rvAnswerAnalyze'", MyRecyclerView.class);
        // This button is both bound to a field and clicked, so it is found first and then cast.
        view = Utils.findRequiredView(source, R.id.btn_all_question, "field 'btnAllQuestion' and method 'onViewClicked'");
        target.btnAllQuestion = Utils.castView(view, R.id.btn_all_question, "field 'btnAllQuestion'", Button.class);
        view2131361952 = view;
        // Passes the clicked view to onViewClicked, whose switch on the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_wrong_question, "field 'btnWrongQusetion' and method 'onViewClicked'");
        target.btnWrongQusetion = Utils.castView(view, R.id.btn_wrong_question, "field 'btnWrongQusetion'", Button.class);
        view2131361999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTeacherHideAnswerText = Utils.findRequiredViewAsType(source, R.id.tv_teacher_hide_answer, "field 'tvTeacherHideAnswerText'", TextView.class);
        target.lltAllQuestionOrWrongQuestion = Utils.findRequiredViewAsType(source, R.id.llt_all_question_or_wrong_question, "field 'lltAllQuestionOrWrongQuestion'", LinearLayout.class);
        target.tvScoreText = Utils.findRequiredViewAsType(source, R.id.tv_score_text, "field 'tvScoreText'", TextView.class);
        // The back arrow, certificate button and walk button have no field; only their clicks are
        // wired.
        view = Utils.findRequiredView(source, R.id.iv_back_test_result, "method 'onViewClicked'");
        view2131362569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_watch_certificate, "method 'onViewClicked'");
        view2131361996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_walk, "method 'onViewClicked'");
        view2131361995 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TestResultActivity target = this.target;
        // A second call throws, because the first call already set target to null.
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

        // Each listener is removed and its reference dropped, so the views no longer call into the
        // activity.
        view2131361952.setOnClickListener(null);
        view2131361952 = null;
        view2131361999.setOnClickListener(null);
        view2131361999 = null;
        view2131362569.setOnClickListener(null);
        view2131362569 = null;
        view2131361996.setOnClickListener(null);
        view2131361996 = null;
        view2131361995.setOnClickListener(null);
        view2131361995 = null;
    }
}
