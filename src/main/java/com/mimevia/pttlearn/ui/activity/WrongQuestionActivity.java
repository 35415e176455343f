/*
 * Shows a student's wrong answers for one test paper. onCreate binds the views and calls initData,
 * which reads the paper id from the launching intent, sets a vertical list layout and posts a
 * request carrying the saved token. The response handler pairs each question with the log entry at
 * the same index and builds WrongQuestionMyEntity objects. For each one it works out the correct
 * option letters and which options the student picked, then shows the question count and gives the
 * list to WrongQuestionBookRvAdapter. Requests are tagged with the activity so that onDestroy can
 * cancel any that are still pending.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.WrongQuestionMyEntity;
import com.mimevia.pttlearn.bean.WrongQuestionResult;
import com.mimevia.pttlearn.ui.adapter.WrongQuestionBookRvAdapter;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionActivity extends BaseActivity {
    @BindView(R.id.tv_wrong_question_count)
    TextView tvWrongQuestionCount;
    @BindView(R.id.rv_wrong_question_book)
    RecyclerView rvWrongQuestionBook;
    /**
     * Letters A to K label the options by position: answer n of a non-judgement question is
     * labelled optionList.get(n). Such a question must therefore have fewer than 12 options for
     * every index to have a letter.
     */
    private List<String> optionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_question);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Null if the launcher passed no testPaperId; string concatenation then puts the text null
        // into the query.
        String testPaperId = intent.getStringExtra("testPaperId");
        rvWrongQuestionBook.setLayoutManager(new LinearLayoutManager(this));
        getWrongQuestion(testPaperId);

        // The letters are filled in after the request is started. They are read only inside the
        // response handler, so they must be in place before any reply is processed.
        optionList = new ArrayList<>();
        optionList.add("A");
        optionList.add("B");
        optionList.add("C");
        optionList.add("D");
        optionList.add("E");
        optionList.add("F");
        optionList.add("G");
        optionList.add("H");
        optionList.add("I");
        optionList.add("J");
        optionList.add("K");
    }

    /**
     * 获取学生错题
     */
    private void getWrongQuestion(String testPaperId) {
        // Token saved at login under TOKEN, with an empty string as the default. It is sent as the
        // token header, and a reply with code 3 sends the user to log in again.
        String token = SPUtils.getString(this, "TOKEN","");
        String url = "https://learn.example:8021/api/Study/S040?logtestpaperId=" + testPaperId;//错题试卷
        LogUtils.d("testPaperId:" + testPaperId);
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When isSuccessful is false nothing is shown. Only a parsed body with
                        // code 0 and non-null data fills the list.
                        if (response.isSuccessful()) {
                            LogUtils.d("获取错题试卷:" + response.body());
                            Gson gson = new Gson();
                            WrongQuestionResult wrongQuestionResult = gson.fromJson(response.body(), WrongQuestionResult.class);
                            if (wrongQuestionResult != null) {
                                int code = wrongQuestionResult.getCode();
                                if (code == 0) {
                                    WrongQuestionResult.DataBean data = wrongQuestionResult.getData();
                                    if (data != null) {
                                        List<WrongQuestionResult.DataBean.QuestionsResultBean> questionsResult = data.getQuestionsResult();
                                        List<WrongQuestionResult.DataBean.LogQuestionsResultBean> logQuestionsResult = data.getLogQuestionsResult();
                                        List<WrongQuestionMyEntity> wrongQuestionMyEntities = new ArrayList<>();
                                        // Questions and log entries are matched by index, so
                                        // logQuestionsResult must hold at least as many items as
                                        // questionsResult, in the same order. The log entry
                                        // supplies what the student answered.
                                        for (int m = 0; m < questionsResult.size(); m++) {
                                            WrongQuestionMyEntity wrongQuestionMyEntity = new WrongQuestionMyEntity();
                                            WrongQuestionResult.DataBean.QuestionsResultBean questionsResultBean = questionsResult.get(m);
                                            WrongQuestionResult.DataBean.LogQuestionsResultBean logQuestionResultBean = logQuestionsResult.get(m);
                                            String questionId = questionsResultBean.getQuestionId();
                                            String testName = questionsResultBean.getTestName();//题目
                                            int questionType = questionsResultBean.getQuestionType();
                                            String analysis = questionsResultBean.getAnalysis();//解析
                                            int score = questionsResultBean.getScore();//得分

                                            wrongQuestionMyEntity.setQuestionId(questionId);
                                            wrongQuestionMyEntity.setTestName(testName);
                                            wrongQuestionMyEntity.setQuestionType(questionType);
                                            wrongQuestionMyEntity.setAnalysis(analysis);
                                            wrongQuestionMyEntity.setScore(score);

                                            // Comma-joined letters of every option marked right;
                                            // it stays empty if none is. Example: isRight values
                                            // 0,1,0,1 over four options give B first, then B,D.
                                            String trueOption = "";
                                            List<WrongQuestionMyEntity.AnswersReultBean> answersReultBeans = new ArrayList<>();
                                            List<WrongQuestionResult.DataBean.QuestionsResultBean.AnswersReultBean> answersReult = questionsResultBean.getAnswersReult();
                                            List<WrongQuestionResult.DataBean.LogQuestionsResultBean.AnswersReultBeanX> answersReult1 = logQuestionResultBean.getAnswersReult();
                                            for (int n = 0; n < answersReult.size(); n++) {
                                                WrongQuestionMyEntity.AnswersReultBean answersReultBean = new WrongQuestionMyEntity.AnswersReultBean();
                                                WrongQuestionResult.DataBean.QuestionsResultBean.AnswersReultBean answersReultBean1 = answersReult.get(n);
                                                String answersId = answersReultBean1.getAnswersId();
                                                answersReultBean.setAnswersId(answersId);
                                                String content = answersReultBean1.getContent();//判断题为0,1
                                                answersReultBean.setContent(content);
                                                int isRight = answersReultBean1.getIsRight();
                                                answersReultBean.setIsRight(isRight);

                                                //非判断题：记录正确选项并标记已选
                                                if (questionType != 3) {
                                                    // Only isRight equal to 1 counts as a correct
                                                    // option; any other value leaves trueOption
                                                    // unchanged.
                                                    if (isRight == 1) {
                                                        if (TextUtils.isEmpty(trueOption)) {
                                                            trueOption = optionList.get(n);
                                                        } else {
                                                            trueOption = trueOption + "," + optionList.get(n);
                                                        }
                                                    }

                                                    //标记作答时选过的选项
                                                    for (int x = 0; x < answersReult1.size(); x++) {
                                                        WrongQuestionResult.DataBean.LogQuestionsResultBean.AnswersReultBeanX answersReultBeanX = answersReult1.get(x);
                                                        String acontent = answersReultBeanX.getContent();
                                                        // An option counts as chosen when its content text
                                                        // equals the content of any logged answer; answer
                                                        // ids are not compared. The first match sets select
                                                        // and ends the scan, and an option with no match
                                                        // stays unselected.
                                                        if (content.equals(acontent)) {
                                                            answersReultBean.setSelect(true);
                                                            break;
                                                        }
                                                    }
                                                    // Each non-judgement option is added once, in server
                                                    // order, so its list position matches its letter.
                                                    answersReultBeans.add(answersReultBean);
                                                } else {
                                                    // For a judgement question, each server answer
                                                    // becomes two options: the first labelled 正确,
                                                    // keeping the id set above, and the second labelled
                                                    // 错误, given the same id further down.
                                                    WrongQuestionMyEntity.AnswersReultBean answersReultBean2 = new WrongQuestionMyEntity.AnswersReultBean();
                                                    answersReultBean.setContent("正确");//判断题，题库没有题目，默认填写
                                                    answersReultBean2.setContent("错误");
                                                    //判断题的答案是正确或者错误选一个
                                                    if(content.equals("1")){
                                                        // Content 1: the first option is marked right and
                                                        // trueOption becomes A, while the select flag goes
                                                        // on the second option. Any other content, 0
                                                        // included, marks the second option right, sets
                                                        // trueOption to B and selects the first.
                                                        answersReultBean.setSelect(false);
                                                        answersReultBean2.setSelect(true);
                                                        answersReultBean.setIsRight(1);
                                                        answersReultBean2.setIsRight(0);
                                                        trueOption = "A";//1为正确，0为错误
                                                    }else {
                                                        answersReultBean.setSelect(true);
                                                        answersReultBean2.setSelect(false);
                                                        answersReultBean.setIsRight(0);
                                                        answersReultBean2.setIsRight(1);
                                                        trueOption = "B";
                                                    }
                                                    // If a judgement question has several server
                                                    // answers, each one adds another pair, and
                                                    // trueOption keeps only the last answer's letter.
                                                    answersReultBeans.add(answersReultBean);
                                                    answersReultBean2.setAnswersId(answersReultBean1.getAnswersId());
                                                    answersReultBeans.add(answersReultBean2);
                                                }
                                            }
                                            // The letters and the built options are attached only
                                            // after every server answer has been walked.
                                            wrongQuestionMyEntity.setTrueOption(trueOption);
                                            wrongQuestionMyEntity.setAnswersReult(answersReultBeans);
                                            wrongQuestionMyEntities.add(wrongQuestionMyEntity);
                                        }
                                        // The count shown is the number of questions in the reply,
                                        // turned into text by concatenation.
                                        tvWrongQuestionCount.setText(questionsResult.size() + "");

                                        // Each successful reply creates a new adapter, which
                                        // replaces any earlier one on the list.
                                        WrongQuestionBookRvAdapter wrongQuestionBookRvAdapter = new WrongQuestionBookRvAdapter(wrongQuestionMyEntities,WrongQuestionActivity.this);
                                        rvWrongQuestionBook.setAdapter(wrongQuestionBookRvAdapter);
                                    }
                                } else if(code == 3){
                                    // Code 3 passes the server message to
                                    // ReLoginUtils.needReLogin; every other non-zero code shows
                                    // the message in a long toast.
                                    ReLoginUtils.needReLogin(WrongQuestionActivity.this, wrongQuestionResult.getMessage());
                                } else {
                                    ToastUtils.showLong(wrongQuestionResult.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Logs the body, if any, and shows a fixed network toast; the list keeps
                        // whatever it showed before.
                        LogUtils.d("获取错题试卷onError:" + response.body());
                        ToastUtils.showLong("获取错题试卷失败，请检查网络后重试");
                    }
                });
    }

    @OnClick(R.id.iv_back_wrong_question_book)
    public void onViewClicked() {
        // The back icon closes the screen without any other cleanup; onDestroy handles request
        // cancellation.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity, so a late reply does not update views of
        // a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
