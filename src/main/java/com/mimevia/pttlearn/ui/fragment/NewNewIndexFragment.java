/*
 * Builds the home page as one vertical list: the paged hot-recommend articles form its rows, and a
 * single header view holds the menu grids, the monthly open courses, the hot courses and the
 * courses studied lately. initData wires up the adapters before onResume, which reads the login
 * token that every request and every click check uses. With a token, onResume writes an 进入 page
 * record to the local database, reloads the recent study history each time and loads the other
 * sections only on the first resume; onPause writes the matching 离开 record with the length of the
 * stay. Articles page through pageIndex and isLoadMore, and EventBus string messages link the page
 * to MainActivity.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.HistoryParam;
import com.mimevia.pttlearn.bean.HistoryRecord;
import com.mimevia.pttlearn.bean.LatestHotRecommend;
import com.mimevia.pttlearn.bean.LoadMoreParam;
import com.mimevia.pttlearn.bean.NewHomeCenter;
import com.mimevia.pttlearn.bean.NewPttHomeTop;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.GroundPlanActivity;
import com.mimevia.pttlearn.ui.activity.HistoryActivity;
import com.mimevia.pttlearn.ui.activity.InviteGiftActivity;
import com.mimevia.pttlearn.ui.activity.SignInActivity;
import com.mimevia.pttlearn.ui.activity.SpecialSubjectDetailNewActivity;
import com.mimevia.pttlearn.ui.activity.TopTenActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.forum.ForumActivity;
import com.mimevia.pttlearn.ui.activity.test.TestListActivity;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchWebActivity;
import com.mimevia.pttlearn.ui.adapter.HomeMenuNewRvAdapter;
import com.mimevia.pttlearn.ui.adapter.HomeMenuPicRvAdapter;
import com.mimevia.pttlearn.ui.adapter.HotCourseNewRvAdapter;
import com.mimevia.pttlearn.ui.adapter.LatestHotRecommendNewRvAdapter;
import com.mimevia.pttlearn.ui.adapter.LatestLearnNewRvAdapter;
import com.mimevia.pttlearn.ui.adapter.NewOpenCourseRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the menu entries and pictures of the home top, the monthly open courses and hot courses of
 * the home centre, the courses studied lately, and below them the paged hot-recommend articles.
 */
