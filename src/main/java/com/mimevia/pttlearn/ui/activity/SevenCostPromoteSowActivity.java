/*
 * Builds a screen from a single token-authenticated home request: the returned merchandise fills a
 * course list that opens a video player, and the returned essays fill a case list that opens an
 * article viewer. onCreate inflates the layout, lets ButterKnife attach the back and "more"
 * handlers, sets the status bar and then calls initData. initData locates both lists, gives them
 * linear layout managers, hooks the customer-service button and fires the request. Adapters are
 * created only inside the success callback, so nothing is listed before the reply or after a
 * failed one. Every tap handler is gated by BtnFastClickUtils.isFastClick.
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

public class SevenCostPromoteSowActivity extends BaseActivity {

    /**
     * Package-private and assigned by findViewById in initData, not by ButterKnife. The response
     * callback relies on them being non-null.
     */
    MyRecyclerView rvCourse;
    MyRecyclerView rvCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven_cost_promote_sow);
        // Must follow setContentView, or the annotated back and "more" views would not be found by
        // the binding.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.green_status_bar2).init();
    }

    private void initData() {
        // The course list here uses rv_seven_cost_course, the list id from this screen's own
        // layout.
        rvCourse = (MyRecyclerView) findViewById(R.id.rv_seven_cost_course);
        rvCase = (MyRecyclerView) findViewById(R.id.rv_seven_cost_case);
        // Layout managers are attached before the request starts, so rows can be laid out as soon
        // as an adapter is set from the callback.
        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        rvCase.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btn_call_customer_service_seven_cost).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BtnFastClickUtils.isFastClick()) {
                    // Each accepted tap creates its API object and chat request afresh and passes
                    // the request to the WeChat SDK to open a customer-service chat.
                    final IWXAPI msgApi = WXAPIFactory.createWXAPI(SevenCostPromoteSowActivity.this, "YOUR_WECHAT_APP_ID");
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID"; // 企业ID
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID"; // 客服URL
                    msgApi.sendReq(req);
                }
            }
        });
        // An absent token yields an empty string, and the request below is still made.
        String token = SPUtils.getString(SevenCostPromoteSowActivity.this, "TOKEN", "");
        getCouse(token);
    }

    /**
     * Sends the token in a "token" header and tags the call with this activity for OkGo's
     * tag-based cancellation. All list filling happens in the callback.
     */
    private void getCouse(String token) {
        OkGo.<String>get("https://api.example:8021/api/Particular/GetSevenMakingHome")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is logged unconditionally, ahead of the success check.
                        LogUtils.d("7元造肉:" + response.body());
                        if (!response.isSuccessful()) {
                            return;
                        }
                        Gson gson = new Gson();
                        // Null here means an empty body. Malformed JSON is only logged, like other
                        // failures.
                        SevenCost bean;
                        try {
                            // On malformed JSON, Gson raises a JsonParseException subtype, which
                            // is caught and logged, and the method returns with the lists
                            // untouched.
                            bean = gson.fromJson(response.body(), SevenCost.class);
                        } catch (JsonParseException e) {
                            LogUtils.d("7元造肉onError:" + e.getMessage());
                            return;
                        }
                        if (bean != null) {
                            // A code of 0 counts as success. Any other value is reported only by
                            // toasting the server's message.
                            if (bean.getCode() == 0) {
                                SevenCost.DataBean data = bean.getData();
                                if (data != null) {
                                    TextUtils.isEmpty(data.getUrl());
                                    SevenCost.DataBean.AboutMerchandiseBean aboutMerchandise = data.getAboutMerchandise();
                                    if (aboutMerchandise != null) {
                                        List<SevenCost.DataBean.AboutMerchandiseBean.MerchandiseListBean> merchandiseList = aboutMerchandise.getMerchandiseList();
                                        // A null merchandise list skips the adapter, but an empty
                                        // one still installs an adapter that shows no rows.
                                        if (merchandiseList != null) {
                                            SevenCostCourseRvAdapter courseRvAdapter = new SevenCostCourseRvAdapter(merchandiseList);
                                            rvCourse.setAdapter(courseRvAdapter);
                                            courseRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    if (!BtnFastClickUtils.isFastClick()) {
                                                        // The item at the clicked position supplies the
                                                        // "merchandiseId" and "name" extras for
                                                        // WatchVideoNewActivity.
                                                        SevenCost.DataBean.AboutMerchandiseBean.MerchandiseListBean item = courseRvAdapter.getItem(position);
                                                        Intent intent = new Intent(SevenCostPromoteSowActivity.this, WatchVideoNewActivity.class);
                                                        intent.putExtra("merchandiseId", item.getMerchandiseId());
                                                        intent.putExtra("name", item.getMerchandiseName());
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                        }
                                    }

                                    // Evaluated whether or not the course section above was
                                    // filled, so each list depends only on its own part of the
                                    // payload.
                                    SevenCost.DataBean.EmpiricalCaseResultBean empiricalCaseResult = data.getEmpiricalCaseResult();
                                    if (empiricalCaseResult != null) {
                                        List<SevenCost.DataBean.EmpiricalCaseResultBean.EssayInfoListBean> essayInfoList = empiricalCaseResult.getEssayInfoList();
                                        // Both null and size 0 leave rvCase without an adapter.
                                        // For example, a list with no essays shows nothing and
                                        // registers no click handler.
                                        if (essayInfoList != null && essayInfoList.size() != 0) {
                                            SevenCostCaseRvAdapter caseRvAdapter = new SevenCostCaseRvAdapter(essayInfoList);
                                            rvCase.setAdapter(caseRvAdapter);
                                            caseRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    if (!BtnFastClickUtils.isFastClick()) {
                                                        SevenCost.DataBean.EmpiricalCaseResultBean.EssayInfoListBean essayInfoListBean = caseRvAdapter.getItem(position);
                                                        // Opens WatchAticleActivity with the clicked essay's
                                                        // id as "articleId".
                                                        startActivity(new Intent(SevenCostPromoteSowActivity.this, WatchAticleActivity.class).putExtra("articleId", essayInfoListBean.getEssayId()));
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
     * Invoked through the binding class's debounced listeners. The back view finishes this screen,
     * and both "more" links pass tagName "sevenCost" to their target screens.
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
