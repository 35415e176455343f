/*
 * Shows a two-column grid of special subjects that the server returns page by page, and writes an
 * enter row and a leave row for this page into a local page table. initData reads the saved token,
 * builds the request body for page 1 with 20 items, and wires the adapter, the load-more listener
 * and the item click. It then calls getData and inserts the enter row. getData posts the body with
 * the token header and hands a code 0 result to dealData, which either replaces the list on the
 * first load or appends to it, and decides whether more pages may be requested.
 * onLoadMoreRequested advances pageIndex before fetching, onLoadMoreFailed steps it back, and
 * onDestroy writes the leave row with the seconds spent and cancels requests tagged with this
 * activity.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.AllSpecialSubject;
import com.mimevia.pttlearn.bean.AllSpecialSubjectParam;
import com.mimevia.pttlearn.bean.SpecialSubjectChapter;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.adapter.AllSpecialSubjectRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter calls onLoadMoreRequested when the user scrolls to the end while load more is
 * enabled.
 */
public class SpecialSubjectActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_all_special_subject)
    RecyclerView rvAllSpecialSubject;
    /**
     * Read once in initData and sent as the "token" header on every request from this page.
     */
    private String token;
    /**
     * Request body for getData; after initData only its page index changes.
     */
    private AllSpecialSubjectParam specialSubjectParam;
    private AllSpecialSubjectRvAdapter adapter;
    /**
     * Raised by onLoadMoreRequested and lowered again by onLoadMoreFailed, so a failed page is
     * requested again on retry.
     */
    private int pageIndex;//页码值 从1开始
    private int pageSize;//每页请求的数据量
    /**
     * Set to true by the first load-more request and never cleared, so every later response takes
     * the append branch in dealData.
     */
    private boolean isLoadMore;//是否加载更多

    /**
     * Compared with the server's totalItems in dealData to decide when the last page has arrived.
     */
    private int totalCount;//当前列表已加载的数据量

    //进入当前页面的系统时间:毫秒
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so that rvAllSpecialSubject is found, and
        // initData uses that view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_subject);
        ButterKnife.bind(this);
        initImmersionBar();
        //获取数据
        initData();
    }

    /**
     * Sets up the request, the list and the handlers, starts the first fetch, and then records the
     * page entry; the order matters because getData reads specialSubjectParam.
     */
    private void initData() {
        //拿到token
        token = SPUtils.getString(this, "TOKEN", "");
        //进行判空
        if (TextUtils.isEmpty(token)) {
            ReLoginUtils.needReLogin(this, "请登录");
            // Returning here skips the adapter, the request and the enter row, which leaves
            // inTimeMills at 0.
            return;
        }

        //初始化接口传值的实体bean
        specialSubjectParam = new AllSpecialSubjectParam();

        //设置页码值
        pageIndex = 1;
        pageSize = 20;

        specialSubjectParam.setPageIndex(pageIndex);
        specialSubjectParam.setPageSize(pageSize);
        AllSpecialSubjectParam.ParamBean param = new AllSpecialSubjectParam.ParamBean();
        specialSubjectParam.setParam(param);

        // Two items per row.
        rvAllSpecialSubject.setLayoutManager(new GridLayoutManager(this, 2));

        // The adapter starts with no data; dealData fills it when the first page arrives.
        adapter = new AllSpecialSubjectRvAdapter(null, this);
        rvAllSpecialSubject.setAdapter(adapter);

        //开启加载更多
        adapter.setOnLoadMoreListener(this, rvAllSpecialSubject);

        // Opens the detail page for the tapped subject and passes its tag id and name as the
        // "tagId" and "tagName" extras.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllSpecialSubject.DataBean.ItemsBean item = (AllSpecialSubject.DataBean.ItemsBean) adapter.getItem(position);
                if (item != null) {
                    String tagId = item.getTagId();
                    String tagName = item.getTagName();
                    startActivity(new Intent(SpecialSubjectActivity.this, SpecialSubjectDetailNewActivity.class).putExtra("tagId", tagId).putExtra("tagName", tagName));
                }
            }
        });

        // The request is asynchronous, so the enter row below is written before any page arrives.
        getData();

        //记录当前页面时间 毫秒
        inTimeMills = System.currentTimeMillis();
        //插入数据库
        PageTableDao pageDao = EntityManager.getInstance().getPageTableDao();
        PageTable page = new PageTable();
        page.setPageName("专题首页");
        page.setPageId("6");
        page.setIdentification("special");
        page.setClassName("SpecialSubjectActivity");
        // MyApplication.pageIndex is an app-wide counter, separate from this page's pageIndex;
        // each enter or leave row takes the next number.
        page.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        page.setPageParam("");
        page.setAccountId(MyApplication.accId);
        page.setCompanyId(MyApplication.companyId);
        page.setStatus("进入");
        // Stored in whole seconds; for example, 12345678 ms becomes "12345".
        page.setTimestamp(inTimeMills / 1000 + "");
        page.setSecond("0");
        page.setRemark("");
        // Joins the account id and the entry second; the leave row builds the same kind of id from
        // its own time.
        page.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageDao.insert(page);


    }

    //获取专题列表 传进去一个tagId
    private void check(String tagId) {
        String url = "https://api.example:8021/api/Study/GetSpecialMerchandise2List?tagId=" + tagId;
        LogUtils.d("获取某一类型的专题列表请求链接:" + url);
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取某一类型的专题列表:" + response.body());
                        SpecialSubjectChapter baseBean = new Gson().fromJson(response.body(), SpecialSubjectChapter.class);
                        if (baseBean != null) {
                            int code = baseBean.getCode();
                            if (code == 0) {
                                SpecialSubjectChapter.DataBean data = baseBean.getData();
                                if (data != null) {
                                    data.getLstInfo();
                                }
                            } else {
                                LogUtils.d(baseBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取某一类型的专题列表onError:" + response.body());
                    }
                });
    }

    /**
     * Posts the current request body; the response goes to dealData, to the re-login flow or to
     * onLoadMoreFailed.
     */
    private void getData() {
        Gson gson = new Gson();
        // Serialized on each call, so the body carries whatever page index onLoadMoreRequested or
        // onLoadMoreFailed last set.
        String reqData = gson.toJson(specialSubjectParam);
        String url = "https://api.example:8021/api/Study/GetSpecialMerchandiseList";
        LogUtils.d("获取全部专题的请求参数:" + reqData);
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .upJson(reqData)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取全部专题列表:" + response.body());
                        // If parsing yields null, nothing happens, and a pending load-more footer
                        // is left as it is.
                        AllSpecialSubject baseBean = new Gson().fromJson(response.body(), AllSpecialSubject.class);
                        if (baseBean != null) {
                            int code = baseBean.getCode();
                            // Code 0 carries the page and 3 asks for a new login. Any other code
                            // is logged and a pending load-more is marked failed.
                            if (code == 0) {
                                AllSpecialSubject.DataBean data = baseBean.getData();
                                // A null data field is ignored in the same way.
                                if (data != null) {
                                    dealData(data);
                                }

                            } else if (code == 3) {
                                //需要重新登录
                                ReLoginUtils.needReLogin(SpecialSubjectActivity.this, baseBean.getMessage());
                            } else {
                                LogUtils.d(baseBean.getMessage());
                                // This has an effect only during a load-more; a failed first load
                                // changes nothing.
                                onLoadMoreFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取全部专题列表onError:" + response.body());
                        // Network or HTTP errors roll back the page in the same way as a non-zero
                        // code.
                        onLoadMoreFailed();
                    }
                });
    }

    /**
     * Example with pageSize 20 and totalItems 45. The first page of 20 is fewer than 45, so load
     * more is enabled. Page 2 adds 20, giving totalCount 40, which is still below 45, so
     * loadMoreComplete is called. Page 3 returns 5, which is fewer than 20, so loadMoreEnd stops
     * further requests.
     */
    private void dealData(AllSpecialSubject.DataBean dataBean) {
        int totalItems = dataBean.getTotalItems();
        // The item list must be non-null, because size() is called on it without a check.
        List<AllSpecialSubject.DataBean.ItemsBean> items = dataBean.getItems();
        LogUtils.d("isLoadMore:" + isLoadMore);

        if (isLoadMore) {//加载更多
            //累加当前返回的数据量
            totalCount += items.size();
            adapter.addData(items);
            // A short page means the server has no more items, whatever totalItems says.
            if (items.size() < pageSize) {//当前页数据量不够,不用上拉加载
                adapter.loadMoreEnd(false);
            } else {
                //本地的数据量>=总数据量,不用上拉加载了
                if (totalCount >= totalItems) {
                    adapter.loadMoreEnd(false);
                } else {//继续上拉加载
                    adapter.loadMoreComplete();
                }
            }
        } else {//首次加载数据
            //记录本地数据量--第一次肯定是等于当前页返回的数据量
            totalCount = items.size();
            // An empty first page hides the grid and leaves the load-more setting untouched.
            if (items.size() == 0) {
                rvAllSpecialSubject.setVisibility(View.GONE);
            } else {
                rvAllSpecialSubject.setVisibility(View.VISIBLE);
                adapter.setNewData(items);
                //当前返回的数据量<总数据量 需要开启上拉加载
                if (items.size() < totalItems) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }
    }

    private void addData() {
        rvAllSpecialSubject.setVisibility(View.VISIBLE);
        List<AllSpecialSubject.DataBean.ItemsBean> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            AllSpecialSubject.DataBean.ItemsBean bean = new AllSpecialSubject.DataBean.ItemsBean();
            if (i % 2 == 0 && i < 8) {
                bean.setTagName("专题专题专题专题专题专题专题专题专题专题专题专题" + i);
            } else {
                bean.setTagName("专题专题" + i);
            }
            bean.setTagLogo("http://img.example/special_subject_cover.jpg");
            data.add(bean);
        }
        adapter.setNewData(data);
    }

    /**
     * Raises the page, switches dealData to appending, and fetches the next page with the same
     * body.
     */
    @Override
    public void onLoadMoreRequested() {
        //页码值++
        pageIndex++;
        //开启请求,进行刷新
        isLoadMore = true;
        specialSubjectParam.setPageIndex(pageIndex);
        getData();
    }

    /**
     * Example: if the request for page 3 fails, pageIndex goes back to 2, so the next load-more
     * asks for page 3 again; the adapter then shows its failed state.
     */
    private void onLoadMoreFailed() {
        if (isLoadMore) {
            pageIndex--;
            specialSubjectParam.setPageIndex(pageIndex);
            adapter.loadMoreFail();
        }
    }

    //点击事件
    @OnClick(R.id.iv_back_all_special_subject)
    public void onViewClicked() {
        // Taps that come too quickly after an earlier one are ignored.
        if (!BtnFastClickUtils.isFastClick()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No enter row was written, so no leave row is written either.
        if (inTimeMills == 0) {
            return;
        }
        //记录当前页面时间 毫秒
        long outTimeMills = System.currentTimeMillis();
        //插入数据库
        PageTableDao pageDao = EntityManager.getInstance().getPageTableDao();
        // This mirrors the enter row from initData except for status, time, seconds and lifeId.
        PageTable page = new PageTable();
        page.setPageName("专题首页");
        page.setPageId("6");
        page.setIdentification("special");
        page.setClassName("SpecialSubjectActivity");
        page.setPageParam("");
        page.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        page.setAccountId(MyApplication.accId);
        page.setCompanyId(MyApplication.companyId);
        page.setStatus("离开");
        // For example, 12345 ms on the page gives about 12.345 in the seconds field after dividing
        // by 1000.0.
        long timeDiffrent = outTimeMills - inTimeMills;
        page.setTimestamp(outTimeMills / 1000 + "");
        page.setSecond(ArithUtil.div(timeDiffrent, 1000.0, 3) + "");
        page.setRemark("");
        // Uses the leave second, so this id matches the enter row's only when both fall in the
        // same second.
        page.setLifeId(MyApplication.accId + "-" + outTimeMills / 1000);
        pageDao.insert(page);
        //断开okgo中的所有请求
        OkGo.getInstance().cancelTag(this);
    }
}
