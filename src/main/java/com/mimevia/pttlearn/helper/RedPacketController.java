/*
 * Renders a red-packet chat message card and drives claiming it through three JSON POST requests.
 * onDraw loads the login identity from SPUtils, inflates the card into the message view group and
 * asks the server for the packet's status. The status reply picks the card's background, its label
 * and what a tap does. Tapping a claimable card rechecks the status through checkStatus, which may
 * show an open dialog whose button calls openRedPacket; that result restyles the same card and can
 * open the detail screen. Every later request and callback reads fields that onDraw sets, so
 * onDraw must run first.
 */
package com.mimevia.pttlearn.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.GetRedPacketStatusParam;
import com.mimevia.pttlearn.bean.PrePayParam;
import com.mimevia.pttlearn.bean.RedPacketStatus;
import com.mimevia.pttlearn.bean.RedPacketStatusParam;
import com.mimevia.pttlearn.bean.TrueOpenReadPacket;
import com.mimevia.pttlearn.bean.TrueOpenRedPacketParam;
import com.mimevia.pttlearn.ui.activity.RobRedPacketDetailActivity;
import com.mimevia.pttlearn.uikit.ICustomMessageViewGroup;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.dialog.EmptyRedPacketDialog;
import com.mimevia.pttlearn.view.dialog.OpenRedPacketDialog;

/**
 * One instance holds the state of one card at a time. Each onDraw call overwrites every field, so
 * listeners made earlier read hbId, sender name and description from the latest call when they
 * fire.
 */
public class RedPacketController {

    /**
     * Context passed to onDraw, used for drawables, dialogs, the progress dialog and starting the
     * detail activity. The card itself is inflated with the application context instead.
     */
    private Context context;
    /**
     * Card background container, kept as a field so the async callbacks of all three requests can
     * restyle the card after onDraw has returned.
     */
    private RelativeLayout rltRedPacketRoot;
    /**
     * Status label under the card; the callbacks change its text or visibility.
     */
    private TextView tvRedPacketStatus;
    //网络请求的token
    private String token;

    //登录者的昵称
    private String loginNickName;
    //登录者的accId
    private String loginAccId;
    //登录者的orgId
    private String orgID;
    //发红包者的昵称
    private String sendRedPacketNickName;
    //红包描述
    private String desc;
    /**
     * Packet id taken from the message param. It is sent in each request and passed as the "hbId"
     * extra to RobRedPacketDetailActivity.
     */
    private String hbId;

    /**
     * Current progress dialog, or null when none is held; showProgressDialog replaces it and
     * dismissProgressDialog clears it.
     */
    private ProgressDialog mPDialog;

    /**
     * Re-reads the token and the login nickname, accId and orgId from SPUtils on every call, using
     * "" for absent keys, so requests use whatever is stored at draw time.
     */
    public void onDraw(ICustomMessageViewGroup parent, PrePayParam param, Context context) {
        this.context = context;
        token = SPUtils.getString(context, "TOKEN", "");
        loginNickName = SPUtils.getString(context, "NICK_NAME", "");
        loginAccId = SPUtils.getString(context, "ACC_ID", "");
        orgID = SPUtils.getString(context, "ORG_ID", "");

        // Inflated with no parent and then added through addMessageContentView; the lookups below
        // search only this new view.
        View rootView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.layout_red_packet, null, false);
        parent.addMessageContentView(rootView);
        rltRedPacketRoot = rootView.findViewById(R.id.rlt_red_packet_root);
        ImageView ivOpenOrNot = rootView.findViewById(R.id.iv_red_pecket_open_or_not);
        TextView tvUserName = rootView.findViewById(R.id.tv_user_name_custom);
        TextView tvWish = rootView.findViewById(R.id.tv_red_packet_wish);
        tvRedPacketStatus = rootView.findViewById(R.id.tv_get_status);
        TextView tvType = rootView.findViewById(R.id.tv_red_packet_type);

