/*
 * Shows one course's detail page. The course-info request supplies the HTML for the WebView and a
 * live-status value; for values 2 and 4 it reveals a day/hour/minute/second countdown to the live
 * time and asks for the booking state, which can lock the subscribe button. When the countdown
 * ends, it posts "refreshCourse" on EventBus and fetches the course info again. Long-pressing an
 * image or link in the WebView offers to save it: a worker thread downloads and decodes it, writes
 * a JPEG under a "ptt" folder on external storage and registers it with MediaStore, and a granted
 * storage permission restarts the download. Every request is tagged with the fragment, and
 * onDestroy cancels them, tears down the WebView and stops the timer.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CollectEvaluateStatus;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.CourseMsgResult;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频介绍
 */

public class VideoIntroduceFragment extends BaseFragment implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Set to null in onDestroy after destroy(); setDetail checks for null before loading into it.
     */
    private WebView webViewVideoDetail;
    private LinearLayout lltWebParent;
    private TextView tvDayCountDown;//倒计时天数
    private TextView tvHourCountDown;//倒计时小时数
    private TextView tvMinuteCountDown;//倒计时分钟数
    private TextView tvSecondCountDown;//倒计时秒数
    private Button btnSubscribe;//预约按钮
    private LinearLayout lltLiveCountDown;//课程值为直播时,显示倒计时

    /**
     * Overwritten on each long press, so the dialog's confirm button reads the element from the
     * most recent long press.
     */
    private WebView.HitTestResult hitTestResult;
    /**
     * Cached in initView and passed to ReLoginUtils when a response carries code 3.
     */
    private Context context;
    /**
     * Assigned only in saveToAlbum, when storage permission is held or on pre-M devices; while it
     * is still null, saveToAlbum takes its "授权失败" branch.
     */
    private File appDir;
    private FileOutputStream fos;
    /**
     * Taken from the hit-test extra; urlToBitMap downloads it, saveToAlbum builds the file name
     * from it, and the permission callback reuses it for the retry.
     */
    private String picUrl;
    private IWXAPI api;
    private String detailUrl;
    /**
     * Read from the arguments in initData; S011 and S058 send it in the query string and S050
     * sends it as a form param.
     */
    private int merchandiseId;
    /**
     * Read from SPUtils under "TOKEN", defaulting to an empty string, and sent as the "token"
     * header on every request.
     */
    private String token;
    private String olName;
    private String olLogo;
    private String proName;
    private String proUrl;
    /**
     * Milliseconds from now until liveTime; if liveTime fails to parse, it keeps whatever value it
     * held before.
     */
    private long totalTime;//准备直播时倒计时的总时间
    /**
     * Expected in "yyyy-MM-dd HH:mm:ss" form; it is set only when living is 2 or 4.
     */
    private String liveTime;
    private CountDownTimer countDownTimer;

    //停止倒计时
    public void stopCountDown() {
        // Only acts when a timer exists, and nulling the field lets onDestroy skip a second
        // cancel. It does not touch isCountDownTimerFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            lltLiveCountDown.setVisibility(View.GONE);
        }
    }

    /**
     * initData reads the id back from getArguments(), so the fragment must be created here;
     * otherwise the arguments are null.
     */
    public static VideoIntroduceFragment newInstance(int merchandiseId) {
        Bundle args = new Bundle();
        VideoIntroduceFragment fragment = new VideoIntroduceFragment();
        args.putInt("merchandiseId", merchandiseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound first because initView configures webViewVideoDetail and needs it
        // assigned.
        View view = inflater.inflate(R.layout.fragment_video_introduce, container, false);
        webViewVideoDetail = (WebView) view.findViewById(R.id.web_watch_video);
        lltWebParent = (LinearLayout) view.findViewById(R.id.llt_web_parent);
        tvDayCountDown = (TextView) view.findViewById(R.id.tv_day_count_down);
        tvHourCountDown = (TextView) view.findViewById(R.id.tv_hour_count_down);
        tvMinuteCountDown = (TextView) view.findViewById(R.id.tv_minute_count_down);
        tvSecondCountDown = (TextView) view.findViewById(R.id.tv_second_count_down);
        lltLiveCountDown = (LinearLayout) view.findViewById(R.id.llt_live_count_down);
        btnSubscribe = (Button) view.findViewById(R.id.btn_subscribe);
        btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that BtnFastClickUtils flags as too fast are dropped, so a burst of taps
                // does not post several bookings.
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                courseSubscribe();
            }
        });
        initView();
        return view;
    }

    @Override
    protected void initData() {
        // The app id is registered with the API here, before shareWxFriend can send a request
        // through it.
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", false);//使用你在微信开放平台申请到的appId
        api.registerApp("YOUR_WX_APP_ID");//同样填入你的appId，完成向微信终端注册appId
        // The token must be loaded before getCourseMsg, because the request header is built from
        // it.
        token = SPUtils.getString(getContext(), "TOKEN", "");
        merchandiseId = getArguments().getInt("merchandiseId");
        getCourseMsg();
    }

    //获取课程详情
    private void getCourseMsg() {
        // tag(this) on this and the other requests lets onDestroy cancel all of them with a single
        // cancelTag call.
        String s011 = "https://study.example:8021/api/Study/S011?merchandiseId=" + merchandiseId;
        LogUtils.d("详情页获取课程信息的url:" + s011);
        PostRequest<String> headers = OkGo.<String>post(s011)
                .tag(this)
                .headers("token", token);
        headers.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null parse result, for example from an empty body, is silently ignored. Code 0
                // means success, 3 triggers re-login, and any other code shows the server message.
                if (response.isSuccessful()) {
                    LogUtils.d("详情页课程信息成功:" + response.body());
                    CourseMsgResult courseMsgResult = new Gson().fromJson(response.body(), CourseMsgResult.class);
                    if (courseMsgResult != null) {
                        int code = courseMsgResult.getCode();
                        if (code == 0) {
                            //获取课程信息成功
                            CourseMsgResult.DataBean dataBean = courseMsgResult.getData();
                            if (dataBean != null) {
                                // olName and detailUrl are kept for shareWxFriend. detailUrl is
                                // loaded by setDetail as HTML markup, not navigated to as a URL.
                                CourseMsgResult.DataBean.OutlineBean outline = dataBean.getOutline();
                                olName = outline.getOl_Name();
                                detailUrl = outline.getDetail();
                                olLogo = outline.getOl_Logo();
                                setDetail(detailUrl);
                                // Only 2 and 4 show the countdown. 0, 1 and 3 hide it, and any
                                // other value leaves its visibility as it was.
                                int living = dataBean.getLiving();
                                if (living == 0) {
                                    lltLiveCountDown.setVisibility(View.GONE);
                                } else if (living == 1) {
                                    lltLiveCountDown.setVisibility(View.GONE);
                                } else if (living == 2 || living == 4) {
                                    lltLiveCountDown.setVisibility(View.VISIBLE);
                                    //准备直播,开始倒计时
                                    liveTime = outline.getOl_LiveTime();
                                    setCountDown();
                                    //获取收藏,评价等状态
                                    getCollectEvaluateStatus();
                                } else if (living == 3) {
                                    lltLiveCountDown.setVisibility(View.GONE);
                                }
                            }
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(context, courseMsgResult.getMessage());
                        } else {
                            ToastUtils.showLong(courseMsgResult.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("详情页课程信息onError:" + response.body());
            }
        });
    }

    //是否收藏,评价,预约等状态获取
    private void getCollectEvaluateStatus() {
        // Uses the same token header and tag as getCourseMsg, and handles codes 0, 3 and others
        // the same way.
        String s058 = "https://study.example:8021/api/Study/S058?merchandiseId=" + merchandiseId;
        PostRequest<String> headers = OkGo.<String>post(s058)
                .tag(this)
                .headers("token", token);
        headers.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取收藏,评价等状态:" + response.body());
                    CollectEvaluateStatus collectEvaluateStatus = new Gson().fromJson(response.body(), CollectEvaluateStatus.class);
                    if (collectEvaluateStatus != null) {
                        int code = collectEvaluateStatus.getCode();
                        if (code == 0) {
                            //获取数据成功
                            CollectEvaluateStatus.DataBean dataBean = collectEvaluateStatus.getData();
                            if (dataBean != null) {
                                // A value of 1 locks the button and shows the booking count: a
                                // cbCount of 12 gives "已预约12人". Any other value leaves the button
                                // unchanged.
                                int courseBookingType = dataBean.getCourseBookingType();
                                if (courseBookingType == 1) {
                                    //已经预约了
                                    btnSubscribe.setClickable(false);
                                    btnSubscribe.setEnabled(false);
                                    btnSubscribe.setText("已预约" + dataBean.getCbCount() + "人");
                                }
                            }
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(context, collectEvaluateStatus.getMessage());
                        } else {
                            ToastUtils.showLong(collectEvaluateStatus.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("获取收藏,评价等状态onError:" + response.body());
            }
        });
    }

    //直播准备倒计时
    private void setCountDown() {
        //string转Date类
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // SimpleDateFormat reads liveTime in the device's default time zone. With liveTime 90
        // minutes ahead, totalTime is 5,400,000.
        try {
            Date last = sdf.parse(liveTime);
            totalTime = last.getTime() - System.currentTimeMillis();
            LogUtils.d("totalTime:" + totalTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Ticks every 1000 ms. CountDownTimer.start() calls onFinish at once when totalTime is
        // zero or negative, so a live time already passed goes straight to onFinish.
        countDownTimer = new CountDownTimer(totalTime, 1000) {
            // 第一个参数：倒计时总时长
            // 第二个参数：间隔时长 现在设置的是1秒
            @Override
            public void onTick(long millisUntilFinished) {
                //倒计时天数,把毫秒数转换成天
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);

                //减去所有天的毫秒数,剩下的就是不足一天的毫秒数
                long rest = millisUntilFinished - day * (24 * 1000 * 3600);

                //用不足一天的剩余毫秒数计算小时数
                long hour = rest / (1000 * 60 * 60);

                //剩余毫秒数减去小时毫秒数,计算分钟数
                long minute = (rest - hour * (1000 * 60 * 60)) / (1000 * 60);

                //总秒数减去整天、整小时、整分钟的秒数
                long second = millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;
                // Each field is zero-padded to two digits; 100 or more days show three. Trace:
                // 93,784,000 ms gives day 1, a rest of 7,384,000 gives hour 2, then minute
                // 184,000/60,000 = 3 and second 93,784 − 86,400 − 7,200 − 180 = 4, so
                // "01","02","03","04". The seconds truncate because the tick value is rarely a
                // whole second.
                if (day < 10) {
                    tvDayCountDown.setText("0" + day);
                } else {
                    tvDayCountDown.setText("" + day);
                }
                if (hour < 10) {
                    tvHourCountDown.setText("0" + hour);
                } else {
                    tvHourCountDown.setText("" + hour);
                }
                if (minute < 10) {
                    tvMinuteCountDown.setText("0" + minute);
                } else {
                    tvMinuteCountDown.setText("" + minute);
                }
                if (second < 10) {
                    tvSecondCountDown.setText("0" + second);
                } else {
                    tvSecondCountDown.setText("" + second);
                }
            }

            // The flag blocks a loop. The refetch below can return living 2 or 4 with a past time,
            // which starts a new timer whose onFinish fires immediately; the flag stops that
            // second finish from posting and fetching again.
            @Override
            public void onFinish() {
                //停止倒计时
                if (!isCountDownTimerFinish) {
                    //倒计时完成
                    LogUtils.d("VideoIntroduceFragment倒计时结束totalTime:" + totalTime + "");
                    tvDayCountDown.setText("00");
                    tvHourCountDown.setText("00");
                    tvMinuteCountDown.setText("00");
                    tvSecondCountDown.setText("00");
                    //刷新课程列表
                    EventBus.getDefault().post("refreshCourse");
                    // The refetch updates the live status and the countdown's visibility. It is
                    // asynchronous, so the flag is set before its response can arrive.
                    getCourseMsg();
                    isCountDownTimerFinish = true;
                }
            }
        }.start();
    }

    /**
     * Starts false and is set to true only in onFinish and never reset, so the finish refresh runs
     * at most once per fragment instance.
     */
    private boolean isCountDownTimerFinish;

    private void initView() {
        context = getContext();
        WebSettings webSettings = webViewVideoDetail.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);            //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);               //支持缩放，默认为true
        webSettings.setBuiltInZoomControls(false);       //设置内置的缩放控件
        // Has no visible effect while the built-in zoom controls are turned off two lines above.
        webSettings.setDisplayZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);    //支持自动加载图片
        webViewVideoDetail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // getHitTestResult describes the element under the last touch. For a link or an
                // image, the long press is consumed (true); otherwise, false leaves the WebView's
                // default handling in place.
                hitTestResult = webViewVideoDetail.getHitTestResult();
                if (hitTestResult
                        .getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE ||
                        hitTestResult
                                .getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    showBottomDialog();
                    return true;
                }
                return false;
            }
        });
    }

    private void showBottomDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("要保存图片吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // getExtra holds the link or image URL. The download runs on a new thread
                        // because Android forbids network I/O on the main thread.
                        picUrl = hitTestResult.getExtra();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                urlToBitMap(picUrl);
                            }
                        }).start();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Runs on a worker thread. The cast to HttpURLConnection assumes an http or https URL. Any
     * other scheme, a bad URL or an I/O error is caught below and shows the failure toast.
     */
    private void urlToBitMap(String urlString) {
        Bitmap mBitmap = null;
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream;
        URLConnection urlConnection = null;
        try {
            URL url = new URL(urlString);
            urlConnection = url.openConnection();
            int fileLength = ((HttpURLConnection) urlConnection).getContentLength();
            urlConnection.connect();
            inputStream = urlConnection.getInputStream();
            // If the server sends no Content-Length, getContentLength returns -1, and the default
            // buffer size is used instead.
            bufferedInputStream = fileLength > 0 ? new BufferedInputStream(inputStream, fileLength) : new BufferedInputStream(inputStream);
            // decodeStream returns null for data that is not a decodable image, such as an HTML
            // page behind a link; that case shows the failure toast.
            mBitmap = BitmapFactory.decodeStream(bufferedInputStream);
            bufferedInputStream.close();
            if (mBitmap != null) {
                // The file is written on this same worker thread; only the toasts and MediaStore
                // work are posted to the UI thread.
                saveToAlbum(mBitmap);
            } else {
                showSaveFailed();
            }
        } catch (Exception e) {
            LogUtils.d("保存失败:" + e.toString());
            e.printStackTrace();
            showSaveFailed();
        } finally {
            // This closes the raw stream even when an exception skipped the buffered close;
            // closing twice after success is harmless.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // instanceof is also false when openConnection never ran, so a null connection is
            // skipped.
            if (urlConnection instanceof HttpURLConnection) {
                ((HttpURLConnection) urlConnection).disconnect();
            }
        }
    }

    /** Tells the user, from the worker thread, that the image could not be saved. */
    private void showSaveFailed() {
        // getActivity() returns null if the fragment was detached while the download ran; the
        // toast is then skipped.
        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong("保存失败！");
                }
            });
        }
    }

    private void saveToAlbum(Bitmap bitmap) {
        // On M and above, a missing permission sends request code 111, and
        // onRequestPermissionsResult restarts the whole download when it is granted.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //是否有权限
            boolean cameraIsOpen = ContextCompat.checkSelfPermission(getContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED;
            if (cameraIsOpen) {
                //有权限
                appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "ptt");
                //如果文件夹不存在,创建它
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
            } else {
                //没有权限
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            }
        } else {
            appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "ptt");
            //如果文件夹不存在,创建它
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
        }
        // The file name is the last path segment of picUrl: ".../img/a.jpg" gives "a.jpg", and any
        // query string stays in the name. FileOutputStream overwrites an existing file with the
        // same name.
        String[] split = picUrl.split("/");
        String fileName = split[split.length - 1];
        if (appDir != null) {
            File file = new File(appDir, fileName);
            try {
                fos = new FileOutputStream(file);
                //注意:android7.0以上在分享照片给其他App时需要跳过StrictMode检测
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }
                // Always encodes as JPEG at quality 100, whatever the source format, while the
                // file keeps the extension from the URL.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                //保存图片后发送广播通知更新数据库
                onSaveSuccess(file);

            } catch (IOException e) {
                // Posted to the UI thread because this method runs on the worker thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong("保存失败" + e.toString());
                        LogUtils.d("保存失败:", e.toString());
                    }
                });
                e.printStackTrace();
            }
        } else {
            ToastUtils.showLong("授权失败！");
        }
    }

    /**
     * Adds a MediaStore row with the absolute path and JPEG MIME type, then broadcasts a scan of
     * the file so it appears in the gallery.
     */
    private void onSaveSuccess(final File file) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ContentValues contentValues = new ContentValues();
                String pathName = file.getAbsolutePath();
                contentValues.put(MediaStore.Images.Media.DATA, pathName);
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                getContext().sendBroadcast(intent);
                ToastUtils.showLong("保存成功");
            }
        });
    }

    /**
     * scene is chosen by the caller. transaction uses the current time in milliseconds to tell
     * requests apart, and the thumbnail is decoded from the app logo resource.
     */
    private void shareWxFriend(final int scene) {
        final WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = detailUrl;
        final WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = olName;
        msg.description = "";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
        msg.thumbData = WxUtil.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        req.userOpenId = "YOUR_WX_APP_ID";
        api.sendReq(req);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is forwarded to every other fragment in the activity's manager so their own
        // handlers also receive it; this fragment then handles code 111 itself.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        if (fragments == null) return;
        for (Fragment f : fragments) {
            if (f != null && f != this) f.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        switch (requestCode) {
            case 111:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        //申请成功后保存图片
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                urlToBitMap(picUrl);
                            }
                        }).start();
                    } else {
                        //这里的else里面是你申请的权限被拒绝时的你要弹出的内容
                        ToastUtils.showLong("用户拒绝！");
                    }
                }
                break;
            default:
                ToastUtils.showLong("保存失败！");
        }
    }

    //设置显示课程详情
    private void setDetail(String content) {
        if (webViewVideoDetail != null) {
            // content is markup, not a URL. A null base URL leaves relative links and images in it
            // nothing to resolve against.
            webViewVideoDetail.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle so the WebView pauses its own processing, such as JavaScript and
        // media, while the fragment is paused.
        webViewVideoDetail.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webViewVideoDetail.onResume();
    }

    //课程预约
    private void courseSubscribe() {
        // liveTime is sent as cb_CBTime, and it is only set after a living value of 2 or 4.
        PostRequest<String> headers = OkGo.<String>post("https://study.example:8021/api/Study/S050")
                .tag(this)
                .headers("token", token)
                .params("merchandiseId", merchandiseId)
                .params("cb_CBTime", liveTime);
        // On code 0 the button is locked at once, and getCollectEvaluateStatus then refreshes its
        // label with the booking count.
        headers.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            //课程预约成功
                            ToastUtils.showLong("课程预约成功");
                            btnSubscribe.setEnabled(false);
                            btnSubscribe.setClickable(false);
                            getCollectEvaluateStatus();
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(context, commonResponse.getMessage());
                        } else {
                            ToastUtils.showLong(commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("详情页课程信息onError:" + response.body());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this fragment, so their callbacks do not reach views
        // that are being torn down.
        OkGo.getInstance().cancelTag(this);
        if (webViewVideoDetail != null) {
            // The content is cleared and the view removed from its parent before destroy(). The
            // parent must still exist here, because it is cast and used without a check.
            webViewVideoDetail.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webViewVideoDetail.clearHistory();
            ((ViewGroup) webViewVideoDetail.getParent()).removeView(webViewVideoDetail);
            webViewVideoDetail.destroy();
            webViewVideoDetail = null;
        }
        // Cancelling stops onTick from writing to the views and keeps onFinish from posting the
        // refresh and refetching after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
