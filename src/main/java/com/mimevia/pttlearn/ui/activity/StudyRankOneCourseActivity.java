/*
 * Shows one course's rankings in three tabs (study count, study past 80%, and exam count) and lets
 * the user narrow them by branch company, customer manager and dealer from a drawer at the END
 * edge. onCreate first writes an entry row to the local page table. It then reads the course name,
 * merchandise id and token, builds one request body per ranking, and fires three ranking requests
 * and three filter-list requests through OkGo. Picks in the drawer fill three id lists: a company
 * pick re-queries managers and dealers, a manager pick re-queries dealers, and only the confirm
 * button re-runs the ranking requests with those lists. The underline views double as the record
 * of which tab is selected, and onDestroy cancels tagged requests and writes a leave row with the
 * time spent.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.BranchCompany;
import com.mimevia.pttlearn.bean.Dealer;
import com.mimevia.pttlearn.bean.DealerParam;
import com.mimevia.pttlearn.bean.ExamCountResult;
import com.mimevia.pttlearn.bean.Manager;
import com.mimevia.pttlearn.bean.ManagerParam;
import com.mimevia.pttlearn.bean.OneCourseStudyRankParam;
import com.mimevia.pttlearn.bean.StudyRankCommonBean;
import com.mimevia.pttlearn.bean.StudyRankOneCourseResult;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.adapter.BranchCompanyFilterRvAdapter;
import com.mimevia.pttlearn.ui.adapter.ExamScoreRankOneCourseRvAdapter;
import com.mimevia.pttlearn.ui.adapter.StudyPersonRankRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 单课程的学习排行榜
 */
public class StudyRankOneCourseActivity extends BaseActivity {

    /**
     * The drawer holding the three filter lists; the filter button opens it and the confirm button
     * closes it, both from the END edge.
     */
    @BindView(R.id.drawer_Layout_study_rank)
    DrawerLayout drawerLayoutStudyRank;
    @BindView(R.id.rv_branch_company_study_rank)
    RecyclerView rvBranchCompanyFilter;//分公司筛选
    @BindView(R.id.rv_manager_study_rank)
    RecyclerView rvManagerStudyRank; //客户经理筛选
    @BindView(R.id.rv_dealer_study_rank)
    RecyclerView rvDealerStudyRank; //经销商筛选

    /**
     * Backed by studyPersonRankRvAdapter, whose data is swapped between studyPersonCountDatas and
     * overEightyDatas depending on which study tab is selected.
     */
    @BindView(R.id.rv_study_info_rank)
    RecyclerView rvStudyInfoRank; //学习排行榜
    /**
     * Has its own adapter, so exam results can be set on it at any time; whether it shows depends
     * only on lltExamRankContainer.
     */
    @BindView(R.id.rv_exam_score_rank)
    RecyclerView rvExamScoreRank; //考试排行榜

    @BindView(R.id.tv_course_name_study_rank)
    TextView tvCourseNameStudyRank;//课程名
    @BindView(R.id.tv_study_person_count_study_rank)
    TextView tvStudyPersonCountStudyRank; //学习人数
    @BindView(R.id.tv_study_over_eighty_study_rank)
    TextView tvStudyOverEightyStudyRank; //学习超过80%
    @BindView(R.id.tv_exam_person_count_study_rank)
    TextView tvExamPersonCountStudyRank; //考试人数

    /**
     * These three underlines are the only record of the selected tab: each tab handler makes its
     * own underline VISIBLE and the other two GONE, and the study response callbacks read them to
     * decide whether to push new items into the shared study list.
     */
    @BindView(R.id.line_study_person_count_study_rank)
    View lineStudyPersonCountStudyRank; //学习人数下方分割线
    @BindView(R.id.line_study_over_eighty_study_rank)
    View lineStudyOverEightyStudyRank; //学习超过80%下方分割线
    @BindView(R.id.line_exam_person_count_study_rank)
    View lineExamPersonCountStudyRank; //考试人数下方分割线

    /**
     * The two study tabs show this container and hide the exam one, and the exam tab does the
     * reverse, so only one ranking list is on screen at a time.
     */
    @BindView(R.id.llt_study_rank_container)
    LinearLayout lltStudyRankContainer; //学习排行榜容器
    @BindView(R.id.llt_exam_rank_container)
    LinearLayout lltExamRankContainer; //考试排行榜容器

    //分公司筛选
    private BranchCompanyFilterRvAdapter companyFilterRvAdapter;
    //经销商筛选
    private BranchCompanyFilterRvAdapter dealerFilterRvAdapter;
    //客户经理筛选
    private BranchCompanyFilterRvAdapter managerFilterRvAdapter;

