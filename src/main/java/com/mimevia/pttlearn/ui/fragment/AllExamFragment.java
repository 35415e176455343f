/*
 * Shows the signed-in user's exam papers as a vertical list fetched from the server, and opens a
 * detail screen for the tapped paper. initData sets the layout manager and starts the request. The
 * success callback parses the JSON, builds the adapter and wires both click handlers, so no row is
 * clickable until a code-0 reply arrives. Requests are tagged with the fragment so that onDestroy
 * can cancel any still pending. Code 3 hands off to the re-login flow, and any other code shows
 * the server's message.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.mimevia.pttlearn.ui.activity.ExamScoreAndRankActivity;
import com.mimevia.pttlearn.ui.activity.WrongQuestionActivity;
import com.mimevia.pttlearn.ui.adapter.ExamListRvAdapter;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class AllExamFragment extends BaseFragment {

    /**
     * Bound only once in _onCreateView, because BaseFragment reuses its cached root view instead
     * of inflating again.
     */
    RecyclerView rvAllExam;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_exam, container, false);
        rvAllExam = view.findViewById(R.id.rv_all_exam);
        return view;
    }

    /**
     * Takes no arguments; what the list shows depends only on the stored token.
     */
    public static AllExamFragment newInstance(){
        return new AllExamFragment();
    }

    @Override
    protected void initData() {
        // initData runs from onActivityCreated, so the layout manager is in place before the reply
        // can attach an adapter.
        rvAllExam.setLayoutManager(new LinearLayoutManager(getContext()));
        getAllExam();
    }

    private void getAllExam(){
        // The token saved under "TOKEN" goes into the request header; if none is stored, an empty
        // string is sent and the reply's code decides what happens next.
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        // Tagging the request with this fragment links it to the cancelTag call in onDestroy.
        OkGo.<String>post("https://api.pttlearn.example:8021/api/Study/S038?TestType=1")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply that fails isSuccessful, or that parses to null, leaves the list
                        // as it was and shows the user nothing.
                        if (response.isSuccessful()) {
                            LogUtils.d("获取全部考试试卷:" + response.body());
                            ExamRecordResult result = new Gson().fromJson(response.body(), ExamRecordResult.class);
                            if (result != null) {
                                switch (result.getCode()) {
                                    case 0:
                                        List<ExamRecordResult.DataBean> data = result.getData();
                                        // Each successful reply replaces the adapter outright,
                                        // along with both of its listeners.
                                        ExamListRvAdapter adapter = new ExamListRvAdapter(data);
                                        rvAllExam.setAdapter(adapter);

                                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                // The item is read back from the adapter at the
                                                // clicked position, and its two IDs are sent as
                                                // string extras under the same keys the
                                                // wrong-question path uses.
                                                ExamRecordResult.DataBean item = (ExamRecordResult.DataBean) adapter.getItem(position);
                                                String testPaperId = item.getTestPaperId();
                                                String merchandiseId = item.getMerchandiseId();
                                                startActivity(new Intent(getContext(), ExamScoreAndRankActivity.class)
                                                        .putExtra("testPaperId",testPaperId)
                                                        .putExtra("merchandiseId",merchandiseId));
                                            }
                                        });

                                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                // Only the wrong-questions counter is handled;
                                                // clicks on any other child view the adapter
                                                // registers fall through and do nothing.
                                                switch (view.getId()){
                                                    case R.id.llt_wrong_questions_count:
                                                        ExamRecordResult.DataBean item = (ExamRecordResult.DataBean) adapter.getItem(position);
                                                        String testPaperId = item.getTestPaperId();
                                                        String merchandiseId = item.getMerchandiseId();
                                                        startActivity(new Intent(getContext(), WrongQuestionActivity.class)
                                                                .putExtra("testPaperId",testPaperId)
                                                                .putExtra("merchandiseId",merchandiseId));
                                                        break;
                                                }

                                            }
                                        });

                                        break;
                                    case 3:

                                        //需要重新登录
                                        ReLoginUtils.needReLogin(getContext(),result.getMessage());
                                        break;
                                    // Any code other than 0 or 3 is shown to the user as a long
                                    // toast of the server's message.
                                    default:
                                        ToastUtils.showLong(result.getMessage());
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged, so the list stays empty and no message is
                        // shown.
                        LogUtils.d("获取全部考试试卷onError:" + response.body());
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any request still tagged with this fragment, so a late reply is not delivered to a
        // destroyed fragment.
        OkGo.getInstance().cancelTag(this);
    }
}
