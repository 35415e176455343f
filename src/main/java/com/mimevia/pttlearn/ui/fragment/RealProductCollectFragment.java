/*
 * Shows a vertical list of items fetched for the saved token by one POST request, or a no-data
 * label when there are none. _onCreateView binds the list and the label. initData then sets a
 * LinearLayoutManager and starts the request. The reply is parsed with Gson, and its code decides
 * between filling the list, asking the user to log in again, or showing the server message.
 * Tapping an entry opens WatchVideoNewActivity with that entry's id, logo and name. The request is
 * tagged with this fragment so that onDestroy can cancel it by the same tag.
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
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class RealProductCollectFragment extends BaseFragment {

    RecyclerView rvRealProduct;
    TextView tvNoData;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_real_product_collect, container, false);
        rvRealProduct = view.findViewById(R.id.rv_real_product_collect);
        tvNoData = view.findViewById(R.id.tv_no_data_real_product_collect);
        return view;
    }

    public static RealProductCollectFragment newInstance() {
        return new RealProductCollectFragment();
    }

    @Override
    protected void initData() {
        // initData dereferences rvRealProduct, so it must run after _onCreateView has bound the
        // views.
        rvRealProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        getKnowledgeProduct();
    }

    private void getKnowledgeProduct() {
        // Falls back to an empty string when nothing is stored under TOKEN, and the header is
        // still sent with that value.
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        // Tagging the call with this fragment is what lets onDestroy find and cancel it.
        OkGo.<String>post("https://api.learn.example:8021/api/Study/S054?type=2")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取收藏的实物产品:" + response.body());
                            MyCollect myCollect;
                            // A body that Gson cannot parse is logged and dropped, and the list
                            // and label keep the visibility they had.
                            try {
                                myCollect = new Gson().fromJson(response.body(), MyCollect.class);
                            } catch (JsonParseException e) {
                                LogUtils.d("获取收藏的实物产品:" + e.getMessage());
                                return;
                            }
                            if (myCollect != null) {
                                int code = myCollect.getCode();
                                // Code 0 carries the list. Code 3 hands the server message to
                                // ReLoginUtils, and any other code shows that message as a long
                                // toast.
                                switch (code) {
                                    case 0:
                                        List<MyCollect.DataBean> data = myCollect.getData();
                                        // A null list and an empty list are treated the same: the
                                        // label is shown and the list hidden. Otherwise a new
                                        // adapter replaces any earlier one.
                                        if (data != null && data.size() != 0) {
                                            rvRealProduct.setVisibility(View.VISIBLE);
                                            tvNoData.setVisibility(View.GONE);
                                            CollectKnowledgeProductRvAdapter realProductCollectRvAdapter = new CollectKnowledgeProductRvAdapter(data, getContext());
                                            rvRealProduct.setAdapter(realProductCollectRvAdapter);
                                            realProductCollectRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    MyCollect.DataBean item = (MyCollect.DataBean) adapter.getItem(position);
                                                    // The id arrives as a string and is parsed into the
                                                    // int merchandiseId extra, so it must be a decimal
                                                    // integer or parseInt throws NumberFormatException.
                                                    startActivity(new Intent(getContext(), WatchVideoNewActivity.class).putExtra("merchandiseId", Integer.parseInt(item.getId()))
                                                    .putExtra("logo", item.getLogo()).putExtra("name", item.getName()));
                                                }
                                            });
                                        } else {
                                            tvNoData.setVisibility(View.VISIBLE);
                                            rvRealProduct.setVisibility(View.GONE);
                                        }
                                        break;
                                    case 3:
                                        ReLoginUtils.needReLogin(getContext(), myCollect.getMessage());
                                        break;
                                    default:
                                        ToastUtils.showLong(myCollect.getMessage());
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取收藏的实物产品onError:" + response.body());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still running under this fragment's tag.
        OkGo.getInstance().cancelTag(this);
    }
}