    //学习人数排行榜
    private StudyPersonRankRvAdapter studyPersonRankRvAdapter;
    //考试分数排行榜
    private ExamScoreRankOneCourseRvAdapter examScoreRankRvAdapter;

    //登录令牌
    private String token;

    /**
     * Request bodies for the manager and dealer lists, serialized with Gson each time getManager,
     * filterManager, getDealer or filterDealer runs, so they send whatever their id lists hold at
     * that moment.
     */
    private DealerParam dealerParam;
    private ManagerParam managerParam;

    /**
     * Ids picked in the drawer. Each list object is created once in initData and never reassigned;
     * the click listeners, reset and confirm only clear, refill or pass these same objects.
     */
    private List<String> companyIds; //选中公司的id
    private List<String> managerIds; //选中的客户经理id
    private List<String> dealerIds; //选中的经销商id

    /**
     * Full lists from the first load. Reset hands these back to the adapters, so they must keep
     * the unfiltered rows even after narrowing.
     */
    private List<StudyRankCommonBean> allCompanyList; //所有的分公司
    private List<StudyRankCommonBean> allManagerList; //所有的客户经理
    private List<StudyRankCommonBean> allDealerList; //所有的经销商

    /**
     * Manager and dealer rows narrowed by the current picks. getManager and getDealer fill them
     * with the same bean objects as the full lists, while filterManager and filterDealer replace
     * their contents with freshly made beans.
     */
    private List<StudyRankCommonBean> checkedManagerList; //强关联的客户经理
    private List<StudyRankCommonBean> checkedDealerList; //强关联的经销商

    /**
     * Last items from each study ranking response, kept so a tab switch can show them without a
     * new request; each stays null until its response arrives.
     */
    private List<StudyRankOneCourseResult.DataBean.ItemsBean> studyPersonCountDatas;//学习人数
    private List<StudyRankOneCourseResult.DataBean.ItemsBean> overEightyDatas;//学习超过80%的数据
    /**
     * Study-count request body; its ParamBean is kept in a field so confirm can set the picked id
     * lists on it before re-sending.
     */
    private OneCourseStudyRankParam studyCountParam;
    private OneCourseStudyRankParam.ParamBean studyCountParamBean;

    /**
     * Over-80% request body, built and re-sent the same way as the study-count one.
     */
    private OneCourseStudyRankParam studyOverEightyParam; //学习80%
    private OneCourseStudyRankParam.ParamBean studyOverEightBean;

    /**
     * Exam request body; unlike the two study bodies, its ParamBean is never given a type.
     */
    private OneCourseStudyRankParam examCountParam; //考试人数的参数
    private OneCourseStudyRankParam.ParamBean examCountParamBean; //考试人数的参数


