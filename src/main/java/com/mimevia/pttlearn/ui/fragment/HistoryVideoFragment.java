/*
 * Shows a paged list of study history records of type 2 and lets the user open a record or delete
 * it with a long press. initData sets up the adapter, the HistoryParam request body and the click
 * handlers; each onResume reloads page 1, and onLoadMoreRequested asks for the following page.
 * When a response arrives, getHistoryVideo checks isLoadMore to either replace the rows or append
 * them, and it steps pageIndex back if a load-more fails. Deleting removes the row locally without
 * reloading. All requests carry the fragment as their tag, and onDestroy cancels them.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.HistoryParam;
import com.mimevia.pttlearn.bean.HistoryRecord;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.adapter.HistoryRvAdapter;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * Registered as the adapter's load-more listener, so reaching the list's end calls
 * onLoadMoreRequested.
 */
public class HistoryVideoFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Found in _onCreateView; after a first-page load either the list or the empty-state layout is
     * shown, never both.
     */
    RecyclerView rvHistoryVideo;
    LinearLayout lltNoDataHistoryVideo;
    private Context context;
    private HistoryRvAdapter adapter;
    /**
     * pageIndex is the 1-based page the next request asks for, pageSize is 20, and totalCount
     * counts the rows loaded since the last first-page load, which is checked against the server's
     * totalItems.
     */
    private int pageIndex, pageSize, totalCount;
    /**
     * One request body is shared by all list requests, so its page index must be updated before
     * each call to getHistoryVideo.
     */
    private HistoryParam historyParam;
    /**
     * True when the pending response belongs to a load-more, which decides between addData and
     * setNewData.
     */
    private boolean isLoadMore;
    /**
     * Read once in initData and sent as a header on every request.
     */
    private String token;

    public HistoryVideoFragment() {
        // Required empty public constructor
    }

    public static HistoryVideoFragment newInstance() {
        HistoryVideoFragment fragment = new HistoryVideoFragment();
        return fragment;
    }

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_history_video, container, false);
        rvHistoryVideo = view.findViewById(R.id.rv_history_video);
        lltNoDataHistoryVideo = view.findViewById(R.id.llt_no_data_history_video);
        // Used for the adapter, the stored token, intents and the delete dialog.
        context = getContext();
        return view;
    }

    @Override
    protected void initData() {
        rvHistoryVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created with no rows; the first page arrives through setNewData.
        adapter = new HistoryRvAdapter(null, context);
        rvHistoryVideo.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvHistoryVideo);
        historyParam = new HistoryParam();
        pageIndex = 1;
        pageSize = 20;
        historyParam.setPageIndex(pageIndex);
        historyParam.setPageSize(pageSize);
        HistoryParam.ParamBean param = new HistoryParam.ParamBean();
        // Type 2 is sent with every request from this list; the live history fragment posts type 3
        // to the same endpoint.
        param.setType(2);
        param.setKeyword("");
        historyParam.setParam(param);
        // An empty token is used when none is stored.
        token = SPUtils.getString(context, "TOKEN", "");

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getMerchandiseId must hold a decimal integer, or Integer.parseInt throws; the
                // parsed id and the name are passed to WatchVideoNewActivity.
                HistoryRecord.DataBean.ItemsBean itemsBean = (HistoryRecord.DataBean.ItemsBean) adapter.getItem(position);
                startActivity(new Intent(context, WatchVideoNewActivity.class)
                                .putExtra("merchandiseId", Integer.parseInt(itemsBean.getMerchandiseId()))
                                .putExtra("name", itemsBean.getMerchandiseName()));
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("你确定要删除这条历史记录吗?");
                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The record is looked up again at confirmation time, using the position
                        // from the long press.
                        HistoryRecord.DataBean.ItemsBean item = (HistoryRecord.DataBean.ItemsBean) adapter.getItem(position);
                        String logId = item.getLogId();
                        deleteHistoryVideo(logId, position);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after initData has built historyParam, and again each time the fragment comes back
        // to the foreground. Each reload starts again from the first page.
        pageIndex = 1;
        isLoadMore = false;
        // historyParam is what gets serialized, so the reset page index has to be copied into it.
        historyParam.setPageIndex(pageIndex);
        getHistoryVideo();
    }

    private void deleteHistoryVideo(String logId, final int position) {
        // The log id travels in the query string, and the token goes in a header.
        OkGo.<String>post("https://api.example:8021/api/Study/BH02?logId=" + logId)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("删除历史记录:" + response.body());
                            Gson gson = new Gson();
                            CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                if (code == 0) {
                                    // Only the local row is removed here; no reload follows, so
                                    // totalCount and pageIndex keep their values from before the
                                    // delete.
                                    adapter.remove(position);
                                    ToastUtils.showLong("删除该条记录成功");
                                } else if (code == 3) {
                                    ToastUtils.showLong(commonResponse.getMessage());
                                } else {
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("删除历史记录onError:" + response.body());
                    }
                });
    }


    /**
     * Posts historyParam as JSON, carrying the page index most recently set.
     */
    private void getHistoryVideo() {
        Gson gson = new Gson();
        // Built fresh on each call, so the request carries whichever page index was set last.
        String reqParams = gson.toJson(historyParam);
        LogUtils.d("获取视频历史记录的请求参数:" + reqParams);
        OkGo.<String>post("https://api.example:8021/api/Member/LastestStudyPageMore")
                .tag(this)
                .headers("token", token)
                .upJson(reqParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取历史记录:" + response.body());
                            Gson gson = new Gson();
                            HistoryRecord historyRecord = gson.fromJson(response.body(), HistoryRecord.class);
                            if (historyRecord != null) {
                                int code = historyRecord.getCode();
                                if (code == 0) {
                                    HistoryRecord.DataBean data = historyRecord.getData();
                                    if (data != null) {
                                        int totalItems = data.getTotalItems();
                                        List<HistoryRecord.DataBean.ItemsBean> items = data.getItems();
                                        LogUtils.d("isLoadMore:" + isLoadMore);
                                        // Load-more path: new rows go after the existing ones,
                                        // then the adapter is told whether to keep loading.
                                        if (isLoadMore) {
                                            totalCount += items.size();
                                            adapter.addData(items);
                                            // For totalItems 30: page 1 returns 20 rows and
                                            // enables load-more; page 2 returns 10, which is under
                                            // 20, so loadMoreEnd stops further requests.
                                            if (items.size() < pageSize) {//如果返回的数据个数小于每页请求数量则停止加载
                                                adapter.loadMoreEnd(false);
                                            } else if (totalCount >= totalItems) {
                                                adapter.loadMoreEnd(false);
                                            } else {
                                                adapter.loadMoreComplete();
                                            }
                                        } else {
                                            // A first-page load restarts the count from the rows
                                            // just received.
                                            totalCount = items.size();
                                            if (items.size() == 0) {
                                                rvHistoryVideo.setVisibility(View.GONE);
                                                lltNoDataHistoryVideo.setVisibility(View.VISIBLE);
                                            } else {
                                                lltNoDataHistoryVideo.setVisibility(View.GONE);
                                                rvHistoryVideo.setVisibility(View.VISIBLE);
                                                adapter.setNewData(items);
                                                // When page 1 already holds every record, load-more
                                                // stays off.
                                                if (items.size() < totalItems) {
                                                    adapter.setEnableLoadMore(true);
                                                } else {
                                                    adapter.setEnableLoadMore(false);
                                                }
                                            }
                                        }
                                    }
                                } else if (code == 3) {
                                    // Code 3 passes the server message to the re-login flow; other
                                    // non-zero codes show it and fail a load-more.
                                    ReLoginUtils.needReLogin(context, historyRecord.getMessage());
                                } else {
                                    ToastUtils.showLong(historyRecord.getMessage());
                                    if (isLoadMore) {
                                        // Reverses the increment from onLoadMoreRequested so a
                                        // retry asks for the same page: after a failure at page 2,
                                        // pageIndex is back at 1 and the next load-more asks for 2
                                        // again.
                                        pageIndex--;
                                        adapter.loadMoreFail();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取历史记录onError:" + response.body());
                        // Only load-more failures are rolled back; a failed first-page load leaves
                        // the current list unchanged.
                        if (isLoadMore) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending request tagged with this fragment so its callbacks cannot touch the
        // views after destruction.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request and lowered again by the failure paths in getHistoryVideo.
        pageIndex++;
        isLoadMore = true;
        historyParam.setPageIndex(pageIndex);
        getHistoryVideo();
    }
}
