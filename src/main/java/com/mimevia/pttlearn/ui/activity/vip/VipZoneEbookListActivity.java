/*
 * Shows a paged list of VIP-zone e-books for one tag passed in the Intent and opens the e-book
 * detail screen for a tapped item. It reuses the course list's request parameter type and view
 * IDs, and it pages the same way. getEbookList posts the current page as JSON with the stored
 * token, dealCourseData replaces or appends the items, and onLoadMoreRequested advances pageIndex.
 * initData sets up paging and fetches only when a token is stored; otherwise it asks the user to
 * log in and leaves param and adapter unset.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.VipZoneCourseListParam;
import com.mimevia.pttlearn.bean.VipZoneEbook;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.VipZoneEbookListRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class VipZoneEbookListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title_vip_zone_course_list)
    TextView tvTitleVipZoneEbookList;
    @BindView(R.id.rv_vip_zone_course_list)
    RecyclerView rvVipZoneEbookList;
    private VipZoneEbookListRvAdapter adapter;
    private String token;
    private VipZoneCourseListParam param;
    private int pageSize;
    /**
     * 1-based page to fetch; onLoadMoreRequested increments it and onError steps it back.
     */
    private int pageIndex;
    /**
     * Only ever set to true, on the first load-more; after that every response is appended.
     */
    private boolean isLoadMore;
    /**
     * Items shown so far, compared with totalItems to end paging.
     */
    private int totalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_zone_ebook_list);
        ButterKnife.bind(this);
        initImmersionBar();
        // There is no separate fetch here, because initData starts the first request itself once
        // the token check passes.
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        String tagId = intent.getStringExtra("tagId");
        String tagName = intent.getStringExtra("tagName");
        tvTitleVipZoneEbookList.setText(tagName);

        rvVipZoneEbookList.setLayoutManager(new LinearLayoutManager(this));
        token = SPUtils.getString(this, "TOKEN", "");

        // With no token, nothing is created, so param and adapter stay null and no request is
        // made.
        if (!TextUtils.isEmpty(token)) {
            pageSize = 20;
            pageIndex = 1;
            param = new VipZoneCourseListParam();
            param.setPageSize(pageSize);
            param.setPageIndex(pageIndex);
            VipZoneCourseListParam.ParamBean paramBean = new VipZoneCourseListParam.ParamBean();
            paramBean.setTagId(tagId);
            param.setParam(paramBean);
            adapter = new VipZoneEbookListRvAdapter(null, VipZoneEbookListActivity.this);
            rvVipZoneEbookList.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this, rvVipZoneEbookList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(!BtnFastClickUtils.isFastClick()) {
                        VipZoneEbook.DataBean.ItemsBean itemsBean = (VipZoneEbook.DataBean.ItemsBean) adapter.getItem(position);
                        Intent intent = new Intent(VipZoneEbookListActivity.this, EbookDetailActivityNew.class);
                        // Only the e-book ID is passed to the detail screen.
                        intent.putExtra("ebookId",itemsBean.getEBookId());
                        startActivity(intent);
                    }
                }
            });
            getEbookList();
        } else {
            ReLoginUtils.needReLogin(this, "请登录");
        }
    }

    private void getEbookList() {

        // The page index is copied into the reused body on each call, because only the field
        // changes between pages.
        param.setPageIndex(pageIndex);
        final Gson gson = new Gson();
        final String s = gson.toJson(param);
        LogUtils.d("获取电子书列表的请求参数:" + s);
        // Tagged with this activity so onDestroy can cancel it.
        OkGo.<String>post("https://api.learning-service.example:8021/api/Member/EBookListMore")
                .tag(this)
                .headers("token", token)
                .upJson(s)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("会员专区根据标签获取电子书:" + response.body());
                            VipZoneEbook vipZoneCourse = gson.fromJson(response.body(), VipZoneEbook.class);
                            if (vipZoneCourse != null) {
                                int code = vipZoneCourse.getCode();
                                // Code 0 is success and 3 forces a new login; any other code only
                                // shows the server message.
                                if (code == 0) {
                                    VipZoneEbook.DataBean data = vipZoneCourse.getData();
                                    if (data != null) {
                                        dealCourseData(data);
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(VipZoneEbookListActivity.this, vipZoneCourse.getMessage());
                                } else {
                                    ToastUtils.showLong(vipZoneCourse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("会员专区根据标签获取电子书onError:" + response.body());
                        // On a network error during load-more, the page steps back and the load is
                        // marked failed, so the next load-more asks for the same page.
                        if (isLoadMore) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * The paging rules match the course list; e.g. with pageSize 20 and totalItems 30, the first
     * page of 20 < 30 turns load-more on, and a second page of 10 is short, so loadMoreEnd.
     */
    private void dealCourseData(VipZoneEbook.DataBean data) {
        int totalItems = data.getTotalItems();
        List<VipZoneEbook.DataBean.ItemsBean> items = data.getItems();
        LogUtils.d("isLoadMore:" + isLoadMore);
        if (isLoadMore) {
            totalCount += items.size();
            adapter.addData(items);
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
            // An empty first page hides the list.
            if (items.size() == 0) {
                rvVipZoneEbookList.setVisibility(View.GONE);
            } else {
                rvVipZoneEbookList.setVisibility(View.VISIBLE);
                adapter.setNewData(items);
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
        // pageIndex is advanced before fetching, so the request asks for the next page.
        pageIndex++;
        isLoadMore = true;
        getEbookList();
    }

    @OnClick(R.id.iv_back_vip_zone_course_list)
    public void onViewClicked() {
        if (!BtnFastClickUtils.isFastClick()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels pending requests tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }
}
