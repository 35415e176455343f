/*
 * Builds the shop back-office dashboard: it settles the viewer's scope, logs into the seller
 * service, then fills a sales summary, the withdrawable amount and three order-count panels from
 * separate HTTP requests. The scope comes from the showShopLimit extra or, failing that, from the
 * ShowShop and ASC08 requests. It sets isDealer and, for administrators and customer managers,
 * loads the company, manager and dealer pick lists. login() has to succeed first, because it
 * builds the seller token that four of the five statistic requests send, and it then starts all
 * five. The popups and date controls edit the shared filter lists and dataParam and rerun the
 * matching requests; entering and leaving each write a PageTable row.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.mimevia.pttlearn.bean.CashParamFilter;
import com.mimevia.pttlearn.bean.CashResult;
import com.mimevia.pttlearn.bean.CompanyResult;
import com.mimevia.pttlearn.bean.DealerResult;
import com.mimevia.pttlearn.bean.GetDealerParam;
import com.mimevia.pttlearn.bean.GetManagerParam;
import com.mimevia.pttlearn.bean.IntergralOrderFilterParam;
import com.mimevia.pttlearn.bean.IntergralOrderPageParam;
import com.mimevia.pttlearn.bean.IntergralOrderStatistics;
import com.mimevia.pttlearn.bean.ManagerResult;
import com.mimevia.pttlearn.bean.MyOrder;
import com.mimevia.pttlearn.bean.MyOrderFilterParam;
import com.mimevia.pttlearn.bean.OrderParamFilter;
import com.mimevia.pttlearn.bean.OwnerOrderTotal;
import com.mimevia.pttlearn.bean.PttOwnOrderParamFilter;
import com.mimevia.pttlearn.bean.ShopIndexData;
import com.mimevia.pttlearn.bean.ShopIndexDataParam;
import com.mimevia.pttlearn.bean.ShowShop;
import com.mimevia.pttlearn.bean.StoreCompanyParam;
import com.mimevia.pttlearn.bean.StoreLogin;
import com.mimevia.pttlearn.bean.UserLimit;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.BranchCompanyPopRvAdapter;
import com.mimevia.pttlearn.ui.adapter.DealerSingleChoiceRvAdapter;
import com.mimevia.pttlearn.ui.adapter.ManagerRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.DoubleDatePickerDialog;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Every request is tagged with this activity instance so onDestroy can cancel them together. The
 * callbacks write straight into the bound views on success, and on a transport error they only
 * log.
 */
public class ShopBackgroundActivity extends BaseActivity {

