/*
 * Lists practice videos from a paged POST endpoint, filtered by a keyword and sorted by one of
 * three radio buttons. Any change of keyword or sort resets to page 1 and replaces the list.
 * Scrolling to the end asks for the next page and appends it. actualOperationParam and paramBean
 * are changed in place and serialized on every request, together with pageIndex and isLoadMore.
 * requestSeq lets only the latest response change the screen, and pending requests are cancelled
 * by tag in onDestroy.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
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
import com.mimevia.pttlearn.bean.ActualOperationParam;
import com.mimevia.pttlearn.bean.NewExerciseVideo;
import com.mimevia.pttlearn.ui.adapter.NewNewExerciseVideoRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class SearchExerciseVideoActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.et_search_actual_operation)
    EditText etSearchActualOperation;
    @BindView(R.id.rb_positive_sequence_search_exercise_video)
    RadioButton rbPositiveSequence;
    @BindView(R.id.rb_inverted_order_search_exercise_video)
    RadioButton rbInvertedOrder;
    @BindView(R.id.rb_accoding_heat_search_exercise_video)
    RadioButton rbAcoordingHead;
    @BindView(R.id.rv_course_actual_operation)
    RecyclerView rvCourseActualOperation;
    @BindView(R.id.tv_no_data_actual_operation)
    TextView tvNoDataActualOperation;

    /**
     * Read once in initData and sent as the "token" header on every request.
     */
    private String token;

    /**
     * 1 is set by rbInvertedOrder, 2 by rbPositiveSequence and 3 by rbAcoordingHead, and it is
     * copied into paramBean's order type.
     */
    private int sortType;
    /**
     * Starts at 1. Every change is followed by setPageIndex, so the serialized request always
     * carries this value.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Number of items shown so far. It is compared with the server's totalItems to decide whether
     * more pages exist.
     */
    private int totalCount;

    private ActualOperationParam actualOperationParam;
    private ActualOperationParam.ParamBean paramBean;

    private NewNewExerciseVideoRvAdapter adapter;
    /**
     * Read when a response arrives, not when the request is sent. True appends the page; false
     * replaces the list.
     */
    private boolean isLoadMore;
    /**
     * Incremented for every request. Only the response of the latest request is applied.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_exercise_video);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        // Stored under the "TOKEN" key, with an empty default when nothing is saved.
        token = SPUtils.getString(this, "TOKEN", "");

        actualOperationParam = new ActualOperationParam();
        actualOperationParam.setPageIndex(pageIndex);
        actualOperationParam.setPageSize(pageSize);

        paramBean = new ActualOperationParam.ParamBean();
        // Sort 1 matches rbInvertedOrder, which is checked a few lines below.
        sortType = 1;
        paramBean.setOrderType(sortType);
        paramBean.setKeyword("");

        rvCourseActualOperation.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no items; the first successful response fills it through setNewData.
        adapter = new NewNewExerciseVideoRvAdapter(null, this);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end while
        // load-more is enabled.
        adapter.setOnLoadMoreListener(this, rvCourseActualOperation);
        rvCourseActualOperation.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every adapter item is an ItemsBean. The chosen video's id, logo
                // and name go along as extras.
                NewExerciseVideo.DataBean.ItemsBean itemsBean = (NewExerciseVideo.DataBean.ItemsBean) adapter.getItem(position);
                Intent intent = new Intent(SearchExerciseVideoActivity.this, WatchVideoNewActivity.class);
                intent.putExtra("merchandiseId", itemsBean.getMerchandiseId());
                intent.putExtra("logo", itemsBean.getMerchandiseLogo());
                intent.putExtra("name", itemsBean.getMerchandiseName());
                startActivity(intent);
            }
        });

        // This is checked before any listener is attached, so it sends nothing. The explicit call
        // below loads the first page.
        rbInvertedOrder.setChecked(true);
        getActualOperation();

        rbInvertedOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Acting only when isChecked is true means a button becoming unchecked sends no
                // request.
                if (isChecked) {
                    sortType = 1;
                    paramBean.setOrderType(sortType);
                    pageIndex = 1;
                    actualOperationParam.setPageIndex(pageIndex);
                    isLoadMore = false;
                    getActualOperation();
                }
            }
        });

        rbPositiveSequence.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    sortType = 2;
                    paramBean.setOrderType(sortType);
                    pageIndex = 1;
                    actualOperationParam.setPageIndex(pageIndex);
                    isLoadMore = false;
                    getActualOperation();
                }
            }
        });

        rbAcoordingHead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    sortType = 3;
                    paramBean.setOrderType(sortType);
                    pageIndex = 1;
                    actualOperationParam.setPageIndex(pageIndex);
                    isLoadMore = false;
                    getActualOperation();
                }
            }
        });

        etSearchActualOperation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke sends a request, and requestSeq makes
                // only the last one's response count. The keyword is sent untrimmed.
                String searchContent = s.toString();
                paramBean.setKeyword(searchContent);
                isLoadMore = false;
                pageIndex = 1;
                actualOperationParam.setPageIndex(pageIndex);
                getActualOperation();
            }
        });
    }

    private void getActualOperation() {
        // Reattached on every call so that the current keyword and order go into the JSON.
        actualOperationParam.setParam(paramBean);
        Gson gson = new Gson();
        String params = gson.toJson(actualOperationParam);
        LogUtils.d("获取最新实操视频的参数:" + params);
        // Each request takes the next number. The callbacks compare it with requestSeq to spot
        // superseded responses.
        final int seq = ++requestSeq;
        // Tagging with the activity lets cancelTag in onDestroy drop any request still running.
        OkGo.<String>post("https://learn.example:8021/api/Member/PracticeNewVideo")
                .tag(this)
                .headers("token", token)
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Example: typing "a" and then "ab" sends requests 1 and 2. If response 1
                        // arrives after request 2 has gone out, requestSeq is 2 and response 1 is
                        // dropped.
                        if (seq != requestSeq) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            LogUtils.d("获取最新实操视频成功:" + response.body());
                            NewExerciseVideo exerciseVideo = gson.fromJson(response.body(), NewExerciseVideo.class);
                            if (exerciseVideo != null) {
                                int code = exerciseVideo.getCode();
                                // Code 0 is success. Code 3 is logged, and other codes show the
                                // server message; both fail a pending load-more. A non-successful
                                // response or unparsable body leaves the list unchanged.
                                if (code == 0) {
                                    NewExerciseVideo.DataBean dataBean = exerciseVideo.getData();
                                    if (dataBean != null) {
                                        int totalItems = dataBean.getTotalItems();
                                        List<NewExerciseVideo.DataBean.ItemsBean> itemsBeanList = dataBean.getItems();
                                        LogUtils.d("isLoadMore:" + isLoadMore);
                                        if (isLoadMore) {
                                            // Example with 20 per page and 45 in total: page 1
                                            // gives 20, and load-more stays on. Page 2 brings the
                                            // count to 40, below 45, so loadMoreComplete runs.
                                            // Page 3 returns 5, fewer than 20, so loadMoreEnd
                                            // runs.
                                            SearchExerciseVideoActivity.this.totalCount += itemsBeanList.size();
                                            adapter.addData(itemsBeanList);
                                            if (itemsBeanList.size() < pageSize) {
                                                // A page shorter than pageSize means the server has
                                                // no more. The false argument keeps the end footer
                                                // visible.
                                                adapter.loadMoreEnd(false);
                                            } else {
                                                if (SearchExerciseVideoActivity.this.totalCount >= totalItems) {
                                                    adapter.loadMoreEnd(false);
                                                } else {
                                                    adapter.loadMoreComplete();
                                                }
                                            }
                                        } else {
                                            // A fresh search restarts the shown count at the first
                                            // page's size.
                                            SearchExerciseVideoActivity.this.totalCount = itemsBeanList.size();
                                            // An empty result hides the list and shows the no-data
                                            // text. The adapter keeps its old items behind the
                                            // hidden list.
                                            if (itemsBeanList.size() == 0) {
                                                //没有数据
                                                rvCourseActualOperation.setVisibility(View.GONE);
                                                tvNoDataActualOperation.setVisibility(View.VISIBLE);
                                            } else {
                                                //有数据
                                                tvNoDataActualOperation.setVisibility(View.GONE);
                                                rvCourseActualOperation.setVisibility(View.VISIBLE);
                                                adapter.setNewData(itemsBeanList);
                                                // Load-more is enabled only when the first page
                                                // holds fewer items than the server's total.
                                                if (itemsBeanList.size() < totalItems) {
                                                    adapter.setEnableLoadMore(true);
                                                } else {
                                                    adapter.setEnableLoadMore(false);
                                                }
                                            }
                                        }
                                    } else {
                                        // A response with no data object is shown the same way as
                                        // an empty list.
                                        rvCourseActualOperation.setVisibility(View.GONE);
                                        tvNoDataActualOperation.setVisibility(View.VISIBLE);
                                    }
                                } else if (code == 3) {
                                    LogUtils.d("获取最新实操视频:" + exerciseVideo.getMessage());
                                    if (isLoadMore) {
                                        loadMoreFailed();
                                    }
                                } else {
                                    ToastUtils.showLong(exerciseVideo.getMessage());
                                    if (isLoadMore) {
                                        loadMoreFailed();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Logged, and a pending load-more is reported as failed. The adapter
                        // data is not changed.
                        super.onError(response);
                        LogUtils.d("获取最新实操视频onError:" + response.body());
                        // Only the latest request may undo the page increment, so a stale error
                        // does not move pageIndex.
                        if (seq == requestSeq && isLoadMore) {
                            loadMoreFailed();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page with the current keyword and sort. Responses are told apart
        // through isLoadMore, and superseded responses are ignored.
        pageIndex++;
        isLoadMore = true;
        actualOperationParam.setPageIndex(pageIndex);
        getActualOperation();
    }

    /**
     * Steps pageIndex back so a retry asks for the same page, and puts the adapter's footer into
     * its failed state.
     */
    private void loadMoreFailed() {
        pageIndex--;
        actualOperationParam.setPageIndex(pageIndex);
        adapter.loadMoreFail();
    }

    @OnClick(R.id.iv_back_actual_operation)
    public void onViewClicked(View view) {
        // Any click is ignored while BtnFastClickUtils.isFastClick returns true.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_actual_operation:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback touches views after
        // destroy.
        OkGo.getInstance().cancelTag(this);
    }
}
