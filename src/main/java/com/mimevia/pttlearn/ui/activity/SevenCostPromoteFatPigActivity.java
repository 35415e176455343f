/*
 * Shows a screen that fetches one home payload using the stored login token and fills two vertical
 * lists from it: a course list whose rows open a video screen, and a case list whose rows open an
 * article screen. onCreate sets the layout, binds the click handlers and styles the status bar,
 * then initData finds the lists, gives them layout managers, wires the customer-service button and
 * starts the request. The lists get adapters only when a usable response arrives, so they stay
 * blank until then and after any failure. Every click path first asks
 * BtnFastClickUtils.isFastClick and ignores the tap when it reports a rapid repeat.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SevenCost;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.ui.adapter.SevenCostCaseRvAdapter;
import com.mimevia.pttlearn.ui.adapter.SevenCostCourseRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.List;

public class SevenCostPromoteFatPigActivity extends BaseActivity {


    /**
     * Assigned in initData and used later inside the network callback, so they must be set before
     * getCouse runs.
     */
    private MyRecyclerView rvCourse;
    private MyRecyclerView rvCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven_cost_promote_fat_pig);
        // Attaches the @OnClick handler below to the back and "more" views; it must follow
        // setContentView so those views can be found.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.green_status_bar2).init();
    }

    private void initData() {
        // These lookups must come before setLayoutManager and the request, because the response
        // callback calls setAdapter on both fields.
        rvCourse = (MyRecyclerView) findViewById(R.id.rv_seven_cost_course_fat_pig);
        rvCase = (MyRecyclerView) findViewById(R.id.rv_seven_cost_case);
        findViewById(R.id.btn_call_customer_service_seven_cost).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BtnFastClickUtils.isFastClick()){
                    // A new API instance and a new customer-service chat request are built on each
                    // accepted tap and handed to the WeChat SDK, which opens the chat outside this
                    // screen.
                    final IWXAPI msgApi = WXAPIFactory.createWXAPI(SevenCostPromoteFatPigActivity.this, "YOUR_WECHAT_APP_ID");
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID"; // 企业ID
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID"; // 客服URL
                    msgApi.sendReq(req);
                }
            }
        });
        // A RecyclerView lays out no rows without a layout manager, so both lists get one here
        // before the asynchronous response sets their adapters.
        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        rvCase.setLayoutManager(new LinearLayoutManager(this));
        // Falls back to an empty string when no token is stored, and the request is sent in either
        // case.
        String token = SPUtils.getString(SevenCostPromoteFatPigActivity.this, "TOKEN", "");
        getCouse(token);
    }

    /**
     * Issues a GET with the token as a header and tags it with this activity, so OkGo requests can
     * be cancelled by that tag. The whole UI fill happens in the callback.
     */
    private void getCouse(String token) {
        OkGo.<String>get("https://api.example:8021/api/Particular/GetSevenMakingHome")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The raw body is logged before any check, so unsuccessful responses are
                        // logged too.
                        LogUtils.d("7元造肉:" + response.body());
                        if (!response.isSuccessful()) {
                            return;
                        }
                        Gson gson = new Gson();
                        // Gson returns null for an empty body, which the next check covers.
                        // Malformed JSON is only logged, like other failures.
                        SevenCost bean;
                        try {
                            // Gson throws JsonSyntaxException, a subclass of JsonParseException,
                            // on malformed input, so this catch ends the callback without touching
                            // the lists.
                            bean = gson.fromJson(response.body(), SevenCost.class);
                        } catch (JsonParseException e) {
                            LogUtils.d("7元造肉onError:" + e.getMessage());
                            return;
                        }
                        if (bean != null) {
                            // Only code 0 fills the lists. Any other code shows the server's
                            // message as a long toast, and both lists stay empty.
                            if (bean.getCode() == 0) {
                                SevenCost.DataBean data = bean.getData();
                                if (data != null) {
                                    TextUtils.isEmpty(data.getUrl());
                                    SevenCost.DataBean.AboutMerchandiseBean aboutMerchandise = data.getAboutMerchandise();
                                    if (aboutMerchandise != null) {
                                        List<SevenCost.DataBean.AboutMerchandiseBean.MerchandiseListBean> merchandiseList = aboutMerchandise.getMerchandiseList();
                                        // Only null is rejected here, so an empty merchandise list
                                        // still gets an adapter with zero rows. The case list
                                        // below also requires at least one item.
                                        if (merchandiseList != null) {
                                            SevenCostCourseRvAdapter courseRvAdapter = new SevenCostCourseRvAdapter(merchandiseList);
                                            rvCourse.setAdapter(courseRvAdapter);
                                            courseRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    if (!BtnFastClickUtils.isFastClick()) {
                                                        // The row comes from the adapter's own list at the
                                                        // clicked position. Its id and name travel to
                                                        // WatchVideoNewActivity as the "merchandiseId" and
                                                        // "name" extras.
                                                        SevenCost.DataBean.AboutMerchandiseBean.MerchandiseListBean item = courseRvAdapter.getItem(position);
                                                        Intent intent = new Intent(SevenCostPromoteFatPigActivity.this, WatchVideoNewActivity.class);
                                                        intent.putExtra("merchandiseId", item.getMerchandiseId());
                                                        intent.putExtra("name", item.getMerchandiseName());
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                        }
                                    }

                                    // Handled independently of the course section, so a missing
                                    // aboutMerchandise does not stop the case list from filling.
                                    SevenCost.DataBean.EmpiricalCaseResultBean empiricalCaseResult = data.getEmpiricalCaseResult();
                                    if (empiricalCaseResult != null) {
                                        List<SevenCost.DataBean.EmpiricalCaseResultBean.EssayInfoListBean> essayInfoList = empiricalCaseResult.getEssayInfoList();
                                        // For example, an essayInfoList of size 0 skips adapter
                                        // creation entirely, and rvCase keeps no adapter.
                                        if (essayInfoList != null && essayInfoList.size() != 0) {
                                            SevenCostCaseRvAdapter caseRvAdapter = new SevenCostCaseRvAdapter(essayInfoList);
                                            rvCase.setAdapter(caseRvAdapter);
                                            caseRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    if (!BtnFastClickUtils.isFastClick()) {
                                                        SevenCost.DataBean.EmpiricalCaseResultBean.EssayInfoListBean essayInfoListBean = caseRvAdapter.getItem(position);
                                                        // The clicked essay's id is passed to
                                                        // WatchAticleActivity under the "articleId" extra.
                                                        startActivity(new Intent(SevenCostPromoteFatPigActivity.this, WatchAticleActivity.class).putExtra("articleId", essayInfoListBean.getEssayId()));
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showLong(bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("7元造肉onError:" + response.body());
                    }
                });
    }

    /**
     * Reached through the debounced listeners set up by the companion binding class. Both "more"
     * screens receive the same "sevenCost" tagName extra, and the back view closes this activity.
     */
    @OnClick({R.id.iv_back_seven_cost_promote_sow, R.id.tv_more_course_seven_cost, R.id.tv_more_case_seven_cost})
    public void onClick(View view) {
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_seven_cost_promote_sow:
                    finish();
                    break;
                case R.id.tv_more_course_seven_cost:
                    startActivity(new Intent(this, SevenCostMoreCourseActivity.class).putExtra("tagName", "sevenCost"));
                    break;
                case R.id.tv_more_case_seven_cost:
                    startActivity(new Intent(this, MoreSevenCostCaseActivity.class).putExtra("tagName", "sevenCost"));
                    break;
            }
        }
    }
}
