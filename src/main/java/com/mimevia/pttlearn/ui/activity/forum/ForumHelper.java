/*
 * Wraps the forum service's HTTP calls and small UI steps that the forum screens share. post and
 * upload send through OkGo with the caller's tag, so a screen can cancel its own requests by that
 * tag. Both route answers through ForumStringCallback, which calls onSuccess only for code 200 and
 * onFail for anything else, including network errors. supportThread, share and sendThread build on
 * post, while the rest are standalone helpers for avatars, gallery picking, stage choice and
 * page-visit rows. pageLeave needs the time that pageEnter returned, so the caller must keep it
 * between the two calls.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.DoSupportParam;
import com.mimevia.pttlearn.bean.SendThreadParam;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.SelectPigStageRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.GlideEngine;
import com.mimevia.pttlearn.utils.HttpConstant;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * What the forum screens share: requests to the forum service (JSON body, header token = the forum
 * token MainActivity stores as FORUM_TOKEN, code 200 = ok, else the msg is shown), picture and video
 * upload, WeChat share of a forum page, the parts of posting a thread or a pig-disease question,
 * and the page-visit rows.
 */
public class ForumHelper {

    /** The pig stages a question names. */
    static final String[] PIG_STAGES = {"哺乳仔猪", "保育猪", "育肥猪", "后备猪", "妊娠母猪", "哺乳母猪", "种公猪"};

    /**
     * onSuccess is mandatory, but onFail does nothing unless overridden, so a caller that ignores
     * failures only sees the toast.
     */
    public abstract static class ForumCallback {
        public abstract void onSuccess(String body);

        /** Called when the request failed or the service refused it. */
        public void onFail() {
        }
    }