        // With a null param the card is still added but keeps its layout defaults, gets no click
        // listener and triggers no request.
        if (param != null) {
            tvWish.setText(param.getDesc());
            String hbType = param.getHbType();
            sendRedPacketNickName = param.getNickName();
            tvUserName.setText(sendRedPacketNickName);
            desc = param.getDesc();
            // Only hbType "1" and "2" get a label; any other value leaves the layout's own text.
            if ("1".equals(hbType)) {
                tvType.setText("拼手气红包");
            } else if ("2".equals(hbType)) {
                tvType.setText("等分红包");
            }
            hbId = param.getHbId();

            // The status query sends the orgId carried in the message, while checkStatus and
            // openRedPacket later send the login user's orgId.
            GetRedPacketStatusParam statusParam = new GetRedPacketStatusParam();
            statusParam.setAccountId(loginAccId);
            statusParam.setHbId(hbId);
            statusParam.setOrgId(param.getOrgId());
           getRedPackeStatus(statusParam, rootView, parent, param);
        }

    }

    /**
     * 显示红包图标状态
     */
    public void getRedPackeStatus(GetRedPacketStatusParam statusParam, View rootView, ICustomMessageViewGroup parent ,PrePayParam prePayParam) {
        // Posts the query as JSON with token and versionType headers. The reply only restyles the
        // card and installs its tap action; it opens nothing by itself. Example: status 2 sets the
        // empty background, shows the label and makes a tap open the detail activity for hbId.
        String toJson = new Gson().toJson(statusParam);
        OkGo.<String>post("https://im.example:8029/api/IM/IM205")
                .headers("token", token)
                .headers("versionType", "1")
                .upJson(toJson)
                .execute(new StringCallback() {
                    // A body Gson parses to null is ignored. A non-zero code shows the server
                    // message as a toast, and code 0 with null data leaves the card untouched.
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取红包状态:" + response.body());
                        RedPacketStatus redPacketStatus = new Gson().fromJson(response.body(), RedPacketStatus.class);
                        if(redPacketStatus != null){
                            if(redPacketStatus.getCode() == 0){
                                RedPacketStatus.DataBean data = redPacketStatus.getData();
                                if (data == null) {
                                    return;
                                }
                                int status = data.getStatus();
                                // Made clickable for every returned status, but status 4 and
                                // values outside 0 to 4 install no listener, so a tap then does
                                // nothing.
                                rootView.setClickable(true);
                                // Statuses 0 and 1 both count as claimable: normal background,
                                // cleared label, and a tap rechecks the status through checkStatus
                                // instead of opening the packet directly.
                                if (status == 0 || status == 1) {
                                    rltRedPacketRoot.setBackground(context.getDrawable(R.drawable.shape_red_packet));
                                    tvRedPacketStatus.setText("");
                                    rootView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            RedPacketStatusParam param = new RedPacketStatusParam();
                                            param.setAccountId(loginAccId);
                                            param.setHbId(hbId);//设置红包id
                                            param.setNickName(loginNickName);
                                            param.setOrgId(orgID);
                                            checkStatus(param);
                                        }
                                    });
                                } else if (status == 2) {
                                    rltRedPacketRoot.setBackground(context.getDrawable(R.drawable.shape_red_packet_empty));
                                    tvRedPacketStatus.setVisibility(View.VISIBLE);
                                    rootView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            context.startActivity(new Intent(context, RobRedPacketDetailActivity.class).putExtra("hbId", hbId));
                                        }
                                    });

                                } else if (status == 3) {
                                    // Only the label changes here and the background stays as
                                    // inflated. A tap shows EmptyRedPacketDialog, whose detail
                                    // button opens the detail screen and closes the dialog.
                                    tvRedPacketStatus.setText("已被领完");

                                    rootView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            EmptyRedPacketDialog emptyRedPacketDialog = new EmptyRedPacketDialog(context);
                                            emptyRedPacketDialog.show();
                                            emptyRedPacketDialog.setOnClickListener(new EmptyRedPacketDialog.OnOpenRedPacketClickListener() {
                                                @Override
                                                public void onClickWatchDetail() {
                                                    context.startActivity(new Intent(context, RobRedPacketDetailActivity.class).putExtra("hbId", hbId));
                                                    emptyRedPacketDialog.dismiss();
                                                }
                                            });
                                        }
                                    });

                                } else if (status == 4) {
                                    // Status 4 gets the empty background and the expired text but
                                    // no tap action.
                                    rltRedPacketRoot.setBackground(context.getDrawable(R.drawable.shape_red_packet_empty));
                                    tvRedPacketStatus.setText("已过期");
                                }
                            }else {
                                ToastUtils.showLong(redPacketStatus.getMessage());
                            }
                        }
                    }

                    // Failures are only logged; the card keeps its inflated look and gets no
                    // listener.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("GET_RED_PACKET接口onError:" + response.body());
                    }
                });

    }


    /**
     * 查询红包的状态
     */
    public void checkStatus(RedPacketStatusParam statusParam) {

        // Queries the status again at tap time, because the card's look comes from the earlier
        // query. The progress dialog shown before posting is dismissed on both the success and the
        // error path.
        String toJson = new Gson().toJson(statusParam);
        LogUtils.d("查询红包状态的请求参数:" + toJson);
        showProgressDialog("正在获取状态");

        OkGo.<String>post("https://im.example:8029/api/IM/IM200")
                .headers("token", token)
                .headers("versionType", "1")
                .upJson(toJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed first so that no branch below leaves the spinner up, including
                        // the early return on null data.
                        dismissProgressDialog();
                        LogUtils.d("获取红包状态:" + response.body());
                        RedPacketStatus redPacketStatus = new Gson().fromJson(response.body(), RedPacketStatus.class);
                        if(redPacketStatus != null){
                            if(redPacketStatus.getCode() == 0){
                                RedPacketStatus.DataBean data = redPacketStatus.getData();
                                if (data == null) {
                                    return;
                                }
                                int status = data.getStatus();
                                // For claimable statuses the open dialog shows the sender name and
                                // description stored by onDraw. Its open button builds the claim
                                // param from the login identity and hbId. The dialog is passed to
                                // openRedPacket so the claim result can close it.
                                if (status == 1 || status == 0) {
                                    OpenRedPacketDialog openRedPacketDialog = new OpenRedPacketDialog(context, sendRedPacketNickName, desc);
                                    openRedPacketDialog.show();
                                    //发起拆红包
                                    openRedPacketDialog.setOnClickListener(new OpenRedPacketDialog.OnOpenRedPacketClickListener() {
                                        @Override
                                        public void onClickOpen() {
                                            TrueOpenRedPacketParam param = new TrueOpenRedPacketParam();
                                            param.setAccountId(loginAccId);
                                            param.setHbId(hbId);//设置红包id
                                            param.setNickName(loginNickName);
                                            param.setOrgId(orgID);
                                            openRedPacket(param, openRedPacketDialog);
                                        }
                                    });
                                } else if (status == 2) {
                                    // Unlike the same status in getRedPackeStatus, status 2 here
                                    // restyles the card and goes straight to the detail screen.
                                    rltRedPacketRoot.setBackground(context.getDrawable(R.drawable.shape_red_packet_empty));
                                    tvRedPacketStatus.setVisibility(View.VISIBLE);
                                    context.startActivity(new Intent(context, RobRedPacketDetailActivity.class).putExtra("hbId", hbId));
                                } else if (status == 3) {
                                    // Status 3 updates the label and shows the empty dialog at
                                    // once, without waiting for another tap.
                                    tvRedPacketStatus.setText("已被领完");
                                    EmptyRedPacketDialog emptyRedPacketDialog = new EmptyRedPacketDialog(context);
                                    emptyRedPacketDialog.show();
                                    emptyRedPacketDialog.setOnClickListener(new EmptyRedPacketDialog.OnOpenRedPacketClickListener() {
                                        @Override
                                        public void onClickWatchDetail() {
                                            context.startActivity(new Intent(context, RobRedPacketDetailActivity.class).putExtra("hbId", hbId));
                                            emptyRedPacketDialog.dismiss();
                                        }
                                    });
                                } else if (status == 4) {
                                    // Status 4 only shows a toast; the card is not restyled on
                                    // this path.
                                    ToastUtils.showLong("红包已过期");
                                }
                            }else {
                                ToastUtils.showLong(redPacketStatus.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Dismissing here as well keeps the spinner from staying up after a failed
                        // request.
                        super.onError(response);
                        LogUtils.d("GET_RED_PACKET接口onError:" + response.body());
                        dismissProgressDialog();
                    }
                });

    }

    /**
     * 发起拆红包
     */
    private void openRedPacket(TrueOpenRedPacketParam param, OpenRedPacketDialog openRedPacketDialog) {
        // Sends the claim. After a reply with code 0 and non-null data, the card gets the empty
        // background and a visible label before the status branches, and the open dialog is
        // dismissed afterwards. A failed HTTP status, another code or null data leaves the open
        // dialog showing and the card unchanged.
        String  toJson= new Gson().toJson(param);
        showProgressDialog("正在拆红包");
        OkGo.<String>post("https://im.example:8029/api/IM/IM201")
                .headers("token", token)
                .headers("versionType", "1")
                .upJson(toJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        LogUtils.d("拆红包:" + response.body());
                        // HTTP success is checked here in addition to the parsed code, which the
                        // other two requests do not do.
                        if (response.isSuccessful()) {
                            TrueOpenReadPacket trueOpenReadPacket = new Gson().fromJson(response.body(), TrueOpenReadPacket.class);
                            if (trueOpenReadPacket != null) {
                                if (trueOpenReadPacket.getCode() == 0) {
                                    TrueOpenReadPacket.DataBean data = trueOpenReadPacket.getData();
                                    if (data != null) {
                                        rltRedPacketRoot.setBackground(context.getDrawable(R.drawable.shape_red_packet_empty));
                                        tvRedPacketStatus.setVisibility(View.VISIBLE);

                                        int status = data.getStatus();
                                        // Statuses 0, 1 and 2 all open the detail screen. The
                                        // label becomes the claimed text only when amount is above
                                        // 0; for example, an amount of 0 leaves the label as it
                                        // was.
                                        if (status == 0 || status == 1) {
                                            //跳转到红包详情界面
                                            context.startActivity(new Intent(context, RobRedPacketDetailActivity.class).putExtra("hbId", hbId));
                                            int amount = data.getAmount();//领取到的红包金额
                                            if (amount > 0) {
                                                tvRedPacketStatus.setText("已领取");
                                            }
                                        } else if (status == 2) {
                                            rltRedPacketRoot.setBackground(context.getDrawable(R.drawable.shape_red_packet_empty));
                                            tvRedPacketStatus.setVisibility(View.VISIBLE);
                                            //跳转到红包详情界面
                                            context.startActivity(new Intent(context, RobRedPacketDetailActivity.class).putExtra("hbId", hbId));
                                            int amount = data.getAmount();//领取到的红包金额
                                            if (amount > 0) {
                                                tvRedPacketStatus.setText("已领取");
                                            }
                                        } else if (status == 3) {
                                            // Status 3 sets the finished label and the empty
                                            // dialog; the label is set again after the listener is
                                            // attached.
                                            rltRedPacketRoot.setBackground(context.getDrawable(R.drawable.shape_red_packet_empty));
                                            tvRedPacketStatus.setText("已被领完");
                                            EmptyRedPacketDialog emptyRedPacketDialog = new EmptyRedPacketDialog(context);
                                            emptyRedPacketDialog.show();
                                            emptyRedPacketDialog.setOnClickListener(new EmptyRedPacketDialog.OnOpenRedPacketClickListener() {
                                                @Override
                                                public void onClickWatchDetail() {
                                                    context.startActivity(new Intent(context, RobRedPacketDetailActivity.class).putExtra("hbId", hbId));
                                                    emptyRedPacketDialog.dismiss();
                                                }
                                            });

                                            tvRedPacketStatus.setText("已被领完");
                                        } else if (status == 4) {
                                            // Status 4 marks the card as expired and also shows
                                            // the expired toast.
                                            rltRedPacketRoot.setBackground(context.getDrawable(R.drawable.shape_red_packet_empty));
                                            tvRedPacketStatus.setText("已过期");
                                            ToastUtils.showLong("红包已过期");
                                        }
                                        // Runs for every status once data is non-null, including
                                        // values outside 0 to 4.
                                        openRedPacketDialog.dismiss();
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On error the spinner closes but the open dialog stays shown with its
                        // listener, so another tap sends the claim again.
                        dismissProgressDialog();
                        LogUtils.d("拆红包onError:" + response.body());
                    }
                });

    }

    public void reFreshRedPacketStatus() {

    }

    /**
     * Dismisses any held dialog first so that at most one is referenced. The dialog is built on
     * the calling thread but shown through UIUtils.runOnMainThread, and only when ActivityUtils
     * reports the context's activity alive. Otherwise it is created and kept but never shown, and
     * it can still be dismissed later.
     */
    public void showProgressDialog(String msg) {
        dismissProgressDialog();
        mPDialog = new ProgressDialog(context);
        mPDialog.setMessage(msg);
        mPDialog.setCanceledOnTouchOutside(false);
        if (ActivityUtils.isActivityAlive(context)) {
            UIUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mPDialog.show();
                }
            });
        }
    }

    /**
     * Nulling the field makes repeated calls no-ops, which matters because several success and
     * error paths call this one after another.
     */
    public void dismissProgressDialog() {
        if (mPDialog != null) {
            mPDialog.dismiss();
            mPDialog = null;
        }
    }
}
