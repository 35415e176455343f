/*
 * Loads the signed-in user's collected knowledge products from the server and lists them,
 * switching to a no-data label when there are none. initData sets the RecyclerView's layout
 * manager and starts a single POST request. Its callback parses the JSON into MyCollect and, from
 * the response code, shows the list, the no-data view, a re-login prompt or a toast. It also wires
 * item clicks to open WatchVideoNewActivity. Requests are tagged with the fragment so onDestroy
 * can cancel any still in flight.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.MyCollect;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.adapter.CollectKnowledgeProductRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class KnowledgeCollectFragment extends BaseFragment {
    /**
     * Both views are assigned in _onCreateView and toggled as a pair, so after a code-0 response
     * exactly one of them is visible.
     */
    RecyclerView rvKnowledgeProduct;
    TextView tvNoData;

    public static KnowledgeCollectFragment newInstance() {
        return new KnowledgeCollectFragment();
    }

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_knowledge_collect, container, false);
        rvKnowledgeProduct = (RecyclerView) rootView.findViewById(R.id.rv_knowlege_product_my_collect);
        tvNoData = (TextView) rootView.findViewById(R.id.tv_no_data_knowlege_product_my_collect);
        return rootView;
    }

    @Override
    protected void initData() {
        rvKnowledgeProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        getKnowledgeProduct();
    }

    private void getKnowledgeProduct() {
        // The stored token falls back to an empty string when none is saved, and the request is
        // still sent with that empty header.
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        // Tagging the request with this fragment is what lets onDestroy cancel it through OkGo's
        // cancelTag.
        OkGo.<String>post("https://api.learning.example:8021/api/Study/S054?type=1")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response that is not successful falls through with no change to the
                        // views.
                        if (response.isSuccessful()) {
                            LogUtils.d("获取收藏的知识产品:" + response.body());
                            MyCollect collect;
                            try {
                                // Malformed JSON is logged and the callback returns, leaving
                                // whichever view was visible before untouched.
                                collect = new Gson().fromJson(response.body(), MyCollect.class);
                            } catch (JsonParseException e) {
                                LogUtils.d("获取收藏的知识产品:" + e.getMessage());
                                return;
                            }
                            if (collect != null) {
                                int code = collect.getCode();
                                // Code 0 carries the list. Code 3 passes the server message to
                                // ReLoginUtils, and any other code shows that message as a long
                                // toast.
                                if (code == 0) {
                                    List<MyCollect.DataBean> data = collect.getData();
                                    // A null list and an empty list both count as no data.
                                    if (data != null && data.size() != 0) {
                                        rvKnowledgeProduct.setVisibility(View.VISIBLE);
                                        tvNoData.setVisibility(View.GONE);
                                        // A new adapter is built for every successful load rather
                                        // than updating an existing one.
                                        CollectKnowledgeProductRvAdapter knowledgeProductRvAdapter = new CollectKnowledgeProductRvAdapter(data, getContext());
                                        rvKnowledgeProduct.setAdapter(knowledgeProductRvAdapter);
                                        knowledgeProductRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                // BtnFastClickUtils.isFastClick filters out rapid
                                                // repeated taps so a burst of taps starts the
                                                // activity only once.
                                                if (!BtnFastClickUtils.isFastClick()) {
                                                    MyCollect.DataBean dataBean = (MyCollect.DataBean) adapter.getItem(position);
                                                    // The id arrives as a string and is parsed to int
                                                    // for the merchandiseId extra, so it must be a
                                                    // decimal integer or parseInt throws
                                                    // NumberFormatException.
                                                    startActivity(new Intent(getContext(), WatchVideoNewActivity.class)
                                                            .putExtra("merchandiseId", Integer.parseInt(dataBean.getId()))
                                                            .putExtra("logo", dataBean.getLogo())
                                                            .putExtra("name", dataBean.getName()));

                                                }
                                            }
                                        });
                                    } else {
                                        tvNoData.setVisibility(View.VISIBLE);
                                        rvKnowledgeProduct.setVisibility(View.GONE);
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(getContext(), collect.getMessage());
                                } else {
                                    ToastUtils.showLong(collect.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors are only logged, so neither the list nor the no-data label is
                        // switched on.
                        LogUtils.d("获取收藏的知识产品onError:" + response.body());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending under this fragment's tag.
        OkGo.getInstance().cancelTag(this);
    }
}