    /**
     * Pairs the arguments into key and value: param("page", 2, "row", 10) gives {page=2, row=10}.
     * A trailing key without a value is dropped, a repeated key keeps its last value, a key that
     * is not a String throws ClassCastException, and no arguments give an empty map.
     */
    public static Map<String, Object> param(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * The whole param object, map or bean, becomes the JSON body through Gson. The token header
     * falls back to "" when none is stored, and the tag lets the caller cancel the request later.
     */
    public static void post(Context context, Object tag, final String url, Object param, final ForumCallback callback) {
        OkGo.<String>post(url)
                .tag(tag)
                .headers("token", SPUtils.getString(context, "FORUM_TOKEN", ""))
                .upJson(new Gson().toJson(param))
                .execute(new ForumStringCallback(url, callback));
    }

    /**
     * Likes the thread, or takes the like back when the user already likes it.
     */
    public static void supportThread(Context context, Object tag, String threadId, ForumCallback callback) {
        // The request names only the model "thread" and the thread id; whether it likes or unlikes
        // is up to the service, so callers flip their local state after success.
        DoSupportParam doSupportParam = new DoSupportParam();
        doSupportParam.setModel("thread");
        doSupportParam.setRow(threadId);
        post(context, tag, HttpConstant.DO_SUPPORT, doSupportParam, callback);
    }

    /**
     * Uploads a picture or a video file; the service answers its address in data.
     */
    public static void upload(Context context, Object tag, File file, final ForumCallback callback) {
        // A multipart form upload with the file under "file", not a JSON body. It still goes
        // through the same code-200 check as post.
        OkGo.<String>post(HttpConstant.UPLOAD_PICTURE)
                .tag(tag)
                .headers("token", SPUtils.getString(context, "FORUM_TOKEN", ""))
                .params("file", file)
                .execute(new ForumStringCallback(HttpConstant.UPLOAD_PICTURE, callback));
    }

    /**
     * data of an upload answer: the file's address.
     */
    public static String uploadedUrl(String body) {
        // optString gives "" when data is absent, and a body that is not JSON also gives "", so
        // callers get an empty string rather than null.
        try {
            return new JSONObject(body).optString("data");
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Turns an OkGo answer into one ForumCallback outcome: exactly one of onSuccess or onFail runs
     * per answer.
     */
    private static class ForumStringCallback extends StringCallback {
        private final String url;
        private final ForumCallback callback;

        ForumStringCallback(String url, ForumCallback callback) {
            this.url = url;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Response<String> response) {
            String body = response.body();
            LogUtils.d("论坛 " + url + ":" + body);
            int code;
            String msg;
            try {
                // A null body makes JSONObject throw, which is caught along with malformed JSON;
                // both become code -1 with no message, so they fail quietly except for onFail.
                JSONObject json = new JSONObject(body);
                code = json.optInt("code");
                msg = json.optString("msg");
            } catch (JSONException | NullPointerException e) {
                code = -1;
                msg = "";
            }
            if (code == 200) {
                callback.onSuccess(body);
            } else {
                // The service's msg is shown only when it is non-empty; an unexplained refusal
                // raises no toast.
                if (msg != null && msg.length() > 0) {
                    ToastUtils.showLong(msg);
                }
                callback.onFail();
            }
        }

        @Override
        public void onError(Response<String> response) {
            // A transport failure always shows the generic network toast and then onFail, so a
            // caller's onFail can run without any service message.
            super.onError(response);
            LogUtils.d("论坛 " + url + " onError");
            ToastUtils.showLong("网络异常,请稍后再试");
            callback.onFail();
        }
    }

    /**
     * A forum user's head, cropped round; the default logo when the user has none.
     */
    public static void loadHead(Activity activity, String avatar, ImageView imageView) {
        // A null or empty avatar loads the default logo without the round crop.
        if (TextUtils.isEmpty(avatar)) {
            Glide.with(activity).load(R.mipmap.ic_default_logo).into(imageView);
        } else {
            Glide.with(activity).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        }
    }

    /**
     * Opens the share dialog; the shared WeChat message brings a reader back to the page named by
     * extInfo (WXEntryActivity reads "threadId=" and "subPage="). Each share is counted.
     */
    public static void share(final Activity activity, final String title, final String extInfo, final Map<String, Object> countParam) {
        // The API object is created with the activity and the configured app id before the dialog
        // shows, and is shared by both share choices.
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", false);
        final ShareTypeSelectDialog dialog = new ShareTypeSelectDialog(activity);
        dialog.show();
        dialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
            @Override
            public void onClickShareWxFriend() {
                send(SendMessageToWX.Req.WXSceneSession);
            }

            @Override
            public void onClickShareWxSquare() {
                send(SendMessageToWX.Req.WXSceneTimeline);
            }

            private void send(int scene) {
                // If WeChat's supported API level is below TIMELINE_SUPPORTED_SDK_INT, both
                // choices stop here with a toast; nothing is sent, the dialog stays open and
                // nothing is counted.
                if (api.getWXAppSupportAPI() < Build.TIMELINE_SUPPORTED_SDK_INT) {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                    return;
                }
                WXAppExtendObject appObject = new WXAppExtendObject();
                appObject.extInfo = extInfo;
                WXMediaMessage msg = new WXMediaMessage(appObject);
                msg.title = title;
                msg.description = "";
                Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_ptt_logo2);
                msg.thumbData = WxUtil.bmpToByteArray(thumb, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction is the current time in milliseconds as a string, so each request
                // gets its own id.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = scene;
                api.sendReq(req);
                dialog.dismiss();
                // The count is posted after sendReq whatever the user later does in WeChat, and
                // its answer is ignored.
                post(activity, activity, HttpConstant.SHARE_COUNT, countParam, new ForumCallback() {
                    @Override
                    public void onSuccess(String body) {
                    }
                });
            }
        });
    }

    /**
     * Lets the user choose the pigs' stage; the choice is written into target.
     */
    public static void selectStage(Activity activity, final TextView target) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built from PIG_STAGES, so a clicked position indexes the same array when
        // the choice is written back.
        SelectPigStageRvAdapter adapter = new SelectPigStageRvAdapter(Arrays.asList(PIG_STAGES));
        recyclerView.setAdapter(adapter);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("选择猪只阶段").setView(recyclerView).show();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                target.setText(PIG_STAGES[position]);
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the gallery (with camera) for one picture or one video, as mimeType says.
     */
    public static void pickOne(Activity activity, int mimeType, OnResultCallbackListener<LocalMedia> listener) {
        // Single selection capped at one item, with the camera entry shown in the gallery.
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .isDisplayCamera(true)
                .forResult(listener);
    }

    /**
     * A new thread in the block and topic the screen was opened for (extras blockId, topic).
     */
    public static SendThreadParam newThread(Activity activity) {
        SendThreadParam param = new SendThreadParam();
        // The block id arrives as a String extra. A non-numeric value is only logged, and forum_id
        // is left unset.
        String blockId = activity.getIntent().getStringExtra("blockId");
        if (!TextUtils.isEmpty(blockId)) {
            try {
                param.setForum_id(Integer.parseInt(blockId));
            } catch (NumberFormatException e) {
                LogUtils.d("blockId:" + blockId);
            }
        }
        // The topic extra is copied as-is, null when the screen was opened without one.
        param.setTopic(activity.getIntent().getStringExtra("topic"));
        return param;
    }

    /**
     * Posts the thread; on success the screen closes with RESULT_OK.
     */
    public static void sendThread(final BaseActivity activity, SendThreadParam param) {
        // The progress dialog is dismissed on both outcomes, because onFail covers refusals and
        // network errors alike.
        activity.showProgressDialog("正在发布,请稍后");
        post(activity, activity, HttpConstant.SEND_THREAD, param, new ForumCallback() {
            @Override
            public void onSuccess(String body) {
                activity.dismissProgressDialog();
                ToastUtils.showLong("发布成功");
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

            @Override
            public void onFail() {
                activity.dismissProgressDialog();
            }
        });
    }

    /**
     * Writes the page-visit row "进入" and returns the entry time.
     */
    public static long pageEnter(String pageName, String pageId, String identification, String className, String pageParam) {
        // The row's timestamp is whole seconds by integer division (5432100 ms gives "5432"),
        // while the full milliseconds are returned for pageLeave.
        long inTimeMills = System.currentTimeMillis();
        PageTable pageTable = pageRow(pageName, pageId, identification, className, pageParam);
        pageTable.setStatus("进入");
        pageTable.setTimestamp("" + inTimeMills / 1000);
        pageTable.setSecond("0");
        pageTable.setLifeId(MyApplication.lifeId);
        EntityManager.getInstance().getPageTableDao().insert(pageTable);
        return inTimeMills;
    }

    /**
     * Writes the page-visit row "离开" with the seconds spent since inTimeMills.
     */
    public static void pageLeave(String pageName, String pageId, String identification, String className, String pageParam, long inTimeMills) {
        // The seconds spent are the elapsed milliseconds divided by 1000.0 through ArithUtil.div,
        // with 3 passed as its last argument.
        long outTimeMills = System.currentTimeMillis();
        PageTable pageTable = pageRow(pageName, pageId, identification, className, pageParam);
        pageTable.setStatus("离开");
        pageTable.setTimestamp("" + outTimeMills / 1000);
        pageTable.setSecond("" + ArithUtil.div(outTimeMills - inTimeMills, 1000.0, 3));
        pageTable.setLifeId(MyApplication.lifeId);
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        pageTableDao.insert(pageTable);
    }

    /**
     * Each row takes the current MyApplication.pageIndex and then increments it, so every enter or
     * leave row uses up one index.
     */
    private static PageTable pageRow(String pageName, String pageId, String identification, String className, String pageParam) {
        PageTable pageTable = new PageTable();
        pageTable.setPageName(pageName);
        pageTable.setPageId(pageId);
        pageTable.setIdentification(identification);
        pageTable.setClassName(className);
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setPageParam(pageParam);
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setRemark("");
        return pageTable;
    }
}
