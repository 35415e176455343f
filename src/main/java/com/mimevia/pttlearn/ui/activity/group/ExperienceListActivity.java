/*
 * Shows the company area's study experiences in pages of 20 from a fixed endpoint, with a button
 * that opens a publish screen. onCreate logs an "enter" row in the local page table, initData
 * builds the request and adapter, and getData loads page 1. Reaching the end of the list calls
 * onLoadMoreRequested, which advances pageIndex and calls getData again; setDatas replaces the
 * list on the first load and appends afterwards, while onLoadMoreFailed steps pageIndex back after
 * a failed append. Returning from the publish screen with result 630 reloads from page 1, and
 * onDestroy logs a "leave" row with the time spent.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.bean.group.ExperienceListParam;
import com.mimevia.pttlearn.bean.group.StudyExperienceList;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.StudyExperienceListRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.List;

/**
 * 企业专区学习心得列表
 */
public class ExperienceListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.rv_study_experience_list)
    RecyclerView rvStudyExperience;
    /**
     * Request body reused for every page. Its page size is set once in initData, and its page
     * index is set just before each post.
     */
    private ExperienceListParam experienceListParam;
    private String token;
    private StudyExperienceListRvAdapter adapter;
    /**
     * 1-based page of the latest request; onLoadMoreFailed rolls it back when an append fails.
     */
    private int pageIndex;
    /**
     * Becomes true once a load-more request is made. onActivityResult clears it, so a reload after
     * publishing replaces the list instead of appending to it.
     */
    private boolean isLoadMore;
    /**
     * Running count of items shown, checked against the server's total in setDatas.
     */
    private int totalCount;
    /**
     * Entry time in milliseconds, shared by both page-table rows for the lifeId and used for the
     * seconds spent.
     */
    private long inTimeMills;
    private int pageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_list);
        initImmersionBar();
        ButterKnife.bind(this);
        // initDb must run before onDestroy can use inTimeMills, and initData must run before
        // getData, which needs the request and the adapter.
        initDb();
        initData();
        getData();
    }

    /**
     * Inserts the entry row. Its lifeId is built from the account id and the entry second, so the
     * row written in onDestroy carries the same lifeId.
     */
    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("企业专区学习心得");
        pageTable.setPageId("90");
        pageTable.setIdentification("eaexperiencelist");
        pageTable.setClassName("ExperienceListActivity");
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
        pageTable.setLifeId(MyApplication.accId+"-"+timestamp);
        pageTableDao.insert(pageTable);
    }

    private void initData() {
        token = SPUtils.getString(this, "TOKEN", "");
        experienceListParam = new ExperienceListParam();
        pageIndex = 1;
        pageSize = 20;
        experienceListParam.setPageSize(pageSize);
        rvStudyExperience.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudyExperienceListRvAdapter(null,this);
        rvStudyExperience.setAdapter(adapter);
        // Registers this activity as the load-more listener for the recycler view.
        adapter.setOnLoadMoreListener(this, rvStudyExperience);
    }

    /**
     * Posts the current page as JSON. Code 0 passes the data to setDatas, code 3 resets load-more
     * state and prompts for login again, and other codes show the server's message. A body that
     * parses to null takes no branch.
     */
    private void getData() {
        // The page index is copied in at send time, so retries and reloads use the current value.
        experienceListParam.setPageIndex(pageIndex);
        String experienceJson = new Gson().toJson(experienceListParam);
        OkGo.<String>post("https://api.example:8021/api/Merge/EA_ExperienceList").tag(this).headers("token",token).upJson(experienceJson).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取学习心得列表:"+response.body());
                StudyExperienceList studyExperienceList = new Gson().fromJson(response.body(), StudyExperienceList.class);
                if (studyExperienceList!=null){
                    int code = studyExperienceList.getCode();
                    if(code == 0){
                        StudyExperienceList.DataBean data = studyExperienceList.getData();
                        setDatas(data);
                    }else if (code == 3){
                        onLoadMoreFailed();
                        ReLoginUtils.needReLogin(ExperienceListActivity.this,studyExperienceList.getMessage());
                    }else {
                        onLoadMoreFailed();
                        ToastUtils.showLong(studyExperienceList.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("获取学习心得列表onError");
                onLoadMoreFailed();
            }
        });

    }

    /**
     * Acts only on a failed append: pageIndex steps back so the next attempt asks for the same
     * page again. A failed first load leaves state as it was.
     */
    private void onLoadMoreFailed() {
        if (isLoadMore) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Example with pageSize 20 and totalItems 30: the first load shows 20 and enables load-more
     * since 20 < 30. The next page returns 10, which is short, so loadMoreEnd stops paging.
     */
    private void setDatas(StudyExperienceList.DataBean data) {
        int totalItems = data.getTotalItems();//总条数
        List<StudyExperienceList.DataBean.ItemsBean> items = data.getItems();
        LogUtils.d("isLoadMore:"+isLoadMore);
        if (isLoadMore){
            totalCount += items.size();
            adapter.addData(items);
            // A short page means the server has nothing more, so paging ends even if totalCount is
            // still below totalItems.
            if (items.size()<pageSize){
                adapter.loadMoreEnd(false);
            }else {
                if (totalCount >= totalItems){//没有更多数据 这个可能来的太晚 已经加载完了
                    adapter.loadMoreEnd(false);
                }else {//可能还有更多数据
                    adapter.loadMoreComplete();
                }
            }
        }else {
            // A first load or a reload resets the running count to this page's size.
            totalCount = items.size();
            if (items.size()==0){
                // An empty first page hides the list.
                rvStudyExperience.setVisibility(View.GONE);
            }else {
                rvStudyExperience.setVisibility(View.VISIBLE);
                adapter.setNewData(items);
                // Load-more stays on only while the first page holds fewer items than the server's
                // total.
                if (items.size()<totalItems){
                    adapter.setEnableLoadMore(true);
                }else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }

    }

    @OnClick({R.id.iv_back_study_experience_list,R.id.tv_goto_publish_study_experience})
    public void OnClick(View view){
        if (BtnFastClickUtils.isFastClick()){
            return;
        }
        switch (view.getId()){
            case R.id.iv_back_study_experience_list://返回
                finish();
                break;
            case R.id.tv_goto_publish_study_experience://我要上传
                // Request code 642 is the one onActivityResult checks for.
                startActivityForResult(new Intent(this,PublishStudyExperienceActivity.class),642);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 630 from the publish screen triggers a reload; any other result leaves the
        // list as it is.
        if (requestCode == 642 && resultCode == 630){
            // Clearing isLoadMore makes setDatas replace the list rather than append page 1 again.
            isLoadMore = false;
            pageIndex = 1;
            getData();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request and lowered again by onLoadMoreFailed if the page fails.
        pageIndex++;
        isLoadMore = true;
        getData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending under this activity's tag.
        OkGo.getInstance().cancelTag(this);
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("企业专区学习心得");
        pageTable.setPageId("90");
        pageTable.setIdentification("eaexperiencelist");
        pageTable.setClassName("ExperienceListActivity");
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
        // Built from the entry time, so this row's lifeId equals the one on the enter row.
        pageTable.setLifeId(MyApplication.accId+"-"+(inTimeMills / 1000));
        pageTableDao.insert(pageTable);
    }
}
