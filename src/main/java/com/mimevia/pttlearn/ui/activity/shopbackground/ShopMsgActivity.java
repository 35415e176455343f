/*
 * Shows a shop's name, legal name, ID validity and four document images fetched from the server,
 * and records entering and leaving the screen in the local page table. onCreate binds the views
 * first, then starts the request in getShopMsg, then writes the entry row in initDb. The response
 * callback later fills the bound views. The entry time saved by initDb is shared with onDestroy,
 * which writes the matching leave row with the stay length and cancels any request still tagged
 * with this activity. Both rows take their index from the global MyApplication.pageIndex counter
 * and advance it.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ShopInfoFilter;
import com.mimevia.pttlearn.bean.ShopInfoParam;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.List;

/**
 * description：店铺信息
 */

public class ShopMsgActivity extends BaseActivity {

    /**
     * These views are filled only from the shop-info response; until it arrives, or if it fails,
     * they keep what the layout defines.
     */
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_enter_true_name)
    TextView tvEnterTrueName;
    @BindView(R.id.tv_identity_card_validity)
    TextView tvIdentityCardValidity;
    @BindView(R.id.iv_id_pic_one)
    ImageView ivIDPicOne;
    @BindView(R.id.iv_id_pic_two)
    ImageView ivIDPicTwo;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_gsp_certificate)
    ImageView ivGspCertificate;

    /**
     * Wall-clock milliseconds at entry, set in initDb and read in onDestroy to compute the stay;
     * it stays 0 if initDb has not run.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_msg);
        // Binding must come before getShopMsg, because its callback writes to the bound view
        // fields.
        ButterKnife.bind(this);
        initImmersionBar();
        getShopMsg();
        initDb();
    }

    /**
     * Inserts the entry row synchronously on the calling thread. The timestamp is whole seconds by
     * integer division, e.g. 123456 ms gives "123", and the stay is written as "0".
     */
    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao tableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("店铺信息");
        pageTable.setPageId("54");
        pageTable.setIdentification("shopmanage");
        pageTable.setClassName("ShopMsgActivity");
        // The row takes the current counter value and then the counter is bumped, so with
        // pageIndex 5 this row gets "5" and the next logged row gets "6".
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        tableDao.insert(pageTable);
    }

    /**
     * Picks the endpoint from the isDealer extra: dealers post an empty JSON body, others post a
     * ShopInfoParam built from the role and id-list extras. The stored STORE_TOKEN, or an empty
     * string if none is saved, goes in the Authorization header.
     */
    private void getShopMsg() {
        String url;
        String json = "";
        Intent intent = getIntent();
        String roleName = intent.getStringExtra("roleName");
        boolean isDealer = intent.getBooleanExtra("isDealer", false);
        String roleCode = intent.getStringExtra("roleCode");
        // Unchecked casts: the extras must hold List<String> values; a missing extra yields null,
        // which is passed on to the setter.
        List<String> companyIds = (List<String>) intent.getSerializableExtra("companyIds");
        List<String> managerIds = (List<String>) intent.getSerializableExtra("managerIds");
        List<String> dealerIds = (List<String>) intent.getSerializableExtra("dealerIds");
        if (isDealer) {
            url = "https://api.example:8555/seller/AccountMobile/ShopInfo";
        } else {
            url = "https://api.example:8555/seller/AccountMobile/ShopInfoLook";
            ShopInfoParam shopInfoParam = new ShopInfoParam();
            shopInfoParam.setRoleCode(roleCode);
            shopInfoParam.setRoleName(roleName);
            shopInfoParam.setCompanyIds(companyIds);
            shopInfoParam.setManagerIds(managerIds);
            shopInfoParam.setDearIds(dealerIds);
            // Gson leaves out null fields by default, so missing lists do not appear in the body.
            json = new Gson().toJson(shopInfoParam);
        }
        String authorization = SPUtils.getString(this, "STORE_TOKEN", "");
        LogUtils.d("获取商铺信息的请求参数:" + json);
        // The tag is what lets onDestroy cancel this request.
        OkGo.<String>post(url)
                .tag(this)
                .headers("Authorization", authorization)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("店铺信息:" + response.body());
                            // Gson returns null for an empty body, which the null check below
                            // absorbs; malformed JSON makes Gson throw instead.
                            ShopInfoFilter filter = new Gson().fromJson(response.body(), ShopInfoFilter.class);
                            if (filter != null) {
                                // A code of 0 means success; any other code shows the server's
                                // message as a toast and leaves the views unchanged.
                                if (filter.getCode() == 0) {
                                    ShopInfoFilter.DataBean data = filter.getData();
                                    if (data != null) {
                                        tvShopName.setText(data.getShopName());
                                        tvEnterTrueName.setText(data.getLegalName());
                                        tvIdentityCardValidity.setText(data.getLegalIDValid());

                                        // Both ID images are loaded even when their URLs are empty
                                        // or null, unlike the two certificates below.
                                        Glide.with(ShopMsgActivity.this).load(data.getLegalIDFront()).into(ivIDPicOne);
                                        Glide.with(ShopMsgActivity.this).load(data.getLegalIDReverse()).into(ivIDPicTwo);

                                        String urlGspCert = data.getGspCert();
                                        // An empty certificate URL skips the load, so the image
                                        // view keeps its layout content.
                                        if (!TextUtils.isEmpty(urlGspCert)) {
                                            Glide.with(ShopMsgActivity.this).load(urlGspCert).into(ivGspCertificate);
                                        }

                                        String urlBusinessLic = data.getBusinessLicense();
                                        if (!TextUtils.isEmpty(urlBusinessLic)) {
                                            Glide.with(ShopMsgActivity.this).load(urlBusinessLic).into(ivBusinessLicense);
                                        }
                                    }
                                } else {
                                    ToastUtils.showLong(filter.getMessage());
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged; the user gets no message.
                        LogUtils.d("店铺信息onError:" + response.body());
                    }
                });

    }

    @OnClick(R.id.iv_back_shop_msg)
    public void onClick(View view) {
        // Taps that BtnFastClickUtils reports as too quick are dropped, on top of the debouncing
        // in the generated binding.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_shop_msg:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes the leave row that pairs with initDb's entry row; it draws a fresh pageIndex, so
        // the two rows get different indexes.
        PageTableDao tableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("店铺信息");
        pageTable.setPageId("54");
        pageTable.setIdentification("shopmanage");
        pageTable.setClassName("ShopMsgActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long timestamp = System.currentTimeMillis();
        // Stay is measured from inTimeMills, e.g. entry at 10000 ms and leave at 12500 ms gives
        // 2500, which is passed to ArithUtil.div with 1000.0 and 3.
        long stayTimeMills = timestamp - inTimeMills;
        pageTable.setTimestamp(timestamp / 1000 + "");
        pageTable.setSecond(ArithUtil.div(stayTimeMills, 1000.0, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        tableDao.insert(pageTable);

        // Cancels any request still tagged with this activity so its callback does not run against
        // a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
