/*
 * Shows three lists for the seven-cost screen (courses, literature cases and recommended
 * articles), all filled from one GET request made when the activity is created. onCreate inflates
 * the layout and binds the views before initData sets the layout managers and reads the stored
 * token, which getCouse sends as a header. The success callback parses the JSON with Gson and
 * attaches one adapter to each section whose data is present. Item taps open the video or article
 * screen, the header buttons finish the screen or open the longer lists, and onDestroy cancels the
 * request by its tag.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SevenCost;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.ui.adapter.SevenCostCaseRvAdapter;
import com.mimevia.pttlearn.ui.adapter.SevenCostCourseRvAdapter;
import com.mimevia.pttlearn.ui.adapter.SevenCostRecommendRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.List;

/**
 * The only state kept is the three bound lists; each adapter exists only inside the callback that
 * creates it, reachable through its RecyclerView.
 */
public class SevenCostActivity extends BaseActivity {

    /**
     * These fields are assigned by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.rv_seven_cost_course)
    MyRecyclerView rvCourse;
    @BindView(R.id.rv_seven_cost_case)
    MyRecyclerView rvCase;
    @BindView(R.id.rv_seven_cost_recommend)
    MyRecyclerView rvRecommend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks the ids up in
        // the window's view tree. Binding must come before initData, which dereferences the list
        // fields.
        setContentView(R.layout.activity_seven_cost);
        initImmersionBar();
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // A RecyclerView with no layout manager lays out no rows, so each list gets its own
        // vertical LinearLayoutManager before any adapter arrives.
        rvCourse.setLayoutManager(new LinearLayoutManager(SevenCostActivity.this));
        rvCase.setLayoutManager(new LinearLayoutManager(SevenCostActivity.this));
        rvRecommend.setLayoutManager(new LinearLayoutManager(SevenCostActivity.this));
        // A missing token gives the empty string, which is still sent as the token header; the
        // server decides what that returns.
        String token = SPUtils.getString(this, "TOKEN", "");
        getCouse(token);
    }

    /**
     * One request carries all three sections. Tagging it with the activity lets onDestroy cancel
     * it by the same tag.
     */
    private void getCouse(String token) {
        OkGo.<String>get("https://ptt.example:8021/api/Particular/GetSevenMaking")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("7元造肉:" + response.body());
                        // A non-2xx response ends here silently, and all three lists stay empty.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        // Gson returns null for an empty body, so the null check stops an empty
                        // response from reaching getCode.
                        SevenCost sevenCost = new Gson().fromJson(response.body(), SevenCost.class);
                        if (sevenCost == null) {
                            return;
                        }
                        int code = sevenCost.getCode();
                        // Any non-zero code shows the server message as a long toast. Only code 0
                        // fills the lists.
                        if (code != 0) {
                            ToastUtils.showLong(sevenCost.getMessage());
                        } else {
                            SevenCost.DataBean data = sevenCost.getData();
                            if (data == null) {
                                return;
                            }
                            //课程
                            SevenCost.DataBean.AboutMerchandiseBean aboutMerchandise = data.getAboutMerchandise();
                            // For courses, a null wrapper or list skips the section. An empty list
                            // still gets an adapter, which simply shows no rows.
                            if (aboutMerchandise != null) {
                                List<SevenCost.DataBean.AboutMerchandiseBean.MerchandiseListBean> merchandiseList = aboutMerchandise.getMerchandiseList();
                                if (merchandiseList != null) {
                                    SevenCostCourseRvAdapter sevenCostCourseRvAdapter = new SevenCostCourseRvAdapter(merchandiseList);
                                    rvCourse.setAdapter(sevenCostCourseRvAdapter);
                                    sevenCostCourseRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // The fast-click guard keeps a double tap from opening
                                            // two screens. The item is read from the adapter
                                            // captured here, so position indexes the list that was
                                            // handed to it.
                                            if (!BtnFastClickUtils.isFastClick()) {
                                                SevenCost.DataBean.AboutMerchandiseBean.MerchandiseListBean merchandiseListBean = sevenCostCourseRvAdapter.getItem(position);
                                                Intent intent = new Intent(SevenCostActivity.this, WatchVideoNewActivity.class);
                                                // The video screen receives both the merchandise id
                                                // and its name as extras.
                                                intent.putExtra("merchandiseId",merchandiseListBean.getMerchandiseId());
                                                intent.putExtra("name",merchandiseListBean.getMerchandiseName());
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }
                            }
                            //文献案例
                            SevenCost.DataBean.EmpiricalCaseResultBean empiricalCaseResult = data.getEmpiricalCaseResult();
                            if (empiricalCaseResult != null) {
                                List<SevenCost.DataBean.EmpiricalCaseResultBean.EssayInfoListBean> essayInfoList = empiricalCaseResult.getEssayInfoList();
                                // Cases are shown only for a non-empty list. Unlike courses, an
                                // empty list leaves rvCase with no adapter at all.
                                if (essayInfoList != null && essayInfoList.size() > 0) {
                                    SevenCostCaseRvAdapter sevenCostCaseRvAdapter = new SevenCostCaseRvAdapter(essayInfoList);
                                    rvCase.setAdapter(sevenCostCaseRvAdapter);
                                    sevenCostCaseRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            if (!BtnFastClickUtils.isFastClick()) {
                                                SevenCost.DataBean.EmpiricalCaseResultBean.EssayInfoListBean essayInfoListBean = sevenCostCaseRvAdapter.getItem(position);
                                                // The article screen is keyed only by the essay id,
                                                // passed as "articleId".
                                                startActivity(new Intent(SevenCostActivity.this, WatchAticleActivity.class).putExtra("articleId",essayInfoListBean.getEssayId()));
                                            }
                                        }
                                    });
                                }
                            }
                            //推荐
                            SevenCost.DataBean.RecommendForYouResultBean recommendForYouResult = data.getRecommendForYouResult();
                            if (recommendForYouResult != null) {
                                List<SevenCost.DataBean.RecommendForYouResultBean.EssayInfoListBean> essayInfoListBeans = recommendForYouResult.getEssayInfoList();
                                // Returning here has the same effect as skipping, because
                                // recommendations are the last section handled.
                                if (essayInfoListBeans == null) {
                                    return;
                                }
                                if (essayInfoListBeans.size() > 0) {
                                    SevenCostRecommendRvAdapter sevenCostRecommendRvAdapter = new SevenCostRecommendRvAdapter(essayInfoListBeans);
                                    rvRecommend.setAdapter(sevenCostRecommendRvAdapter);
                                    sevenCostRecommendRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // This uses the same tap guard and the same article
                                            // screen as the case list, keyed by the recommended
                                            // essay's id.
                                            if (!BtnFastClickUtils.isFastClick()) {
                                                SevenCost.DataBean.RecommendForYouResultBean.EssayInfoListBean essayInfoListBean = sevenCostRecommendRvAdapter.getItem(position);
                                                startActivity(new Intent(SevenCostActivity.this, WatchAticleActivity.class).putExtra("articleId",essayInfoListBean.getEssayId()));
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request is only logged. The lists stay empty and no retry is
                        // made.
                        super.onError(response);
                        LogUtils.d("7元造肉onError:" + response.body());
                    }
                });
    }

    /**
     * Both "more" buttons pass tagName "sevenCost". SevenCostMoreCourseActivity reads that value
     * to pick its title and its endpoint.
     */
    @OnClick({R.id.iv_back_seven_cost, R.id.tv_more_course_seven_cost, R.id.tv_more_case_seven_cost})
    public void onClick(View v) {
        // Rapid repeated taps are ignored here, on top of the debouncing done by the binding's
        // listener.
        if (!BtnFastClickUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.iv_back_seven_cost:
                    finish();
                    break;
                case R.id.tv_more_course_seven_cost:
                    startActivity(new Intent(SevenCostActivity.this, SevenCostMoreCourseActivity.class).putExtra("tagName", "sevenCost"));
                    break;
                case R.id.tv_more_case_seven_cost:
                    startActivity(new Intent(SevenCostActivity.this, MoreSevenCostCaseActivity.class).putExtra("tagName", "sevenCost"));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops a pending request, so its callback does not set adapters on a
        // finished activity.
        OkGo.getInstance().cancelTag(this);
    }
}
