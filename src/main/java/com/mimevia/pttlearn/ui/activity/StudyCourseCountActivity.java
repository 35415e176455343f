/*
 * Shows a paged list of the user's study courses from a server and opens the video screen for a
 * tapped item. onCreate logs an entry row to the page table, sets up the list adapter and a
 * request parameter for page 1 of size 10, and then sends the first request. getNewCourse posts
 * that parameter as JSON with the saved token. A code-0 reply goes to dealCourseData, which shows
 * the empty view, replaces the list, or appends a page and sets the load-more footer.
 * onLoadMoreRequested moves pageIndex forward before each request and onLoadMoreFailed moves it
 * back, so pageIndex and courseCountParam must change together. onDestroy logs the matching leave
 * row and cancels requests tagged with this activity.
 */
package com.mimevia.pttlearn.ui.activity;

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
import com.mimevia.pttlearn.bean.CourseCountParam;
import com.mimevia.pttlearn.bean.StudyCourseCount;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.adapter.StudyCourseCountRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.List;

/**
 * 获取学习课程数
 */
public class StudyCourseCountActivity extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_study_course_count)
    RecyclerView rvStudyCourseCount;
    @BindView(R.id.tv_no_study_course_count)
    TextView tvNoStudyCourseCount;

    /**
     * Created with null data and filled later by setNewData or addData in dealCourseData.
     */
    private StudyCourseCountRvAdapter adapter;
    /**
     * Request body that Gson serializes on every request; its page index must always equal the
     * pageIndex field.
     */
    private CourseCountParam courseCountParam;
    private int pageSize;
    private int pageIndex;
    /**
     * Becomes true once onLoadMoreRequested runs; it decides whether a reply appends or replaces,
     * and whether a failure rolls the page back.
     */
    private boolean isLoadMore;
    /**
     * Running count of items received across pages, compared with the server total to end paging.
     * For example, with 25 items and pages of 10 it goes 10, then 20 (complete), then 25 (end).
     */
    private int totalCount;

    /**
     * Entry time in milliseconds set by initDb; onDestroy uses it for the stay length and the
     * lifeId.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_course_count);
        // The bind must come before the views are used below, or rvStudyCourseCount and
        // tvNoStudyCourseCount are still null.
        ButterKnife.bind(this);
        initImmersionBar();

        initDb();

        rvStudyCourseCount.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudyCourseCountRvAdapter(null);
        rvStudyCourseCount.setAdapter(adapter);

        // Paging starts at page 1 with 10 items, and the parameter object gets the same values.
        pageSize = 10;
        pageIndex = 1;
        courseCountParam = new CourseCountParam();
        courseCountParam.setPageSize(pageSize);
        courseCountParam.setPageIndex(pageIndex);

        // The adapter calls onLoadMoreRequested when the list reaches its end, once load more is
        // enabled by dealCourseData.
        adapter.setOnLoadMoreListener(this, rvStudyCourseCount);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isFastClick drops rapid repeat taps so the video screen is not started twice.
                if (!BtnFastClickUtils.isFastClick()) {
                    // The cast holds because this adapter only ever receives ItemsBean lists from
                    // dealCourseData.
                    StudyCourseCount.DataBean.ItemsBean mItem = (StudyCourseCount.DataBean.ItemsBean) adapter.getItem(position);
                    Intent intent = new Intent(StudyCourseCountActivity.this, WatchVideoNewActivity.class)
                            .putExtra("merchandiseId", mItem.getMerchandiseId())
                            .putExtra("logo",mItem.getLogo())
                            .putExtra("name",mItem.getName());
                    startActivity(intent);
                }
            }
        });

        // First request, for page 1; isLoadMore is still false, so the reply replaces the list.
        getNewCourse();
    }

    private void initDb(){
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("学习课程数");
        pageTable.setPageId("64");
        pageTable.setIdentification("xuexikechengshu");
        pageTable.setClassName("StudyCourseCountActivity");
        // MyApplication.pageIndex is a shared counter: the row takes the current value and then
        // increments it. For example, a counter of 7 gives "7" and leaves 8.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long enterTimeStamp = inTimeMills / 1000;
        // lifeId is the account id, a dash and the entry time in seconds. For example, account 42
        // with inTimeMills 5000123 gives "42-5000".
        pageTable.setLifeId(String.valueOf(MyApplication.accId) + "-" + enterTimeStamp);

        pageTableDao.insert(pageTable);
    }

    private void getNewCourse() {
        Gson gson = new Gson();
        String json = gson.toJson(courseCountParam);
        LogUtils.d("学习课程数的请求参数:"+json);

        // Token saved under "TOKEN", defaulting to an empty string, and sent as the "token"
        // header.
        String token = SPUtils.getString(this, "TOKEN", "");
        // tag(this) lets onDestroy cancel this request through cancelTag.
        OkGo.<String>post("https://api.example:8021/api/Study/S093")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取学习课程数:" + response.body());

                            Gson gson = new Gson();
                            StudyCourseCount studyCourseCount = gson.fromJson(response.body(), StudyCourseCount.class);
                            if (studyCourseCount != null) {
                                int stateCode = studyCourseCount.getCode();
                                // Code 0 is success. Code 3 rolls back any load-more and asks for
                                // re-login with the server message, and any other code rolls back
                                // and shows the message as a toast.
                                if(stateCode == 0){
                                    StudyCourseCount.DataBean dataBean = studyCourseCount.getData();
                                    // A success reply without data changes nothing on screen.
                                    if (dataBean != null) {
                                        dealCourseData(dataBean);
                                    }
                                }else if(stateCode == 3){
                                    onLoadMoreFailed();
                                    ReLoginUtils.needReLogin(StudyCourseCountActivity.this,studyCourseCount.getMessage());
                                }else {
                                    onLoadMoreFailed();
                                    ToastUtils.showLong(studyCourseCount.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are logged; a failed load-more restores the page and footer.
                        LogUtils.d("获取学习课程数onError:" + response.body());
                        // A network or HTTP error rolls back only an in-progress load-more; a
                        // failed first load just logs.
                        onLoadMoreFailed();
                    }
                });
    }

    /**
     * Only acts during load more: it undoes the increment so the next attempt asks for the same
     * page. For example, a failed page 3 resets to 2, and the retry goes back to 3.
     */
    private void onLoadMoreFailed() {
        if (isLoadMore) {
            pageIndex--;
            courseCountParam.setPageIndex(pageIndex);
            adapter.loadMoreFail();
        }
    }

    /**
     * Puts one reply's page into the list and decides the footer state from the item count and the
     * server total.
     */
    private void dealCourseData(StudyCourseCount.DataBean dataBean) {
        int totalItems = dataBean.getTotalItems();//总数
        // A total of zero shows the empty text and hides the list, whether or not this is a
        // load-more.
        if (totalItems == 0) {
            rvStudyCourseCount.setVisibility(View.GONE);
            tvNoStudyCourseCount.setVisibility(View.VISIBLE);
        } else {
            tvNoStudyCourseCount.setVisibility(View.GONE);
            List<StudyCourseCount.DataBean.ItemsBean> items = dataBean.getItems();
            // Counts every page received, the first included, so the check against totalItems
            // covers all pages.
            totalCount = totalCount + items.size();
            LogUtils.d("isLoadMore:" + isLoadMore);
            if (isLoadMore) {
                adapter.addData(items);
                // A page shorter than pageSize means the server has no more, so load more ends.
                if (items.size() < pageSize ) {
                    adapter.loadMoreEnd(false);
                } else {
                    // A full page can still be the last one. For example, with a total of 20 the
                    // second page of 10 brings totalCount to 20 and ends loading.
                    if (totalCount >= totalItems) {
                        adapter.loadMoreEnd(false);
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
            } else {
                // A first page with no items, even when totalItems is above zero, falls back to
                // the empty view.
                if (items.size() == 0) {
                    rvStudyCourseCount.setVisibility(View.GONE);
                    tvNoStudyCourseCount.setVisibility(View.VISIBLE);
                } else {
                    tvNoStudyCourseCount.setVisibility(View.GONE);
                    rvStudyCourseCount.setVisibility(View.VISIBLE);
                    adapter.setNewData(items);
                    // Load more is enabled only if the first page holds fewer than the total. For
                    // example, 10 of 25 enables it and 8 of 8 disables it.
                    if (items.size() < totalItems) {
                        adapter.setEnableLoadMore(true);
                    }else {
                        adapter.setEnableLoadMore(false);
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves forward before the request; onLoadMoreFailed moves back on failure.
        pageIndex++;
        isLoadMore = true;

        courseCountParam.setPageIndex(pageIndex);
        getNewCourse();
    }

    @OnClick(R.id.iv_back_study_course_count)
    public void onViewClicked() {
        if (!BtnFastClickUtils.isFastClick()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Writes the matching "离开" row. second is the elapsed milliseconds since inTimeMills,
        // scaled by ArithUtil.div. lifeId uses the entry time in seconds, matching the enter row.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("学习课程数");
        pageTable.setPageId("64");
        pageTable.setIdentification("xuexikechengshu");
        pageTable.setClassName("StudyCourseCountActivity");
        pageTable.setPageParam("");
        // Takes the next shared counter value, just as the entry row did.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long timeMillis = System.currentTimeMillis();
        long stayTimeMills = timeMillis - inTimeMills;
        long leaveTimeStamp = timeMillis / 1000;
        pageTable.setTimestamp(leaveTimeStamp + "");
        pageTable.setSecond(ArithUtil.div(stayTimeMills, 1000.0, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(String.valueOf(MyApplication.accId) + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);

        // Cancels pending requests tagged with this activity so their callbacks do not touch a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);

    }
}
