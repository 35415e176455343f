/*
 * Shows the details of one red packet: who sent it, its type, the wishing text, the viewer's own
 * take and a list of everyone's grabs, fetched once when the screen opens. onCreate binds the
 * views first, then initData posts the packet id, the stored account id and the stored token. A
 * code 0 reply goes to dealData, which fills the header views, picks the best-luck entry for type
 * "1" packets and sets the list adapter. Amounts arrive as integers, and ArithUtil.divF with 100
 * turns them into the values labelled 元. Requests are tagged with the activity so that onDestroy
 * can cancel them.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.RobRedPacketRecord;
import com.mimevia.pttlearn.ui.adapter.RobRedPacketDetailRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 抢红包详情
 */
public class RobRedPacketDetailActivity extends BaseActivity {

    @BindView(R.id.tv_whos_rob_red_packet_detail)
    TextView tvWhosRobRedPacketDetail;
    @BindView(R.id.tv_type_rob_red_packet_detail)
    TextView tvTypeRobRedPacketDetail;
    @BindView(R.id.tv_des_rob_red_packet_detail)
    TextView tvDesRobRedPacketDetail;
    @BindView(R.id.tv_rob_amount_red_packet_detail)
    TextView tvRobAmountRedPacketDetail;
    @BindView(R.id.tv_total_red_packet_count_use_time)
    TextView tvTotalRedPacketCountUseTime;
    @BindView(R.id.rv_detail_rob_msg)
    RecyclerView rvDetailRobMsg;
    @BindView(R.id.rlt_rob_amount_red_packet_detail)
    RelativeLayout rltRobAmountRedPacketDetail;
    /**
     * Account id of the logged-in user, read in initData. dealData compares it with the sender's
     * account id to decide whether totals in 元 are shown.
     */
    private String loginUserAccId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each annotated
        // view inside it.
        setContentView(R.layout.activity_rob_red_packet_detail);
        ButterKnife.bind(this);
        initImmersionBar();
        // Runs after binding, because the response handler writes into the bound fields.
        initData();
    }

    @Override
    protected void initImmersionBar() {
        //状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorRedBg)
                .init();
    }

    private void initData() {
        // An empty string is the fallback when no token is stored. The request is still sent and
        // relies on the server's code 3 reply to force a new login.
        String token = SPUtils.getString(this, "TOKEN", "");
        String hbId = getIntent().getStringExtra("hbId");

        loginUserAccId = SPUtils.getString(this, "ACC_ID", "");

        // Only the packet id and the account id are sent. Everything shown on the screen comes
        // from the single reply.
        OkGo.<String>post("https://im.service.example:8029/api/IM/IM206")
                .tag(this)
                .headers("token", token)
                .headers("versionType", "1")
                .params("hbId", hbId)
                .params("accountId", loginUserAccId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("抢红包记录:" + response.body());
                        Gson gson = new Gson();
                        // Gson returns null for an empty body, and the null check below drops that
                        // case with no message.
                        RobRedPacketRecord robRedPacketRecord = gson.fromJson(response.body(), RobRedPacketRecord.class);
                        if (robRedPacketRecord != null) {
                            int code = robRedPacketRecord.getCode();
                            // Code 0 carries the record, code 3 sends the user to log in again,
                            // and any other code shows the server's message as a toast.
                            if (code == 0) {
                                RobRedPacketRecord.DataBean data = robRedPacketRecord.getData();
                                dealData(data);
                            } else if (code == 3) {
                                ReLoginUtils.needReLogin(RobRedPacketDetailActivity.this, robRedPacketRecord.getMessage());
                            } else {
                                ToastUtils.showLong(robRedPacketRecord.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures only show a toast, so the screen keeps its layout
                        // defaults.
                        ToastUtils.showLong("网络异常，请稍后重试");
                    }
                });

    }

    private void dealData(RobRedPacketRecord.DataBean data) {
        // The title is the sender's nickname followed by a fixed suffix.
        tvWhosRobRedPacketDetail.setText(data.getNickName() + "的红包");
        // Type "1" and type "2" are the only values handled here. Any other value leaves the type
        // label unset, and no adapter is set further down.
        String hbType = data.getHbType();
        if ("1".equals(hbType)) {//拼手气红包
            tvTypeRobRedPacketDetail.setText(R.string.pin);
        } else if ("2".equals(hbType)) {//等额红包
            tvTypeRobRedPacketDetail.setText(R.string.deng);
        }

        String wishing = data.getWishing();
        // Both null and "" fall back to the default greeting string.
        if (TextUtils.isEmpty(wishing)) {
            tvDesRobRedPacketDetail.setText(R.string.goodLuck);
        } else {
            tvDesRobRedPacketDetail.setText(wishing);
        }

        float robAmount = data.getRobAmount();
        // Total already grabbed, converted for display. It appears only in the owner's summary
        // line.
        float robAmountYuan = ArithUtil.divF(robAmount, 100, 2);

        int selfAmount = data.getSelfAmount();
        // A zero own amount hides the whole amount row instead of showing 0.
        if (selfAmount == 0) {
            rltRobAmountRedPacketDetail.setVisibility(View.GONE);
        } else {
            float selfAmountYuan = ArithUtil.divF(selfAmount, 100, 2);
            // String concatenation prints the float as Java formats it.
            tvRobAmountRedPacketDetail.setText("" + selfAmountYuan);
        }

        List<RobRedPacketRecord.DataBean.RobHbLogBean> robHbLog = data.getRobHbLog();
        // A missing log is replaced by an empty list, so the size and the adapter below still
        // work.
        if (robHbLog == null) {
            robHbLog = new ArrayList<>();
        }

        int amount = data.getAmount();
        float amountYuan = ArithUtil.divF(amount, 100, 2);

        int hbCount = data.getHbCount();
        int robHbLogSize = robHbLog.size();
        boolean isAllRob = false;
        // The packet counts as fully grabbed only when the number of log entries equals the packet
        // count. The adapter receives this flag.
        if (hbCount == robHbLogSize) {
            isAllRob = true;
        }

        int second = data.getSecond();
        // Zero or a negative value is treated as "not finished", and the line shows progress as
        // received/total count. The sender also sees the grabbed and total amounts.
        if (second < 0 || second == 0) {

            // A viewer counts as the sender only when the stored account id equals the record's
            // accountId.
            if (loginUserAccId.equals(data.getAccountId())) {
                tvTotalRedPacketCountUseTime.setText("领取" + robHbLogSize + "/" + hbCount + "个,共" + robAmountYuan + "/" + amountYuan + "元");
            } else {
                tvTotalRedPacketCountUseTime.setText("领取" + robHbLogSize + "/" + hbCount + "个");
            }

        } else {
            // A positive value is the time the packet took to be emptied. Example: 45 gives minute
            // 0 and "45秒被抢光".
            int minute = second / 60;
            if (minute == 0) {//秒
                if (loginUserAccId.equals(data.getAccountId())) {
                    tvTotalRedPacketCountUseTime.setText(hbCount + "个红包," + amountYuan + "元," + second + "秒被抢光");
                } else {
                    tvTotalRedPacketCountUseTime.setText(hbCount + "个红包," + second + "秒被抢光");
                }
            } else {//分钟
                // Example: 120 gives minute 2 with remainder 0, so the text reads "2分钟". A whole
                // number of hours also lands in that branch, so 7200 prints "120分钟".
                int minuteSecond = second % 60;
                if (minuteSecond == 0) {
                    if (loginUserAccId.equals(data.getAccountId())) {
                        tvTotalRedPacketCountUseTime.setText(hbCount + "个红包," + amountYuan + "元," + minute + "分钟被抢光");
                    } else {
                        tvTotalRedPacketCountUseTime.setText(hbCount + "个红包," + minute + "分钟被抢光");
                    }
                } else if (minute > 59) {//小时
                    int h = second / 3600;
                    int minute2 = minute % 60;
                    if (loginUserAccId.equals(data.getAccountId())) {
                        tvTotalRedPacketCountUseTime.setText(hbCount + "个红包," + amountYuan + "元," + h + "小时" + minute2 + "分钟" + minuteSecond + "秒被抢光");
                    } else {
                        tvTotalRedPacketCountUseTime.setText(hbCount + "个红包," + h + "小时" + minute2 + "分钟" + minuteSecond + "秒被抢光");
                    }
                } else {
                    // Under one hour with a remainder. Example: 125 gives "2分钟5秒".
                    if (loginUserAccId.equals(data.getAccountId())) {
                        tvTotalRedPacketCountUseTime.setText(hbCount + "个红包," + amountYuan + "元," + minute + "分钟" + minuteSecond + "秒被抢光");
                    } else {
                        tvTotalRedPacketCountUseTime.setText(hbCount + "个红包," + minute + "分钟" + minuteSecond + "秒被抢光");
                    }
                }
            }
        }


        // The layout manager is installed on every response, before either branch sets the
        // adapter.
        rvDetailRobMsg.setLayoutManager(new LinearLayoutManager(this));

        if ("1".equals(hbType)) {//拼手气红包
            if (robHbLog != null && robHbLog.size() > 0) {//把最佳手气红包设置出去
                // max starts at 0, so an entry with amount 0 still matches. That means a non-empty
                // list always marks some entry.
                int max = 0;
                int maxIndex = 0;
                for (int i = 0; i < robHbLog.size(); i++) {
                    int amount2 = robHbLog.get(i).getAmount();
                    // Using >= lets the last of several equal amounts win. Example: amounts 30,
                    // 50, 50 give maxIndex 2.
                    if (amount2 > max || amount2 == max) {
                        max = amount2;
                        maxIndex = i;
                        LogUtils.d("最佳红包:" + maxIndex);
                    }
                }

                // The flag is set on the shared list entry before the list is handed to the
                // adapter.
                robHbLog.get(maxIndex).setBestLuck(true);

                // For type "1" the adapter is created only when the log is non-empty.
                RobRedPacketDetailRvAdapter adapter = new RobRedPacketDetailRvAdapter(this, robHbLog, hbType, isAllRob);
                rvDetailRobMsg.setAdapter(adapter);
            }

        } else if ("2".equals(hbType)) {//等额红包
            // Equal-amount packets get no best-luck flag, and the list is shown even when it is
            // empty.
            RobRedPacketDetailRvAdapter adapter = new RobRedPacketDetailRvAdapter(this, robHbLog, hbType, isAllRob);
            rvDetailRobMsg.setAdapter(adapter);
        }
    }

    @OnClick(R.id.iv_back_rob_red_packet_detail)
    public void onViewClicked() {
        // A click that BtnFastClickUtils reports as too soon after the previous one is ignored, so
        // the activity is not finished twice.
        if (!BtnFastClickUtils.isFastClick()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity, so its callback does not write to
        // views of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