    /**
     * The company, manager and study-center selector panels; every branch that hides them uses
     * INVISIBLE rather than GONE, so they keep their place in the layout.
     */
    @BindView(R.id.llt_company_store)
    LinearLayout lltCompanyStore;
    @BindView(R.id.llt_manager_store)
    LinearLayout lltManagerStore;
    @BindView(R.id.llt_study_center_store)
    LinearLayout lltStudyCenterStore;
    @BindView(R.id.tv_company_store)
    TextView tvCompanyStore;
    @BindView(R.id.tv_manager_store)
    TextView tvManagerStore;
    @BindView(R.id.tv_study_center_store)
    TextView tvStudyCenterStore;
    /**
     * Checking one of the three preset buttons calls dealTypeCheck with date type 1, 2 or 3; the
     * listeners ignore the unchecked event that the previously checked button fires.
     */
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rb_latest_seven_day)
    RadioButton rbLatestSevenDay;
    @BindView(R.id.rb_latest_thirty_day)
    RadioButton rbLatestThirtyDay;
    /**
     * Also acts as the custom-range button: a click opens the date dialog, an applied range turns
     * it green with the start and end dates on two lines, and dealTypeCheck turns it back to gray
     * with its default label.
     */
    @BindView(R.id.tv_customer_type_watch_store_data)
    TextView tvCustomerTypeWatchStoreData;
    @BindView(R.id.tv_visit_customer_count)
    TextView tvVisitCustomerCount;
    @BindView(R.id.tv_effective_order)
    TextView tvEffectiveOrder;
    @BindView(R.id.tv_turnover)
    TextView tvTurnover;
    @BindView(R.id.tv_customer_price)
    TextView tvCustomerPrice;
    @BindView(R.id.tv_place_order_conversion_rate)
    TextView tvPlaceOrderConversionRate;
    @BindView(R.id.tv_place_order_customer_count)
    TextView tvPlaceOrderCustomerCount;
    @BindView(R.id.tv_withdraw_amount)
    TextView tvWithdrawAmount;
    @BindView(R.id.tv_already_finish_integral_order)
    TextView tvAlradyFinishIntegralOrder;
    @BindView(R.id.tv_wait_pay_integral_order)
    TextView tvWaitPayIntegralOrder;
    @BindView(R.id.tv_wait_deliver_integral_order)
    TextView tvWaitDeliverIntegralOrder;
    @BindView(R.id.tv_wait_take_integral_order)
    TextView tvWaitTakeIntegralOrder;
    @BindView(R.id.tv_wait_pay_order)
    TextView tvWaitPayOrder;
    @BindView(R.id.tv_wait_deliver_order)
    TextView tvWaitDeliverOrder;
    @BindView(R.id.tv_wait_take_order)
    TextView tvWaitTakeOrder;
    @BindView(R.id.tv_after_sale_order)
    TextView tvAfterSaleOrder;
    @BindView(R.id.tv_wait_check)
    TextView tvWaitCheck;
    @BindView(R.id.rlt_my_intergral_order)
    RelativeLayout rltMyIntergralOrder;
    @BindView(R.id.rlt_ptt_store_order)
    RelativeLayout rltPttStoreOrder;
    /**
     * Badge views repeat the count beside them and are visible only when that count string is not
     * exactly "0"; the integral-order and own-shop badges below follow the same rule.
     */
    @BindView(R.id.tv_wait_pay_count_dot)
    TextView tvWaitPayCountDot;
    @BindView(R.id.tv_wait_deliver_count_dot)
    TextView tvWaitSendCountDot;
    @BindView(R.id.tv_wait_take_count_dot)
    TextView tvWaitTakeCountDot;
    @BindView(R.id.tv_wait_check_count_dot)
    TextView tvWaitCheckCountDot;
    @BindView(R.id.tv_after_sale_count_dot)
    TextView tvAfterSaleCountDot;
    @BindView(R.id.tv_wait_pay_integral_order_dot)
    TextView tvWaitPayIntegralOrderDot;
    @BindView(R.id.tv_wait_deliver_integral_order_dot)
    TextView tvWaitDeliverIntegralOrderDot;
    @BindView(R.id.tv_wait_take_integral_order_dot)
    TextView tvWaitTakeIntegralOrderDot;
    @BindView(R.id.tv_wait_pay_ptt_store)
    TextView tvWaitPayPttStore;
    @BindView(R.id.tv_wait_deliver_ptt_store)
    TextView tvWaitDeliverPttStore;
    @BindView(R.id.tv_wait_take_ptt_store)
    TextView tvWaitTakePttStore;
    @BindView(R.id.tv_wait_check_ptt_store)
    TextView tvWaitCheckPttStore;
    @BindView(R.id.tv_after_sale_ptt_store)
    TextView tvAfterSalePttStore;
    @BindView(R.id.tv_wait_pay_ptt_store_dot)
    TextView tvWaitPayPttStoreDot;
    @BindView(R.id.tv_wait_deliver_ptt_store_dot)
    TextView tvWaitDeliverPttStoreDot;
    @BindView(R.id.tv_wait_take_ptt_store_dot)
    TextView tvWaitTakePttStoreDot;
    /**
     * Scope hint from the launching Intent: "1" forces dealer mode with withdrawal allowed, "2"
     * goes through the role lookup in getUserLimit, and any other value, or a missing extra,
     * defers to the server through showShop.
     */
    private String showShopLimit;
    /**
     * Study-service token read from shared preferences; it is sent as the token header by the
     * role, pick-list and integral-order requests and is placed in the seller login path.
     */
    private String token;
    //分公司，客户经理，经销商的筛选条件
    private List<String> companyIdList;
    /**
     * Selecting the all-managers entry leaves this list empty. It and the company and dealer lists
     * are created once in initData and then only cleared and refilled, never replaced.
     */
    private List<String> managerIdList;
    private List<String> dealerIdList;
    //首页统计参数
    private ShopIndexDataParam dataParam;
    /**
     * Role code and name from the ASC08 response; they stay null unless that response carries
     * data, and they go into every Look request body and every detail-screen extra.
     */
    private String roleCode;
    private String roleName;
    /**
     * Sources for the three popups: companyList and managerList begin with a synthetic all entry,
     * while dealerList holds only the rows the server returned.
     */
    private List<CompanyResult.DataBean> companyList;
    private List<ManagerResult.DataBean> managerList;
    private List<DealerResult.DataBean> dealerList;
    /**
     * Seller-service credential built by login() as "Bearer " plus the returned token; it is null
     * until login succeeds and is sent as the Authorization header by every statistic request
     * except the integral one.
     */
    private String tokenStore;
    private boolean isFirstIn = true;
    /**
     * Entry time in milliseconds, captured once in initData; onDestroy subtracts it from the exit
     * time to get the stay length.
     */
    private long inTimeMills;
    /**
     * Forwarded to WithdrawActivity; it becomes true only in the two branches that also force
     * dealer mode, is set false on the "2" path, and otherwise keeps its default false.
     */
    private boolean canWithdraw;
    /**
     * Start and end of the last custom range, in yyyy-MM-dd form once the date dialog has been
     * confirmed.
     */
    private String startDateStr;
    private String endDateStr;
    /**
     * Chooses which endpoint each statistic request uses: true calls the plain endpoints without
     * role or filter fields, false calls the Look endpoints with them. It is set by scope "1",
     * ShowShop data "1", a null ASC08 data block, or a dealer or unrecognised role name.
     */
    private boolean isDealer;
    /**
     * Holds the three preset date buttons; applying a custom range clears its check so no preset
     * stays selected.
     */
    @BindView(R.id.rg_type_watch_store_data)
    RadioGroup rgTypeWatchStoreData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_background);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 初始化网络请求参数
     */
    private void initData() {
        // A missing extra leaves showShopLimit null, which takes the final else branch below.
        showShopLimit = getIntent().getStringExtra("showShopLimit");
        token = SPUtils.getString(this, "TOKEN", "");
        companyIdList = new ArrayList<>();
        managerIdList = new ArrayList<>();
        dealerIdList = new ArrayList<>();
        // The home statistics start on date type 1, the same type the today button sends through
        // dealTypeCheck.
        dataParam = new ShopIndexDataParam();
        dataParam.setDateType(1);
        //监听日期选择事件
        rbToday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//如果日期类型今日被选中
                    //刷新页面
                    dealTypeCheck(1);
                }
            }
        });
        //监听日期选择事件
        rbLatestSevenDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//如果日期类型最近七天被选中
                    //刷新页面
                    dealTypeCheck(2);
                }
            }
        });
        //监听日期选择事件
        rbLatestThirtyDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//如果日期类型最近三十天被选中
                    //刷新页面
                    dealTypeCheck(3);
                }
            }
        });
        // The "1" branch already knows the scope, so it hides the selectors and logs in at once;
        // the "2" branch defers login to the getUserLimit callback, which first sets the role
        // fields the Look requests need.
        if ("1".equals(showShopLimit)) {
            //隐藏分公司，客户经理，学习中心
            lltCompanyStore.setVisibility(View.INVISIBLE);
            lltManagerStore.setVisibility(View.INVISIBLE);
            lltStudyCenterStore.setVisibility(View.INVISIBLE);
            isDealer = true;
            canWithdraw = true;
            login();
        } else if ("2".equals(showShopLimit)) {
            canWithdraw = false;
            getUserLimit();
        } else {
            // Neither known value: showShop asks the server which of the two paths applies.
            showShop();
        }
        // The requests above are asynchronous, so the entry time and the page row below are
        // recorded straight away, before any response arrives.
        inTimeMills = System.currentTimeMillis();
        // The entry row uses the same page name, id, identification and class name as the leave
        // row in onDestroy. pageIndex is read and then incremented, so the entry and leave rows
        // get different indexes.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("商铺后台");
        pageTable.setPageId("47");
        pageTable.setIdentification("shopadmin");
        pageTable.setClassName("ShopBackgroundActivity");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // The timestamp is whole seconds from integer division; for example 12345 ms becomes "12".
        // The stay length is "0" on entry.
        long inTimeSeconds = inTimeMills / 1000;
        pageTable.setTimestamp(inTimeSeconds + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    /**
     * 判断是否能够看到商铺
     */
    private void showShop() {
        // The account id from the ACC_ID preference is the only input, sent as a query parameter
        // with no body or token header.
        OkGo.<String>post("https://seller.example:8555/seller/AccountMobile/ShowShop?accountId=" + SPUtils.getString(ShopBackgroundActivity.this, "ACC_ID", ""))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("是否显示商铺:" + response.body());
                            ShowShop showShop = new Gson().fromJson(response.body(), ShowShop.class);
                            if (showShop != null) {
                                int code = showShop.getCode();
                                // Data "1" and "2" repeat the two branches of initData; any other
                                // data value starts no further request, so login is never called
                                // and the panels keep their layout defaults.
                                if (code == 0) {
                                    String data = showShop.getData();
                                    if ("1".equals(data)) {
                                        //隐藏分公司，客户经理，学习中心
                                        lltCompanyStore.setVisibility(View.INVISIBLE);
                                        lltManagerStore.setVisibility(View.INVISIBLE);
                                        lltStudyCenterStore.setVisibility(View.INVISIBLE);
                                        isDealer = true;
                                        canWithdraw = true;
                                        login();
                                    } else if ("2".equals(data)) {
                                        canWithdraw = false;
                                        getUserLimit();
                                    }
                                } else {
                                    // A non-zero code shows the server message and the page stays
                                    // without statistics.
                                    ToastUtils.showLong(showShop.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a transport failure nothing follows: no login and no statistics.
                        LogUtils.d("是否显示商铺onError");
                    }
                });
    }

    /**
     * 处理日期类型选择框被选中
     */
    private void dealTypeCheck(int type) {
        // A fresh param object drops the custom start and end dates and any filter fields;
        // getTodayData puts the filters back in Look mode before sending. Only the home statistics
        // are reloaded, because the order and cash requests do not use dataParam.
        dataParam = new ShopIndexDataParam();
        dataParam.setDateType(type);
        dataParam.setStateTime("");
        dataParam.setEndTime("");
        // Resets the custom-range button to its inactive gray look and default label, the reverse
        // of what an applied custom range sets.
        tvCustomerTypeWatchStoreData.setBackground(getDrawable(R.drawable.shape_gray_cor3));
        tvCustomerTypeWatchStoreData.setTextColor(getResources().getColor(R.color.textBlackSecond));
        tvCustomerTypeWatchStoreData.setText("自定义");
        getTodayData();
    }

    private void getUserLimit() {
        // Looks up the current user's role with the study token; every outcome with a parsed body
        // ends in login(), only after the role fields and isDealer are set.
        OkGo.<String>post("https://study.example:8021/api/Study/ASC08")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取用户权限:" + response.body());
                            UserLimit loginInfo = new Gson().fromJson(response.body(), UserLimit.class);
                            if (loginInfo != null) {
                                int code = loginInfo.getCode();
                                if (code == 0) {
                                    UserLimit.DataBean data = loginInfo.getData();
                                    // A successful response with no data is treated as a dealer:
                                    // all selectors hidden and the plain endpoints used.
                                    if (data == null) {
                                        isDealer = true;
                                        lltCompanyStore.setVisibility(View.INVISIBLE);
                                        lltManagerStore.setVisibility(View.INVISIBLE);
                                        lltStudyCenterStore.setVisibility(View.INVISIBLE);
                                    } else {
                                        roleName = data.getRoleName();
                                        roleCode = data.getRoleCode();
                                        // Administrators get all three pick lists. The three
                                        // requests run at once and send the filter lists as they
                                        // are at call time, which are empty on first entry, so the
                                        // full lists come back.
                                        if ("超级管理员".equals(roleName) || "管理员".equals(roleName)) {//如果是管理员或者超级管理员，显示分公司，客户经理，学习中心下拉选择
                                            getCompany();
                                            getManager();
                                            getDealer();
                                        } else if ("客户经理".equals(roleName)) {//如果是客户经理，隐藏分公司和客户经理，显示学习中心
                                            lltCompanyStore.setVisibility(View.INVISIBLE);
                                            lltManagerStore.setVisibility(View.INVISIBLE);
                                            getDealer();
                                        } else if ("经销商".equals(roleName)) {//如果是经销商，隐藏全部下拉选择
                                            lltCompanyStore.setVisibility(View.INVISIBLE);
                                            lltManagerStore.setVisibility(View.INVISIBLE);
                                            lltStudyCenterStore.setVisibility(View.INVISIBLE);
                                            isDealer = true;
                                        } else {
                                            lltCompanyStore.setVisibility(View.INVISIBLE);
                                            lltManagerStore.setVisibility(View.INVISIBLE);
                                            lltStudyCenterStore.setVisibility(View.INVISIBLE);
                                            isDealer = true;
                                        }
                                    }
                                    // Called after the role branch so the five statistic requests
                                    // read the final isDealer and role values.
                                    login();//登录
                                } else if (code == 3) {
                                    login();//登录
                                    LogUtils.d("获取用户权限:" + loginInfo.getMessage());
                                } else {
                                    login();//登录
                                    ToastUtils.showLong(loginInfo.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failure: the role is unknown and login is not attempted, so
                        // the statistics stay empty.
                        LogUtils.d("获取用户权限onError");
                    }
                });
    }

    /**
     * 获取下拉选择框的分公司数据
     */
    private void getCompany() {
        // An empty keyword requests the company list without a text filter.
        StoreCompanyParam param = new StoreCompanyParam();
        param.setKeyword("");
        String paramJson = new Gson().toJson(param);
        OkGo.<String>post("https://study.example:8021/api/Study/GetCompanyList")
                .tag(this)
                .headers("token", token)
                .upJson(paramJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取分公司:" + response.body());
                            CompanyResult companyResult = new Gson().fromJson(response.body(), CompanyResult.class);
                            if (companyResult != null) {
                                int code = companyResult.getCode();
                                if (code == 0) {
                                    // The list is rebuilt on each success with a synthetic entry
                                    // at index 0. Only its check flag and name are set here, and
                                    // that name is what showCompanyPopupWindow compares against to
                                    // detect the all choice.
                                    companyList = new ArrayList<>();
                                    CompanyResult.DataBean allSchool = new CompanyResult.DataBean();
                                    allSchool.setCheck(false);
                                    allSchool.setCompany_name("全部分公司");
                                    companyList.add(allSchool);
                                    companyList.addAll(companyResult.getData());
                                } else {
                                    ToastUtils.showLong(companyResult.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取分公司onError:" + response.body());
                    }
                });
    }

    /**
     * 获取下拉选择框的客户经理数据
     */
    private void getManager() {
        // The manager list is narrowed by the currently selected companies; the manager id filter
        // is always sent empty.
        GetManagerParam param = new GetManagerParam();
        param.setKeyword("");
        param.setCompanyIds(companyIdList);
        param.setManagerIds(new ArrayList<String>());
        String paramJson = new Gson().toJson(param);
        LogUtils.d("获取客户经理的请求参数:" + paramJson);
        OkGo.<String>post("https://study.example:8021/api/Study/GetManagerList")
                .tag(this)
                .headers("token", token)
                .upJson(paramJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取客户经理:" + response.body());
                            ManagerResult managerResult = new Gson().fromJson(response.body(), ManagerResult.class);
                            if (managerResult != null) {
                                int code = managerResult.getCode();
                                if (code == 0) {
                                    // The existing list is cleared and refilled in place, so every
                                    // holder of the managerList reference sees the new rows.
                                    if (managerList == null) {
                                        managerList = new ArrayList<>();
                                    } else {
                                        managerList.clear();
                                    }
                                    // Synthetic all-managers row at index 0;
                                    // showManagerPopupWindow checks for its name to clear the
                                    // manager filter.
                                    ManagerResult.DataBean allSchool = new ManagerResult.DataBean();
                                    allSchool.setCheck(false);
                                    allSchool.setManager_name("全部客户经理");
                                    managerList.add(allSchool);
                                    managerList.addAll(managerResult.getData());
                                } else {
                                    ToastUtils.showLong(managerResult.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取客户经理onError:" + response.body());
                    }
                });
    }

    /**
     * 获取下拉选择框的经销商数据
     */
    private void getDealer() {
        // The dealer list is narrowed by the selected companies and managers; the court and dealer
        // id filters are always sent empty.
        GetDealerParam param = new GetDealerParam();
        param.setKeyword("");
        param.setCompanyIds(companyIdList);
        param.setManagerIds(managerIdList);
        param.setCourtIds(new ArrayList<String>());
        param.setDearIds(new ArrayList<String>());

        String paramJson = new Gson().toJson(param);
        LogUtils.d("获取经销商的请求参数:" + paramJson);
        OkGo.<String>post("https://study.example:8021/api/Study/GetDealerList")
                .tag(this)
                .headers("token", token)
                .upJson(paramJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取经销商:" + response.body());
                            DealerResult dealerResult = new Gson().fromJson(response.body(), DealerResult.class);
                            if (dealerResult != null) {
                                int code = dealerResult.getCode();
                                if (code == 0) {
                                    // Unlike the company and manager lists, the field is replaced
                                    // by the server list and no all entry is added, so the dealer
                                    // popup offers only real dealers.
                                    dealerList = dealerResult.getData();
                                } else {
                                    ToastUtils.showLong(dealerResult.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取经销商onError:" + response.body());
                    }
                });
    }

    /**
     * 登录
     */
    private void login() {
        // The study token goes into the login path; no body or header is sent.
        String url = "https://seller.example:8555/seller/AccountMobile/Login/" + token;
        // the url and the response carry tokens, so they are not logged
        LogUtils.d("商户后台登录");
        OkGo.<String>post(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("商户后台登录:" + response.code());
                            StoreLogin storeLogin = new Gson().fromJson(response.body(), StoreLogin.class);
                            if (storeLogin != null) {
                                int code = storeLogin.getCode();
                                if (code == 0) {
                                    StoreLogin.DataBean data = storeLogin.getData();
                                    if (data != null) {
                                        // The seller token is stored with the Bearer prefix
                                        // already applied, so the later requests put it straight
                                        // into the Authorization header.
                                        tokenStore = "Bearer " + data.getToken();
                                        // Both the seller token and the cash-out phone number are
                                        // written to shared preferences under STORE_TOKEN and
                                        // WITHDRAW_PHONE.
                                        SPUtils.putString(ShopBackgroundActivity.this, "STORE_TOKEN", tokenStore);
                                        SPUtils.putString(ShopBackgroundActivity.this, "WITHDRAW_PHONE", data.getCashOutPhone());
                                        // All five statistic requests start together and do not
                                        // wait on each other; each fills its own views when its
                                        // response arrives.
                                        getTodayData();//获取首页统计数据
                                        getCashOutStatistics();//获取可提现金额
                                        getOrder();//获取我的订单统计数据
                                        getIntergralOrder();//获取积分订单统计数据
                                        getOwnerOrder();//获取自营店铺订单统计数据
                                        isFirstIn = false;
                                    }
                                } else {
                                    ToastUtils.showLong(storeLogin.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("商户后台登录onError:" + response.body());
                    }
                });

    }

    /**
     * 获取我的订单订单统计数据
     */
    private void getOrder() {
        String url;
        String paramJson;
        // Dealer mode posts an empty body to the plain endpoint; otherwise the Look endpoint gets
        // the role fields and all three filter lists.
        if (isDealer) {//是经销商权限，请求非Look接口
            url = "https://seller.example:8555/seller/AccountMobile/MyOrder";
            paramJson = "";
        } else {
            url = "https://seller.example:8555/seller/AccountMobile/MyOrderLook";
            MyOrderFilterParam param = new MyOrderFilterParam();
            param.setRoleCode(roleCode);
            param.setRoleName(roleName);
            param.setCompanyIds(companyIdList);
            param.setManagerIds(managerIdList);
            param.setDearIds(dealerIdList);
            paramJson = new Gson().toJson(param);
        }

        LogUtils.d("我的订单汇总的请求参数:" + paramJson);
        // Needs the seller token from login(); it reads tokenStore at call time.
        OkGo.<String>post(url)
                .tag(this)
                .headers("Authorization", tokenStore)
                .upJson(paramJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("我的订单汇总:" + response.body());
                            MyOrder myOrder = new Gson().fromJson(response.body(), MyOrder.class);
                            if (myOrder != null) {
                                int code = myOrder.getCode();
                                if (code == 0) {
                                    MyOrder.DataBean data = myOrder.getData();
                                    if (data != null) {
                                        String stayPayment = data.getStayPayment();//待支付
                                        String stayOrderSend = data.getStayOrderSend();//待发货
                                        String stayOrderEnter = data.getStayOrderEnter();//待收货
                                        String aftersale = data.getAftersale();//售后中
                                        String stayOrderCheck = data.getStayOrderCheck();//待审查
                                        // The server strings are shown as received; no number
                                        // parsing happens, so the badge test below compares text.
                                        tvWaitPayOrder.setText(stayPayment);
                                        tvWaitDeliverOrder.setText(stayOrderSend);
                                        tvWaitTakeOrder.setText(stayOrderEnter);
                                        tvAfterSaleOrder.setText(aftersale);
                                        tvWaitCheck.setText(stayOrderCheck);
                                        // Each badge shows the same count and is visible unless
                                        // the text is exactly "0"; for example "3" shows a badge
                                        // reading 3, while "0" hides it.
                                        tvWaitPayCountDot.setText("" + stayPayment);
                                        if (!"0".equals(stayPayment)) {
                                            tvWaitPayCountDot.setVisibility(View.VISIBLE);
                                        } else {
                                            tvWaitPayCountDot.setVisibility(View.GONE);
                                        }
                                        tvWaitSendCountDot.setText("" + stayOrderSend);
                                        if (!"0".equals(stayOrderSend)) {
                                            tvWaitSendCountDot.setVisibility(View.VISIBLE);
                                        } else {
                                            tvWaitSendCountDot.setVisibility(View.GONE);
                                        }
                                        tvWaitTakeCountDot.setText("" + stayOrderEnter);
                                        if (!"0".equals(stayOrderEnter)) {
                                            tvWaitTakeCountDot.setVisibility(View.VISIBLE);
                                        } else {
                                            tvWaitTakeCountDot.setVisibility(View.GONE);
                                        }
                                        tvWaitCheckCountDot.setText("" + stayOrderCheck);
                                        if (!"0".equals(stayOrderCheck)) {
                                            tvWaitCheckCountDot.setVisibility(View.VISIBLE);
                                        } else {
                                            tvWaitCheckCountDot.setVisibility(View.GONE);
                                        }
                                        tvAfterSaleCountDot.setText("" + aftersale);
                                        if (!"0".equals(aftersale)) {
                                            tvAfterSaleCountDot.setVisibility(View.VISIBLE);
                                        } else {
                                            tvAfterSaleCountDot.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    ToastUtils.showLong(myOrder.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("商户后台登录onError:" + response.body());
                    }
                });
    }

    /**
     * 获取可提现金额
     */
    private void getCashOutStatistics() {
        String url;
        String paramJson;
        // Same split as getOrder: an empty body to the plain endpoint for dealers, role and filter
        // lists to the Look endpoint otherwise.
        if (isDealer) {
            url = "https://seller.example:8555/seller/CashoutMobile/CashOutStatistics";
            paramJson = "";

        } else {
            url = "https://seller.example:8555/seller/CashoutMobile/CashOutStatisticsLook";
            CashParamFilter filter = new CashParamFilter();
            filter.setRoleCode(roleCode);
            filter.setRoleName(roleName);
            filter.setCompanyIds(companyIdList);
            filter.setManagerIds(managerIdList);
            filter.setDearIds(dealerIdList);
            paramJson = new Gson().toJson(filter);
        }

        LogUtils.d("获取可提现金额的请求参数:" + paramJson);
        LogUtils.d("获取可提现金额url:" + url);
        OkGo.<String>post(url)
                .tag(this)
                .headers("Authorization", tokenStore)
                .upJson(paramJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取可提现金额:" + response.body());
                            CashResult systemMessage = new Gson().fromJson(response.body(), CashResult.class);
                            if (systemMessage != null) {
                                int code = systemMessage.getCode();
                                if (code == 0) {
                                    CashResult.DataBean data = systemMessage.getData();
                                    if (data != null) {
                                        // The withdrawable amount is displayed exactly as the
                                        // server formats it.
                                        tvWithdrawAmount.setText(data.getCashoutAmount());
                                    }
                                } else {
                                    ToastUtils.showLong(systemMessage.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取可提现金额onError:" + response.body());
                    }
                });
    }

    /**
     * 获取商户后台首页统计数据
     */
    private void getTodayData() {
        String url;
        // In dealer mode dataParam still carries the date type and any custom start and end, but
        // no filter fields are added.
        if (isDealer) {
            url = "https://seller.example:8555/seller/CashoutMobile/CashOutHome";
        } else {
            url = "https://seller.example:8555/seller/CashoutMobile/CashOutHomeLook";
            // Filters and role are copied into dataParam each time, so the request reflects the
            // popup choices made since the last call.
            dataParam.setCompanyIds(companyIdList);
            dataParam.setManagerIds(managerIdList);
            dataParam.setDearIds(dealerIdList);
            dataParam.setRoleName(roleName);
            dataParam.setRoleCode(roleCode);
        }
        String paramJson = new Gson().toJson(dataParam);
        LogUtils.d("商户后台首页的统计数据的请求参数:" + paramJson);
        OkGo.<String>post(url)
                .tag(this)
                .headers("Authorization", tokenStore)
                .upJson(paramJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("商户后台首页的统计数据:" + response.body());
                            ShopIndexData indexData = new Gson().fromJson(response.body(), ShopIndexData.class);
                            if (indexData != null) {
                                int code = indexData.getCode();
                                if (code == 0) {
                                    ShopIndexData.DataBean data = indexData.getData();
                                    if (data != null) {
                                        String visitor = data.getVisitor();
                                        String validOrder = data.getValidOrder();
                                        String turnover = data.getTurnover();
                                        String avgPrice = data.getAvgPrice();
                                        String conversionRate = data.getConversionRate();
                                        String customerOrder = data.getCustomerOrder();
                                        tvVisitCustomerCount.setText(visitor);
                                        tvEffectiveOrder.setText(validOrder);
                                        tvTurnover.setText(turnover);
                                        tvCustomerPrice.setText(avgPrice);
                                        // The rate arrives without a sign and the percent is
                                        // appended here, so "12.5" is shown as "12.5%".
                                        tvPlaceOrderConversionRate.setText(conversionRate + "%");
                                        tvPlaceOrderCustomerCount.setText(customerOrder);
                                    }
                                } else {
                                    ToastUtils.showLong(indexData.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("商户后台首页的统计数据onError:" + response.body());
                    }
                });
    }

    /**
     * 获取我的积分订单统计数据
     */
    private void getIntergralOrder() {
        // The request always carries the account id from the ACC_ID preference; the Look variant
        // adds the role fields and filter lists.
        IntergralOrderFilterParam param = new IntergralOrderFilterParam();
        param.setPttAccountId(SPUtils.getString(ShopBackgroundActivity.this, "ACC_ID", ""));
        String url;
        String paramJson;
        if (isDealer) {
            url = "https://points.example:8040/api/Order/IntegralExchangeOrderTotal";
        } else {
            url = "https://points.example:8040/api/Order/IntegralExchangeOrderTotalLook";
            param.setRoleCode(roleCode);
            param.setRoleName(roleName);
            param.setCompanyIds(companyIdList);
            param.setManagerIds(managerIdList);
            param.setDearIds(dealerIdList);
        }
        paramJson = new Gson().toJson(param);
        LogUtils.d("我的积分订单统计数据的请求参数:" + paramJson);
        // This request authenticates with the study token rather than the seller token, although
        // it is only started from login() and from the filter handlers.
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .upJson(paramJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("我的积分订单的统计数据:" + response.body());
                            IntergralOrderStatistics statistics = new Gson().fromJson(response.body(), IntergralOrderStatistics.class);
                            if (statistics != null) {
                                int code = statistics.getCode();
                                if (code == 0) {
                                    IntergralOrderStatistics.DataBean data = statistics.getData();
                                    if (data != null) {
                                        String waitPay = data.getWaitPay();//待支付
                                        // The server's already-delivered count is shown in the
                                        // wait-take slot, and the finished count below is shown
                                        // without a badge.
                                        String alreadyDelivery = data.getAlreadyDelivery();//待收货
                                        String waitDelivery = data.getWaitDelivery();//待发货
                                        String finished = data.getFinished();//已完成
                                        tvWaitPayIntegralOrder.setText(waitPay);
                                        tvWaitPayIntegralOrderDot.setText(waitPay);
                                        if (!"0".equals(waitPay)) {
                                            tvWaitPayIntegralOrderDot.setVisibility(View.VISIBLE);
                                        } else {
                                            tvWaitPayIntegralOrderDot.setVisibility(View.GONE);
                                        }
                                        tvWaitDeliverIntegralOrder.setText(waitDelivery);
                                        tvWaitDeliverIntegralOrderDot.setText(waitDelivery);
                                        if (!"0".equals(waitDelivery)) {
                                            tvWaitDeliverIntegralOrderDot.setVisibility(View.VISIBLE);
                                        } else {
                                            tvWaitDeliverIntegralOrderDot.setVisibility(View.GONE);
                                        }
                                        tvWaitTakeIntegralOrder.setText(alreadyDelivery);
                                        tvWaitTakeIntegralOrderDot.setText(alreadyDelivery);
                                        if (!"0".equals(alreadyDelivery)) {
                                            tvWaitTakeIntegralOrderDot.setVisibility(View.VISIBLE);
                                        } else {
                                            tvWaitTakeIntegralOrderDot.setVisibility(View.GONE);
                                        }
                                        tvAlradyFinishIntegralOrder.setText(finished);
                                    }
                                } else {
                                    ToastUtils.showLong(statistics.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("商户后台首页的统计数据onError:" + response.body());
                    }
                });
    }

    /**
     * 获取自营店铺订单统计数量
     */
    private void getOwnerOrder() {
        String url;
        String paramJson;
        // Same body rules as getOrder, against the own-shop total endpoints with the seller token.
        if (isDealer) {
            url = "https://seller.example:8555/seller/AccountMobile/OwnShopOrderTotal";
            paramJson = "";
        } else {
            url = "https://seller.example:8555/seller/AccountMobile/OwnShopOrderTotalLook";
            MyOrderFilterParam param = new MyOrderFilterParam();
            param.setRoleCode(roleCode);
            param.setRoleName(roleName);
            param.setCompanyIds(companyIdList);
            param.setManagerIds(managerIdList);
            param.setDearIds(dealerIdList);
            paramJson = new Gson().toJson(param);
        }

        LogUtils.d("自营店铺订单汇总的请求参数:" + paramJson);
        OkGo.<String>post(url)
                .tag(this)
                .headers("Authorization", tokenStore)
                .upJson(paramJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("自营店铺订单汇总:" + response.body());
                            OwnerOrderTotal myOrder = new Gson().fromJson(response.body(), OwnerOrderTotal.class);
                            if (myOrder != null) {
                                int code = myOrder.getCode();
                                if (code == 0) {
                                    OwnerOrderTotal.DataBean data = myOrder.getData();
                                    if (data != null) {
                                        String stayPayment = data.getWaitPay();//待支付
                                        String stayOrderSend = data.getWaitDelivery();//待发货
                                        String stayOrderEnter = data.getAlreadyDelivery();//待收货
                                        // The finished count feeds the own-shop after-sale view,
                                        // and that view has no badge.
                                        String aftersale = data.getFinished();//已完成
                                        tvWaitPayPttStore.setText(stayPayment);
                                        tvWaitPayPttStoreDot.setText(stayPayment);
                                        if (!"0".equals(stayPayment)) {
                                            tvWaitPayPttStoreDot.setVisibility(View.VISIBLE);
                                        } else {
                                            tvWaitPayPttStoreDot.setVisibility(View.GONE);
                                        }
                                        // The own-shop wait-check label is set to empty text on
                                        // every refresh.
                                        tvWaitCheckPttStore.setText("");
                                        tvWaitDeliverPttStore.setText(stayOrderSend);
                                        tvWaitDeliverPttStoreDot.setText(stayOrderSend);
                                        if (!"0".equals(stayOrderSend)) {
                                            tvWaitDeliverPttStoreDot.setVisibility(View.VISIBLE);
                                        } else {
                                            tvWaitDeliverPttStoreDot.setVisibility(View.GONE);
                                        }
                                        tvWaitTakePttStore.setText(stayOrderEnter);
                                        tvWaitTakePttStoreDot.setText(stayOrderEnter);
                                        if (!"0".equals(stayOrderEnter)) {
                                            tvWaitTakePttStoreDot.setVisibility(View.VISIBLE);
                                        } else {
                                            tvWaitTakePttStoreDot.setVisibility(View.GONE);
                                        }
                                        tvAfterSalePttStore.setText(aftersale);
                                    }
                                } else {
                                    ToastUtils.showLong(myOrder.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("商户后台首页的统计数据onError:" + response.body());
                    }
                });
    }

    /**
     * One ButterKnife handler for every clickable area; each branch either opens a popup or
     * dialog, finishes, or starts a detail screen.
     */
    @OnClick({R.id.llt_company_store, R.id.llt_manager_store, R.id.llt_study_center_store,
            R.id.tv_customer_type_watch_store_data, R.id.llt_wait_pay_integral_order, R.id.llt_wait_deliver_integral_order,
            R.id.llt_wait_take_integral_order, R.id.tv_watch_more_intergral_order, R.id.llt_already_finish_integral_order,
            R.id.llt_wait_pay_order, R.id.llt_wait_deliver_order, R.id.llt_wait_take_order, R.id.tv_watch_more_order, R.id.llt_after_sale_order,
            R.id.llt_wait_check, R.id.rlt_withdraw, R.id.rlt_store_msg, R.id.llt_wait_pay_ptt_store,
            R.id.llt_wait_deliver_ptt_store, R.id.llt_wait_take_ptt_store, R.id.tv_watch_more_ptt_store, R.id.llt_after_sale_ptt_store,
            R.id.iv_back_shop_background})
    public void onClick(View view) {
        // Rapid repeat taps are dropped, so a double tap does not open two popups or two copies of
        // a screen.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_shop_background:
                finish();
                break;
            case R.id.llt_company_store:
                showCompanyPopupWindow();
                break;
            case R.id.llt_manager_store:
                showManagerPopupWindow();
                break;
            case R.id.llt_study_center_store:
                showDealerPopupWindow();
                break;
            case R.id.tv_customer_type_watch_store_data:
                showSelectDateSection();
                break;
            case R.id.llt_wait_pay_integral_order:
                // Each integral-order link passes a page number plus a fresh filter snapshot and
                // isDealer; the numbers are passed through unchanged and read by
                // IntegralOrderActivity.
                startActivity(new Intent(this, IntegralOrderActivity.class)
                        .putExtra("page", 1)
                        .putExtra("param", getParamBean())
                        .putExtra("isDealer", isDealer));
                break;
            case R.id.llt_wait_deliver_integral_order:
                startActivity(new Intent(this, IntegralOrderActivity.class)
                        .putExtra("page", 2)
                        .putExtra("param", getParamBean())
                        .putExtra("isDealer", isDealer));
                break;
            case R.id.llt_wait_take_integral_order:
                startActivity(new Intent(this, IntegralOrderActivity.class)
                        .putExtra("page", 3)
                        .putExtra("param", getParamBean())
                        .putExtra("isDealer", isDealer));
                break;
            case R.id.llt_already_finish_integral_order:
                startActivity(new Intent(this, IntegralOrderActivity.class)
                        .putExtra("page", 4)
                        .putExtra("param", getParamBean())
                        .putExtra("isDealer", isDealer));
                break;
            case R.id.tv_watch_more_intergral_order:
                startActivity(new Intent(this, IntegralOrderActivity.class)
                        .putExtra("page", 0)
                        .putExtra("param", getParamBean())
                        .putExtra("isDealer", isDealer));
                break;
            case R.id.llt_wait_pay_order:
                // The order links send 1, 3, 4, 11, 2 and 0 for wait-pay, wait-deliver, wait-take,
                // after-sale, wait-check and view-more, so these numbers follow OrderActivity's
                // own numbering rather than the layout order.
                startActivity(new Intent(this, OrderActivity.class)
                        .putExtra("page", 1)
                        .putExtra("param", getOrderParamBean())
                        .putExtra("isDealer", isDealer));
                break;
            case R.id.llt_wait_deliver_order:
                startActivity(new Intent(this, OrderActivity.class)
                        .putExtra("page", 3)
                        .putExtra("param", getOrderParamBean())
                        .putExtra("isDealer", isDealer));
                break;
            case R.id.llt_wait_take_order:
                startActivity(new Intent(this, OrderActivity.class)
                        .putExtra("page", 4)
                        .putExtra("param", getOrderParamBean())
                        .putExtra("isDealer", isDealer));
                break;
            case R.id.llt_after_sale_order:
                startActivity(new Intent(this, OrderActivity.class)
                        .putExtra("page", 11)
                        .putExtra("param", getOrderParamBean())
                        .putExtra("isDealer", isDealer));
                break;
            case R.id.llt_wait_check:
                startActivity(new Intent(this, OrderActivity.class)
                        .putExtra("page", 2)
                        .putExtra("param", getOrderParamBean())
                        .putExtra("isDealer", isDealer));
                break;
            case R.id.tv_watch_more_order:
                startActivity(new Intent(this, OrderActivity.class)
                        .putExtra("page", 0)
                        .putExtra("param", getOrderParamBean())
                        .putExtra("isDealer", isDealer));
                break;
            case R.id.rlt_withdraw:
                // The filter lists are ArrayLists created in initData, which implement
                // Serializable, so the casts hold; canWithdraw is forwarded only here.
                startActivity(new Intent(this, WithdrawActivity.class)
                        .putExtra("roleCode", roleCode)
                        .putExtra("roleName", roleName)
                        .putExtra("companyIds", (Serializable) companyIdList)
                        .putExtra("managerIds", (Serializable) managerIdList)
                        .putExtra("dealerIds", (Serializable) dealerIdList)
                        .putExtra("canWithdraw", canWithdraw));
                break;
            case R.id.rlt_store_msg:
                // The shop message screen gets the same role and filter extras plus isDealer, but
                // no page number.
                startActivity(new Intent(this, ShopMsgActivity.class)
                        .putExtra("roleCode", roleCode)
                        .putExtra("roleName", roleName)
                        .putExtra("companyIds", (Serializable) companyIdList)
                        .putExtra("managerIds", (Serializable) managerIdList)
                        .putExtra("dealerIds", (Serializable) dealerIdList)
                        .putExtra("isDealer", isDealer)
                );
                break;
            case R.id.llt_wait_pay_ptt_store:
                // Own-shop links use pages 1 to 4 and 0 for view-more; the after-sale link sends
                // 4.
                startActivity(new Intent(this, PttOwnOrderActivity.class)
                        .putExtra("page", 1)
                        .putExtra("param", getOwnOrderParam())
                        .putExtra("isDealer", isDealer)
                );
                break;
            case R.id.llt_wait_deliver_ptt_store:
                startActivity(new Intent(this, PttOwnOrderActivity.class)
                        .putExtra("page", 2)
                        .putExtra("param", getOwnOrderParam())
                        .putExtra("isDealer", isDealer));
                break;
            case R.id.llt_wait_take_ptt_store:
                startActivity(new Intent(this, PttOwnOrderActivity.class)
                        .putExtra("page", 3)
                        .putExtra("param", getOwnOrderParam())
                        .putExtra("isDealer", isDealer));
                break;
            case R.id.tv_watch_more_ptt_store:
                startActivity(new Intent(this, PttOwnOrderActivity.class)
                        .putExtra("page", 0)
                        .putExtra("param", getOwnOrderParam())
                        .putExtra("isDealer", isDealer));
                break;
            case R.id.llt_after_sale_ptt_store:
                startActivity(new Intent(this, PttOwnOrderActivity.class)
                        .putExtra("page", 4)
                        .putExtra("param", getOwnOrderParam())
                        .putExtra("isDealer", isDealer));
                break;
        }
    }

    /**
     * A new bean is built on every tap from the current role and filter fields, so the detail
     * screen starts from the filters chosen at that moment.
     */
    private PttOwnOrderParamFilter.ParamBean getOwnOrderParam() {
        PttOwnOrderParamFilter.ParamBean bean = new PttOwnOrderParamFilter.ParamBean();
        bean.setRoleCode(roleCode);
        bean.setRoleName(roleName);
        bean.setCompanyIds(companyIdList);
        bean.setManagerIds(managerIdList);
        bean.setDearIds(dealerIdList);
        return bean;
    }

    /**
     * Same fields as getOwnOrderParam, in the bean type that OrderActivity receives.
     */
    private OrderParamFilter.ParamBean getOrderParamBean() {
        OrderParamFilter.ParamBean bean = new OrderParamFilter.ParamBean();
        bean.setRoleName(roleName);
        bean.setRoleCode(roleCode);
        bean.setCompanyIds(companyIdList);
        bean.setManagerIds(managerIdList);
        bean.setDearIds(dealerIdList);
        return bean;
    }

    /**
     * Same fields again, in the bean type that IntegralOrderActivity receives.
     */
    private IntergralOrderPageParam.ParamBean getParamBean() {
        IntergralOrderPageParam.ParamBean paramBean = new IntergralOrderPageParam.ParamBean();
        paramBean.setRoleName(roleName);
        paramBean.setRoleCode(roleCode);
        paramBean.setCompanyIds(companyIdList);
        paramBean.setManagerIds(managerIdList);
        paramBean.setDearIds(dealerIdList);
        return paramBean;
    }

    /**
     * 显示分公司选择弹窗
     */
    private void showCompanyPopupWindow() {
        // The popup view is inflated without a parent and is sized by the PopupWindow itself.
        View view = LayoutInflater.from(this).inflate(R.layout.item_pop_branch_company, null);
        // 150 dp wide and 360 dp tall; the final true makes the window focusable.
        final PopupWindow popupWindow = new PopupWindow(view, UIUtils.dp2px(120 + 30), UIUtils.dp2px(300 + 60), true);
        popupWindow.setTouchable(true);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel_brach_company);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        Button sure = (Button) view.findViewById(R.id.btn_sure_brach_company);
        RecyclerView rvBranchCompany = (RecyclerView) view.findViewById(R.id.rv_branch_company);
        rvBranchCompany.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given companyList, which getCompany fills only for administrators, the
        // only role whose company panel is visible.
        BranchCompanyPopRvAdapter branchCompanyAdapter = new BranchCompanyPopRvAdapter(this, companyList);
        rvBranchCompany.setAdapter(branchCompanyAdapter);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CompanyResult.DataBean> selectedCompanies = branchCompanyAdapter.getSelectedCompanies();
                // An empty selection shows a hint and leaves the popup open with the filters
                // untouched.
                if (selectedCompanies.size() == 0) {
                    ToastUtils.showLong("请先选择分公司");
                } else {
                    companyIdList.clear();
                    String name = "";
                    // Builds the id list and a comma-joined label in selection order; picking
                    // companies named A and B gives the label "A,B" and two ids.
                    for (int i = 0; i < selectedCompanies.size(); i++) {
                        CompanyResult.DataBean dataBean = selectedCompanies.get(i);
                        String companyId = dataBean.getCompanyId();
                        if (i == 0) {
                            name = dataBean.getCompany_name();
                        } else {
                            name = name + "," + dataBean.getCompany_name();
                        }
                        companyIdList.add(companyId);
                    }
                    // Only the all entry selected on its own produces exactly this name; the id
                    // list is then emptied and the default label restored.
                    if ("全部分公司".equals(name)) {
                        companyIdList.clear();
                        tvCompanyStore.setText("分公司");
                    } else {
                        tvCompanyStore.setText(name);
                    }
                    // A new company choice invalidates the manager and dealer choices, so their
                    // labels go back to defaults.
                    tvManagerStore.setText("客户经理");
                    tvStudyCenterStore.setText("学习中心");
                    // getManager always sends an empty manager filter, so calling it before the
                    // clear below does not matter; getDealer runs after the clears and so sends no
                    // manager or dealer filter.
                    getManager();
                    managerIdList.clear();
                    dealerIdList.clear();
                    // Emptied in place so a dealer popup opened before the new list arrives shows
                    // no stale dealers.
                    if (dealerList != null) {
                        dealerList.clear();
                    }
                    getDealer();
                    // All five statistics are reloaded with the new company filter and the cleared
                    // manager and dealer filters.
                    getTodayData();
                    getCashOutStatistics();
                    getIntergralOrder();
                    getOrder();
                    getOwnerOrder();
                    popupWindow.dismiss();
                }
            }
        });
        // A background drawable is set before showing, and the popup opens below the company
        // label.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_bg_gray_line));
        popupWindow.showAsDropDown(tvCompanyStore);
    }

    /**
     * 显示客户经理选择弹窗
     */
    private void showManagerPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_pop_manager, null);
        // Same size and focus settings as the company popup.
        final PopupWindow popupWindow = new PopupWindow(view, UIUtils.dp2px(120 + 30), UIUtils.dp2px(300 + 60), true);
        popupWindow.setTouchable(true);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel_manager);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        Button sure = (Button) view.findViewById(R.id.btn_sure_manager);
        RecyclerView rvManager = (RecyclerView) view.findViewById(R.id.rv_manager);
        rvManager.setLayoutManager(new LinearLayoutManager(this));
        ManagerRvAdapter managerRvAdapter = new ManagerRvAdapter(this, managerList);
        rvManager.setAdapter(managerRvAdapter);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ManagerResult.DataBean> selectedManagers = managerRvAdapter.getSelectedManagers();
                if (selectedManagers.size() == 0) {
                    ToastUtils.showLong("请先选择客户经理");
                } else {
                    // The manager and dealer filters are rebuilt while the company filter is kept,
                    // so the lists stay narrowed by company.
                    managerIdList.clear();
                    dealerIdList.clear();
                    String name = "";
                    for (int i = 0; i < selectedManagers.size(); i++) {
                        ManagerResult.DataBean dataBean = selectedManagers.get(i);
                        String managerId = dataBean.getManagerId();
                        if (i == 0) {
                            name = dataBean.getManager_name();
                        } else {
                            name = name + "," + dataBean.getManager_name();
                        }
                        managerIdList.add(managerId);
                    }
                    // Selecting only the all-managers entry empties the manager filter and
                    // restores the default label.
                    if ("全部客户经理".equals(name)) {
                        managerIdList.clear();
                        tvManagerStore.setText("客户经理");
                    } else {
                        tvManagerStore.setText(name);
                    }
                    tvStudyCenterStore.setText("学习中心");
                    // The old dealer rows are dropped and getDealer reloads them for the new
                    // company and manager filters.
                    if (dealerList != null) {
                        dealerList.clear();
                    }
                    getDealer();
                    getTodayData();
                    getCashOutStatistics();
                    getIntergralOrder();
                    getOrder();
                    getOwnerOrder();
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_bg_gray_line));
        popupWindow.showAsDropDown(tvManagerStore);
    }

    /**
     * 显示学习中心（经销商）单选弹窗
     */
    private void showDealerPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_pop_dealer_single_choice, null);
        // 180 dp wide, wider than the other two popups, and without confirm or cancel buttons:
        // tapping a row applies it at once.
        final PopupWindow popupWindow = new PopupWindow(view, UIUtils.dp2px(120 + 60), UIUtils.dp2px(300 + 60), true);
        popupWindow.setTouchable(true);
        RecyclerView rvDealer = (RecyclerView) view.findViewById(R.id.rv_dealer);
        rvDealer.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built from dealerList as it stands when the popup opens, which may be
        // empty or null before getDealer answers.
        DealerSingleChoiceRvAdapter singleChoiceRvAdapter = new DealerSingleChoiceRvAdapter(dealerList);
        rvDealer.setAdapter(singleChoiceRvAdapter);
        singleChoiceRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the dealerList field by its adapter position.
                DealerResult.DataBean dataBean = dealerList.get(position);
                tvStudyCenterStore.setText(dataBean.getGs_name());
                dealerIdList.clear();
                // The dealer filter always holds exactly one id after a tap. With no all entry it
                // returns to empty only when a company or manager choice is confirmed.
                dealerIdList.add(dataBean.getDealerId());
                getTodayData();
                getCashOutStatistics();
                getIntergralOrder();
                getOrder();
                getOwnerOrder();
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_bg_gray_line));
        popupWindow.showAsDropDown(tvStudyCenterStore);
    }

    /**
     * 选择日期
     */
    private void showSelectDateSection() {
        // The dialog opens on today's date.
        Calendar c = Calendar.getInstance();//取得系统年月日时分秒毫秒
        DoubleDatePickerDialog dialog = new DoubleDatePickerDialog(ShopBackgroundActivity.this, 0, new DoubleDatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth, DatePicker endDatePicker, int endYear, int endMonthOfYear, int endDayOfMonth) {
                String startMonth;
                String endMonth;
                // DatePicker months are zero-based, so one is added; month index 2 becomes 3.
                int startTempMonth = startMonthOfYear + 1;
                int endTempMonth = endMonthOfYear + 1;
                // Month and day are zero-padded to two digits, so 3 becomes "03" and 7 becomes
                // "07", matching the yyyy-MM-dd pattern parsed below.
                if (startTempMonth < 10) {
                    startMonth = "" + 0 + startTempMonth;
                } else {
                    startMonth = startTempMonth + "";
                }

                String startDay;
                String endDay;
                if (startDayOfMonth < 10) {
                    startDay = "" + 0 + startDayOfMonth;
                } else {
                    startDay = startDayOfMonth + "";
                }
                startDateStr = "" + startYear + startMonth + startDay;
                if (endTempMonth < 10) {
                    endMonth = 0 + "" + endTempMonth;
                } else {
                    endMonth = endTempMonth + "";
                }
                if (endDayOfMonth < 10) {
                    endDay = 0 + "" + endDayOfMonth;
                } else {
                    endDay = "" + endDayOfMonth;
                }
                // These final dash-separated strings are the values sent and displayed.
                startDateStr = "" + startYear + "-" + startMonth + "-" + startDay;
                endDateStr = "" + endYear + "-" + endMonth + "-" + endDay;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                LogUtils.d("startDateStr:" + startDateStr + ",endDateStr" + endDateStr);
                try {
                    Date startDate = sdf.parse(startDateStr);
                    Date endDate = sdf.parse(endDateStr);
                    // Equal dates are accepted, so a single-day range is allowed; only a start
                    // after the end is refused.
                    if (startDate.getTime() <= endDate.getTime()) {
                        // Type 4 marks a custom range. dataParam is changed in place, so its
                        // filter fields stay until getTodayData refreshes them.
                        dataParam.setDateType(4);
                        dataParam.setStateTime(startDateStr);
                        dataParam.setEndTime(endDateStr);
                        // Unchecking the presets fires their listeners with isChecked false, which
                        // they ignore, so dealTypeCheck does not undo the custom range.
                        rgTypeWatchStoreData.clearCheck();
                        tvCustomerTypeWatchStoreData.setBackground(getDrawable(R.drawable.shape_green_cor3));
                        tvCustomerTypeWatchStoreData.setTextColor(getResources().getColor(R.color.white));
                        tvCustomerTypeWatchStoreData.setText(startDateStr + "\n" + endDateStr);
                        // Only the home statistics reload; the other panels ignore dates.
                        getTodayData();
                    } else {
                        // A start date after the end date keeps the previous range and shows a
                        // hint.
                        ToastUtils.showLong("开始日期不能晚于结束日期");
                    }
                } catch (ParseException e) {
                    LogUtils.d(e.getMessage());
                    e.printStackTrace();
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The leave row mirrors the entry row from initData except for status, timestamp and stay
        // length.
        super.onDestroy();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("商铺后台");
        pageTable.setPageId("47");
        pageTable.setIdentification("shopadmin");
        pageTable.setClassName("ShopBackgroundActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // The stay length is the milliseconds since inTimeMills; it is passed to ArithUtil.div
        // with 1000.00 and 3 and stored as text, while the timestamp is whole seconds.
        long time = outTimeMills - inTimeMills;
        long outTimeSeconds = outTimeMills / 1000;
        pageTable.setTimestamp(outTimeSeconds + "");
        pageTable.setSecond("" + ArithUtil.div(time, 1000.00, 3));
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
        // Cancels every pending request tagged with this activity, so no callback writes into the
        // views after the activity has been destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
