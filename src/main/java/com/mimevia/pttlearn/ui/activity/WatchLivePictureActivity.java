/*
 * Shows the course pictures of one merchandise in a swipeable banner and lets the user share the
 * current picture to WeChat or save it to the phone. onCreate reads the merchandise id and
 * starting page from the intent, sets up the WeChat API and calls getPictures. The success
 * callback of getPictures fills datas, gives bitmapMap one null slot per page, installs the
 * adapter and wires the tap, long-press and page listeners. A share tap records its target in
 * type; if that page's bitmap is not cached yet, decodeUriAsBitmapFromNet fetches it on a worker
 * thread, caches it and messages mHandler, which reads type to finish the share on the main
 * thread. Saving downloads the file through OkGo and then asks the media scanner to index it.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.mimevia.pttlearn.bean.PictureLive;
import com.mimevia.pttlearn.bean.PictureLiveParam;
import com.mimevia.pttlearn.ui.adapter.LiveImageAdapter;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.view.dialog.ShareLivePictureDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看分享的直播课课程图片
 */
public class WatchLivePictureActivity extends BaseActivity {

    /**
     * App id passed both to createWXAPI and to registerApp in onCreate; every share goes through
     * the resulting api object.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Page counter, written as the one-based position over totalCount, both after the list loads
     * and on every scroll callback.
     */
    @BindView(R.id.tv_picture_current_count)
    TextView tvPictureCurrentCount;
    @BindView(R.id.banner_watch_live_picture)
    Banner bannerWatchLivePicture;
    /**
     * A new dialog is created on each long press; the share and save paths check it for null and
     * isShowing before dismissing it.
     */
    private ShareLivePictureDialog shareLivePictureDialog;
    /**
     * Picture list from the last successful response, indexed by banner page position; null until
     * getPictures succeeds.
     */
    private List<PictureLive.DataBean> datas;
    private int totalCount;
    private IWXAPI api;
    /**
     * Decoded bitmaps keyed by page index. It is seeded with a null value for every page when the
     * list loads, so a size of zero means nothing has loaded yet and a null value means that page
     * has not been decoded for sharing.
     */
    private Map<Integer, Bitmap> bitmapMap;
    /**
     * Share target chosen by the last tap: 1 for the chat share and 2 for the timeline share.
     * mHandler reads it after an asynchronous decode to pick the scene.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_live_picture);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        int merchandiseId = intent.getIntExtra("merchandiseId", 0);
        // Both extras default to 0 when absent; currentPostion is a zero-based page index.
        int currentPostion = intent.getIntExtra("currentPostion", 0);

        bitmapMap = new HashMap<>();
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);

        getPictures(merchandiseId, currentPostion);
    }

    /**
     * Posts the query as JSON with the stored token header. Only a result code of zero with a
     * non-empty list builds the banner; a non-zero code shows the server message, while a null
     * parse result, an empty list or a network error leave the screen empty apart from a log line.
     */
    private void getPictures(int merchandiseId, int currentPostion) {
        PictureLiveParam pictureLiveParam = new PictureLiveParam();
        pictureLiveParam.setMerchandiseId(merchandiseId);
        pictureLiveParam.setSize(500);
        pictureLiveParam.setRank(999999);
        pictureLiveParam.setTimeOrderby(2);

        // An empty string is sent as the token header when none is stored.
        String token = SPUtils.getString(this, "TOKEN", "");
        String json = new Gson().toJson(pictureLiveParam);
        // tag(this) lets onDestroy cancel this request together with any save download started by
        // this activity.
        OkGo.<String>post("https://service.example:8021/api/Study/L06")//
                .tag(this)//
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取图片直播:" + response.body());
                            PictureLive pictureLive = new Gson().fromJson(response.body(), PictureLive.class);
                            if (pictureLive != null) {
                                if (pictureLive.getCode() == 0) {
                                    datas = pictureLive.getData();
                                    if (datas != null && datas.size() > 0) {
                                        totalCount = datas.size();
                                        // Converts the zero-based start index to one-based:
                                        // starting at index 2 of 5 pictures shows "3/5".
                                        tvPictureCurrentCount.setText((currentPostion + 1) + "" + "/" + totalCount);
                                        //给bitmapMap添加key
                                        for (int i = 0; i < datas.size(); i++) {
                                            // One null entry per page keeps bitmapMap.size() equal
                                            // to the page count; 4 pictures give keys 0 to 3, all
                                            // null until decoded.
                                            bitmapMap.put(i, null);
                                        }

                                        LiveImageAdapter liveImageAdapter = new LiveImageAdapter(datas, WatchLivePictureActivity.this);
                                        // The adapter has to be set before the jump to
                                        // currentPostion, and the jump is not animated, so the
                                        // viewer opens directly on the tapped picture.
                                        bannerWatchLivePicture.setAdapter(liveImageAdapter);

                                        //滑动到当前点击位置
                                        bannerWatchLivePicture.setCurrentItem(currentPostion, false);

                                        // A tap closes the viewer; a long press opens a share
                                        // dialog whose three actions work on whichever page the
                                        // banner shows when the action is tapped.
                                        liveImageAdapter.setOnClickListener(new LiveImageAdapter.OnImageClickListener() {
                                            @Override
                                            public void onClick() {
                                                //结束当前的页面
                                                finish();
                                            }

                                            @Override
                                            public void onLongClick() {
                                                LogUtils.d("长按保存图片");
                                                shareLivePictureDialog = new ShareLivePictureDialog(WatchLivePictureActivity.this);
                                                shareLivePictureDialog.show();

                                                shareLivePictureDialog.setOnClickListener(new ShareLivePictureDialog.OnMoreClickListener() {
                                                    @Override
                                                    public void onClickShareFriend() {
                                                        // type is set before the cache check so that, if a
                                                        // decode has to run first, the handler message later
                                                        // knows to finish a chat share.
                                                        int currentItem = bannerWatchLivePicture.getCurrentItem();
                                                        type = 1;
                                                        // Zero size means the picture list has not loaded,
                                                        // because loading seeds every index.
                                                        if (bitmapMap.size() == 0) {
                                                            ToastUtils.showShort("正在加载图片，请稍后");
                                                            return;
                                                        }
                                                        Bitmap bitmap = bitmapMap.get(currentItem);
                                                        // Not decoded yet: the decode runs on a worker
                                                        // thread because Android forbids network reads on
                                                        // the main thread, and the share is completed later
                                                        // in mHandler.
                                                        if (bitmap == null) {
                                                            ToastUtils.showShort("正在生成分享图片,请稍等");
                                                            //创建线程，去加载图片资源，生成bitmap
                                                            new Thread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    decodeUriAsBitmapFromNet(datas.get(currentItem).getUrl(), currentItem);
                                                                }
                                                            }).start();
                                                        } else {
                                                            // Sharing needs the installed WeChat to report an
                                                            // API level at or above the SDK's timeline
                                                            // threshold; otherwise only a toast is shown.
                                                            if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                                                                MyApplication.shareType = "inviteFriend";
                                                                // Scene 0 is the WeChat SDK's chat session scene.
                                                                shareWxFriend(0, bitmap);
                                                            } else {
                                                                ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onClickShareFriendSquare() {
                                                        // Same flow as the chat share, but with type 2,
                                                        // which sends to scene 1, the SDK's timeline scene.
                                                        int currentItem = bannerWatchLivePicture.getCurrentItem();
                                                        type = 2;
                                                        if (bitmapMap.size() == 0) {
                                                            ToastUtils.showShort("正在加载图片，请稍后");
                                                            return;
                                                        }
                                                        Bitmap bitmap = bitmapMap.get(currentItem);
                                                        if (bitmap == null) {
                                                            ToastUtils.showShort("正在生成分享图片,请稍等");
                                                            //创建线程，去加载图片资源，生成bitmap
                                                            new Thread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    decodeUriAsBitmapFromNet(datas.get(currentItem).getUrl(), currentItem);
                                                                }
                                                            }).start();
                                                        } else {
                                                            if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                                                                MyApplication.shareType = "inviteFriend";
                                                                shareWxFriend(1, bitmap);
                                                            } else {
                                                                ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onClickSavePicture() {
                                                        // getUrl returns null with a toast when the list has
                                                        // not loaded; the result is handed on to the
                                                        // download.
                                                        String url = getUrl();
                                                        saveToPhone(url);
                                                    }
                                                });
                                            }
                                        });

                                        // onPageScrolled updates the counter continuously while
                                        // the user drags, using the first visible page, so the
                                        // text can change before the swipe settles; the other two
                                        // callbacks do nothing.
                                        bannerWatchLivePicture.addOnPageChangeListener(new OnPageChangeListener() {

                                            @Override
                                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                                tvPictureCurrentCount.setText((position + 1) + "" + "/" + totalCount);
                                            }

                                            @Override
                                            public void onPageSelected(int position) {

                                            }

                                            @Override
                                            public void onPageScrollStateChanged(int state) {

                                            }
                                        });

                                    }
                                } else {
                                    // Non-zero code: show the message the server returned.
                                    ToastUtils.showLong(pictureLive.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors are only logged, and the banner stays empty.
                        LogUtils.d("获取图片直播onError:" + response.body());
                    }
                });

    }

    /***
     * 此方法可以将网络图片转换成Bitmap，存入bitmapMap的对应位置
     * @param imgUrl
     * @param index
     */
    private void decodeUriAsBitmapFromNet(String imgUrl, int index) {
        // The bitmap is stored under the page index. This runs on a worker thread and reports back
        // through mHandler.
        URL url = null;
        try {
            url = new URL(imgUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = null;
        InputStream is = null;
        HttpURLConnection connection = null;

        try {
            // decodeStream returns null when the bytes are not an image; that null is still stored
            // and reported, and shareWxFriend then sends nothing.
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();

            is = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            bitmapMap.put(index, bitmap);
            LogUtils.d("保存图片:" + index);
            // A what of 0 with the page index in arg1 tells mHandler which cached bitmap to share.
            mHandler.sendMessage(mHandler.obtainMessage(0, index, 0));

            is.close();
        } catch (IOException exception) {
            dismissProgressDialog();
            exception.printStackTrace();
            // The failure toast goes through mHandler.post because a toast cannot be created on
            // this worker thread, which has no Looper.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort("分享图片加载失败,请重试");
                }
            });
        } finally {
            // The finally block closes the stream and disconnects the connection on both the
            // success and failure paths.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /*分享图片到微信*/
    private void shareWxFriend(int type, Bitmap bitmap) {
        // Sends the bitmap to WeChat as an image message in the given scene; a null bitmap sends
        // nothing and leaves the dialog open.
        if (bitmap != null) {
            //构造一个图片对象
            WXImageObject imageObject = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;

            // A 100 by 150 scaled copy of the picture supplies the thumbnail bytes.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 150, true);
            msg.thumbData = WxUtil.bmpToByteArray(thumb, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the transaction string for this request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = type;
            api.sendReq(req);

            if (shareLivePictureDialog != null && shareLivePictureDialog.isShowing()) {
                shareLivePictureDialog.dismiss();
            }
        }
    }

    /**
     * Returns the URL of the banner's current page, or null with a toast if the list has not
     * loaded.
     */
    public String getUrl() {
        int currentItem = bannerWatchLivePicture.getCurrentItem();
        LogUtils.d("currentItem:" + currentItem);
        if (datas == null) {
            ToastUtils.showLong("还没有获取到邀请图片，请稍等");
            return null;
        }
        return datas.get(currentItem).getUrl();
    }

    /**
     * 保存图片到手机
     */
    private void saveToPhone(String url) {
        // The progress dialog shown here is dismissed in both onSuccess and onError.
        showProgressDialog("正在保存图片");
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        File body = response.body();
                        String absolutePath = body.getAbsolutePath();
                        LogUtils.d("保存图片:成功");
                        if (response != null && response.isSuccessful()) {
                            dismissProgressDialog();
                            if (shareLivePictureDialog != null && shareLivePictureDialog.isShowing()) {
                                shareLivePictureDialog.dismiss();
                            }
                            ToastUtils.showLong("图片保存成功,保存在" + absolutePath);
                            // The saved path is handed to updatePhotoMedia so the downloaded
                            // picture can appear in the gallery.
                            updatePhotoMedia(new File(absolutePath), WatchLivePictureActivity.this);
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        LogUtils.d("下载课程图片Progress:" + progress.totalSize + ",currentSize:" + progress.currentSize);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        File body = response.body();
                        LogUtils.d("下载课程图片onError:" + String.valueOf(body));
                    }
                });
    }

    /**
     * Broadcasts the media-scanner scan action with the file's URI so the gallery can index the
     * file.
     */
    private static void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri localUri = Uri.fromFile(file);
        intent.setData(localUri);
        context.sendBroadcast(intent);
    }

    /**
     * Created during activity construction on the main thread, so handleMessage and posted
     * runnables run there. A message with what 0 carries a page index in arg1, sent from
     * decodeUriAsBitmapFromNet.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //图片加载完成后，分享所请求页的bitmap
                    int currentItem = msg.arg1;
                    Bitmap bitmap = bitmapMap.get(currentItem);
                    // type holds the button tapped before the decode started: 1 maps to scene 0
                    // and 2 to scene 1; any other value shares nothing.
                    if (type == 1) {
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            MyApplication.shareType = "inviteFriend";
                            shareWxFriend(0, bitmap);
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    } else if (type == 2) {
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            MyApplication.shareType = "inviteFriend";
                            shareWxFriend(1, bitmap);
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }
                    break;
            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, so no callback updates views after
        // teardown; the banner is then released.
        OkGo.getInstance().cancelTag(this);
        bannerWatchLivePicture.destroy();
    }
}