public class NewNewIndexFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set in onResume and read in onPause to measure how long the page stayed shown.
     */
    private long inTimeMills;
    /**
     * True until the first resume with a token, which loads the top, centre and recommend sections
     * once.
     */
    private boolean isFirstIn;
    /**
     * Login token read from SPUtils on each resume; empty means not logged in, and every request
     * sends it as a header.
     */
    private String token;
    private Context context;

    RecyclerView rvIndex;
    RecyclerView rvMenu;
    RecyclerView rvMenuPic;
    RecyclerView rvOpenCourse;
    RecyclerView rvHotCourse;
    RecyclerView rvLatestLearn;
    LinearLayout lltLatestLearn;

    private HomeMenuNewRvAdapter menuAdapter;
    private HomeMenuPicRvAdapter menuPicAdapter;
    private NewOpenCourseRvAdapter openCourseAdapter;
    private HotCourseNewRvAdapter hotCourseAdapter;
    private LatestLearnNewRvAdapter latestLearnAdapter;
    private LatestHotRecommendNewRvAdapter recommendAdapter;

    /**
     * Request body for the recommend pages; pageSize is set once in initData and pageIndex before
     * each request.
     */
    private LoadMoreParam recommendParam;
    /**
     * Page of recommend articles last asked for, starting at 1; load-more raises it and a failed
     * load-more lowers it back.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * False until the first load-more and never set back, so after that every page reply is
     * appended instead of replacing the list.
     */
    private boolean isLoadMore;

    public NewNewIndexFragment() {

    }

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page holds one list, rvIndex, which carries both the header sections and the article
        // rows.
        View view = inflater.inflate(R.layout.fragment_new_new_index, container, false);
        rvIndex = view.findViewById(R.id.rv_new_new_index);
        return view;
    }

    @Override
    protected void initData() {
        isFirstIn = true;
        context = getContext();
        // The check keeps a repeated initData from registering the same subscriber twice;
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Paging starts at page 1 with 10 articles a page; pageSize also decides in
        // getHotRecommend when the last page has arrived.
        pageIndex = 1;
        pageSize = 10;
        recommendParam = new LoadMoreParam();
        recommendParam.setPageSize(pageSize);

        rvIndex.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data and must exist before initHead runs, because initHead
        // adds the header to it.
        recommendAdapter = new LatestHotRecommendNewRvAdapter(null, context);
        rvIndex.setAdapter(recommendAdapter);
        initHead();
        // Bound to rvIndex, so reaching the end of the list calls onLoadMoreRequested.
        recommendAdapter.setOnLoadMoreListener(this, rvIndex);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every click handler on this page first asks BtnFastClickUtils.isFastClick and
                // returns at once when it is true.
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                LatestHotRecommend.DataBean.ItemsBean item = (LatestHotRecommend.DataBean.ItemsBean) adapter.getItem(position);
                if (item != null) {
                    // The article page gets the item's essay id under the extra articleId; a null
                    // item opens nothing.
                    startActivity(new Intent(context, WatchAticleActivity.class)
                            .putExtra("articleId", item.getEssayId()));
                }
            }
        });
    }

    private void initHead() {
        // Inflated against rvIndex's parent for its layout params but not attached; it is added to
        // recommendAdapter at the end of this method, so it scrolls with the articles.
        View headView = getLayoutInflater().inflate(R.layout.view_new_new_index_head, (ViewGroup) rvIndex.getParent(), false);
        rvMenu = headView.findViewById(R.id.rv_home_menu_new_index);
        rvMenuPic = headView.findViewById(R.id.rv_home_menu_pic_new_index);
        rvOpenCourse = headView.findViewById(R.id.rv_open_course_new_index);
        rvHotCourse = headView.findViewById(R.id.rv_hot_course_new_index);
        rvLatestLearn = headView.findViewById(R.id.rv_latest_learn_new_index);
        lltLatestLearn = headView.findViewById(R.id.llt_latest_learn_new_index);
        headView.findViewById(R.id.tv_more_open_course_new_index).setOnClickListener(this);
        headView.findViewById(R.id.tv_more_hot_course_new_index).setOnClickListener(this);
        headView.findViewById(R.id.tv_more_latest_learn_new_index).setOnClickListener(this);

        // Menu entries sit four to a row; nested scrolling is turned off in the header lists so
        // that only rvIndex scrolls.
        rvMenu.setLayoutManager(new GridLayoutManager(context, 4));
        rvMenu.setNestedScrollingEnabled(false);
        menuAdapter = new HomeMenuNewRvAdapter(null);
        rvMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewPttHomeTop.DataBean.MenuPttHomeBean item = (NewPttHomeTop.DataBean.MenuPttHomeBean) adapter.getItem(position);
                if (item != null) {
                    // Menu entries and menu pictures both open their target through jumpByObjType,
                    // which also checks the token.
                    jumpByObjType(item.getObjtype(), item.getObjId(), item.getIntroUrl());
                }
            }
        });

        // Menu pictures sit two to a row.
        rvMenuPic.setLayoutManager(new GridLayoutManager(context, 2));
        rvMenuPic.setNestedScrollingEnabled(false);
        menuPicAdapter = new HomeMenuPicRvAdapter(null);
        rvMenuPic.setAdapter(menuPicAdapter);
        menuPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewPttHomeTop.DataBean.MenuPttHomePicBean item = (NewPttHomeTop.DataBean.MenuPttHomePicBean) adapter.getItem(position);
                if (item != null) {
                    jumpByObjType(item.getObjtype(), item.getObjId(), item.getIntroUrl());
                }
            }
        });

        rvOpenCourse.setLayoutManager(new LinearLayoutManager(context));
        rvOpenCourse.setNestedScrollingEnabled(false);
        openCourseAdapter = new NewOpenCourseRvAdapter(null);
        rvOpenCourse.setAdapter(openCourseAdapter);
        openCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                NewHomeCenter.DataBean.MonthlyCommonCourseListBean item = (NewHomeCenter.DataBean.MonthlyCommonCourseListBean) adapter.getItem(position);
                if (item != null) {
                    // Opens the course page with the course's id and name.
                    startActivity(new Intent(context, WatchVideoNewActivity.class)
                            .putExtra("merchandiseId", item.getMerchandiseId())
                            .putExtra("name", item.getMerchandiseName()));
                }
            }
        });
        // The row's exam and ground-plan blocks open the course's exam list and ground plan.
        openCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                NewHomeCenter.DataBean.MonthlyCommonCourseListBean item = (NewHomeCenter.DataBean.MonthlyCommonCourseListBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.llt_test_item:
                        // The exam list also receives the course's liveBegin value; any child id
                        // other than these two is ignored.
                        startActivity(new Intent(context, TestListActivity.class)
                                .putExtra("merchandiseId", item.getMerchandiseId())
                                .putExtra("liveBegin", item.getLiveBegin()));
                        break;
                    case R.id.llt_ground_plan_item:
                        startActivity(new Intent(context, GroundPlanActivity.class)
                                .putExtra("merchandiseId", item.getMerchandiseId()));
                        break;
                    default:
                        break;
                }
            }
        });

        rvHotCourse.setLayoutManager(new LinearLayoutManager(context));
        rvHotCourse.setNestedScrollingEnabled(false);
        // Filled by getHomeCenter with the courses of all groups joined into one list.
        hotCourseAdapter = new HotCourseNewRvAdapter(null);
        rvHotCourse.setAdapter(hotCourseAdapter);
        hotCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                NewHomeCenter.DataBean.PopularInfoListBean.PopularInfoListBeanBean item = (NewHomeCenter.DataBean.PopularInfoListBean.PopularInfoListBeanBean) adapter.getItem(position);
                if (item != null) {
                    startActivity(new Intent(context, WatchVideoNewActivity.class)
                            .putExtra("merchandiseId", item.getMerchandiseId())
                            .putExtra("name", item.getName()));
                }
            }
        });

        // Courses studied lately scroll sideways in a single row.
        rvLatestLearn.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        latestLearnAdapter = new LatestLearnNewRvAdapter(null, context);
        rvLatestLearn.setAdapter(latestLearnAdapter);
        latestLearnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                HistoryRecord.DataBean.ItemsBean item = (HistoryRecord.DataBean.ItemsBean) adapter.getItem(position);
                // The course page reads merchandiseId as an int.
                if (item != null && !TextUtils.isEmpty(item.getMerchandiseId())) {
                    startActivity(new Intent(context, WatchVideoNewActivity.class)
                            .putExtra("merchandiseId", Integer.parseInt(item.getMerchandiseId()))
                            .putExtra("name", item.getMerchandiseName()));
                }
            }
        });

        // Adding the header last puts every section, fully set up, above the first article row.
        recommendAdapter.addHeaderView(headView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is read again on every resume, so a login made on another page is seen on
        // return.
        token = SPUtils.getString(getContext(), "TOKEN", "");
        // With no token nothing is loaded or recorded, and onPause skips its leave record too.
        if (TextUtils.isEmpty(token)) {
            ReLoginUtils.needReLogin(getContext(), "请先登录");
            return;
        }
        // Marks the start of this stay; onPause subtracts it.
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("首页");
        pageTable.setPageId("1");
        pageTable.setIdentification("index");
        pageTable.setClassName("NewNewIndexFragment");
        // MyApplication.pageIndex is a static counter: each record takes its current value and
        // then raises it by one, both here and in onPause.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Timestamps are stored as whole seconds, e.g. 123456 ms gives "123"; an enter record
        // always has second "0".
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        // The enter record goes into the local PageTable store before any network request starts.
        pageTableDao.insert(pageTable);

        // The courses studied lately change while the user is away, so they load on every resume.
        getLatestLearn();
        // isFirstIn is cleared here rather than in the callbacks, so a failed first load is not
        // retried on the next resume.
        if (isFirstIn) {
            getHomeTop();
            getHomeCenter();
            getHotRecommend();
            isFirstIn = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped when onResume found no token, because no enter record was written and
        // inTimeMills was not set then.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("首页");
        pageTable.setPageId("1");
        pageTable.setIdentification("index");
        pageTable.setClassName("NewNewIndexFragment");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // The stay in milliseconds, e.g. resumed at 10000 and paused at 12500 gives 2500, which
        // ArithUtil.div is given with 1000.0 and 3.
        long dTime = outTimeMills - inTimeMills;
        pageTable.setTimestamp(outTimeMills / 1000 + "");
        pageTable.setSecond(ArithUtil.div(dTime, 1000.0, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    /**
     * 首页顶部: menu entries and menu pictures.
     */
    private void getHomeTop() {
        // tag(this) lets onDestroy cancel this request through cancelTag.
        OkGo.<String>post(HttpConstant.NEW_PTT_HOME_TOP)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only successful responses are parsed; onError just logs the body and
                        // leaves the menus as they were.
                        if (response.isSuccessful()) {
                            LogUtils.d("获取新首页顶部数据:" + response.body());
                            NewPttHomeTop homeTop = new Gson().fromJson(response.body(), NewPttHomeTop.class);
                            // A null parse result or missing data leaves both menus unchanged.
                            if (homeTop == null) {
                                return;
                            }
                            int code = homeTop.getCode();
                            // Code 0 fills the menus, code 3 sends the user to log in again with
                            // the server's message, and any other code shows that message.
                            if (code == 0) {
                                NewPttHomeTop.DataBean data = homeTop.getData();
                                if (data == null) {
                                    return;
                                }
                                // setNewData replaces each menu list wholesale with the server's
                                // list.
                                menuAdapter.setNewData(data.getMenuPttHome());
                                menuPicAdapter.setNewData(data.getMenuPttHomePic());
                            } else if (code == 3) {
                                ReLoginUtils.needReLogin(getContext(), homeTop.getMessage());
                            } else {
                                ToastUtils.showLong(homeTop.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取新首页顶部数据onError:" + response.body());
                    }
                });
    }

    /**
     * 首页中间: monthly open courses and hot courses.
     */
    private void getHomeCenter() {
        OkGo.<String>post(HttpConstant.NEW_HOME_CENTER)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取新首页中间部分:" + response.body());
                            NewHomeCenter homeCenter = new Gson().fromJson(response.body(), NewHomeCenter.class);
                            if (homeCenter == null) {
                                return;
                            }
                            int code = homeCenter.getCode();
                            if (code == 0) {
                                NewHomeCenter.DataBean data = homeCenter.getData();
                                if (data == null) {
                                    return;
                                }
                                openCourseAdapter.setNewData(data.getMonthlyCommonCourseList());
                                // The hot courses come in groups; they are shown as one list,
                                // each row with its own ranking.
                                List<NewHomeCenter.DataBean.PopularInfoListBean.PopularInfoListBeanBean> hotCourses = new ArrayList<>();
                                List<NewHomeCenter.DataBean.PopularInfoListBean> groups = data.getPopularInfoList();
                                if (groups != null) {
                                    // For example, groups of 3 and 2 courses give one list of 5 in
                                    // group order; a null group adds nothing.
                                    for (int i = 0; i < groups.size(); i++) {
                                        List<NewHomeCenter.DataBean.PopularInfoListBean.PopularInfoListBeanBean> group = groups.get(i).getPopularInfoList();
                                        if (group != null) {
                                            hotCourses.addAll(group);
                                        }
                                    }
                                }
                                hotCourseAdapter.setNewData(hotCourses);
                            } else if (code == 3) {
                                LogUtils.d("获取新首页中间部分:" + homeCenter.getMessage());
                            } else {
                                ToastUtils.showLong(homeCenter.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取新首页中间部分onError:" + response.body());
                    }
                });
    }

    /**
     * 最近在学: the first page of the study history, all kinds.
     */
    private void getLatestLearn() {
        HistoryParam historyParam = new HistoryParam();
        // Always page 1 of size 10, with type 1 and an empty keyword.
        historyParam.setPageIndex(1);
        historyParam.setPageSize(10);
        HistoryParam.ParamBean param = new HistoryParam.ParamBean();
        param.setType(1);
        param.setKeyword("");
        historyParam.setParam(param);
        OkGo.<String>post(HttpConstant.LASTEST_STUDY_PAGE_MORE)
                .tag(this)
                .headers("token", token)
                .upJson(new Gson().toJson(historyParam))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("首页最近在学:" + response.body());
                            HistoryRecord historyRecord = new Gson().fromJson(response.body(), HistoryRecord.class);
                            if (historyRecord == null) {
                                return;
                            }
                            int code = historyRecord.getCode();
                            if (code == 0) {
                                HistoryRecord.DataBean data = historyRecord.getData();
                                // Nothing studied yet hides the whole block.
                                if (data == null || data.getItems() == null || data.getItems().size() == 0) {
                                    lltLatestLearn.setVisibility(View.GONE);
                                } else {
                                    lltLatestLearn.setVisibility(View.VISIBLE);
                                    // setNewData replaces the strip on each resume instead of
                                    // adding to it.
                                    latestLearnAdapter.setNewData(data.getItems());
                                }
                            } else if (code == 3) {
                                LogUtils.d("首页最近在学:" + historyRecord.getMessage());
                            } else {
                                ToastUtils.showLong(historyRecord.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("首页最近在学onError:" + response.body());
                    }
                });
    }

    /**
     * 热门推荐: one page of articles; later pages are appended by load-more.
     */
    private void getHotRecommend() {
        // pageIndex is copied into the request body when the request is sent, so
        // onLoadMoreRequested raises it before calling.
        recommendParam.setPageIndex(pageIndex);
        OkGo.<String>post(HttpConstant.HOME_LASTEST_HOT_RECOMMEND)
                .tag(this)
                .headers("token", token)
                .upJson(new Gson().toJson(recommendParam))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("首页热门推荐:" + response.body());
                            LatestHotRecommend recommend = new Gson().fromJson(response.body(), LatestHotRecommend.class);
                            if (recommend == null) {
                                return;
                            }
                            int code = recommend.getCode();
                            if (code == 0) {
                                LatestHotRecommend.DataBean data = recommend.getData();
                                // Missing data or items count as an empty page, so the loading
                                // state still ends.
                                List<LatestHotRecommend.DataBean.ItemsBean> items = data == null ? null : data.getItems();
                                if (items == null) {
                                    items = new ArrayList<>();
                                }
                                // isLoadMore is false only for the first request, which replaces
                                // the list; every later page is appended.
                                if (isLoadMore) {
                                    recommendAdapter.addData(items);
                                } else {
                                    recommendAdapter.setNewData(items);
                                }
                                // A page shorter than pageSize is the last one.
                                if (items.size() < pageSize) {
                                    // With pageSize 10, a page of 7 ends loading here and no
                                    // further request follows; a page of 10 lets the next scroll
                                    // ask for the following page.
                                    recommendAdapter.loadMoreEnd(false);
                                } else {
                                    recommendAdapter.loadMoreComplete();
                                }
                            } else if (code == 3) {
                                LogUtils.d("首页热门推荐:" + recommend.getMessage());
                                // Server error codes step the page back just as network errors do.
                                failLoadMore();
                            } else {
                                ToastUtils.showLong(recommend.getMessage());
                                failLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("首页热门推荐onError:" + response.body());
                        failLoadMore();
                    }
                });
    }

    /** A failed load-more steps back to the page it asked for, so a retry asks for it again. */
    private void failLoadMore() {
        // A failure of the first page changes nothing, because isLoadMore is still false then.
        if (isLoadMore) {
            pageIndex--;
            recommendAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after page 1 has loaded this asks for page 2; if that fails, failLoadMore
        // returns pageIndex to 1, so the retry asks for page 2 again.
        pageIndex++;
        isLoadMore = true;
        getHotRecommend();
    }

    /**
     * Opens what a menu entry or menu picture points at, by its object type.
     */
    private void jumpByObjType(int objtype, String objId, String introUrl) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        // Menu taps need a token, like the other entry points on this page.
        if (TextUtils.isEmpty(token)) {
            ReLoginUtils.needReLogin(getContext(), "请先登录");
            return;
        }
        // Any objtype not handled below does nothing; types 1 and 2 also do nothing when their id
        // or URL is empty.
        if (objtype == 1) {
            //课程
            if (!TextUtils.isEmpty(objId)) {
                startActivity(new Intent(context, WatchVideoNewActivity.class)
                        .putExtra("merchandiseId", Integer.parseInt(objId)));
            }
        } else if (objtype == 2) {
            //h5
            if (!TextUtils.isEmpty(introUrl)) {
                startActivity(new Intent(context, WatchWebActivity.class)
                        .putExtra("introUrl", introUrl));
            }
        } else if (objtype == 3) {
            //签到
            startActivity(new Intent(context, SignInActivity.class));
        } else if (objtype == 4) {
            //邀请有礼
            startActivity(new Intent(context, InviteGiftActivity.class));
        } else if (objtype == 5) {
            //专题
            startActivity(new Intent(context, SpecialSubjectDetailNewActivity.class)
                    .putExtra("tagId", objId));
        } else if (objtype == 6) {
            //论坛
            startActivity(new Intent(context, ForumActivity.class));
        } else if (objtype == 7) {
            //积分商城
            String shopUrl = introUrl;
            // An empty introUrl falls back to HttpConstant.NEW_STORE, so the shop always gets a
            // URL.
            if (TextUtils.isEmpty(shopUrl)) {
                shopUrl = HttpConstant.NEW_STORE;
            }
            startActivity(new Intent(context, IntegralShopActivity.class)
                    .putExtra("url", shopUrl));
        } else if (objtype == 11) {
            //热门课程
            startActivity(new Intent(context, TopTenActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(token)) {
            ReLoginUtils.needReLogin(getContext(), "请先登录");
            return;
        }
        // Each "more" link in the header leads to the full page of its own section.
        switch (v.getId()) {
            case R.id.tv_more_open_course_new_index:
                // MainActivity switches to the course tab.
                EventBus.getDefault().post("vpChangeToCourse");
                break;
            case R.id.tv_more_hot_course_new_index:
                startActivity(new Intent(context, TopTenActivity.class));
                break;
            case R.id.tv_more_latest_learn_new_index:
                startActivity(new Intent(context, HistoryActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * MainActivity posts "changeToIndex" when the home tab is tapped: the list goes back to its top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // The check on rvIndex skips the scroll when there is no view to scroll.
        if ("changeToIndex".equals(msg) && rvIndex != null) {
            rvIndex.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData; cancelTag cancels the requests started with
        // tag(this).
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
    }
}
