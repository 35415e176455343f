/*
 * Shows the signed-in user's study plans as a list under a picture banner, and records page visits
 * in the local PageTable store. onResume reads the stored token and sends the user to log in when
 * it is empty. Otherwise it writes an entry record and, while isFirstIn is still true, fires two
 * tagged POST requests. One request fills the banner with picture URLs. The other passes the plan
 * groups through dealData, which drops groups with no results and binds the rest to the list.
 * onPause writes a matching leave record using the token and entry time kept from onResume, and
 * onDestroy cancels any request still in flight.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.StudyPlanNew;
import com.mimevia.pttlearn.bean.StudyPlanTopPic;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.HistoryStudyPlanActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.adapter.ImageNoCornerAdapter;
import com.mimevia.pttlearn.ui.adapter.StudyPlanNewRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习计划
 */

public class StudyPlanFragment extends BaseFragment {

    /**
     * Holds the plan groups; every branch that shows it hides lltNoData and the reverse, so only
     * one of the two is visible after a load.
     */
    RecyclerView rvStudyPlan;
    LinearLayout lltNoData;

    /**
     * Read again on every onResume; onPause checks it so that a leave record is written only when
     * the matching resume got past the login check.
     */
    private String token;
    /**
     * Set in initData and cleared after the first load, so the two network requests run once per
     * fragment rather than on every resume.
     */
    private boolean isFirstIn;
    private Context context;

    /**
     * Wall-clock time of the last onResume that passed the token check, used by onPause to compute
     * how long the page was shown.
     */
    private long inTimeMills;

