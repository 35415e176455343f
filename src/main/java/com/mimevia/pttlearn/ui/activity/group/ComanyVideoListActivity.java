/*
 * Shows a paged list of videos for one tag, fetched by POST from a URL passed in the intent, and
 * opens a video screen when an item is tapped. onCreate first writes an "enter" row to the local
 * page table. It then reads the intent extras and builds the request and adapter in initData, and
 * loads page 1. onLoadMoreRequested advances pageIndex and calls getCourseList again, whose
 * responses go to dealCourseData: the first load replaces the list and later loads append to it.
 * loadMoreFailed rolls back a page number that failed to load, and onDestroy cancels pending
 * requests tagged with this activity and writes a matching "leave" row carrying the time spent.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.VipZoneCourseListParam;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.bean.group.CompanyVideoMore;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.adapter.CompanyVideoMoreRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.List;

/**
 * 企业专区实操视频更多列表
 */
public class ComanyVideoListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.tv_title_company_video_list)
    TextView tvTitleCompanyVideoList;
    @BindView(R.id.rv_company_video_list)
    RecyclerView rvCompanyVideo;
    /**
     * Login token read from shared preferences under "TOKEN" and sent as the "token" header on
     * every request; it is empty if nothing is stored.
     */
    private String token;

    /**
     * Request body reused for every page; only its page index changes, copied from pageIndex just
     * before each request is serialised.
     */
    private VipZoneCourseListParam param;
    private int pageSize;
    /**
     * 1-based page number of the latest request. It is raised before a load-more request and
     * lowered again if that request fails, so it tracks the last page that loaded.
     */
    private int pageIndex;
    /**
     * False for the first load. The first load-more request sets it true and nothing here clears
     * it, so every later response is appended rather than replacing the list.
     */
    private boolean isLoadMore;
    /**
     * Running count of items shown, compared with the server's total to decide whether more pages
     * remain.
     */
    private int totalCount;
    /**
     * Entry time in milliseconds. Both page-table rows derive their lifeId from it, and the leave
     * row uses it to compute the seconds spent.
     */
    private long inTimeMills;
    private String url;
    private CompanyVideoMoreRvAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_video_list);
        initImmersionBar();
        ButterKnife.bind(this);
        // Order matters: initDb sets inTimeMills, and getCourseList serialises param and feeds
        // adapter, both of which initData creates.
        initDb();
        initData();
        getCourseList();
    }

    /**
     * Records entry into this screen as one row with status "进入" and second "0", and advances the
     * app-wide page sequence counter so the next row gets the following index.
     */
    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("企业专区实操视频更多列表");
        pageTable.setPageId("89");
        pageTable.setIdentification("practicevideolistMore");
        pageTable.setClassName("ComanyVideoListActivity");
        pageTable.setPageIndex(MyApplication.pageIndex+"");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp((inTimeMills/1000)+"");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long timestamp = inTimeMills / 1000;
        // The lifeId is the account id plus the entry time in whole seconds; for example, accId
        // "12" with inTimeMills 5000 gives "12-5".
        pageTable.setLifeId(MyApplication.accId+"-"+timestamp);
        pageTableDao.insert(pageTable);
    }

    private void initData() {
        Intent intent = getIntent();
        String tagId = intent.getStringExtra("tagId");
        String tagName = intent.getStringExtra("tagName");
        url = intent.getStringExtra("url");
        tvTitleCompanyVideoList.setText(tagName);
        rvCompanyVideo.setLayoutManager(new LinearLayoutManager(this));
        token = SPUtils.getString(this, "TOKEN", "");
        // Page size 20 is also the threshold dealCourseData uses: a page shorter than this ends
        // paging.
        pageSize = 20;
        pageIndex = 1;
        param = new VipZoneCourseListParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageIndex);
        VipZoneCourseListParam.ParamBean paramBean = new VipZoneCourseListParam.ParamBean();
        paramBean.setTagId(tagId);
        param.setParam(paramBean);
        // The adapter starts with no data, which arrives later through setNewData or addData.
        adapter = new CompanyVideoMoreRvAdapter(null);
        rvCompanyVideo.setAdapter(adapter);
        // Registers this activity as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this,rvCompanyVideo);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When isFastClick reports a fast click, the tap does nothing.
                if (BtnFastClickUtils.isFastClick()){
                }else {
                    CompanyVideoMore.DataBean.ItemsBean item = (CompanyVideoMore.DataBean.ItemsBean) adapter.getItem(position);
                    Intent intent = new Intent(ComanyVideoListActivity.this, WatchVideoNewActivity.class);
                    // Only the tapped item's merchandise id is handed on, under the key
                    // "merchandiseId".
                    intent.putExtra("merchandiseId",item.getMerchandiseId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Posts the current page request as JSON. Code 0 with data goes to dealCourseData, code 3
     * prompts for login again, and any other code shows the server's message; the failure branches
     * all end in loadMoreFailed.
     */
    private void getCourseList() {
        param.setPageIndex(pageIndex);
        String paramJson = new Gson().toJson(param);
        // Tagging the request with this activity lets onDestroy cancel it by tag.
        OkGo.<String>post(url).tag(this).headers("token",token).upJson(paramJson).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    LogUtils.d("企业专区课程更多:"+response.body());
                    // Gson returns null for an empty body, and the null check then treats the
                    // response as a failed load.
                    CompanyVideoMore companyVideoMore = new Gson().fromJson(response.body(), CompanyVideoMore.class);
                    if (companyVideoMore!=null){
                        int code = companyVideoMore.getCode();
                        if (code == 0){
                            CompanyVideoMore.DataBean data = companyVideoMore.getData();
                            if (data!=null){
                                dealCourseData(data);
                            }else {
                                loadMoreFailed();
                            }
                        }else if (code == 3){
                            // Code 3 prompts for login again and still resets the load-more state.
                            ReLoginUtils.needReLogin(ComanyVideoListActivity.this,companyVideoMore.getMessage());
                            loadMoreFailed();
                        }else {
                            ToastUtils.showLong(companyVideoMore.getMessage());
                            loadMoreFailed();
                        }
                    }else {
                        loadMoreFailed();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request is logged; the user sees no message.
                super.onError(response);
                LogUtils.d("企业专区课程更多onError:"+response.body());
                loadMoreFailed();
            }
        });
    }

    /**
     * Only undoes a load-more attempt: pageIndex steps back so a retry asks for the same page, and
     * the footer shows a failure. A failed first load changes nothing here.
     */
    private void loadMoreFailed() {
        if (isLoadMore){
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Worked case with pageSize 20 and totalItems 45. The first load gets 20, and 20 < 45 enables
     * load-more. The second gets 20, making totalCount 40 < 45, so loadMoreComplete runs. The
     * third gets 5, which is fewer than 20, so loadMoreEnd runs.
     */
    private void dealCourseData(CompanyVideoMore.DataBean data) {
        int totalItems = data.getTotalItems();//总条数
        List<CompanyVideoMore.DataBean.ItemsBean> items = data.getItems();
        LogUtils.d("isLoadMore:"+isLoadMore);
        if (isLoadMore){
            totalCount += items.size();
            adapter.addData(items);
            if (items.size()<pageSize){//已经没有更多数据 加载完成
                adapter.loadMoreEnd(false);//true代表是没有更多数据 隐藏footerView 然后向上滑动
            }else {
                //是否没有更多数据 是为隐藏footerView而设置的
                if (totalCount>= totalItems){//没有更多数据 这个可能来的太晚 已经加载完了
                    adapter.loadMoreEnd(false);
                }else {//可能还有更多数据
                    adapter.loadMoreComplete();
                }
            }
        }else {
            // A first load resets the running count to this page's size.
            totalCount = items.size();
            if (items.size()==0){
                // An empty first page hides the list entirely.
                rvCompanyVideo.setVisibility(View.GONE);
            }else {
                rvCompanyVideo.setVisibility(View.VISIBLE);
                adapter.setNewData(items);
                // When one page already holds every item, load-more is switched off so page 2 is
                // never requested.
                if (items.size()<totalItems){
                    adapter.setEnableLoadMore(true);
                }else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; loadMoreFailed lowers it again if the page cannot be loaded.
        pageIndex++;
        isLoadMore = true;
        getCourseList();
    }

    @OnClick(R.id.iv_back_company_video_list)
    public void onViewClicked(View view) {
        if (BtnFastClickUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_company_video_list:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending under this activity's tag.
        OkGo.getInstance().cancelTag(this);
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("企业专区实操视频更多列表");
        pageTable.setPageId("89");
        pageTable.setIdentification("practicevideolistMore");
        pageTable.setClassName("ComanyVideoListActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex+"");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long currentTimeMillis = System.currentTimeMillis();
        long timeMills = currentTimeMillis - inTimeMills;
        long timestamp = currentTimeMillis / 1000;
        pageTable.setTimestamp(timestamp+"");
        // The elapsed milliseconds are divided by 1000 with a scale argument of 3.
        pageTable.setSecond(ArithUtil.div(timeMills,1000,3)+"");
        pageTable.setRemark("");
        // This uses the entry time, so the lifeId matches the enter row's.
        pageTable.setLifeId(MyApplication.accId+"-"+(inTimeMills / 1000));
        pageTableDao.insert(pageTable);
    }
}
