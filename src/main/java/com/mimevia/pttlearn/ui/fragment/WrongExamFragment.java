/*
 * Lists the exam papers in which the user answered wrongly, and opens a paper's wrong questions on
 * tap. initData sets the layout manager and calls getWrongExam, which posts the saved token to the
 * test-record endpoint. A code-0 reply goes to showPapers, code 3 asks the user to log in again,
 * and other codes are shown as a toast. showPapers builds a fresh adapter and routes both the row
 * tap and the tap on the wrong-count area to openWrongQuestions. That method starts
 * WrongQuestionActivity with the paper's id and merchandise id.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ExamRecordResult;
import com.mimevia.pttlearn.ui.activity.WrongQuestionActivity;
import com.mimevia.pttlearn.ui.adapter.ExamListRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 错题试卷: the exam papers that have wrong answers (TestType=2). Tapping a paper, or its wrong
 * count, opens that paper's wrong questions.
 */
public class WrongExamFragment extends BaseFragment {

    private RecyclerView rvWrongExam;
    private TextView tvNoDataWrongExam;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wrong_exam, container, false);
        rvWrongExam = view.findViewById(R.id.rv_wrong_exam);
        tvNoDataWrongExam = view.findViewById(R.id.tv_no_data_wrong_exam);
        return view;
    }

    /**
     * Needs no arguments, because the list depends only on the saved login token.
     */
    public static WrongExamFragment newInstance() {
        return new WrongExamFragment();
    }

    @Override
    protected void initData() {
        // Uses the RecyclerView assigned in _onCreateView, so that method must already have run.
        rvWrongExam.setLayoutManager(new LinearLayoutManager(getContext()));
        getWrongExam();
    }

    private void getWrongExam() {
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        // The 2 is joined to the endpoint as text, so the paper type is chosen by the URL path.
        // The request sends only the token header and no body parameters.
        OkGo.<String>post(HttpConstant.TEST_RECORD + 2)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取错题试卷:" + response.body());
                        ExamRecordResult result = new Gson().fromJson(response.body(), ExamRecordResult.class);
                        // Null only when the body is empty. Nothing is shown or changed in that
                        // case.
                        if (result == null) {
                            return;
                        }
                        // Code 0 carries the papers, code 3 means the login is no longer accepted,
                        // and any other code is shown to the user as a toast.
                        switch (result.getCode()) {
                            case 0:
                                showPapers(result.getData());
                                break;
                            case 3:
                                ReLoginUtils.needReLogin(getContext(), result.getMessage());
                                break;
                            default:
                                ToastUtils.showLong(result.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取错题试卷onError");
                        ToastUtils.showLong("服务器开小差了,请稍后再使用");
                    }
                });
    }

    /**
     * Null or empty data hides the list and shows the no-data text. Each call with data creates a
     * new adapter and new listeners, so a reload replaces the old rows instead of adding to them.
     */
    private void showPapers(List<ExamRecordResult.DataBean> data) {
        if (data == null || data.isEmpty()) {
            rvWrongExam.setVisibility(View.GONE);
            tvNoDataWrongExam.setVisibility(View.VISIBLE);
            return;
        }
        rvWrongExam.setVisibility(View.VISIBLE);
        tvNoDataWrongExam.setVisibility(View.GONE);
        ExamListRvAdapter adapter = new ExamListRvAdapter(data);
        rvWrongExam.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter passed in holds the same rows as the one built above, so the cast to
                // the paper bean holds.
                openWrongQuestions((ExamRecordResult.DataBean) adapter.getItem(position));
            }
        });
        // Fires only for child views the adapter registers as clickable. The id check limits the
        // action to the wrong-count area, so taps on any other registered child do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.llt_wrong_questions_count) {
                    openWrongQuestions((ExamRecordResult.DataBean) adapter.getItem(position));
                }
            }
        });
    }

    /**
     * Shared by both click paths. The null check covers a position with no item. The fast-click
     * check drops taps that BtnFastClickUtils reports as too close together, so a burst of taps
     * opens the activity only once.
     */
    private void openWrongQuestions(ExamRecordResult.DataBean item) {
        if (item == null || BtnFastClickUtils.isFastClick()) {
            return;
        }
        startActivity(new Intent(getContext(), WrongQuestionActivity.class)
                .putExtra("testPaperId", item.getTestPaperId())
                .putExtra("merchandiseId", item.getMerchandiseId()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels this fragment's pending request, so its callback cannot touch the views after
        // they are gone.
        OkGo.getInstance().cancelTag(this);
    }
}
