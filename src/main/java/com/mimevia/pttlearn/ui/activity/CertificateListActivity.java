/*
 * Shows the user's exam certificates in a two-column grid and lets each one be saved to the device
 * or shared to WeChat. onCreate writes an entry row to the local page log, sets up the WeChat API
 * and the grid, then posts one request for the certificate list. On success it installs an
 * adapter, and one background thread per item downloads that certificate's image into a shared map
 * keyed by list index. Tapping an item opens a dialog: save downloads the file through OkGo and
 * asks the media scanner to index it, while the share actions read the cached bitmap at the same
 * index. onDestroy writes the matching exit row with the time spent and cancels requests tagged
 * with this activity.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.AllExamCertificate;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.adapter.RecyclerGridViewAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.CertificateDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertificateListActivity extends BaseActivity {

    @BindView(R.id.rv_certificate_list)
    RecyclerView rvCertificateList;
    @BindView(R.id.tv_certificate_total_count)
    TextView tvCertificateTotalCount;
    private IWXAPI api;
    /**
     * Worker threads in decodeUriAsBitmapFromNet write to it and the share actions read it on the
     * UI thread, keyed by the item's index in the server list. It is null until the list loads,
     * because it is created in the success callback.
     */
    private Map<Integer, Bitmap> bitmapMap;
    private int position;//记录adapter位置
    /**
     * Entry time in milliseconds, set in initDb and subtracted from the exit time in onDestroy to
     * get the time spent on the page.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_list);
        ButterKnife.bind(this);
        initImmersionBar();
        initDb();
        initData();

        // The request runs asynchronously, so the grid stays empty until onSuccess installs an
        // adapter.
        getAllCertificate();
    }

    /**
     * Inserts an "enter" page-view row through greenDAO. The shared MyApplication.pageIndex
     * counter is read and then incremented, so every logged row, entry or exit, gets the next
     * sequence number. The timestamp is stored in whole seconds: for example, 12345 ms becomes
     * "12".
     */
    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao dao = EntityManager.getInstance().getPageTableDao();
        PageTable bean = new PageTable();
        bean.setPageName("我的证书");
        bean.setPageId("77");//这个页面id
        bean.setIdentification("mycertificate");//这个页面标识
        bean.setClassName("CertificateListActivity");
        bean.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        bean.setPageParam("");
        bean.setAccountId(MyApplication.accId);
        bean.setCompanyId(MyApplication.companyId);
        bean.setStatus("进入");//进入
        bean.setTimestamp(inTimeMills / 1000 + "");
        bean.setSecond("0");
        bean.setRemark("");
        bean.setLifeId(MyApplication.lifeId);
        dao.insert(bean);//添加到数据库
    }


    private void initData() {
        // The app id is registered with WeChat here, so api must exist before any share click
        // reaches shareWxFriend.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        rvCertificateList.setLayoutManager(new GridLayoutManager(this, 2));
    }


    /**
     * Posts with the saved login token in a header, which is empty when none is stored. Response
     * code 0 fills the grid, 3 hands the message to the re-login flow, and any other code is shown
     * as a toast. A body that parses to null, or an HTTP failure, shows nothing.
     */
    private void getAllCertificate() {
        final String token = SPUtils.getString(this, "TOKEN", "");
        OkGo.<String>post("https://learning.example:8021/api/Study/S027")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            LogUtils.d("考试证书:" + response.body());
                            String s = response.body();
                            Gson gson = new Gson();
                            final AllExamCertificate certificate = gson.fromJson(s, AllExamCertificate.class);
                            if (certificate != null) {
                                int code = certificate.getCode();
                                if (code == 0) {
                                    List<AllExamCertificate.DataBean> datas = certificate.getData();
                                    if (datas != null) {
                                        int certificateTotalCount = datas.size();
                                        // The label shows the list size, so an empty list shows 0
                                        // over an empty grid.
                                        tvCertificateTotalCount.setText(certificateTotalCount + "");
                                        // Created on each successful load before any thread
                                        // starts, so every worker has a map to write into. It is
                                        // synchronized because several threads put into it at the
                                        // same time.
                                        bitmapMap = Collections.synchronizedMap(new HashMap<Integer, Bitmap>());
                                        final RecyclerGridViewAdapter adapter = new RecyclerGridViewAdapter(CertificateListActivity.this, datas);
                                        rvCertificateList.setAdapter(adapter);
                                        // Starts one thread per certificate. The index is copied
                                        // into a final local so each Runnable stores its bitmap
                                        // under its own list position; for example, item 2's image
                                        // lands at key 2.
                                        for (int i = 0; i < datas.size(); i++) {
                                            position = i;
                                            final int index = i;
                                            final String certificateUrl = datas.get(i).getCertificateUrl();
                                            //开启子线程,获取网络证书Url的bitmap
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    decodeUriAsBitmapFromNet(certificateUrl, index);
                                                }
                                            }).start();
                                        }
                                        // The clicked position indexes the same datas list that
                                        // the map keys follow, so the dialog and the shares see
                                        // the matching certificate.
                                        adapter.setOnRecyclerViewItemListener(new RecyclerGridViewAdapter.OnRecyclerViewItemListener() {
                                            @Override
                                            public void onItemClickListener(View view, int position) {
                                                // A tap that follows the previous one too quickly,
                                                // as judged by BtnFastClickUtils, is ignored, so
                                                // only one dialog opens.
                                                if (!BtnFastClickUtils.isFastClick()) {
                                                    showCertificateDialog(datas.get(position).getCertificateUrl(), position);
                                                }
                                            }
                                        });
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(CertificateListActivity.this, certificate.getMessage());
                                } else {
                                    ToastUtils.showLong(certificate.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        LogUtils.d("考试证书onError:" + response.body());
                    }
                });
    }

    /**
     * Runs on a worker thread. It opens an HTTP connection to the certificate URL, decodes the
     * stream into a Bitmap and stores it under position. A malformed URL or an I/O failure is
     * printed and leaves no entry, so later shares for that item send nothing.
     */
    private void decodeUriAsBitmapFromNet(final String path, int position) {
        Bitmap bitmap = null;
        URL url = null;
        try {
            url = new URL(path);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (url == null) {
            return;
        }
        try {
            URLConnection connection = url.openConnection();
            if (connection != null) {
                HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
                httpURLConnection.setDoInput(true);
                httpURLConnection.connect();
                InputStream inputStream = httpURLConnection.getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                bitmapMap.put(position, bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the file at url with OkGo's FileCallback. On success it closes the progress
     * dialog, shows the saved path in a toast and asks the media scanner to index the file. On
     * failure it only closes the dialog and logs the error.
     */
    private void saveToPhone(String url) {
        showProgressDialog("正在保存图片");
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        String fileDir = response.body().getAbsolutePath();
                        LogUtils.d("保存图片:成功");
                        if (response != null && response.isSuccessful()) {
                            dismissProgressDialog();
                            ToastUtils.showLong("图片保存成功,保存在" + fileDir);
                            updatePhotoMedia(new File(fileDir), CertificateListActivity.this);
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        LogUtils.d("下载证书图片Progress:" + progress.totalSize + ",currentSize:" + progress.currentSize);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        LogUtils.d("下载证书图片onError:" + response.body());
                    }
                });
    }

    /**
     * 更新图库
     */
    private static void updatePhotoMedia(File file, Context context) {
        // The scan broadcast with a file Uri lets the gallery pick up the saved image without
        // rescanning all of storage.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * Opens the preview dialog for one certificate and wires its three actions. Save works from
     * the URL. Both share actions send the bitmap cached at position, passing scene 0 for the chat
     * share and 1 for the timeline share.
     */
    private void showCertificateDialog(final String certificateUrl, final int position) {
        CertificateDialog certificateDialog = new CertificateDialog(CertificateListActivity.this, certificateUrl);
        certificateDialog.show();
        certificateDialog.setOnClickListener(new CertificateDialog.CertificateClickListener() {
            @Override
            public void onClickSave() {
                // An empty URL means there is nothing to download yet, so the user is asked to
                // wait and no request is started.
                if (TextUtils.isEmpty(certificateUrl)) {
                    ToastUtils.showLong("正在获取证书,请稍后");
                } else {
                    saveToPhone(certificateUrl);
                }
            }

            @Override
            public void onClickShareWxFriend() {
                // Sharing goes ahead only when the installed WeChat reports a support level at or
                // above TIMELINE_SUPPORTED_SDK_INT. Otherwise the user is asked to upgrade.
                int wxSdkVersion = api.getWXAppSupportAPI();
                if (wxSdkVersion >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "certificate";
                    shareWxFriend(0, bitmapMap.get(position));
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }

            @Override
            public void onClickShareFriendSquare() {
                // Uses the same version check as the chat share; only the scene value passed on
                // differs.
                int wxSdkVersion = api.getWXAppSupportAPI();
                if (wxSdkVersion >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "certificate";
                    shareWxFriend(1, bitmapMap.get(position));
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }
        });
    }

    /**
     * shareFlag becomes req.scene, where 0 targets a chat and 1 the timeline. A null bitmap means
     * the download failed or hasn't finished, and in that case nothing is sent and the user gets
     * no feedback.
     */
    private void shareWxFriend(int shareFlag, Bitmap bitmap) {
        if (bitmap != null) {
            WXImageObject imageObject = new WXImageObject(bitmap);
            WXMediaMessage mediaMessage = new WXMediaMessage();
            mediaMessage.mediaObject = imageObject;

            // A fixed 100x150 scaled copy is encoded to bytes to serve as the message thumbnail.
            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 100, 150, true);
            mediaMessage.thumbData = WxUtil.bmpToByteArray(bmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the transaction id, giving each request a
            // distinct value.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = mediaMessage;
            req.scene = shareFlag;
            api.sendReq(req);
        }
    }

    @OnClick(R.id.iv_back_certificate_list)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Writes the "leave" row that pairs with initDb's entry row and takes the next pageIndex.
        // It then cancels tagged requests, which stops the list request and any save download
        // still running.
        super.onDestroy();
        PageTableDao dao = EntityManager.getInstance().getPageTableDao();
        PageTable bean = new PageTable();
        bean.setPageName("我的证书");
        bean.setPageId("77");//这个页面id
        bean.setIdentification("mycertificate");//这个页面标识
        bean.setClassName("CertificateListActivity");
        bean.setPageParam("");
        bean.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        bean.setAccountId(MyApplication.accId);
        bean.setCompanyId(MyApplication.companyId);
        bean.setStatus("离开");
        long offTimeMills = System.currentTimeMillis();
        long studyTimeMills = offTimeMills - inTimeMills;
        bean.setRemark("");
        bean.setLifeId(MyApplication.lifeId);
        bean.setTimestamp(offTimeMills / 1000 + "");
        // Seconds spent are the elapsed milliseconds divided by 1000 to three decimals; for
        // example, 83456 ms gives 83.456.
        bean.setSecond(ArithUtil.div(studyTimeMills, 1000.0, 3) + "");
        dao.insert(bean);//插入用户操作记录
        OkGo.getInstance().cancelTag(this);
    }
}
