/*
 * Shows one sow's delivery-reminder record and lets the user close it out. The record id comes
 * from the launching intent and the login token from SPUtils. The detail request then fills the
 * header views and splits the message log into at most two lists by year. The delivered and
 * end-early actions post a date, and on success they hand `id` plus the server's data back to the
 * caller and finish. Page-visit rows are written to the local database on entry (initData) and on
 * leave (onDestroy), and the two rows share one life id.
 */
package com.mimevia.pttlearn.ui.activity.tool;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.AdvanceDeliveryParam;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.DeliveryRemindDetail;
import com.mimevia.pttlearn.bean.TodayHasDeliveryParam;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.DeliveryRemindDetailRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.MyRecyclerView;
import com.mimevia.pttlearn.view.dialog.DeliveryRemindEverydayDetailDialog;
import com.mimevia.pttlearn.view.dialog.SelectDeliveryStateDialog;
import com.mimevia.pttlearn.view.dialog.SelectParityDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds no data of its own beyond the fields below; every screen value arrives asynchronously from
 * the detail request.
 */
public class DeliveryRemindDetailActivity extends BaseActivity {

    @BindView(R.id.iv_logo_delivery_remind_detail)
    ImageView ivLogoRemindDetail;
    @BindView(R.id.tv_sow_number_delivery_remind_detail)
    TextView tvSowNumberRemindDetail;
    @BindView(R.id.tv_variety_delivery_remind_detail)
    TextView tvVarietyRemindDetail;
    @BindView(R.id.tv_colony_house_delivery_remind_detail)
    TextView tvColonyHouseRemindDetail;
    @BindView(R.id.tv_breeding_date_delivery_remind_detail)
    TextView tvBreedingDateRemindDetail;
    @BindView(R.id.tv_breeder_delivery_remind_detail)
    TextView tvBreederRemindDetail;
    @BindView(R.id.tv_parity_delivery_remind_detail)
    TextView tvParityRemindDetail;
    @BindView(R.id.tv_delivery_date_delivery_remind_detail)
    TextView tvDeliveryDateRemindDetail;
    @BindView(R.id.tv_has_been_breeding_time_delivery_remind_detail)
    TextView tvHasBeenBreedingTimeRemindDetail;
    @BindView(R.id.rv_delivery_remind_detail_one)
    MyRecyclerView rvDeliveryRemindDetailOne;
    @BindView(R.id.tv_year_remind_detail_one)
    TextView tvYearOne;
    @BindView(R.id.tv_year_remind_detail_two)
    TextView tvYearTwo;
    @BindView(R.id.rv_delivery_remind_detail_two)
    MyRecyclerView rvDeliveryRemindDetailTwo;
    /**
     * Login token sent as the "token" header on all three requests; it must be read before
     * `getDeliveryDetail` runs.
     */
    private String token;
    /**
     * Record id from the "sowId" extra, 0 when the extra is missing. It is sent as `sowLogId` in
     * the detail query and in both update bodies.
     */
    private int id;
    /**
     * Entry time in milliseconds, shared by the entry row, the leave row's life id and the
     * stay-time calculation in onDestroy.
     */
    private long inTimeMills;
    /**
     * Set only by a successful detail load (code 0 with data). Until then the record button shows
     * a loading toast instead of opening history.
     */
    private String sowNumber;
    /**
     * Four-character year prefix of the first log message with a usable date; it heads the first
     * list.
     */
    private String yearOne;
    /**
     * Year of the first later message whose prefix differs from `yearOne`. It stays null when all
     * dated messages share one year, and that choice drives the one-list or two-list layout.
     */
    private String yearTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_remind_detail);
        // Views must be bound before initData, because the detail callback writes into them.
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        // Only the first list gets its layout manager here; the second gets one only when the log
        // spans two years.
        rvDeliveryRemindDetailOne.setLayoutManager(new LinearLayoutManager(this));
        id = getIntent().getIntExtra("sowId", 0);
        // Must come before the request below, which puts this token in its header.
        token = SPUtils.getString(this, "TOKEN", "");
        // The request is asynchronous, so the entry row below is inserted before any response
        // arrives.
        getDeliveryDetail();
        // Taken once here so that onDestroy can measure the stay and rebuild the same life id.
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("分娩提醒记录详情");
        pageTable.setPageId("35");
        pageTable.setIdentification("sowlogsingle");
        pageTable.setClassName("DeliveryRemindDetailActivity");
        // Reads the shared counter on MyApplication and then bumps it, so each inserted row takes
        // the next index.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex += 1;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Whole seconds by integer division, e.g. 1234567 ms gives "1234".
        pageTable.setTimestamp((inTimeMills / 1000) + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long timestamp = inTimeMills / 1000;
        // Account id plus entry seconds, e.g. account 7 entering at 1234567 ms gives "7-1234";
        // onDestroy builds the leave row's id the same way.
        pageTable.setLifeId(MyApplication.accId + "-" + timestamp);
        pageTableDao.insert(pageTable);
    }

    private void getDeliveryDetail() {
        // The record id travels as a query parameter; the POST carries no body.
        String url = "https://api.example:8021/api/Study/GetSowLogSingleById?sowLogId=" + id;
        LogUtils.d("分娩提醒详情的url:" + url);
        // Tagged with this activity so that onDestroy can cancel it if the screen closes first.
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a successful HTTP response is parsed; a non-null result is then
                        // routed by its `code` field.
                        if (response.isSuccessful()) {
                            LogUtils.d("分娩提醒详情:" + response.body());
                            DeliveryRemindDetail deliveryRemindDetail = new Gson().fromJson(response.body(), DeliveryRemindDetail.class);
                            if (deliveryRemindDetail != null) {
                                int code = deliveryRemindDetail.getCode();
                                // Code 0 renders the record, code 3 sends the user to log in again
                                // with the server's message, and any other code only toasts that
                                // message.
                                switch (code) {
                                    case 0:
                                        DeliveryRemindDetail.DataBean data = deliveryRemindDetail.getData();
                                        if (data != null) {
                                            String photo = data.getPhoto();
                                            // A null or empty photo falls back to the bundled
                                            // placeholder image.
                                            if (!TextUtils.isEmpty(photo)) {
                                                Glide.with(DeliveryRemindDetailActivity.this)
                                                        .load(photo)
                                                        .into(ivLogoRemindDetail);
                                            } else {
                                                Glide.with(DeliveryRemindDetailActivity.this)
                                                        .load(R.mipmap.ic_forum_place_hoder)
                                                        .into(ivLogoRemindDetail);
                                            }
                                            // Kept in a field because the record-history button
                                            // needs it later.
                                            sowNumber = data.getSowNumber();
                                            tvSowNumberRemindDetail.setText("编号:" + sowNumber);
                                            tvVarietyRemindDetail.setText(data.getVariety());
                                            tvColonyHouseRemindDetail.setText(data.getColonyHouse());
                                            tvBreedingDateRemindDetail.setText("配种日期:" + data.getBreedingDate());
                                            tvBreederRemindDetail.setText(data.getStockman());
                                            // Only "1" and "2" are mapped to labels; any other
                                            // parity leaves the text view as the layout set it.
                                            String parity = data.getParity();
                                            if ("1".equals(parity)) {
                                                tvParityRemindDetail.setText("1胎");
                                            } else if ("2".equals(parity)) {
                                                tvParityRemindDetail.setText("2胎及以上");
                                            }
                                            tvDeliveryDateRemindDetail.setText("分娩日期:" + data.getChildbirthDate());
                                            // State 1 shows days since breeding. State 2 shows the
                                            // outcome by type: 1 to 4 match the values clickSure
                                            // sends, and 5 matches the type todayAlreadyDelivery
                                            // sends. Other states or types leave the view
                                            // unchanged.
                                            int state = data.getState();
                                            if (state == 1) {
                                                tvHasBeenBreedingTimeRemindDetail.setText("已配种:" + data.getBreedingDay() + "天");
                                            } else if (state == 2) {
                                                int type = data.getType();
                                                if (type == 1) {
                                                    tvHasBeenBreedingTimeRemindDetail.setText("空怀");
                                                } else if (type == 2) {
                                                    tvHasBeenBreedingTimeRemindDetail.setText("流产");
                                                } else if (type == 3) {
                                                    tvHasBeenBreedingTimeRemindDetail.setText("结束");
                                                } else if (type == 4) {
                                                    tvHasBeenBreedingTimeRemindDetail.setText("延后分娩");
                                                } else if (type == 5) {
                                                    tvHasBeenBreedingTimeRemindDetail.setText("已分娩");
                                                }
                                            }
                                            // A null list leaves both lists without an adapter.
                                            List<DeliveryRemindDetail.DataBean.LstSowLogMessageBean> lstSowLogMessage = data.getLstSowLogMessage();
                                            if (lstSowLogMessage != null) {

                                                // index of the first message whose year differs from the first one
                                                int index = 0;
                                                // Scans in server order for the first year change.
                                                // Null items and items with a missing or short date
                                                // are skipped, but they keep their place for the
                                                // split below.
                                                for (int i = 0; i < lstSowLogMessage.size(); i++) {
                                                    DeliveryRemindDetail.DataBean.LstSowLogMessageBean bean = lstSowLogMessage.get(i);
                                                    if (bean != null) {
                                                        String messageDate = bean.getMessageDate();
                                                        if (!TextUtils.isEmpty(messageDate)) {
                                                            // The date must be longer than four characters
                                                            // before its first four are taken as the year, so a
                                                            // bare four-character date is skipped.
                                                            if (messageDate.length() > 4) {
                                                                String substring = messageDate.substring(0, 4);
                                                                // yearOne comes from the first item with a usable date;
                                                                // later items are compared against it.
                                                                if (yearOne == null) {
                                                                    yearOne = substring;
                                                                } else {
                                                                    if (!yearOne.equals(substring)) {
                                                                        yearTwo = substring;
                                                                        // Example: dates "2023-12-30", "2023-12-31",
                                                                        // "2024-01-01" set `yearOne` to "2023", then at i=2
                                                                        // set `yearTwo` to "2024" and `index` to 2. The loop
                                                                        // stops there.
                                                                        index = i;
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // The first header is set in both branches; only the
                                                // second header depends on a year change being
                                                // found.
                                                tvYearOne.setText(yearOne + "年");
                                                // `yearTwo` is non-empty only when the scan broke on
                                                // a differing year.
                                                if (!(TextUtils.isEmpty(yearTwo))) {
                                                    tvYearTwo.setText(yearTwo + "年");
                                                    final List<DeliveryRemindDetail.DataBean.LstSowLogMessageBean> lstOne = new ArrayList<>();
                                                    final List<DeliveryRemindDetail.DataBean.LstSowLogMessageBean> lstTwo = new ArrayList<>();
                                                    // Items 0 to index-1 go to the first list and the
                                                    // rest to the second. Anything after the break,
                                                    // including a third year or a return to the first
                                                    // year, lands in the second list.
                                                    for (int i = 0; i < index; i++) {
                                                        lstOne.add(lstSowLogMessage.get(i));
                                                    }
                                                    for (int i = index; i < lstSowLogMessage.size(); i++) {
                                                        lstTwo.add(lstSowLogMessage.get(i));
                                                    }
                                                    // The second list's layout manager is attached only
                                                    // here, since the other branch hides that list.
                                                    rvDeliveryRemindDetailTwo.setLayoutManager(new LinearLayoutManager(DeliveryRemindDetailActivity.this));
                                                    // Both lists use the same adapter type; each one
                                                    // gets its own list of items.
                                                    final DeliveryRemindDetailRvAdapter oneAdapter = new DeliveryRemindDetailRvAdapter(lstOne);
                                                    rvDeliveryRemindDetailOne.setAdapter(oneAdapter);
                                                    // A tap opens a dialog with that message's label
                                                    // text and date. Null items are ignored.
                                                    oneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                            DeliveryRemindDetail.DataBean.LstSowLogMessageBean lstSowLogMessageBean = (DeliveryRemindDetail.DataBean.LstSowLogMessageBean) adapter.getItem(position);
                                                            if (lstSowLogMessageBean != null) {
                                                                new DeliveryRemindEverydayDetailDialog(DeliveryRemindDetailActivity.this, lstSowLogMessageBean.getLabelMessage(), lstSowLogMessageBean.getMessageDate()).show();
                                                            }
                                                        }
                                                    });
                                                    // Same click behaviour as the first list, bound to
                                                    // the second half of the log.
                                                    final DeliveryRemindDetailRvAdapter twoAdapter = new DeliveryRemindDetailRvAdapter(lstTwo);
                                                    rvDeliveryRemindDetailTwo.setAdapter(twoAdapter);
                                                    twoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                            DeliveryRemindDetail.DataBean.LstSowLogMessageBean lstSowLogMessageBean = (DeliveryRemindDetail.DataBean.LstSowLogMessageBean) adapter.getItem(position);
                                                            if (lstSowLogMessageBean != null) {
                                                                new DeliveryRemindEverydayDetailDialog(DeliveryRemindDetailActivity.this, lstSowLogMessageBean.getLabelMessage(), lstSowLogMessageBean.getMessageDate()).show();
                                                            }
                                                        }
                                                    });

                                                } else {
                                                    // Single-year case: the second header and list are
                                                    // hidden, and the whole unsplit log goes into the
                                                    // first list.
                                                    tvYearTwo.setVisibility(View.GONE);
                                                    rvDeliveryRemindDetailTwo.setVisibility(View.GONE);
                                                    final DeliveryRemindDetailRvAdapter oneAdapter = new DeliveryRemindDetailRvAdapter(lstSowLogMessage);
                                                    rvDeliveryRemindDetailOne.setAdapter(oneAdapter);
                                                    oneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                            DeliveryRemindDetail.DataBean.LstSowLogMessageBean lstSowLogMessageBean = (DeliveryRemindDetail.DataBean.LstSowLogMessageBean) adapter.getItem(position);
                                                            if (lstSowLogMessageBean != null) {
                                                                new DeliveryRemindEverydayDetailDialog(DeliveryRemindDetailActivity.this, lstSowLogMessageBean.getLabelMessage(), lstSowLogMessageBean.getMessageDate()).show();
                                                            }
                                                        }
                                                    });
                                                }

                                            }
                                        }
                                        break;
                                    case 3:
                                        // Code 3 hands the server message to ReLoginUtils instead
                                        // of showing it as a toast.
                                        ReLoginUtils.needReLogin(DeliveryRemindDetailActivity.this, deliveryRemindDetail.getMessage());
                                        break;
                                    default:
                                        ToastUtils.showLong(deliveryRemindDetail.getMessage());
                                        break;
                                }
                            }
                        }
                    }

                    // Failures are only logged; the views keep their layout defaults and
                    // `sowNumber` stays unset.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("分娩提醒详情onError:" + response.body());
                    }
                });
    }

    @OnClick({R.id.iv_back_delivery_remind_detail, R.id.tv_delivery_record, R.id.tv_today_already_delivery, R.id.tv_early_termination_delivery})
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs, so a double tap cannot open two
        // dialogs or pickers.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back_delivery_remind_detail:
                finish();
                break;
            case R.id.tv_delivery_record:
                // A null or empty `sowNumber` means the detail has not loaded yet, so the user
                // gets a wait message instead of the history screen.
                if (!TextUtils.isEmpty(sowNumber)) {
                    startActivity(new Intent(this, DeliveryRemindHistoryActivity.class).putExtra("sowNumber", sowNumber));
                } else {
                    ToastUtils.showLong("正在加载数据,请稍后");
                }
                break;
            case R.id.tv_today_already_delivery:
                // Three choices: the neutral button only closes the dialog, the negative one picks
                // a date, and the positive one submits today's date.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("已分娩了吗?")
                        .setNeutralButton("没有", null)
                        .setNegativeButton("选择分娩日期", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The -1 type is ignored on the "todayDelivery" path;
                                // todayAlreadyDelivery always sends type 5.
                                showSelectDateDialog("todayDelivery", -1);
                            }
                        })
                        .setPositiveButton("今日已分娩", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Today's date in the same yyyy-MM-dd form that the picker
                                // produces.
                                String nowTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
                                todayAlreadyDelivery(nowTime);
                            }
                        })
                        .show();
                break;
            case R.id.tv_early_termination_delivery:
                final SelectDeliveryStateDialog deliveryStateDialog = new SelectDeliveryStateDialog(DeliveryRemindDetailActivity.this);
                // The state dialog takes a listener typed as SelectParityDialog.OnClickListener;
                // it receives the chosen state name.
                deliveryStateDialog.setOnClickListener(new SelectParityDialog.OnClickListener() {
                    @Override
                    public void clickSure(String stateName) {
                        // Maps the chosen label to types 1 to 4, the same values the detail view
                        // shows. A name that matches none sends type 0.
                        int type = 0;
                        if ("空怀".equals(stateName)) {
                            type = 1;
                        } else if ("流产".equals(stateName)) {
                            type = 2;
                        } else if ("结束".equals(stateName)) {
                            type = 3;
                        } else if ("延后分娩".equals(stateName)) {
                            type = 4;
                        }
                        // The state dialog is dismissed before the date picker opens, so the two
                        // never overlap.
                        deliveryStateDialog.dismiss();
                        showSelectDateDialog("earlyTerminationDelivery", type);
                    }
                });
                deliveryStateDialog.show();
                break;
        }
    }

    /**
     * Reports delivery on `date` for this record. On code 0 it toasts, returns result 107 with the
     * id and the server's data as "msg", and finishes.
     */
    private void todayAlreadyDelivery(String date) {
        TodayHasDeliveryParam todayHasDeliveryParam = new TodayHasDeliveryParam();
        todayHasDeliveryParam.setSowLogId(id);
        // Fixed at 5, the type that the detail view (state 2) labels as delivered.
        todayHasDeliveryParam.setType(5);
        todayHasDeliveryParam.setChildbirthDate(date);
        // The body is sent as JSON through upJson, with the token header as in the detail request.
        String json = new Gson().toJson(todayHasDeliveryParam);
        LogUtils.d("今日已分娩的请求参数:" + json);
        OkGo.<String>post("https://api.example:8021/api/Study/TodayHasChildbirth")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("已分娩:" + response.body());
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                switch (code) {
                                    case 0:
                                        ToastUtils.showLong(commonResponse.getMessage());
                                        Intent intent = new Intent();
                                        intent.putExtra("id", id);
                                        intent.putExtra("msg", commonResponse.getData());
                                        // Result code 107 carries "id" and "msg" back to the
                                        // caller. finish follows, so the screen closes only on
                                        // success.
                                        setResult(107, intent);
                                        finish();
                                        break;
                                    case 3:
                                        // Code 3 hands the server message to ReLoginUtils, and the
                                        // screen stays open.
                                        ReLoginUtils.needReLogin(DeliveryRemindDetailActivity.this, commonResponse.getMessage());
                                        break;
                                    default:
                                        ToastUtils.showLong(commonResponse.getMessage());
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("已分娩onError");
                    }
                });
    }

    /**
     * Ends the record early with the state type chosen in clickSure (1 to 4, or 0 if unmatched)
     * and the picked date. The response handling is identical to todayAlreadyDelivery, including
     * result 107 and finish.
     */
    private void advanceDelivery(int type, String date) {
        AdvanceDeliveryParam advanceDeliveryParam = new AdvanceDeliveryParam();
        advanceDeliveryParam.setType(type);
        advanceDeliveryParam.setSowLogId(id);
        advanceDeliveryParam.setChildbirthDate(date);
        String json = new Gson().toJson(advanceDeliveryParam);
        LogUtils.d("提前结束分娩json:" + json);
        OkGo.<String>post("https://api.example:8021/api/Study/AdvanceEndChildbirth")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("提前结束分娩:" + response.body());
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                switch (code) {
                                    case 0:
                                        // Success toasts the server's message before returning the
                                        // result.
                                        ToastUtils.showLong(commonResponse.getMessage());
                                        Intent intent = new Intent();
                                        intent.putExtra("id", id);
                                        intent.putExtra("msg", commonResponse.getData());
                                        setResult(107, intent);
                                        finish();
                                        break;
                                    case 3:
                                        ReLoginUtils.needReLogin(DeliveryRemindDetailActivity.this, commonResponse.getMessage());
                                        break;
                                    default:
                                        ToastUtils.showLong(commonResponse.getMessage());
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("提前结束分娩onError");
                    }
                });
    }

    /**
     * 今日已分娩 和 提前结束分娩公用
     * 显示选择日期的对话框
     */
    private void showSelectDateDialog(final String tag, final int type) {
        // The picker is limited to year, month and day, and its selection is formatted as
        // yyyy-MM-dd. The `tag` decides which request runs, and `type` matters only for the
        // early-end path.
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String selectedDate = simpleDateFormat.format(date);
                // Only the two known tags trigger a request; any other tag makes a selection do
                // nothing.
                if ("todayDelivery".equals(tag)) {
                    todayAlreadyDelivery(selectedDate);
                } else if ("earlyTerminationDelivery".equals(tag)) {
                    advanceDelivery(type, selectedDate);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择日期")
                .isDialog(false)
                .build();
        // Each call builds and shows a new picker; nothing is cached between calls.
        timePickerView.show();
    }

    @Override
    protected void onDestroy() {
        // The leave row is written after super.onDestroy, using the `inTimeMills` recorded in
        // initData.
        super.onDestroy();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("分娩提醒记录详情");
        pageTable.setPageId("35");
        pageTable.setIdentification("sowlogsingle");
        pageTable.setClassName("DeliveryRemindDetailActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        // The counter is bumped again, so the leave row gets a later index than the entry row.
        MyApplication.pageIndex += 1;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // Stay length in milliseconds, from the entry time captured in initData to now.
        long stayTimeMills = outTimeMills - inTimeMills;
        long time = outTimeMills / 1000;
        // Leave time in whole seconds, truncated like the entry timestamp.
        pageTable.setTimestamp(time + "");
        // Passes the stay in milliseconds, 1000.0 and a scale of 3 to ArithUtil.div; the result is
        // stored as text.
        pageTable.setSecond("" + ArithUtil.div(stayTimeMills, 1000.0, 3));
        pageTable.setRemark("");
        // The leave row's life id uses the entry time, so it equals the entry row's id.
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        // Each visit ends with two rows in the page table, "进入" on entry and "离开" on leave, linked
        // by the life id.
        pageTableDao.insert(pageTable);
        // Cancels any request still tagged with this activity, so no callback runs for a destroyed
        // screen.
        OkGo.getInstance().cancelTag(this);
    }
}
