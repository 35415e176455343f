/*
 * Shows a two-column grid of camp entries fetched from a remote list endpoint, opens a detail
 * screen for a tapped entry, and logs each visit to a local page table. onCreate runs initDB,
 * initData and getData in that order. initDB stamps inTimeMills and writes the enter record,
 * initData sets up the grid and title, and getData posts the request whose callback builds the
 * adapter. onDestroy cancels that request and writes a leave record that reuses inTimeMills, so
 * both records share a lifeId and the leave record carries the seconds stayed.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.mimevia.pttlearn.bean.group.PrincesCamp;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.PrincesCampRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.List;

/**
 * 企业专区-将帅营列表
 */
public class PrincesCampActivity extends BaseActivity {


    @BindView(R.id.rv_princes_camp)
    RecyclerView rvPrincesCamp;
    @BindView(R.id.tv_title_princes_camp)
    TextView tvTitlePrincesCamp;
    /**
     * Set once in initDB; onDestroy reads it both for the stay length and to rebuild the enter
     * record's lifeId.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_princes_camp);
        initImmersionBar();
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must precede initData and getData, which use rvPrincesCamp and
        // tvTitlePrincesCamp.
        ButterKnife.bind(this);

        initDB();

        initData();

        getData();

    }


    private void initDB() {

        inTimeMills = System.currentTimeMillis();

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();

        PageTable pageTable = new PageTable();
        pageTable.setPageName("企业专区专栏/将帅营列表");
        pageTable.setPageId("93");
        pageTable.setIdentification("presidentcamplist");
        pageTable.setClassName("PrincesCampActivity");
        // Each record takes the shared counter's current value and then advances it, so the enter
        // and leave records of one visit get different indices.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond(0 + "");
        pageTable.setRemark("");
        // The lifeId is the account id plus the enter time truncated to whole seconds; for accId
        // "7" and inTimeMills 5000999 it is "7-5000".
        long startTime = inTimeMills / 1000;
        pageTable.setLifeId(MyApplication.accId + "-" + startTime);

        pageTableDao.insert(pageTable);

    }

    private void initData() {

        rvPrincesCamp.setLayoutManager(new GridLayoutManager(this, 2));

        // A missing or empty "name" extra leaves the title from the layout unchanged.
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            tvTitlePrincesCamp.setText(name);
        }


    }

    private void getData() {

        String token = SPUtils.getString(this, "TOKEN", "");

        // The request is tagged with this activity so that onDestroy can cancel it by the same
        // tag.
        OkGo.<String>post("https://ptt-api.example:8021/api/Merge/EA_PresidentCampList")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        LogUtils.d("获取将帅营列表:" + response.body());
                        // Gson returns null for an empty body; in that case nothing is shown and
                        // no message appears.
                        PrincesCamp princesCamp = gson.fromJson(response.body(), PrincesCamp.class);
                        if (princesCamp != null) {
                            int code = princesCamp.getCode();

                            // Code 0 fills the grid, code 3 sends the user to re-login with the
                            // server message, and any other code shows that message as a toast; a
                            // null data list on code 0 leaves the grid without an adapter.
                            if (code == 0) {

                                List<PrincesCamp.DataBean> data = princesCamp.getData();
                                if (data != null) {

                                    // The adapter exists only once a successful response arrives,
                                    // so the grid stays empty on failure, since onError only logs.
                                    PrincesCampRvAdapter princesCampRvAdapter = new PrincesCampRvAdapter(data, PrincesCampActivity.this);
                                    rvPrincesCamp.setAdapter(princesCampRvAdapter);


                                    princesCampRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                            // Rapid repeat taps return early so the detail screen
                                            // is not started twice.
                                            if (BtnFastClickUtils.isFastClick()) {
                                                return;
                                            }

                                            PrincesCamp.DataBean dataBean = (PrincesCamp.DataBean) adapter.getItem(position);

                                            Intent intent = new Intent(PrincesCampActivity.this, SpecialSubjectDetailCompanyActivity.class);
                                            intent.putExtra("tagId", dataBean.getTagId());
                                            intent.putExtra("tagName", dataBean.getTagName());
                                            startActivity(intent);

                                        }
                                    });

                                }


                            } else if (3 == code) {

                                ReLoginUtils.needReLogin(PrincesCampActivity.this, princesCamp.getMessage());

                            } else {
                                ToastUtils.showLong(princesCamp.getMessage());
                            }


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取将帅营列表onError");
                    }
                });

    }

    @OnClick(R.id.iv_back_princes_camp)
    public void OnClick(View v) {

        if (BtnFastClickUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_back_princes_camp:

                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling the tagged request here keeps its callback from building an adapter for a
        // destroyed activity.
        OkGo.getInstance().cancelTag(this);

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();

        PageTable pageTable = new PageTable();
        pageTable.setPageName("企业专区专栏/将帅营列表");
        pageTable.setPageId("93");
        pageTable.setIdentification("presidentcamplist");
        pageTable.setClassName("PrincesCampActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long endTime = System.currentTimeMillis();
        pageTable.setTimestamp(endTime / 1000 + "");
        // The stay length is the elapsed milliseconds divided by 1000.0 through ArithUtil.div,
        // with 3 as its last argument; the enter record stores 0 here.
        pageTable.setSecond(ArithUtil.div(endTime - inTimeMills, 1000.0, 3) + "");
        pageTable.setRemark("");
        // Uses the enter second, so this lifeId matches the enter record's.
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);

        pageTableDao.insert(pageTable);
    }
}