    /**
     * Entry time in milliseconds, set in initDb and subtracted in onDestroy to get the stay
     * length.
     */
    private long inTimeMills; //进入页面的时间戳
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_rank_one_course);
        initStatusBar();
        // Binding must follow setContentView so the views exist, and must precede initData, which
        // writes to the bound TextView and RecyclerViews.
        ButterKnife.bind(this);
        initDb(); //初始化进入消息
        initData();
    }

    /**
     * 添加进入的数据
     */
    private void initDb() {
        //进入时间
        inTimeMills = System.currentTimeMillis();

        // Writes the entry row for this page; onDestroy writes the matching leave row with the
        // same page name, page id, identification and class name.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("课程学习排行榜");
        pageTable.setPageId("79");
        pageTable.setIdentification("studyranking");
        pageTable.setClassName("StudyRankOneCourseActivity");
        // MyApplication.pageIndex is a shared counter: each row takes the current value and then
        // bumps it, so if it is 5 here this row stores "5" and the leave row gets 6 or higher,
        // depending on rows written in between.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // The timestamp is stored in whole seconds by integer division, e.g. 12,345 ms becomes 12;
        // the entry row's stay length is fixed at "0".
        long nowTimestamp = inTimeMills / 1000;
        pageTable.setTimestamp(nowTimestamp + "");
        pageTable.setSecond("0");
        pageTable.setRemark(""); //备注参数
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        // Ties status bar handling to the top_view placeholder, so it needs setContentView to have
        // run first.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .init();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        // merchandiseId falls back to 0 when the extra is missing, and that value goes into all
        // three ranking requests.
        String courseName = intent.getStringExtra("courseName");
        int course_merchandiseId = intent.getIntExtra("merchandiseId", 0);
        tvCourseNameStudyRank.setText(courseName);
        //登录令牌
        token = SPUtils.getString(this, "TOKEN", "");

        rvStudyInfoRank.setLayoutManager(new LinearLayoutManager(this));
        rvExamScoreRank.setLayoutManager(new LinearLayoutManager(this));
        // Both ranking adapters start with null data; the response callbacks and tab handlers
        // supply the items later.
        studyPersonRankRvAdapter = new StudyPersonRankRvAdapter(null, this);
        rvStudyInfoRank.setAdapter(studyPersonRankRvAdapter);

        examScoreRankRvAdapter = new ExamScoreRankOneCourseRvAdapter(null, this);
        rvExamScoreRank.setAdapter(examScoreRankRvAdapter);

        //筛选初始化
        managerIds = new ArrayList<>(); //选中的经理id
        companyIds = new ArrayList<>(); //选中的公司id
        dealerIds = new ArrayList<>(); //选中的经销商id
        // Both filter params are given the id lists here, and the click listeners hand them over
        // again before each narrowing request.
        managerParam = new ManagerParam();
        managerParam.setManagerIds(managerIds);
        managerParam.setCompanyIds(companyIds);

        dealerParam = new DealerParam();
        dealerParam.setCompanyIds(companyIds);
        dealerParam.setManagerIds(managerIds);
        dealerParam.setDearIds(dealerIds);


        //分公司
        rvBranchCompanyFilter.setLayoutManager(new LinearLayoutManager(this));
        companyFilterRvAdapter = new BranchCompanyFilterRvAdapter(this, null);
        rvBranchCompanyFilter.setAdapter(companyFilterRvAdapter);
        // A company pick empties all three id lists, so earlier manager and dealer picks are
        // dropped whenever the company choice changes; companyIds is then refilled from the beans
        // the adapter passes.
        companyFilterRvAdapter.setOnClickListener(new BranchCompanyFilterRvAdapter.OnBranchCompanyClickListener() {
            @Override
            public void onClickBranchCompany(List<StudyRankCommonBean> data) {
                StudyRankOneCourseActivity.this.companyIds.clear();
                StudyRankOneCourseActivity.this.managerIds.clear();
                StudyRankOneCourseActivity.this.dealerIds.clear();
                String names = "";
                for (int i = 0; i < data.size(); i++) {
                    StudyRankCommonBean commonBean = data.get(i);
                    // names only feeds the log line and keeps a trailing comma, e.g. picks A and B
                    // give "A,B,".
                    names = names + commonBean.getName() + ",";
                    StudyRankOneCourseActivity.this.companyIds.add(commonBean.getId());
                }

                // The params get the current id lists before the two requests below serialize
                // them.
                StudyRankOneCourseActivity.this.managerParam.setCompanyIds(StudyRankOneCourseActivity.this.companyIds);
                StudyRankOneCourseActivity.this.managerParam.setManagerIds(StudyRankOneCourseActivity.this.managerIds);

                StudyRankOneCourseActivity.this.dealerParam.setCompanyIds(StudyRankOneCourseActivity.this.companyIds);
                StudyRankOneCourseActivity.this.dealerParam.setManagerIds(StudyRankOneCourseActivity.this.managerIds);
                StudyRankOneCourseActivity.this.dealerParam.setDearIds(StudyRankOneCourseActivity.this.dealerIds);
                LogUtils.d("选中的分公司:" + names);

                // Managers are re-queried for the new companies, and dealers for the new companies
                // with an empty manager list, since managerIds was just cleared; both requests are
                // asynchronous and each rebuilds only its own narrowed list.
                StudyRankOneCourseActivity.this.filterManager();
                StudyRankOneCourseActivity.this.filterDealer();
            }
        });

        //客户经理
        rvManagerStudyRank.setLayoutManager(new LinearLayoutManager(this));
        managerFilterRvAdapter = new BranchCompanyFilterRvAdapter(this, null);
        rvManagerStudyRank.setAdapter(managerFilterRvAdapter);
        managerFilterRvAdapter.setOnClickListener(new BranchCompanyFilterRvAdapter.OnBranchCompanyClickListener() {
            @Override
            public void onClickBranchCompany(List<StudyRankCommonBean> data) {
                // A manager pick replaces managerIds but keeps companyIds and dealerIds, then
                // narrows the dealer list to the chosen companies and managers.
                StudyRankOneCourseActivity.this.managerIds.clear();
                String names = "";
                for (int i = 0; i < data.size(); i++) {
                    StudyRankCommonBean commonBean = data.get(i);
                    names = names + commonBean.getName() + ",";
                    StudyRankOneCourseActivity.this.managerIds.add(commonBean.getId());
                }
                LogUtils.d("选中的客户经理:" + names);

                StudyRankOneCourseActivity.this.dealerParam.setManagerIds(StudyRankOneCourseActivity.this.managerIds);
                filterDealer();
            }
        });
        //经销商
        rvDealerStudyRank.setLayoutManager(new LinearLayoutManager(this));
        dealerFilterRvAdapter = new BranchCompanyFilterRvAdapter(this, null);
        rvDealerStudyRank.setAdapter(dealerFilterRvAdapter);
        dealerFilterRvAdapter.setOnClickListener(new BranchCompanyFilterRvAdapter.OnBranchCompanyClickListener() {
            @Override
            public void onClickBranchCompany(List<StudyRankCommonBean> data) {
                // A dealer pick only records dealerIds; nothing is re-queried until confirm sends
                // it to the ranking requests.
                StudyRankOneCourseActivity.this.dealerIds.clear();
                String names = "";
                for (int i = 0; i < data.size(); i++) {
                    StudyRankCommonBean commonBean = data.get(i);
                    names = names + commonBean.getName() + ",";
                    StudyRankOneCourseActivity.this.dealerIds.add(commonBean.getId());
                }
                LogUtils.d("选中的经销商:" + names);
            }
        });
        // These start empty so reset and the filter callbacks have lists to work on before any
        // response arrives.
        allCompanyList = new ArrayList<>(); //所有的分公司
        allManagerList = new ArrayList<>(); //所有的客户经理
        allDealerList = new ArrayList<>(); //所有的经销商

        checkedManagerList = new ArrayList<>(); //强关联的客户经理
        checkedDealerList = new ArrayList<>(); //强关联的经销商

        // Study-count request: page 1 with up to 3000 rows and type 1, starting with empty
        // company, dealer and manager id lists.
        studyCountParam = new OneCourseStudyRankParam();
        studyCountParam.setPageIndex(1);
        studyCountParam.setPageSize(3000);
        studyCountParamBean = new OneCourseStudyRankParam.ParamBean();
        studyCountParamBean.setMerchandiseId(course_merchandiseId);
        studyCountParamBean.setType(1);
        studyCountParamBean.setCompanyIds(new ArrayList<>());
        studyCountParamBean.setDealerIds(new ArrayList<>());
        studyCountParamBean.setManagerIds(new ArrayList<>());
        studyCountParam.setParam(studyCountParamBean);

        //学习进行超过80%
        studyOverEightyParam = new OneCourseStudyRankParam();
        // The over-80% request uses the same endpoint as the study count and differs only by type
        // 2 and a page size of 2000.
        studyOverEightyParam.setPageIndex(1);
        studyOverEightyParam.setPageSize(2000);
        studyOverEightBean = new OneCourseStudyRankParam.ParamBean();
        studyOverEightBean.setMerchandiseId(course_merchandiseId);
        studyOverEightBean.setType(2);
        studyOverEightBean.setCompanyIds(new ArrayList<>());
        studyOverEightBean.setDealerIds(new ArrayList<>());
        studyOverEightBean.setManagerIds(new ArrayList<>());
        studyOverEightyParam.setParam(studyOverEightBean);

        //考试人数
        examCountParam = new OneCourseStudyRankParam();
        // Exam request: page 1, size 2000, no type, sent to its own endpoint by getExamCount.
        examCountParam.setPageIndex(1);
        examCountParam.setPageSize(2000);
        examCountParamBean = new OneCourseStudyRankParam.ParamBean();
        examCountParamBean.setMerchandiseId(course_merchandiseId);
        examCountParamBean.setCompanyIds(new ArrayList<>());
        examCountParamBean.setDealerIds(new ArrayList<>());
        examCountParamBean.setManagerIds(new ArrayList<>());
        examCountParam.setParam(examCountParamBean);

        // All six requests start together with no ordering between them; each callback updates
        // only its own views and lists, so they may finish in any order.
        getStudyCount();
        getStudyOverEighty();
        getExamCount();
        getCompany();
        getManager();
        getDealer();
    }

    /**
     * 强关联的经销商
     */
    private void getDealer() {
        // Loads dealers for the current dealerParam, all of whose id lists are empty on the first
        // call, and fills both the full and narrowed lists with unchecked beans.
        String dealerJson = new Gson().toJson(dealerParam);
        LogUtils.d("获取经销商的请求参数:" + dealerJson);
        OkGo.<String>post("https://study-rank.example:8021/api/Study/ASC11")
                .tag(this)
                .headers("token", token)
                .upJson(dealerJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取经销商:" + response.body());
                            Gson gson = new Gson();
                            Dealer dealer = gson.fromJson(response.body(), Dealer.class);
                            if (dealer != null) {
                                if (dealer.getCode() == 0) {
                                    // Both lists are cleared first so a repeated call replaces
                                    // rows instead of adding duplicates.
                                    allDealerList.clear();
                                    checkedDealerList.clear();

                                    List<Dealer.DataBean> data = dealer.getData();
                                    for (int i = 0; i < data.size(); i++) {
                                        Dealer.DataBean dataBean = data.get(i);
                                        StudyRankCommonBean commonBean = new StudyRankCommonBean();
                                        commonBean.setId(dataBean.getDealerId());
                                        commonBean.setName(dataBean.getGs_name());
                                        commonBean.setChecked(false);
                                        allDealerList.add(commonBean);
                                        // The same bean object goes into both lists, so a checked
                                        // flag set on it is seen through either, and reset can
                                        // clear it through allDealerList.
                                        checkedDealerList.add(commonBean);
                                    }
                                    // The adapter gets the narrowed list, which at this point
                                    // holds exactly the rows of the full one.
                                    dealerFilterRvAdapter.setDatas(checkedDealerList);
                                } else {
                                    // On a non-zero code the server message is shown in a long
                                    // toast and both lists keep their earlier contents.
                                    ToastUtils.showLong(dealer.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged; the dealer list keeps whatever it showed
                        // before.
                        LogUtils.d("获取经销商onError:" + response.body());
                    }
                });
    }

    /**
     * 查询经销商(强关联的)
     */
    private void filterDealer() {
        // Sends the same request as getDealer but rebuilds only checkedDealerList, so
        // allDealerList keeps the first load for reset.
        String dealerJson = new Gson().toJson(dealerParam);
        LogUtils.d("筛选经销商的请求参数:" + dealerJson);
        OkGo.<String>post("https://study-rank.example:8021/api/Study/ASC11")
                .tag(this)
                .headers("token", token)
                .upJson(dealerJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取经销商:" + response.body());
                            Gson gson = new Gson();
                            Dealer dealer = gson.fromJson(response.body(), Dealer.class);
                            if (dealer != null) {
                                if (dealer.getCode() == 0) {
                                    checkedDealerList.clear();
                                    List<Dealer.DataBean> data = dealer.getData();
                                    for (int i = 0; i < data.size(); i++) {
                                        Dealer.DataBean dataBean = data.get(i);
                                        // Fresh beans are made here; they are not the objects in
                                        // allDealerList, so reset's flag clearing does not reach
                                        // them, and reset shows allDealerList instead.
                                        StudyRankCommonBean commonBean = new StudyRankCommonBean();
                                        commonBean.setId(dataBean.getDealerId());
                                        commonBean.setName(dataBean.getGs_name());
                                        commonBean.setChecked(false);
                                        checkedDealerList.add(commonBean);
                                    }
                                    dealerFilterRvAdapter.setDatas(checkedDealerList);
                                } else {
                                    ToastUtils.showLong(dealer.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取经销商onError:" + response.body());
                    }
                });

    }

    /**
     * 获取学习超过80%
     */
    private void getStudyOverEighty() {
        // Fetches the over-80% ranking. The count label is always updated, but the shared study
        // list is replaced only when this tab's underline is visible; otherwise the items wait in
        // overEightyDatas for a tab switch.
        String studyOverEightyJson = new Gson().toJson(studyOverEightyParam);
        LogUtils.d("获取学习80%的请求参数:" + studyOverEightyJson);
        OkGo.<String>post("https://study-rank.example:8021/api/Study/ASC33")
                .tag(this)
                .headers("token", token)
                .upJson(studyOverEightyJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("学习80%:" + response.body());
                            Gson gson = new Gson();
                            StudyRankOneCourseResult studyRankOneCourseResult = gson.fromJson(response.body(), StudyRankOneCourseResult.class);
                            if (studyRankOneCourseResult != null) {
                                if (studyRankOneCourseResult.getCode() == 0) {
                                    StudyRankOneCourseResult.DataBean data = studyRankOneCourseResult.getData();
                                    if (data != null) {
                                        int totalItems = data.getTotalItems();
                                        overEightyDatas = data.getItems();
                                        // The label uses totalItems from the response, e.g. 37
                                        // gives "学习80%(37人)".
                                        tvStudyOverEightyStudyRank.setText("学习80%(" + totalItems + "人)");
                                        if (lineStudyOverEightyStudyRank.getVisibility() == View.VISIBLE) {
                                            studyPersonRankRvAdapter.setNewData(overEightyDatas);
                                        }
                                    }
                                } else {
                                    ToastUtils.showLong(studyRankOneCourseResult.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("学习80%,onError:" + response.body());
                    }
                });
    }

    /**
     * 获取课程学习的人数
     */
    private void getStudyCount() {
        // Fetches the study-count ranking, handled like getStudyOverEighty: the label always
        // changes, and the list only when the study-count tab is selected.
        String studyCountJson = new Gson().toJson(studyCountParam);
        LogUtils.d("获取学习人数的请求参数:" + studyCountJson);
        OkGo.<String>post("https://study-rank.example:8021/api/Study/ASC33")
                .tag(this)
                .headers("token", token)
                .upJson(studyCountJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("学习人数:" + response.body());
                            Gson gson = new Gson();
                            StudyRankOneCourseResult studyRankOneCourseResult = gson.fromJson(response.body(), StudyRankOneCourseResult.class);
                            if (studyRankOneCourseResult != null) {
                                if (studyRankOneCourseResult.getCode() == 0) {
                                    StudyRankOneCourseResult.DataBean data = studyRankOneCourseResult.getData();
                                    if (data != null) {
                                        int totalItems = data.getTotalItems();
                                        studyPersonCountDatas = data.getItems();
                                        tvStudyPersonCountStudyRank.setText("学习人数(" + totalItems + "人)");
                                        // If another tab is selected, only the label and
                                        // studyPersonCountDatas change; the tab handler shows the
                                        // stored items later.
                                        if (lineStudyPersonCountStudyRank.getVisibility() == View.VISIBLE) {
                                            studyPersonRankRvAdapter.setNewData(studyPersonCountDatas);
                                        }
                                    }
                                } else {
                                    ToastUtils.showLong(studyRankOneCourseResult.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("学习人数onError:" + response.body());
                    }
                });
    }

    /**
     * 获取考试人数
     */
    private void getExamCount() {
        // Fetches the exam ranking for the current examCountParam; on confirm it is re-sent with
        // the picked id lists.
        String examCountJson = new Gson().toJson(examCountParam);
        LogUtils.d("获取考试人数的请求参数:" + examCountJson);
        OkGo.<String>post("https://study-rank.example:8021/api/Study/ASC34")
                .tag(this)
                .headers("token", token)
                .upJson(examCountJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("考试人数:" + response.body());
                            Gson gson = new Gson();
                            ExamCountResult examCountResult = gson.fromJson(response.body(), ExamCountResult.class);
                            if (examCountResult != null) {
                                if (examCountResult.getCode() == 0) {
                                    ExamCountResult.DataBean data = examCountResult.getData();
                                    if (data != null) {
                                        int totalItems = data.getTotalItems();
                                        List<ExamCountResult.DataBean.ItemsBean> items = data.getItems();
                                        tvExamPersonCountStudyRank.setText("考试人数(" + totalItems + "人)");
                                        // The exam list has its own RecyclerView, so items are set
                                        // without checking which tab is selected.
                                        examScoreRankRvAdapter.setNewData(items);
                                    }
                                } else {
                                    ToastUtils.showLong(examCountResult.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("考试人数onError:" + response.body());
                    }
                });

    }

    /**
     * 获取强关联的客户经理
     */
    private void getManager() {
        // Loads managers for managerParam and fills the full and narrowed lists with the same
        // unchecked beans; initData is its only caller.
        String managerJson = new Gson().toJson(managerParam);
        LogUtils.d("获取客户经理的请求参数:" + managerJson);
        OkGo.<String>post("https://study-rank.example:8021/api/Study/ASC10")
                .tag(this)
                .headers("token", token)
                .upJson(managerJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取客户经理:" + response.body());
                            Gson gson = new Gson();
                            Manager manager = gson.fromJson(response.body(), Manager.class);
                            if (manager != null) {
                                if (manager.getCode() == 0) {
                                    // Both lists are cleared first so a repeated load does not
                                    // duplicate rows.
                                    allManagerList.clear();
                                    checkedManagerList.clear();

                                    List<Manager.DataBean> data = manager.getData();

                                    for (int i = 0; i < data.size(); i++) {
                                        Manager.DataBean dataBean = data.get(i);
                                        StudyRankCommonBean commonBean = new StudyRankCommonBean();
                                        commonBean.setId(dataBean.getManagerId());
                                        commonBean.setName(dataBean.getManager_name());
                                        commonBean.setChecked(false);
                                        allManagerList.add(commonBean);
                                        checkedManagerList.add(commonBean);
                                    }
                                    managerFilterRvAdapter.setDatas(checkedManagerList);
                                } else {
                                    ToastUtils.showLong(manager.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取客户经理onError:" + response.body());
                    }
                });
    }

    /**
     * 获取强关联的客户经理(筛选后的)
     */
    private void filterManager() {
        // Rebuilds only checkedManagerList from the current company ids, sent with the managerIds
        // that the company listener has just emptied, and leaves allManagerList untouched for
        // reset.
        String managerJson = new Gson().toJson(managerParam);
        LogUtils.d("筛选客户经理的请求参数:" + managerJson);
        OkGo.<String>post("https://study-rank.example:8021/api/Study/ASC10")
                .tag(this)
                .headers("token", token)
                .upJson(managerJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取客户经理:" + response.body());
                            Gson gson = new Gson();
                            Manager manager = gson.fromJson(response.body(), Manager.class);
                            if (manager != null) {
                                if (manager.getCode() == 0) {
                                    checkedManagerList.clear();

                                    List<Manager.DataBean> data = manager.getData();

                                    for (int i = 0; i < data.size(); i++) {
                                        Manager.DataBean dataBean = data.get(i);
                                        StudyRankCommonBean commonBean = new StudyRankCommonBean();
                                        commonBean.setId(dataBean.getManagerId());
                                        commonBean.setName(dataBean.getManager_name());
                                        commonBean.setChecked(false);
                                        checkedManagerList.add(commonBean);
                                    }
                                    managerFilterRvAdapter.setDatas(checkedManagerList);

                                } else {
                                    ToastUtils.showLong(manager.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取客户经理onError:" + response.body());
                    }
                });
    }

    /**
     * 获取所有的分公司
     */
    private void getCompany() {
        // Fetches every branch company with no request body; initData is its only caller.
        OkGo.<String>post("https://study-rank.example:8021/api/Study/ASC09")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取分公司:" + response.body());
                            Gson gson = new Gson();
                            BranchCompany company = gson.fromJson(response.body(), BranchCompany.class);
                            if (company != null) {
                                if (company.getCode() == 0) {
                                    List<BranchCompany.DataBean> data = company.getData();
                                    // allCompanyList is appended to without being cleared, which
                                    // is why it relies on being loaded just once.
                                    for (int i = 0; i < data.size(); i++) {
                                        BranchCompany.DataBean dataBean = data.get(i);
                                        StudyRankCommonBean commonBean = new StudyRankCommonBean();
                                        commonBean.setId(dataBean.getCompanyId());
                                        commonBean.setName(dataBean.getCompany_name());
                                        commonBean.setChecked(false);
                                        allCompanyList.add(commonBean);
                                    }
                                    // Companies have no narrowed list; the adapter always shows
                                    // allCompanyList.
                                    companyFilterRvAdapter.setDatas(allCompanyList);
                                } else {
                                    ToastUtils.showLong(company.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取分公司onError:" + response.body());
                    }
                });
    }


    /**
     * One handler for the back, filter, reset, confirm and three tab views, bound by ButterKnife.
     */
    @OnClick({R.id.iv_back_study_rank_one_course, R.id.tv_filter_study_rank_one_course,
            R.id.rlt_reset_study_rank_filter, R.id.rlt_confirm_study_rank_filter,
            R.id.rlt_study_person_count_study_rank, R.id.rlt_study_over_eighty_study_rank,
            R.id.rlt_exam_person_count_study_rank})
    public void onViewClicked(View view) {
        //多次点击之间的间隔
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        // When isFastClick returns true, the click is dropped before any case runs.
        switch (view.getId()) {
            case R.id.iv_back_study_rank_one_course:
                finish();
                break;
            case R.id.tv_filter_study_rank_one_course:
                drawerLayoutStudyRank.openDrawer(Gravity.END);
                break;
            // Reset clears the checked flag on the company, manager and dealer beans. It empties the
            // id lists in place, which also empties managerParam and dealerParam. The ranking lists
            // are not re-queried; that waits for confirm.
            case R.id.rlt_reset_study_rank_filter:
                //重置
                LogUtils.d("点击重置");
                for (int i = 0; i < allCompanyList.size(); i++) {
                    StudyRankCommonBean commonBean = allCompanyList.get(i);
                    commonBean.setChecked(false);
                }
                for (StudyRankCommonBean commonBean : allManagerList) {
                    commonBean.setChecked(false);
                }
                for (StudyRankCommonBean commonBean : allDealerList) {
                    commonBean.setChecked(false);
                }
                managerIds.clear();
                dealerIds.clear();
                companyIds.clear();

                // The adapters go back to the full lists, undoing any narrowing by filterManager
                // and filterDealer.
                companyFilterRvAdapter.setDatas(allCompanyList);
                managerFilterRvAdapter.setDatas(allManagerList);
                dealerFilterRvAdapter.setDatas(allDealerList);

                break;
            case R.id.rlt_confirm_study_rank_filter:
                drawerLayoutStudyRank.closeDrawer(Gravity.END);
                // Confirm closes the drawer, sets the current id lists on all three ranking
                // requests and re-runs them. For example, with one company picked and no manager
                // or dealer, each request carries one company id and two empty lists.
                studyCountParamBean.setCompanyIds(companyIds);
                studyCountParamBean.setManagerIds(managerIds);
                studyCountParamBean.setDealerIds(dealerIds);
                studyCountParam.setParam(studyCountParamBean);
                getStudyCount(); //学习人数筛选

                studyOverEightBean.setCompanyIds(companyIds);
                studyOverEightBean.setManagerIds(managerIds);
                studyOverEightBean.setDealerIds(dealerIds);
                studyOverEightyParam.setParam(studyOverEightBean);
                getStudyOverEighty();  //学习超过80%

                examCountParamBean.setCompanyIds(companyIds);
                examCountParamBean.setManagerIds(managerIds);
                examCountParamBean.setDealerIds(dealerIds);
                examCountParam.setParam(examCountParamBean);
                getExamCount(); //考试人数筛选
                break;
            case R.id.rlt_study_person_count_study_rank:
                // The GONE check skips everything when this tab is already selected. The shared
                // study adapter is switched to the study-count items, which are still null if that
                // response has not arrived.
                if (lineStudyPersonCountStudyRank.getVisibility() == View.GONE) {
                    tvStudyPersonCountStudyRank.setTextColor(getResources().getColor(R.color.greenBtn));
                    tvStudyOverEightyStudyRank.setTextColor(getResources().getColor(R.color.textBlackSecond));
                    tvExamPersonCountStudyRank.setTextColor(getResources().getColor(R.color.textBlackSecond));
                    lineStudyPersonCountStudyRank.setVisibility(View.VISIBLE);
                    lineStudyOverEightyStudyRank.setVisibility(View.GONE);
                    lineExamPersonCountStudyRank.setVisibility(View.GONE);

                    lltStudyRankContainer.setVisibility(View.VISIBLE);
                    lltExamRankContainer.setVisibility(View.GONE);
                    studyPersonRankRvAdapter.setNewData(studyPersonCountDatas);
                }
                break;

            case R.id.rlt_study_over_eighty_study_rank:
                //学习超过80%
                if (lineStudyOverEightyStudyRank.getVisibility() == View.GONE) {
                    // The same switch for the over-80% tab, which reuses rvStudyInfoRank and its
                    // adapter with overEightyDatas.
                    tvStudyOverEightyStudyRank.setTextColor(getResources().getColor(R.color.greenBtn));
                    tvStudyPersonCountStudyRank.setTextColor(getResources().getColor(R.color.textBlackSecond));
                    tvExamPersonCountStudyRank.setTextColor(getResources().getColor(R.color.textBlackSecond));
                    lineStudyOverEightyStudyRank.setVisibility(View.VISIBLE);
                    lineStudyPersonCountStudyRank.setVisibility(View.GONE);
                    lineExamPersonCountStudyRank.setVisibility(View.GONE);

                    lltStudyRankContainer.setVisibility(View.VISIBLE);
                    lltExamRankContainer.setVisibility(View.GONE);
                    studyPersonRankRvAdapter.setNewData(overEightyDatas);
                }
                break;

            case R.id.rlt_exam_person_count_study_rank:
                //考试人数排行榜
                if (lineExamPersonCountStudyRank.getVisibility() == View.GONE) {
                    // The exam tab only swaps colors, underlines and containers; its list was
                    // already filled by getExamCount.
                    tvExamPersonCountStudyRank.setTextColor(getResources().getColor(R.color.greenBtn));
                    tvStudyPersonCountStudyRank.setTextColor(getResources().getColor(R.color.textBlackSecond));
                    tvStudyOverEightyStudyRank.setTextColor(getResources().getColor(R.color.textBlackSecond));
                    lineExamPersonCountStudyRank.setVisibility(View.VISIBLE);
                    lineStudyPersonCountStudyRank.setVisibility(View.GONE);
                    lineStudyOverEightyStudyRank.setVisibility(View.GONE);

                    lltExamRankContainer.setVisibility(View.VISIBLE);
                    lltStudyRankContainer.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 关闭Activity
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels every OkGo request this activity started with .tag(this).
        OkGo.getInstance().cancelTag(this);

        //已经离开
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        // The leave row mirrors the entry row from initDb but has status "离开", a new pageIndex and
        // the measured stay length.
        PageTable pageTable = new PageTable();
        pageTable.setPageName("课程学习排行榜");
        pageTable.setPageId("79");
        pageTable.setIdentification("studyranking");
        pageTable.setClassName("StudyRankOneCourseActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long timeMillis = System.currentTimeMillis(); //离开时间戳
        // For example, entering at 10,000 ms and leaving at 12,500 ms gives totalMillis 2,500 and
        // a stored timestamp of 12 seconds.
        long totalMillis = timeMillis - inTimeMills;
        long nowTimestamp = timeMillis / 1000;
        pageTable.setTimestamp(nowTimestamp + "");
        // The stay in milliseconds goes to ArithUtil.div with 1000.0 and 3, and the result is
        // stored as text in the second field.
        double div = ArithUtil.div(totalMillis, 1000.0, 3);
        pageTable.setSecond(div + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }
}