    /**
     * Made visible only when the picture request returns at least one item; hidden for an empty
     * list or an unparsable reply.
     */
    Banner bannerStudyPlan;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_plan, container, false);
        rvStudyPlan = view.findViewById(R.id.rv_study_plan);
        lltNoData = view.findViewById(R.id.llt_no_data_study_plan);
        bannerStudyPlan = view.findViewById(R.id.banner_study_plan);

        TextView tvWatchHistoryStudyPlan = view.findViewById(R.id.tv_watch_history_study_plan);
        tvWatchHistoryStudyPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When BtnFastClickUtils reports the tap as a fast click it is dropped, so a quick
                // double tap does not open the history screen twice.
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                switch(v.getId()){
                    case R.id.tv_watch_history_study_plan:
                        startActivity(new Intent(getContext(), HistoryStudyPlanActivity.class));
                        break;
                }
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        isFirstIn = true;
        context = getContext();
        rvStudyPlan.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty string is the default when no token is stored, and an empty token counts as
        // logged out just below.
        token = SPUtils.getString(getContext(), "TOKEN", "");
        LogUtils.d("StudyPlanFragment页的token是否为空:" + TextUtils.isEmpty(token));
        if (TextUtils.isEmpty(token)) {
            // Returning here skips both the visit record and the data load, and inTimeMills keeps
            // its previous value.
            ReLoginUtils.needReLogin(getContext(), "请先登录");
            return;
        }

        // Taken after the token check, so the duration computed in onPause always belongs to a
        // stay that also produced an entry record.
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("学习计划首页");
        pageTable.setPageId("3");
        pageTable.setIdentification("plan");
        pageTable.setClassName("StudyPlanFragment");
        // Each record takes the shared counter's current value and then increments it, so an entry
        // and leave pair get consecutive numbers such as 7 and 8 unless another page records a
        // visit in between.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex ++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Stored as whole seconds in text form, so 12345678 ms becomes "12345".
        pageTable.setTimestamp((inTimeMills/1000) + "");
        // An entry record always carries a zero duration; the real length is only known when the
        // leave record is written.
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);

        // Loads only while the flag is true; later resumes log the visit but keep the data already
        // shown.
        if (isFirstIn) {
            getStudyPlan();
            getStudyPlanTopPic();
            isFirstIn = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the check in onResume: with an empty token no entry record was written, so no
        // leave record is written either.
        if (!TextUtils.isEmpty(token)) {
            PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();

            PageTable pageTable = new PageTable();
            pageTable.setPageName("学习计划首页");
            pageTable.setPageId("3");
            pageTable.setIdentification("plan");
            pageTable.setClassName("StudyPlanFragment");
            pageTable.setPageParam("");
            pageTable.setPageIndex(MyApplication.pageIndex + "");
            MyApplication.pageIndex ++;
            pageTable.setAccountId(MyApplication.accId);
            pageTable.setCompanyId(MyApplication.companyId);
            pageTable.setStatus("离开");
            long outTimeMills = System.currentTimeMillis();
            // Stay length in milliseconds; a resume at 10000 ms and a pause at 22345 ms give
            // 12345, which is passed to ArithUtil.div with 1000.0 and 3 and stored as text.
            long dTime = outTimeMills - inTimeMills;
            pageTable.setTimestamp((outTimeMills/1000) + "");
            pageTable.setSecond(ArithUtil.div(dTime, 1000.0, 3) + "");
            pageTable.setRemark("");
            pageTable.setLifeId(MyApplication.lifeId);
            pageTableDao.insert(pageTable);
        }
    }

    /**
     * 学习计划的顶部图片
     */
    private void getStudyPlanTopPic() {
        // Tagged with the fragment so onDestroy can cancel it; the token is sent as a request
        // header, not a parameter.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.example:8021/api/Study/S086").tag(this);
        stringPostRequest.headers("token", token).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // A non-success response leaves the banner as it was.
                if (response.isSuccessful()) {
                    String body = response.body();
                    LogUtils.d("学习计划的图片:" + body);

                    Gson gson = new Gson();
                    // A null parse result hides the banner. Code 0 builds the pictures, code 3
                    // starts the login flow with the server message, and any other code shows that
                    // message as a long toast.
                    StudyPlanTopPic studyPlanTopPic = gson.fromJson(body, StudyPlanTopPic.class);
                    if (studyPlanTopPic != null) {
                        int code = studyPlanTopPic.getCode();
                        if (code == 0) {
                            List<StudyPlanTopPic.DataBean> data = studyPlanTopPic.getData();
                            if (data != null && data.size() != 0) {
                                // Picture URLs keep the server's order, giving one banner page per
                                // data item.
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    list.add(data.get(i).getPictureUrl());
                                }
                                bannerStudyPlan.setVisibility(View.VISIBLE);
                                // The banner is tied to this fragment's lifecycle through the
                                // observer, while the circle indicator is built with the
                                // application context.
                                bannerStudyPlan.setAdapter(new ImageNoCornerAdapter(list, getContext()))
                                        .addBannerLifecycleObserver(StudyPlanFragment.this)
                                        .setIndicator(new CircleIndicator(MyApplication.getContext()));
                            } else {
                                bannerStudyPlan.setVisibility(View.GONE);
                            }
                        } else if (code == 3){
                            ReLoginUtils.needReLogin(getContext(), studyPlanTopPic.getMessage());
                        } else {
                            ToastUtils.showLong(studyPlanTopPic.getMessage());
                        }
                    } else {
                        bannerStudyPlan.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }

    /**
     * 获取学习计划
     */
    private void getStudyPlan() {
        // Sends coutype 1 as a form parameter together with the token header.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.example:8021/api/Study/S091").tag(this);
        stringPostRequest.headers("token", token).params("coutype", 1).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    LogUtils.d("获取学习计划:" + body);

                    Gson gson = new Gson();
                    StudyPlanNew studyPlanNew = gson.fromJson(body, StudyPlanNew.class);
                    // A null parse result changes neither the list nor the no-data view.
                    if (studyPlanNew != null) {
                        int code = studyPlanNew.getCode();
                        if (code == 0) {
                            List<StudyPlanNew.DataBean> dataBeanList = studyPlanNew.getData();
                            // A missing or empty list shows the no-data view at once. A non-empty
                            // one still goes through dealData, which switches back to the no-data
                            // view when every group has no results.
                            if (dataBeanList != null && dataBeanList.size() != 0) {
                                lltNoData.setVisibility(View.GONE);
                                rvStudyPlan.setVisibility(View.VISIBLE);
                                dealData(dataBeanList);

                            } else {
                                lltNoData.setVisibility(View.VISIBLE);
                                rvStudyPlan.setVisibility(View.GONE);
                            }
                        } else if (code == 3){
                            LogUtils.d("获取学习计划:" + studyPlanNew.getMessage());
                        } else {
                            ToastUtils.showLong(studyPlanNew.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Failures are only logged; the views keep their current state.
                LogUtils.d("获取学习计划onError:" + response.body());
            }
        });
    }

    /**
     * 过滤掉空的数据
     * @param dataBeanList
     */
    private void dealData(List<StudyPlanNew.DataBean> dataBeanList) {
        // Keeps, in their original order, only the groups whose studyplanresult list has at least
        // one entry. For example, groups with 2, 0 and null results leave a single group.
        List<StudyPlanNew.DataBean> newList = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            StudyPlanNew.DataBean dataBean = dataBeanList.get(i);
            List<StudyPlanNew.DataBean.StudyplanresultBean> studyplanresult = dataBean.getStudyplanresult();
            if (studyplanresult != null && studyplanresult.size() > 0) {
                newList.add(dataBean);
            }
        }

        if (newList.size() == 0) {
            rvStudyPlan.setVisibility(View.GONE);
            lltNoData.setVisibility(View.VISIBLE);
        } else {
            rvStudyPlan.setVisibility(View.VISIBLE);
            lltNoData.setVisibility(View.GONE);
            // A new adapter is built on each call and replaces any earlier one on the list.
            StudyPlanNewRvAdapter studyPlanNewRvAdapter = new StudyPlanNewRvAdapter(getContext(), newList);
            rvStudyPlan.setAdapter(studyPlanNewRvAdapter);
            studyPlanNewRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
            studyPlanNewRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (BtnFastClickUtils.isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        // Only the latest-course area reacts. Because position indexes into the
                        // filtered newList, the tapped group always has at least one result at
                        // this point.
                        case R.id.llt_latest_course:
                            StudyPlanNew.DataBean dataBeanItem = (StudyPlanNew.DataBean) adapter.getItem(position);
                            List<StudyPlanNew.DataBean.StudyplanresultBean> studyplanresult = dataBeanItem.getStudyplanresult();
                            if (studyplanresult != null && studyplanresult.size() > 0) {
                                // Opens the first result of the group, passing its merchandise id,
                                // logo and name as intent extras to the video screen.
                                StudyPlanNew.DataBean.StudyplanresultBean studyplanresultBean = studyplanresult.get(0);
                                if (studyplanresultBean != null) {
                                    Intent intent = new Intent(getContext(), WatchVideoNewActivity.class);
                                    intent.putExtra("merchandiseId", studyplanresultBean.getMerchandiseId());
                                    intent.putExtra("logo", studyplanresultBean.getLogo());
                                    intent.putExtra("name", studyplanresultBean.getName());
                                    startActivity(intent);
                                }
                            }
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this fragment, so a response that arrives late is not
        // delivered to callbacks that would touch views.
        OkGo.getInstance().cancelTag(this);
    }
}
