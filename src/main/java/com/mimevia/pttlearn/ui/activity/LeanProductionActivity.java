/*
 * Shows a screen with three vertical lists: courses, cases and recommendations. On creation it
 * binds the views, reads the saved token and sends one GET request tagged with this activity. A
 * successful response with code 0 fills each list from its own part of the parsed SevenCost, and
 * only when that part is present; any other code shows the server message. Tapping a course opens
 * the video screen, and tapping a case or recommendation opens the article screen. Header buttons
 * go back or open the "more" screens, and destroying the activity cancels any request still tagged
 * with it.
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
 * @ClassName LeanProductionActivity
 * @Description 精益生产
 */
public class LeanProductionActivity extends BaseActivity {

    /**
     * Filled from the merchandise list of the response; the matching view binding assigns this
     * field and the two below.
     */
    @BindView(R.id.rv_lean_production_course)
    MyRecyclerView rvCourse;
    @BindView(R.id.rv_lean_production_case)
    MyRecyclerView rvCase;
    @BindView(R.id.rv_lean_production_recommend)
    MyRecyclerView rvRecommend;

    /**
     * Order matters here: the content view must be set before ButterKnife.bind so the views exist,
     * and bind must run before initData because initData uses the bound lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lean_production);
        initImmersionBar();
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        // Each list needs its own LinearLayoutManager, because one layout manager can serve only
        // one RecyclerView.
        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        rvCase.setLayoutManager(new LinearLayoutManager(this));
        rvRecommend.setLayoutManager(new LinearLayoutManager(this));

        // If no token is stored under "TOKEN", an empty string is sent in the header and the
        // server decides the outcome.
        String token = SPUtils.getString(this, "TOKEN", "");

        getCouse(token);
    }

    private void getCouse(String token) {

        String url = "https://ptt.example:8021/api/Particular/GetLeanProduction";

        // The tag ties the request to this activity so onDestroy can cancel it by the same tag;
        // the token travels in a "token" header.
        OkGo.<String>get(url)//
                .tag(this)//
                .headers("token", token)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        LogUtils.d("精益生产:"+response.body());
                        // A non-successful HTTP status leaves all three lists without data and
                        // shows nothing to the user.
                        if (!response.isSuccessful()){
                            return;
                        }
                        // Gson returns null for an empty body, which is why the result is checked
                        // before use.
                        SevenCost sevenCost = new Gson().fromJson(response.body(), SevenCost.class);
                        if (sevenCost == null){
                            return;
                        }
                        // Only code 0 fills the lists; every other value falls through to the
                        // toast branch.
                        Integer code = sevenCost.getCode();
                        if (code == 0){
                            SevenCost.DataBean data = sevenCost.getData();
                            if (data != null){
                                SevenCost.DataBean.AboutMerchandiseBean aboutMerchandise = data.getAboutMerchandise();
                                if (aboutMerchandise != null){
                                    List<SevenCost.DataBean.AboutMerchandiseBean.MerchandiseListBean> merchandiseList = aboutMerchandise.getMerchandiseList();
                                    // Unlike the two article lists, the course list gets an
                                    // adapter even when the list is empty.
                                    if (merchandiseList != null){
                                        SevenCostCourseRvAdapter sevenCostCourseRvAdapter = new SevenCostCourseRvAdapter(merchandiseList);
                                        rvCourse.setAdapter(sevenCostCourseRvAdapter);
                                        // The listener reads the item at the tapped position from
                                        // the adapter and passes its merchandise id and name to
                                        // the video screen.
                                        sevenCostCourseRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                // isFastClick filters rapid repeated taps so that
                                                // one burst of taps opens only one screen.
                                                if (!BtnFastClickUtils.isFastClick()){

                                                    SevenCost.DataBean.AboutMerchandiseBean.MerchandiseListBean merchandiseListBean = sevenCostCourseRvAdapter.getItem(position);
                                                    startActivity(new Intent(LeanProductionActivity.this, WatchVideoNewActivity.class)
                                                            .putExtra("merchandiseId", merchandiseListBean.getMerchandiseId()).putExtra("name",merchandiseListBean.getMerchandiseName()));
                                                }
                                            }
                                        });
                                    }
                                }
                                // This is checked separately from the merchandise part, so a
                                // missing course section does not stop the cases from showing.
                                SevenCost.DataBean.EmpiricalCaseResultBean empiricalCaseResult = data.getEmpiricalCaseResult();
                                if (empiricalCaseResult != null){
                                    List<SevenCost.DataBean.EmpiricalCaseResultBean.EssayInfoListBean> essayInfoList = empiricalCaseResult.getEssayInfoList();
                                    // The case list gets an adapter only when there is at least
                                    // one essay; otherwise rvCase stays without one.
                                    if (essayInfoList != null && essayInfoList.size() > 0){
                                        SevenCostCaseRvAdapter sevenCostCaseRvAdapter = new SevenCostCaseRvAdapter(essayInfoList);
                                        rvCase.setAdapter(sevenCostCaseRvAdapter);
                                        sevenCostCaseRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                if (!BtnFastClickUtils.isFastClick()){

                                                    SevenCost.DataBean.EmpiricalCaseResultBean.EssayInfoListBean empiricalCaseResultBean = sevenCostCaseRvAdapter.getItem(position);
                                                    // The essay id is sent under the key "articleId",
                                                    // which the article screen reads.
                                                    startActivity(new Intent(LeanProductionActivity.this, WatchAticleActivity.class).putExtra("articleId", empiricalCaseResultBean.getEssayId()));
                                                }
                                            }
                                        });
                                    }
                                }
                                // The recommendations use their own EssayInfoListBean type,
                                // separate from the case type, but go through the same steps.
                                SevenCost.DataBean.RecommendForYouResultBean recommendForYouResult = data.getRecommendForYouResult();
                                if (recommendForYouResult != null){
                                    List<SevenCost.DataBean.RecommendForYouResultBean.EssayInfoListBean> essayInfoList = recommendForYouResult.getEssayInfoList();
                                    if (essayInfoList != null && essayInfoList.size() > 0){
                                        SevenCostRecommendRvAdapter sevenCostRecommendRvAdapter = new SevenCostRecommendRvAdapter(essayInfoList);
                                        rvRecommend.setAdapter(sevenCostRecommendRvAdapter);
                                        sevenCostRecommendRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                if (!BtnFastClickUtils.isFastClick()){
                                                    SevenCost.DataBean.RecommendForYouResultBean.EssayInfoListBean forYouResultBean = sevenCostRecommendRvAdapter.getItem(position);

                                                    startActivity(new Intent(LeanProductionActivity.this, WatchAticleActivity.class).putExtra("articleId", forYouResultBean.getEssayId()));
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }
                        else {
                            // Shows the server's message for any non-zero code; the lists stay
                            // unfilled.
                            ToastUtils.showLong(sevenCost.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        // Network and HTTP failures are only logged, so the screen stays empty
                        // with no message to the user.
                        LogUtils.d("7元造肉onError:"+response.body());
                    }
                });
    }

    /**
     * One handler serves three header views and picks the action by view id.
     */
    @OnClick({R.id.iv_back_lean_production, R.id.tv_more_course_lean_production, R.id.tv_more_case_lean_production})
    public void onClick(View view) {
        if (!BtnFastClickUtils.isFastClick()) {

            switch (view.getId()) {
                case R.id.iv_back_lean_production:
                    finish();
                    break;
                // Both "more" screens get the same tagName value, "leanProduction".
                case R.id.tv_more_course_lean_production:
                    //查看更多课程
                    startActivity(new Intent(this, SevenCostMoreCourseActivity.class)
                            .putExtra("tagName","leanProduction"));
                    break;
                case R.id.tv_more_case_lean_production:
                    //查看更多案例
                    startActivity(new Intent(this, MoreSevenCostCaseActivity.class)
                            .putExtra("tagName","leanProduction"));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling by tag stops callbacks that would otherwise touch the views of a destroyed
        // activity.
        OkGo.getInstance().cancelTag(this);
    }
}
