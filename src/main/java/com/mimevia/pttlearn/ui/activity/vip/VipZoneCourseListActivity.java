/*
 * Shows a paged list of VIP-zone courses for one tag passed in the Intent, and opens the video
 * screen for a tapped item. initData writes an entry row to the page-event table and builds the
 * request body and the adapter. getCourseList then posts the current page as JSON with the stored
 * token. dealCourseData either replaces the list (first page) or appends to it (load-more).
 * onLoadMoreRequested advances pageIndex before each further request, failures step it back, and
 * onDestroy writes a matching leave row and cancels requests tagged with this activity.
 */
package com.mimevia.pttlearn.ui.activity.vip;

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
import com.mimevia.pttlearn.bean.VipZoneCourse;
import com.mimevia.pttlearn.bean.VipZoneCourseListParam;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.adapter.VipZoneCourseListRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.List;

/**
 * Registered with the adapter as its load-more listener, so the adapter calls onLoadMoreRequested
 * when it wants the next page while load-more is enabled.
 */
public class VipZoneCourseListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title_vip_zone_course_list)
    TextView tvTitleVipZoneCourseList;
    @BindView(R.id.rv_vip_zone_course_list)
    RecyclerView rvVipZoneCourseList;
    private VipZoneCourseListRvAdapter adapter;
    /**
     * Read from SPUtils under "TOKEN", with an empty string when none is stored, and sent as the
     * token header on every request.
     */
    private String token;
    /**
     * One request body reused for every page; only its page index changes between calls.
     */
    private VipZoneCourseListParam param;
    private int pageSize;
    /**
     * 1-based page to fetch; incremented before a load-more request and decremented when that
     * request fails.
     */
    private int pageIndex;
    /**
     * Set to true on the first load-more and never cleared, so from then on each response is
     * appended rather than replacing the list.
     */
    private boolean isLoadMore;
    /**
     * Number of items shown so far, compared with the server's totalItems to decide when paging
     * ends.
     */
    private int totalCount;
    /**
     * Entry time in ms; the stay length is measured from it, and its whole-second value forms the
     * lifeId shared by the entry and leave rows.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_zone_course_list);
        ButterKnife.bind(this);
        initImmersionBar();
        // initData must run first, because it creates param and adapter, which getCourseList and
        // its callback use.
        initData();
        getCourseList();
    }

    private void initData() {

        inTimeMills = System.currentTimeMillis();
        //插入进入当前页面的事件
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("视频列表");//页面名称
        pageTable.setPageId("38");//页面ID, 需要保证唯一
        pageTable.setIdentification("vipcourse");//页面标识
        pageTable.setClassName("VipZoneCourseListActivity");//页面对应类名
        // Entry and leave rows both take the current value of this shared counter and bump it, so
        // rows from all screens are ordered by it.
        pageTable.setPageIndex(MyApplication.pageIndex + "");//页面进出顺序
        MyApplication.pageIndex++;//页面进出顺序自增1
        pageTable.setPageParam("");//页面参数
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp(inTimeMills / 1000 + "");//进入和离开时间戳用于计算本页总耗时时间
        pageTable.setSecond("0");//时间差
        pageTable.setRemark("");//备注信息
        // The lifeId pairs this row with the leave row written in onDestroy; e.g. entering at
        // 5000123 ms gives accId followed by -5000.
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);

        Intent intent = getIntent();
        String tagId = intent.getStringExtra("tagId");
        String tagName = intent.getStringExtra("tagName");
        // Defaults to false when the caller sets no extra, and is only forwarded to the adapter.
        boolean needPercent = intent.getBooleanExtra("needPercent", false);//是否需要展示完成的百分比
        tvTitleVipZoneCourseList.setText(tagName);

        rvVipZoneCourseList.setLayoutManager(new LinearLayoutManager(this));
        token = SPUtils.getString(this, "TOKEN", "");

        pageSize = 20;
        pageIndex = 1;
        param = new VipZoneCourseListParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageIndex);
        VipZoneCourseListParam.ParamBean paramBean = new VipZoneCourseListParam.ParamBean();
        paramBean.setTagId(tagId);
        param.setParam(paramBean);
        // The adapter starts with no data; the first successful response fills it through
        // setNewData.
        adapter = new VipZoneCourseListRvAdapter(null, VipZoneCourseListActivity.this, needPercent);
        rvVipZoneCourseList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvVipZoneCourseList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click is ignored when BtnFastClickUtils reports a fast click.
                if(!BtnFastClickUtils.isFastClick()) {
                    VipZoneCourse.DataBean.ItemsBean itemsBean = (VipZoneCourse.DataBean.ItemsBean) adapter.getItem(position);
                    Intent intent = new Intent(VipZoneCourseListActivity.this, WatchVideoNewActivity.class);
                    intent.putExtra("merchandiseId",itemsBean.getMerchandiseId());
                    intent.putExtra("logo",itemsBean.getMerchandiseLogo());
                    intent.putExtra("name",itemsBean.getMerchandiseName());
                    startActivity(intent);
                }
            }
        });
    }

    private void getCourseList() {

        // The field is copied into the body on each call because onLoadMoreRequested and the
        // failure paths change pageIndex, not param.
        param.setPageIndex(pageIndex);
        // The callback captures this same Gson instance to parse the reply.
        final Gson gson = new Gson();
        final String s = gson.toJson(param);
        LogUtils.d("VipZoneCourseListActivity加载更多的请求参数：" + s);
        // Tagging the call with this activity lets onDestroy cancel it through cancelTag.
        OkGo.<String>post("https://api.learning-service.example:8021/api/Member/MemberMerchandiseInfoDetail")
                .tag(this)
                .headers("token", token)
                .upJson(s)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("VipZoneCourseListActivity会员专区根据标签获取课程:" + response.body());
                            VipZoneCourse vipZoneCourse = gson.fromJson(response.body(), VipZoneCourse.class);
                            if (vipZoneCourse != null) {
                                int code = vipZoneCourse.getCode();
                                // Code 0 is success, 3 sends the user to log in again, and any
                                // other code shows the server message.
                                if (code == 0) {
                                    VipZoneCourse.DataBean data = vipZoneCourse.getData();
                                    if (data != null) {
                                        dealCourseData(data);
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(VipZoneCourseListActivity.this, vipZoneCourse.getMessage());
                                } else {
                                    // This rolls back the page a failed load-more asked for and
                                    // marks the load failed, so the next load-more requests that
                                    // page again.
                                    if (isLoadMore) {
                                        pageIndex--;
                                        adapter.loadMoreFail();
                                    }
                                    ToastUtils.showLong(vipZoneCourse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("会员专区根据标签获取课程onError:" + response.body());
                        // On a network error during load-more, pageIndex steps back the same way,
                        // so the page can be requested again.
                        if (isLoadMore) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * With pageSize 20 and totalItems 45: first page 20 items, 20 < 45 so load-more is on; second
     * page 20, totalCount 40, not short and 40 < 45 so loadMoreComplete; third page 5 < 20 so
     * loadMoreEnd. With totalItems 40, the second page already reaches 40 >= 40 and ends.
     */
    private void dealCourseData(VipZoneCourse.DataBean data) {
        int totalItems = data.getTotalItems();
        List<VipZoneCourse.DataBean.ItemsBean> items = data.getItems();
        LogUtils.d("isLoadMore:" + isLoadMore);
        if (isLoadMore) {
            totalCount += items.size();
            adapter.addData(items);
            // A page shorter than pageSize ends paging whatever totalItems says.
            if (items.size() < pageSize) {
                adapter.loadMoreEnd(false);
            } else {
                if (totalCount >= totalItems) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            totalCount = items.size();
            // An empty first page hides the list instead of showing an empty adapter.
            if (items.size() == 0) {
                rvVipZoneCourseList.setVisibility(View.GONE);
            } else {
                rvVipZoneCourseList.setVisibility(View.VISIBLE);
                adapter.setNewData(items);
                // Load-more stays on only if the first page did not already hold every item.
                if (items.size() < totalItems) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex is advanced first so getCourseList requests the next page.
        pageIndex++;
        isLoadMore = true;
        getCourseList();
    }

    @OnClick(R.id.iv_back_vip_zone_course_list)
    public void onViewClicked() {
        if (!BtnFastClickUtils.isFastClick()) {
            finish();
        }
    }

    // 处理页面停留时长
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //插入离开当前页面的事件
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        // The leave row repeats the entry row's page fields so the two can be matched by lifeId.
        PageTable pageTable = new PageTable();
        pageTable.setPageName("视频列表");//页面名称
        pageTable.setPageId("38");//页面ID, 需要保证唯一
        pageTable.setIdentification("vipcourse");//页面标识
        pageTable.setClassName("VipZoneCourseListActivity");//页面对应类名
        pageTable.setPageParam("");//页面参数
        pageTable.setPageIndex(MyApplication.pageIndex + "");//页面进出顺序
        MyApplication.pageIndex++;//页面进出顺序自增1
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");

        // Both times are in ms; e.g. entering at 5000123 and leaving at 5012468 gives timeMs
        // 12345, while the row's timestamp is the leave second 5012.
        long currentTimeMillis = System.currentTimeMillis();
        long timeMs = currentTimeMillis - inTimeMills;
        long second = currentTimeMillis / 1000;

        pageTable.setTimestamp(second + "");//进入和离开时间戳用于计算本页总耗时时间
        // The elapsed seconds come from ArithUtil.div on timeMs and 1000.0 with 3 as its last
        // argument, in place of the 0 written on entry.
        pageTable.setSecond(ArithUtil.div(timeMs, 1000.0, 3) + "");//时间差
        pageTable.setRemark("");//备注信息
        // Built from the entry second, so it equals the entry row's lifeId.
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);
        // This cancels any request still pending that getCourseList tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }
}
