/*
 * Shows a finished exam's result: the user's avatar and nickname from SPUtils, the score summary
 * and, when the server allows it, a per-question review list. initData prepares the option letters
 * and token, then getTestVisiable asks which parts may be shown. Only on its code-0 response does
 * it call getMark with two flags, so the detail request always follows the visibility check.
 * getMark fills the summary views and pairs each question with the user's logged answer by
 * position. From these it builds MarkTest beans carrying selections, correct-answer letters and a
 * right/wrong result, and hands them to one of two adapters chosen by the wrong-answer flag.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ExamDetail;
import com.mimevia.pttlearn.bean.MarkTest;
import com.mimevia.pttlearn.bean.TestIsVisiable;
import com.mimevia.pttlearn.ui.activity.WrongQuestionActivity;
import com.mimevia.pttlearn.ui.adapter.MarkRvAdapter;
import com.mimevia.pttlearn.ui.adapter.MarkSimpleRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MarkFragment extends BaseFragment {
    ImageView ivHeadMark;
    TextView tvNameMark;
    TextView tvScoreMark;
    TextView tvScoreText;
    TextView tvRightCount;
    TextView tvWrongCount;
    TextView tvUseTime;
    TextView tvEaxmName;
    TextView tvQuestionCountAndScore;
    TextView tvSubmitExamTime;
    RecyclerView rvMark;
    LinearLayout lltWrongCount;
    /**
     * Both ids come from the arguments set in newInstance. logtestpaperId selects the exam record
     * and is passed on to WrongQuestionActivity, and merchandiseId is sent with the visibility
     * request.
     */
    private String logtestpaperId;
    private String merchandiseId;
    /**
     * Read once in initData and reused as the header of both requests.
     */
    private String token;

    /**
     * Maps an option's index in the answer list to its letter: index 0 gives "A", index 2 gives
     * "C".
     */
    private List<String> optionABCDList;

    /**
     * _onCreateView reads both ids from getArguments, so it expects the Bundle this factory
     * attaches.
     */
    public static MarkFragment newInstance(String logtestpaperId, String merchandiseId) {
        MarkFragment fragment = new MarkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("logtestpaperId", logtestpaperId);
        bundle.putString("merchandiseId", merchandiseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mark, container, false);
        ivHeadMark = (ImageView) rootView.findViewById(R.id.iv_head_mark);
        tvNameMark = (TextView) rootView.findViewById(R.id.tv_name_mark);
        tvScoreMark = (TextView) rootView.findViewById(R.id.tv_score_mark);
        tvScoreText = (TextView) rootView.findViewById(R.id.tv_score_text);
        tvRightCount = (TextView) rootView.findViewById(R.id.tv_right_count);
        tvWrongCount = (TextView) rootView.findViewById(R.id.tv_wrong_count);
        tvUseTime = (TextView) rootView.findViewById(R.id.tv_use_time);
        tvEaxmName = (TextView) rootView.findViewById(R.id.tv_eaxm_name);
        tvQuestionCountAndScore = (TextView) rootView.findViewById(R.id.tv_question_count_and_score);
        tvSubmitExamTime = (TextView) rootView.findViewById(R.id.tv_submit_exam_time);
        rvMark = (RecyclerView) rootView.findViewById(R.id.rv_mark);
        lltWrongCount = (LinearLayout) rootView.findViewById(R.id.llt_wrong_count);
        Bundle bundle = getArguments();
        logtestpaperId = bundle.getString("logtestpaperId");
        merchandiseId = bundle.getString("merchandiseId");
        return rootView;
    }

    @Override
    protected void initData() {
        // Eleven letters, A to K, so each choice question must have at most eleven options for
        // optionABCDList.get(i) to stay in range.
        optionABCDList = new ArrayList<>();
        optionABCDList.add("A");
        optionABCDList.add("B");
        optionABCDList.add("C");
        optionABCDList.add("D");
        optionABCDList.add("E");
        optionABCDList.add("F");
        optionABCDList.add("G");
        optionABCDList.add("H");
        optionABCDList.add("I");
        optionABCDList.add("J");
        optionABCDList.add("K");
        rvMark.setLayoutManager(new LinearLayoutManager(getContext()));
        // Avatar and nickname come from preferences, not from the exam response. An empty icon
        // path skips Glide and leaves the ImageView as the layout set it.
        String headIcon = SPUtils.getString(getContext(), "HEAD_ICON", "");
        String nickName = SPUtils.getString(getContext(), "NICK_NAME", "");
        tvNameMark.setText(nickName);
        if (!TextUtils.isEmpty(headIcon)) {
            // Glide crops the avatar to a circle and falls back to ic_default_logo if loading
            // fails.
            Glide.with(getContext()).load(headIcon)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.ic_default_logo)
                    .into(ivHeadMark);
        }
        // Stored before getTestVisiable runs because both it and getMark send this token.
        token = SPUtils.getString(getContext(), "TOKEN", "");
        getTestVisiable();
    }

    private void getTestVisiable() {
        OkGo.<String>post("https://api.learning.example:8021/api/Study/TP07?merchandiseId=" + merchandiseId)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取试卷是否可见:" + response.body());
                        if (response.isSuccessful()) {
                            TestIsVisiable testIsVisiable = new Gson().fromJson(response.body(), TestIsVisiable.class);
                            if (testIsVisiable != null) {
                                if (testIsVisiable.getCode() == 0) {
                                    TestIsVisiable.DataBean data = testIsVisiable.getData();
                                    String isShowScore = data.getIsShowScore();
                                    // Each flag counts as on only when it equals the string "1";
                                    // null or any other value hides that part.
                                    if ("1".equals(isShowScore)) {
                                        tvScoreMark.setVisibility(View.VISIBLE);
                                        tvScoreText.setVisibility(View.VISIBLE);
                                    } else {
                                        tvScoreMark.setVisibility(View.GONE);
                                        tvScoreText.setVisibility(View.GONE);
                                    }
                                    String isShowAnalyse = data.getIsShowAnalyse();
                                    String isShowWrong = data.getIsShowWrong();
                                    if ("1".equals(isShowAnalyse)) {
                                        rvMark.setVisibility(View.VISIBLE);
                                    } else {
                                        rvMark.setVisibility(View.GONE);
                                    }
                                    // The wrong-count row gets a click listener only when both
                                    // analysis and wrong answers may be shown; otherwise no
                                    // listener is set here.
                                    if ("1".equals(isShowAnalyse) && "1".equals(isShowWrong)) {
                                        lltWrongCount.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!BtnFastClickUtils.isFastClick()) {
                                                    // The extra is named testPaperId but carries
                                                    // logtestpaperId, the exam record id.
                                                    startActivity(new Intent(getContext(), WrongQuestionActivity.class).putExtra("testPaperId", logtestpaperId));
                                                }
                                            }
                                        });
                                    }
                                    // The detail request starts only here, once the flags are
                                    // known, because getMark needs them to decide whether to build
                                    // the question list and which adapter to use.
                                    getMark(isShowWrong, isShowAnalyse);
                                } else {
                                    // A non-zero code is only logged, with no toast, no re-login
                                    // and no detail request, so the summary views stay empty.
                                    LogUtils.d("获取试卷是否可见:" + testIsVisiable.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On error the detail request is never made.
                        LogUtils.d("获取试卷是否可见onError");
                    }
                });
    }

    private void getMark(String isShowWrong, String isShowAnalyse) {
        String url = "https://api.learning.example:8021/api/Study/S039?logtestpaperId=" + logtestpaperId;
        LogUtils.d("考试试卷详情url:" + url);
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取考试试卷详情:" + response.body());
                            ExamDetail examDetail = new Gson().fromJson(response.body(), ExamDetail.class);
                            if (examDetail != null) {
                                int code = examDetail.getCode();
                                if (code == 0) {
                                    ExamDetail.DataBean dataBean = examDetail.getData();
                                    if (dataBean != null) {
                                        // Concatenating with "" turns the score into a String. If
                                        // an int were passed instead, TextView.setText would read
                                        // it as a string resource id; the same reason applies to
                                        // the counts below.
                                        tvScoreMark.setText(dataBean.getTestScore() + "");
                                        tvRightCount.setText(dataBean.getProper() + "题");
                                        tvWrongCount.setText(dataBean.getWrong() + "题");
                                        tvUseTime.setText(dataBean.getTestTime());
                                        tvEaxmName.setText(dataBean.getTestName());
                                        // With 20 questions and full marks of 100 this reads
                                        // "(共20题,满分100分)".
                                        tvQuestionCountAndScore.setText("(共" + dataBean.getQuestionsCount() + "题,满分" + dataBean.getFullMarks() + "分)");
                                        tvSubmitExamTime.setText("交卷时间: " + dataBean.getSubmitTime());

                                        // Without analysis only the summary is filled. The
                                        // question list is not built because getTestVisiable has
                                        // already hidden rvMark.
                                        if (!"1".equals(isShowAnalyse)) {
                                            return;
                                        }
                                        List<ExamDetail.DataBean.QuestionsResultBean> questionsResult = dataBean.getQuestionsResult();
                                        List<ExamDetail.DataBean.LogQuestionsResultBean> logQuestionsResult = dataBean.getLogQuestionsResult();
                                        List<MarkTest> marktestList = new ArrayList<>();
                                        // Questions and logged answers are paired by index j, so
                                        // logQuestionsResult must hold at least as many entries as
                                        // questionsResult, in the same question order.
                                        for (int j = 0; j < questionsResult.size(); j++) {
                                            MarkTest mt = new MarkTest();
                                            ExamDetail.DataBean.QuestionsResultBean questionsResultBean = questionsResult.get(j);
                                            ExamDetail.DataBean.LogQuestionsResultBean logQuestionsResultBean = logQuestionsResult.get(j);
                                            mt.setScore(questionsResultBean.getScore());
                                            mt.setAnalysis(questionsResultBean.getAnalysis());
                                            mt.setQuestionId(questionsResultBean.getQuestionId());
                                            int questionType = questionsResultBean.getQuestionType();
                                            mt.setQuestionType(questionType);
                                            mt.setTestName(questionsResultBean.getTestName());
                                            List<ExamDetail.DataBean.QuestionsResultBean.AnswersReultBean> answersReult = questionsResultBean.getAnswersReult();
                                            List<ExamDetail.DataBean.LogQuestionsResultBean.AnswersReultBeanX> answersReult1 = logQuestionsResultBean.getAnswersReult();

                                            List<MarkTest.AnswersReultBean> mtAnswersReult = new ArrayList<>();
                                            // Types 1 and 2 share one pass over the options: type
                                            // 1 accepts a single logged answer, type 2 any number
                                            // of them.
                                            if (questionType == 1 || questionType == 2) {
                                                // Build the option letters of the correct answer and of the user's answer
                                                String truessSelect = "";
                                                String myselect = "";
                                                for (int i = 0; i < answersReult.size(); i++) {
                                                    ExamDetail.DataBean.QuestionsResultBean.AnswersReultBean answersReultBean = answersReult.get(i);
                                                    String answersId = answersReultBean.getAnswersId();
                                                    MarkTest.AnswersReultBean answersResult = new MarkTest.AnswersReultBean();
                                                    answersResult.setAnswersId(answersId);
                                                    String content = answersReultBean.getContent();
                                                    answersResult.setContent(content);
                                                    int isRight = answersReultBean.getIsRight();
                                                    answersResult.setIsRight(isRight);

                                                    // Correct letters are joined with commas in option
                                                    // order: if options 0 and 2 are right, truessSelect
                                                    // becomes "A,C".
                                                    if (isRight == 1) {
                                                        if (TextUtils.isEmpty(truessSelect)) {
                                                            truessSelect = optionABCDList.get(i);
                                                        } else {
                                                            truessSelect += "," + optionABCDList.get(i);
                                                        }
                                                    }

                                                    // For type 1 the user's choice is matched by option
                                                    // text, and only when exactly one answer was logged.
                                                    // With zero or several logged answers nothing is
                                                    // selected and myselect stays empty.
                                                    if (questionType == 1) {
                                                        if (answersReult1.size() == 1) {
                                                            if (content.equals(answersReult1.get(0).getContent())) {
                                                                answersResult.setSelect(true);
                                                                myselect = optionABCDList.get(i);
                                                            }
                                                        }
                                                    } else if (questionType == 2) {
                                                        // For type 2 every logged answer is compared with
                                                        // this option's text. Letters are appended in option
                                                        // order, not log order, so picking C then A still
                                                        // yields "A,C". A logged answer that appears twice
                                                        // appends its letter twice.
                                                        for (int k = 0; k < answersReult1.size(); k++) {
                                                            ExamDetail.DataBean.LogQuestionsResultBean.AnswersReultBeanX answersReultBeanX = answersReult1.get(k);
                                                            String content2 = answersReultBeanX.getContent();
                                                            if (content.equals(content2)) {
                                                                answersResult.setSelect(true);
                                                                if (TextUtils.isEmpty(myselect)) {
                                                                    myselect = optionABCDList.get(i);
                                                                } else {
                                                                    myselect += "," + optionABCDList.get(i);
                                                                }
                                                            }
                                                        }
                                                    }

                                                    mtAnswersReult.add(answersResult);
                                                    // Set on each pass with the list built so far; the
                                                    // last call carries every option.
                                                    mt.setAnswersReult(mtAnswersReult);
                                                }
                                                // Right or wrong comes from comparing the two letter
                                                // strings: "A,C" against "A,C" is right, "A" against
                                                // "A,C" is wrong. If no option is marked right and
                                                // nothing was chosen, both strings are empty and the
                                                // question counts as right.
                                                if (myselect.equals(truessSelect)) {
                                                    mt.setTrue(true);
                                                } else {
                                                    mt.setTrue(false);
                                                }
                                                mt.setTrueAnswer(truessSelect);
                                            } else if (questionType == 3) {
                                                // True/false question: content "1" means "correct" (A), otherwise "wrong" (B)
                                                if (answersReult.size() > 0) {
                                                    // Only the first key entry is read; its content
                                                    // decides which side is correct.
                                                    ExamDetail.DataBean.QuestionsResultBean.AnswersReultBean answersReultBean = answersReult.get(0);
                                                    MarkTest.AnswersReultBean answersResult = new MarkTest.AnswersReultBean();
                                                    MarkTest.AnswersReultBean answersResult1 = new MarkTest.AnswersReultBean();
                                                    answersResult.setContent("正确");
                                                    answersResult1.setContent("错误");
                                                    String content = answersReultBean.getContent();
                                                    // With no logged answer both entries are still
                                                    // added, but no selection, isRight, true answer or
                                                    // right flag is set on them or on the bean.
                                                    if (answersReult1.size() > 0) {
                                                        ExamDetail.DataBean.LogQuestionsResultBean.AnswersReultBeanX answersReultBeanX = answersReult1.get(0);
                                                        String content1 = answersReultBeanX.getContent();
                                                        // A logged "0" selects the second entry ("错误"); any
                                                        // other logged value selects the first ("正确").
                                                        if ("0".equals(content1)) {
                                                            answersResult.setSelect(false);
                                                            answersResult1.setSelect(true);
                                                        } else {
                                                            answersResult.setSelect(true);
                                                            answersResult1.setSelect(false);
                                                        }

                                                        // Correctness here is taken from the logged answer's
                                                        // own isRight flag instead of being computed by
                                                        // comparing content.
                                                        if (answersReultBeanX.getIsRight() == 1) {
                                                            mt.setTrue(true);
                                                        } else {
                                                            mt.setTrue(false);
                                                        }
                                                        // Key content "1" makes the first entry right with
                                                        // answer letter A; any other content makes the
                                                        // second entry right with letter B.
                                                        if ("1".equals(content)) {
                                                            answersResult.setIsRight(1);
                                                            answersResult1.setIsRight(0);
                                                            mt.setTrueAnswer("A");
                                                        } else {
                                                            answersResult.setIsRight(0);
                                                            answersResult1.setIsRight(1);
                                                            mt.setTrueAnswer("B");
                                                        }
                                                    }
                                                    mtAnswersReult.add(answersResult);
                                                    mtAnswersReult.add(answersResult1);
                                                    mt.setAnswersReult(mtAnswersReult);
                                                }
                                            }
                                            // Questions of any other type are still added, with
                                            // only score, analysis, id, type and name filled and
                                            // no answer list.
                                            marktestList.add(mt);
                                        }

                                        // The wrong-answer flag picks the adapter: MarkRvAdapter,
                                        // which also receives a LayoutInflater taken from the
                                        // context, when it is "1", otherwise MarkSimpleRvAdapter.
                                        if ("1".equals(isShowWrong)) {
                                            LayoutInflater weibo_inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                            MarkRvAdapter markRvAdapter = new MarkRvAdapter(marktestList, getContext(), weibo_inflater);
                                            rvMark.setAdapter(markRvAdapter);
                                        } else {
                                            MarkSimpleRvAdapter markSimpleRvAdapter = new MarkSimpleRvAdapter(marktestList, getContext());
                                            rvMark.setAdapter(markSimpleRvAdapter);
                                        }
                                    }
                                } else if (code == 3) {
                                    // Code 3 passes the server message to ReLoginUtils; any other
                                    // non-zero code shows it as a long toast.
                                    ReLoginUtils.needReLogin(getContext(), examDetail.getMessage());
                                } else {
                                    ToastUtils.showLong(examDetail.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors are only logged, leaving the summary views as they were.
                        LogUtils.d("获取考试试卷详情onError:" + response.body());
                    }
                });
    }

    /**
     * Adds nothing to the base-class teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
