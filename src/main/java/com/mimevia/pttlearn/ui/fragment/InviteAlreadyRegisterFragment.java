/*
 * Loads the invite records the code marks as type 1 (registered) and shows their total count and
 * list. initData sets the layout manager and sends one form POST with the stored token. A code-0
 * answer fills the count text and then either attaches a new adapter or shows the no-record layout
 * when the list is empty. Code 3 and network errors are only logged, other codes show the server
 * message, and nothing requests the data again. The request is tagged with the fragment and
 * cancelled in onDestroy.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.InviteRecord;
import com.mimevia.pttlearn.ui.adapter.InviteRecordRvAdapter;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class InviteAlreadyRegisterFragment extends BaseFragment {

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the count text, the list and the no-record layout that the request callback
        // updates.
        View view = inflater.inflate(R.layout.fragment_already_register, container, false);
        tvAlreadyRegisterCount = view.findViewById(R.id.tv_already_register_student_count);
        rvAlreadyRegister = view.findViewById(R.id.rv_already_register);
        lltNoData = view.findViewById(R.id.llt_no_invite_record);
        return view;
    }

    TextView tvAlreadyRegisterCount;
    RecyclerView rvAlreadyRegister;
    LinearLayout lltNoData;


    /**
     * 唯一入口
     */
    public static InviteAlreadyRegisterFragment newInstance() {
        return new InviteAlreadyRegisterFragment();
    }

    @Override
    protected void initData() {
        // Only the layout manager is set here. The adapter is created when data arrives, so the
        // list shows nothing until then.
        rvAlreadyRegister.setLayoutManager(new LinearLayoutManager(getContext()));
        //加载数据
        getInviteRecord();
    }

    private void getInviteRecord(){
        // The token is read from stored preferences on each call, and is an empty string when none
        // is stored.
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        // Type travels as a form parameter rather than a JSON body. Value 1 selects registered
        // records.
        OkGo.<String>post("https://api.example:8021/api/Study/S073")
                .tag(this)
                .headers("token", token)
                .params("Type", 1)//1--已注册
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            LogUtils.d("已注册邀请记录:"+response.body());
                            // If parsing yields null, the method returns and the views stay as
                            // they are.
                            InviteRecord inviteRecord = new Gson().fromJson(response.body(), InviteRecord.class);
                            if (inviteRecord == null){
                                return;
                            }
                            int code = inviteRecord.getCode();
                            switch (code){
                                case 0:
                                    InviteRecord.DataBean data = inviteRecord.getData();
                                    if (data != null){
                                        int totalItems = data.getTotalItems();
                                        // The count comes from totalItems, not from the size of
                                        // the returned items list.
                                        tvAlreadyRegisterCount.setText(totalItems+"");
                                        List<InviteRecord.DataBean.ItemsBean> items = data.getItems();
                                        // A null or empty list shows the no-record layout. The
                                        // count text set above still updates.
                                        if (items == null || items.size() == 0){
                                            lltNoData.setVisibility(View.VISIBLE);
                                            rvAlreadyRegister.setVisibility(View.GONE);
                                        }else{
                                            lltNoData.setVisibility(View.GONE);
                                            rvAlreadyRegister.setVisibility(View.VISIBLE);
                                            // Each code-0 answer with rows builds a new adapter,
                                            // which replaces any adapter already attached.
                                            InviteRecordRvAdapter inviteRecordRvAdapter = new InviteRecordRvAdapter(items, getContext());
                                            rvAlreadyRegister.setAdapter(inviteRecordRvAdapter);
                                        }
                                    }
                                    break;
                                // Code 3 leaves the views exactly as the layout created them.
                                case 3: //没有数据
                                    LogUtils.d("已注册邀请记录:"+inviteRecord.getMessage());
                                    break;
                                default:
                                    ToastUtils.showLong(inviteRecord.getMessage());
                                    break;
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error is only logged: no toast is shown and the request is not
                        // retried.
                        super.onError(response);
                        LogUtils.d("已注册邀请记录onError:"+response.body());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancels the request tagged with this fragment if it is still pending.
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
