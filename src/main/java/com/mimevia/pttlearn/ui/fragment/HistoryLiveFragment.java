/*
 * Shows a paged list of study history records of type 3 and lets the user open or delete them.
 * initData builds the adapter, the single HistoryParam request body and the click handlers;
 * onResume then loads page 1, and the adapter's load-more callback, onLoadMoreRequested, raises
 * pageIndex and loads the next page. When a response arrives, getHistoryLive reads the isLoadMore
 * flag to decide whether to replace the list or append to it, and it steps pageIndex back when a
 * load-more fails. A confirmed long press deletes one record and then reloads from page 1. Every
 * request is tagged with the fragment so that onDestroy can cancel it.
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
 * Implements the adapter's load-more listener, so scrolling to the end of the list calls
 * onLoadMoreRequested.
 */
public class HistoryLiveFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bound in _onCreateView; the list and the empty-state layout are toggled so that only one of
     * them is visible after a first-page load.
     */
    RecyclerView rvHistoryLive;
    LinearLayout lltNoDataHistoryLive;
    private HistoryRvAdapter adapter;
    private Context context;
    /**
     * pageIndex is the 1-based page sent the next time historyParam is posted, pageSize is set to
     * 20 in initData, and totalCount counts the rows loaded since the last first-page load so it
     * can be compared with the server's totalItems.
     */
    private int pageIndex, pageSize, totalCount;
    /**
     * One request body is reused for every list request, and only its page index changes after
     * initData, so it must exist before onResume runs.
     */
    private HistoryParam historyParam;
    /**
     * Set before each list request and read again when the response arrives, to choose between
     * appending rows and replacing them.
     */
    private boolean isLoadMore;
    /**
     * Read once in initData and sent as the token header on every request.
     */
    private String token;

    public HistoryLiveFragment() {
        // Required empty public constructor
    }

    public static HistoryLiveFragment newInstance() {
        HistoryLiveFragment fragment = new HistoryLiveFragment();
        return fragment;
    }

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_history_live, container, false);
        rvHistoryLive = view.findViewById(R.id.rv_history_live);
        lltNoDataHistoryLive = view.findViewById(R.id.llt_no_data_history_live);
        // Kept for the adapter, the SPUtils lookup, intents and dialogs.
        context = getContext();
        return view;
    }

    @Override
    protected void initData() {
        rvHistoryLive.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows; the first successful load fills it through setNewData.
        adapter = new HistoryRvAdapter(null, context);
        rvHistoryLive.setAdapter(adapter);
        historyParam = new HistoryParam();
        pageIndex = 1;
        pageSize = 20;
        historyParam.setPageIndex(pageIndex);
        historyParam.setPageSize(pageSize);
        HistoryParam.ParamBean param = new HistoryParam.ParamBean();
        // Type 3 goes with every request from this list; the video history fragment posts type 2
        // to the same endpoint.
        param.setType(3);
        param.setKeyword("");
        historyParam.setParam(param);
        // Falls back to an empty token when none is stored.
        token = SPUtils.getString(context, "TOKEN", "");

        adapter.setOnLoadMoreListener(this, rvHistoryLive);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The merchandise id arrives as a string and must parse as a decimal int, or
                // Integer.parseInt throws; the id and the name become the extras for
                // WatchVideoNewActivity.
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
                        // The item is read when the user confirms, at the position captured on the
                        // long press.
                        HistoryRecord.DataBean.ItemsBean item = (HistoryRecord.DataBean.ItemsBean) adapter.getItem(position);
                        String logId = item.getLogId();
                        // The position is passed along so the success callback can remove that
                        // same row.
                        deleteHistoryVideo(logId, position);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                // Returning true consumes the long press, so no click is delivered for it.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after initData has built historyParam, and again every time the fragment returns to
        // the foreground. Each reload starts again from the first page.
        pageIndex = 1;
        isLoadMore = false;
        // The request body is serialized from historyParam, not from the field, so the reset page
        // must be written into it.
        historyParam.setPageIndex(pageIndex);
        getHistoryLive();
    }

    private void deleteHistoryVideo(String logId, final int position) {
        // Deletes one record by its log id, sent in the query string. Only when the server answers
        // code 0 is the row removed and the list reloaded from the first page, as the server's
        // pages have shifted; any other code just shows the server's message, and network errors
        // are only logged.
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
                                    // Removes the row at the long-pressed position first; the
                                    // reload below then replaces the whole list with fresh page-1
                                    // data.
                                    adapter.remove(position);
                                    ToastUtils.showLong("删除该条记录成功");
                                    pageIndex = 1;
                                    isLoadMore = false;
                                    historyParam.setPageIndex(pageIndex);
                                    getHistoryLive();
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
     * Posts historyParam as JSON, so the request carries whatever page index was last set.
     */
    private void getHistoryLive() {
        Gson gson = new Gson();
        // Serialized again on each call, so the page index set just before the call is the one
        // that is sent.
        String reqParams = gson.toJson(historyParam);
        LogUtils.d("获取直播历史记录的请求参数:" + reqParams);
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
                                        // Append path: the rows are added after the existing ones
                                        // and the adapter is told whether more pages remain.
                                        if (isLoadMore) {
                                            totalCount += items.size();
                                            adapter.addData(items);
                                            // With totalItems 45: page 1 gives 20 rows and enables
                                            // load-more; page 2 adds 20 (totalCount 40 < 45), so
                                            // loading continues; page 3 adds 5, which is under 20,
                                            // so loadMoreEnd stops it.
                                            if (items.size() < pageSize) {//如果返回的数据个数小于每页请求数量则停止加载
                                                adapter.loadMoreEnd(false);
                                            } else if (totalCount >= totalItems) {
                                                adapter.loadMoreEnd(false);
                                            } else {
                                                adapter.loadMoreComplete();
                                            }
                                        } else {
                                            // A first-page load resets the running count to the
                                            // rows just received.
                                            totalCount = items.size();
                                            if (items.size() == 0) {
                                                rvHistoryLive.setVisibility(View.GONE);
                                                lltNoDataHistoryLive.setVisibility(View.VISIBLE);
                                            } else {
                                                lltNoDataHistoryLive.setVisibility(View.GONE);
                                                rvHistoryLive.setVisibility(View.VISIBLE);
                                                adapter.setNewData(items);
                                                // If page 1 already holds every record, for example
                                                // 12 of 12, load-more is turned off so no empty
                                                // second page is requested.
                                                if (items.size() < totalItems) {
                                                    adapter.setEnableLoadMore(true);
                                                } else {
                                                    adapter.setEnableLoadMore(false);
                                                }
                                            }
                                        }
                                    }
                                } else if (code == 3) {
                                    // Code 3 hands the server message to the re-login flow; other
                                    // non-zero codes show it and fail a load-more.
                                    ReLoginUtils.needReLogin(context, historyRecord.getMessage());
                                } else {
                                    ToastUtils.showLong(historyRecord.getMessage());
                                    if (isLoadMore) {
                                        // Undoes the increment from onLoadMoreRequested, so a
                                        // retry asks for the same page again: a failure at page 3
                                        // leaves pageIndex at 2, and the next load-more requests
                                        // 3.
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
                        // Only a failed load-more is rolled back; a failed first-page load leaves
                        // the current list and views as they were.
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
        // Cancels every request tagged with this fragment, so no callback touches the adapter or
        // views after destruction.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request and undone by the failure paths in getHistoryLive.
        pageIndex++;
        isLoadMore = true;
        historyParam.setPageIndex(pageIndex);
        getHistoryLive();
    }

}
