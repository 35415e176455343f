/*
 * Shows a product's landing-plan page: it fetches the plan for the merchandise id passed in the
 * launching intent, loads the returned address into a WebView, and lets the user share that
 * address to a WeChat chat or timeline. Long-pressing an image or link offers to download it on a
 * worker thread, decode it, write it as a JPEG in an external-storage folder and register it with
 * the media store. If storage permission is missing, it asks for it and restarts the download once
 * it is granted. Entry and exit each insert a page-visit row through the DAO layer, sharing the
 * static page counter and the entry time kept in inTimeMills.
 */
package com.mimevia.pttlearn.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.GroundPlan;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * description：落地方案
 */

public class GroundPlanActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    @BindView(R.id.web_ground_plan)
    WebView webGroundPlan;
    @BindView(R.id.llt_no_data_ground_plan)
    LinearLayout lltNoDataGroundPlan;
    @BindView(R.id.iv_share_ground_plan)
    ImageView ivShareGroundPlan;
    /**
     * Landing-plan address from the server, set only on a successful fetch and reused as the link
     * in shareWxFriend.
     */
    private String proUrl;
    private IWXAPI api;
    /**
     * Plan name from the server, sent as the share description.
     */
    private String proName;
    /**
     * Wall-clock time at entry, read again in onDestroy to compute how long the page stayed open.
     */
    private long inTimeMills;

    /**
     * Result of the most recent long-press, read later when the save dialog is confirmed; its
     * extra holds the image or link address.
     */
    private WebView.HitTestResult hitTestResult;
    /**
     * Address of the image being saved, kept so the download can be restarted after the permission
     * prompt.
     */
    private String picUrl;
    /**
     * Target folder for saved images, assigned in saveToAlbum before any file is written.
     */
    private File appDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ground_plan);
        initImmersionBar();
        ButterKnife.bind(this);
        // The WeChat client and the entry time are set up before the network request is fired.
        initData();
        getGroundPlan();
    }

    private void initData() {
        // Registers with the WeChat SDK; the same client serves shareWxFriend and the version
        // checks in the share dialog.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();

        PageTable pageTable = new PageTable();
        pageTable.setPageName("落地方案");
        pageTable.setPageId("42");
        pageTable.setIdentification("luodifangan");
        pageTable.setClassName("GroundPlanActivity");
        // Takes the shared page counter and bumps it, so entry and leave rows get increasing
        // indices; with the counter at 5, this row gets 5 and the next row gets 6.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex = MyApplication.pageIndex + 1;

        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Stored in whole seconds: 12345678 ms becomes 12345.
        pageTable.setTimestamp((inTimeMills / 1000) + "");
        // A fresh visit has zero stay length; the leave row in onDestroy carries the real
        // duration.
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    private void getGroundPlan() {
        // Falls back to 0 when the intent carries no id.
        int merchandiseId = getIntent().getIntExtra("merchandiseId", 0);
        // Empty string when no token has been stored.
        String TOKEN = SPUtils.getString(this, "TOKEN", "");
        // The request is tagged with this activity, so onDestroy can cancel it if it is still
        // pending.
        OkGo.<String>post("https://study-api.example:8021/api/Study/S084")//
                .tag(this)
                .headers("token", TOKEN)
                .params("ProId", merchandiseId + "")//商品id
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Non-2xx responses and a null parse result are dropped without any
                        // feedback to the user.
                        if (response.isSuccessful()) {
                            LogUtils.d("落地方案:" + response.body());
                            GroundPlan groundPlan = new Gson().fromJson(response.body(), GroundPlan.class);
                            if (groundPlan != null) {
                                int code = groundPlan.getCode();
                                // Code 0 carries data, 3 asks the user to log in again, and any
                                // other code only toasts the server message.
                                switch (code) {
                                    case 0://请求数据成功
                                        GroundPlan.DataBean data = groundPlan.getData();
                                        if (data != null) {
                                            // WebView settings and the long-press handler are
                                            // applied before any page load.
                                            initView();
                                            proUrl = data.getProUrl();//落地方案URL
                                            //要分享的标题
                                            proName = data.getProName();
                                            // An empty address shows the no-data view and hides
                                            // the share icon, so nothing can be shared without a
                                            // link.
                                            if (TextUtils.isEmpty(proUrl)) {
                                                lltNoDataGroundPlan.setVisibility(View.VISIBLE);
                                                webGroundPlan.setVisibility(View.GONE);
                                                ivShareGroundPlan.setVisibility(View.GONE);
                                            } else {
                                                lltNoDataGroundPlan.setVisibility(View.GONE);
                                                webGroundPlan.setVisibility(View.VISIBLE);
                                                ivShareGroundPlan.setVisibility(View.VISIBLE);

                                                webGroundPlan.loadUrl(proUrl);
                                                // Every navigation is loaded in this same WebView;
                                                // returning true keeps the system from handing links
                                                // to another app.
                                                webGroundPlan.setWebViewClient(new WebViewClient() {
                                                    @Override
                                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                                        view.loadUrl(url);
                                                        return true;
                                                    }
                                                });
                                            }
                                        } else {
                                            // Missing data is handled the same way as an empty
                                            // address.
                                            ivShareGroundPlan.setVisibility(View.GONE);
                                            lltNoDataGroundPlan.setVisibility(View.VISIBLE);
                                            webGroundPlan.setVisibility(View.GONE);
                                        }
                                        break;
                                    case 3://需要重新登陆
                                        ReLoginUtils.needReLogin(GroundPlanActivity.this, groundPlan.getMessage());
                                        break;
                                    default://请求数据失败
                                        ToastUtils.showLong(groundPlan.getMessage());
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("搜索课程onError:" + response.body());
                    }
                });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        WebSettings webSettings = webGroundPlan.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持JavaScript的脚本
        // A wide viewport plus overview mode scales desktop-width pages to fit the screen width.
        webSettings.setUseWideViewPort(true); // 使用宽视口
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(false);// 不支持缩放
        webSettings.setBuiltInZoomControls(false); // 不使用内置缩放控件
        webSettings.setDisplayZoomControls(true); // 显示缩放控件
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        //设置图片长按事件
        webGroundPlan.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Read at press time, so the dialog later acts on the element that was under the
                // finger.
                hitTestResult = webGroundPlan.getHitTestResult();
                // Only images and links open the save prompt; returning true consumes the press,
                // and false leaves other elements to the default handling.
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    showBottomDialog();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * 显示保存图片
     */
    private void showBottomDialog() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("要保存图片吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // getExtra gives the image source or link address of the pressed element.
                picUrl = hitTestResult.getExtra();
                //获取图片路径  
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on a plain worker thread because Android does not allow network I/O
                        // on the main thread.
                        urlToBitMap(picUrl);
                    }
                }).start();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 保存图片
     */
    private void urlToBitMap(String suffixUrl) {
        // The download and decode share one try block, so a bad address, a non-HTTP scheme (the
        // cast below then fails) or a network error all end in the failure toast.
        try {
            URL imageurl = new URL(suffixUrl);
            URLConnection conn = imageurl.openConnection();
            // The content length is -1 when the server does not send it.
            int length = ((HttpURLConnection) conn).getContentLength();//获取图片的大小
            conn.connect();
            InputStream inputStream = conn.getInputStream();
            // A known length sizes the buffer to the whole image, so a 40000-byte image gets a
            // 40000-byte buffer; otherwise the default buffer size is used.
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(inputStream, length) : new BufferedInputStream(inputStream);
            final Bitmap bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            inputStream.close();
            // A body that is not a decodable image yields null, and then nothing is saved or
            // shown.
            if (bitmap != null) {
                // Still on the worker thread here, so the file writing in saveToAlbum stays off
                // the UI thread.
                saveToAlbum(bitmap);
            }
        } catch (Exception e) {
            LogUtils.d("保存失败:" + e.toString());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong("保存失败");
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * 保存图片
     */

    private void saveToAlbum(final Bitmap bitmap) {
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without permission, the decoded bitmap is dropped and the prompt is raised;
            // onRequestPermissionsResult repeats the whole download from picUrl when request 111
            // is granted.
            if (ContextCompat.checkSelfPermission(this, permission[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                return;
            } else {
                // 创建文件夹  
                appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "ptt");
                // The ptt folder under the external-storage root is created on first use; the
                // mkdirs result is not checked here.
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
            }
        } else {
            // 创建文件夹  
            appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "ptt");
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
        }

        // The file name is the last path segment of the image address, so a/b/c.jpg is saved as
        // c.jpg; a file with the same name is overwritten.
        String fileName = picUrl.split("/")[picUrl.split("/").length - 1];
        if (appDir != null) {
            final File file = new File(appDir, fileName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                //通过io流的方式来压缩保存图片
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }
                // Always written as a quality-100 JPEG whatever the source format, which matches
                // the image/jpeg type given in onSaveSuccess.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();


                //保存图片后发送广播通知更新数据库  
                onSaveSuccess(file);

            } catch (final IOException e) {
                // The IOException is caught on the worker thread, so the toast is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong("保存失败" + e.toString());
                        LogUtils.d("保存失败:", e.toString());
                    }
                });
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort("授权失败！");
        }

    }

    /**
     * 保存成功
     */
    private void onSaveSuccess(final File file) {
        // Called from the worker thread, so the media-store work and the toast are posted to the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // From Android 10 the media store refuses a given file path (_data); the scan below registers the file.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    getContentResolver().insert(contentUri, contentValues);
                }
                // The scan broadcast is sent on every Android version, so the gallery picks up the
                // file.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                Toast.makeText(GroundPlanActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // 111 is the request code used by the permission request in saveToAlbum.
            case 111:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//权限通过  
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Downloads again because the bitmap decoded before the prompt was
                                // not kept.
                                urlToBitMap(picUrl);
                            }
                        }).start();
                    } else {
                        ToastUtils.showLong("用户拒绝！");
                    }
                }
                break;
            default:
                // Any other request code is reported as a failed save.
                ToastUtils.showLong("保存失败！");
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the WebView pause animations and similar work while the activity is in the
        // background.
        webGroundPlan.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes what onPause paused in the WebView.
        webGroundPlan.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();

        PageTable pageTable = new PageTable();
        pageTable.setPageName("落地方案");
        pageTable.setPageId("42");
        pageTable.setIdentification("luodifangan");
        pageTable.setClassName("GroundPlanActivity");

        pageTable.setPageParam("");
        // The leave row takes its own index from the shared counter, after the entry row's index.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex = MyApplication.pageIndex + 1;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // Stay length in milliseconds, counted from initData.
        long mTimeLong = outTimeMills - inTimeMills;
        pageTable.setTimestamp((outTimeMills / 1000) + "");
        // The elapsed milliseconds, for example 12345, go through ArithUtil.div with 1000 and 3 to
        // form the seconds field.
        pageTable.setSecond(ArithUtil.div(mTimeLong, 1000, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
        // The page is blanked and its history cleared, then the view is detached from its parent
        // before destroy, because a WebView should not be destroyed while still attached.
        if (webGroundPlan != null) {
            webGroundPlan.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webGroundPlan.clearHistory();

            ((ViewGroup) webGroundPlan.getParent()).removeView(webGroundPlan);
            webGroundPlan.destroy();
            webGroundPlan = null;
        }
        // Cancels the plan request if it is still in flight, so its callback cannot touch views
        // that have been torn down.
        OkGo.getInstance().cancelTag(this);
    }


    /**
     * 分享好友
     */
    private void shareWxFriend(int scene) {
        // Shares the plan address as a web-page link; scene picks a chat (WXSceneSession) or the
        // timeline (WXSceneTimeline).
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = proUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "落地方案";
        msg.description = proName;
        // The app logo serves as the thumbnail and is converted to bytes by WxUtil.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
        msg.thumbData = WxUtil.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        req.userOpenId = "YOUR_WX_APP_ID";
        api.sendReq(req);
    }

    @OnClick({R.id.iv_back_ground_plan, R.id.iv_share_ground_plan})
    public void onViewClicked(View view) {
        //防止暴力点击
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        // Clicks that BtnFastClickUtils flags as too fast are dropped before reaching this
        // dispatch.
        switch (view.getId()) {
            case R.id.iv_back_ground_plan:
                finish();
                break;
            case R.id.iv_share_ground_plan:
                // The listener is attached right after show, and it is in place before the user
                // can tap an option.
                ShareTypeSelectDialog shareTypeSelectDialog = new ShareTypeSelectDialog(this);
                shareTypeSelectDialog.show();
                //分享课程 类型回调
                shareTypeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
                    @Override
                    public void onClickShareWxFriend() {
                        // Both options require the installed WeChat API level to reach
                        // TIMELINE_SUPPORTED_SDK_INT; below that, the dialog stays open and a
                        // toast asks the user to upgrade.
                        int wxSdkVersion = api.getWXAppSupportAPI();
                        //微信最低支持版本
                        if (wxSdkVersion >= com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT) {
                            // The share source is written to a shared static field before the
                            // request is sent.
                            MyApplication.shareType = "groundPlan";
                            shareWxFriend(SendMessageToWX.Req.WXSceneSession);
                            shareTypeSelectDialog.dismiss();
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }

                    @Override
                    public void onClickShareWxSquare() {
                        int wxSdkVersion = api.getWXAppSupportAPI();
                        //微信最低支持版本
                        if (wxSdkVersion >= com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT) {
                            MyApplication.shareType = "groundPlan";
                            // Same path as the chat option, but with the timeline scene.
                            shareWxFriend(SendMessageToWX.Req.WXSceneTimeline);
                            shareTypeSelectDialog.dismiss();
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }
                });
                break;
        }
    }
}
