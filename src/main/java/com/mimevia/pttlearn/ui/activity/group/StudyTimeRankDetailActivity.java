/*
 * Shows the detail list for one training-camp study ranking. onCreate binds the views, then
 * initData copies dateType, rankType, tagId and title from the launching intent into detailParam
 * and the title text. getData posts detailParam as JSON and fills the RecyclerView from the reply.
 * initData must run before getData, because getData serializes detailParam. The request is tagged
 * with the activity so onDestroy can cancel it.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.mimevia.pttlearn.bean.TrainingStudyRankDetailParam;
import com.mimevia.pttlearn.bean.TrainingStudyTimeRankDetail;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.TrainingStudyRankDetailRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 训练营——学习排行榜时长详情页
 */
public class StudyTimeRankDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name_study_time_rank_detail)
    TextView tvTitleStudyTimeRankDetail;
    @BindView(R.id.rv_study_time_rank_detail)
    RecyclerView rvStudyTimeRankDetail;
    /**
     * The request body. initData builds it from intent extras, and getData serializes it with
     * Gson.
     */
    private TrainingStudyRankDetailParam detailParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_time_rank_detail);
        initImmersionBar();
        ButterKnife.bind(this);
        initData();
        getData();
    }

    @OnClick({R.id.iv_back_study_time_rank_detail})
    public void OnClick(View view) {
        // Returns early when BtnFastClickUtils.isFastClick reports a fast click.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_study_time_rank_detail:
                finish();
                break;
        }
    }

    private void initData() {
        //初始化列表
        rvStudyTimeRankDetail.setLayoutManager(new LinearLayoutManager(StudyTimeRankDetailActivity.this));
        Intent intent = getIntent();
        // A missing dateType or rankType extra falls back to 0. tagId and title are null when
        // absent, and a null title leaves the title view empty.
        int dateType = intent.getIntExtra("dateType", 0);
        int rankType = intent.getIntExtra("rankType", 0);
        String tagId = intent.getStringExtra("tagId");
        String title = intent.getStringExtra("title");
        tvTitleStudyTimeRankDetail.setText(title);
        detailParam = new TrainingStudyRankDetailParam();
        detailParam.setRankType(rankType);
        detailParam.setDateType(dateType);
        detailParam.setTagId(tagId);
    }

    /**
     * 获取排行榜详情
     */
    private void getData() {
        // An empty token is used when none is stored, and the request is still sent with that
        // header.
        String token = SPUtils.getString(StudyTimeRankDetailActivity.this, "TOKEN", "");
        String json = new Gson().toJson(detailParam);
        OkGo.<String>post("https://learn.example:8021/api/Merge/EA_StudyRankingDetail")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取学习排行榜训练营详情:" + response.body());
                        // The reply body is parsed into TrainingStudyTimeRankDetail. A null
                        // result, as with an empty body, shows nothing and gives no message.
                        TrainingStudyTimeRankDetail StudyTimeRankDetail = new Gson().fromJson(response.body(), TrainingStudyTimeRankDetail.class);
                        if (StudyTimeRankDetail != null) {
                            int code = StudyTimeRankDetail.getCode();
                            // Code 0 shows the list, 3 sends the user to log in again with the
                            // server message, and any other code shows that message as a long
                            // toast.
                            switch (code) {
                                case 0:
                                    List<TrainingStudyTimeRankDetail.DataBean> data = StudyTimeRankDetail.getData();
                                    if (data != null) {
                                        // Each successful reply sets a new adapter, which replaces
                                        // any earlier list. Null data leaves the list as it was.
                                        TrainingStudyRankDetailRvAdapter adapter = new TrainingStudyRankDetailRvAdapter(data);
                                        rvStudyTimeRankDetail.setAdapter(adapter);
                                    }
                                    break;
                                case 3:
                                    ReLoginUtils.needReLogin(StudyTimeRankDetailActivity.this, StudyTimeRankDetail.getMessage());
                                    break;
                                default:
                                    ToastUtils.showLong(StudyTimeRankDetail.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取学习排行榜训练营详情onError");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消联网请求
        OkGo.getInstance().cancelTag(this);
    }
}
