/*
 * Shows the second-level page of one special-subject tag. It reads the tag id from the starting
 * intent and posts a request for that tag's header data and chapter list. It fills the header
 * views and a RecyclerView from the reply, and opens a detail page for a tapped chapter. The share
 * button fetches a share link once and caches it in shareUrl, then offers a dialog that sends a
 * web-page message to a WeChat chat or timeline, titled with tagName. Both requests carry the
 * stored token header and are tagged with the activity so onDestroy can cancel them.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.SpecialSubjectChapter;
import com.mimevia.pttlearn.ui.adapter.SpecialSubjectChapterRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.view.RatingBar;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.util.List;

/**
 * 专题分类展示二级页面
 */
public class SpecialSubjectLevelTwoActivity extends BaseActivity {
    @BindView(R.id.iv_bg_special_subject_level_two)
    ImageView ivBgSpecialSubjectLevelTwo;
    @BindView(R.id.tv_special_subject_type_name)
    TextView tvSpecialSubjectTypeName;
    @BindView(R.id.tv_des_special_subject)
    TextView tvDesSpecialSubject;
    @BindView(R.id.star_special_subject)
    RatingBar starSpecialSubject;
    @BindView(R.id.tv_score_special_subject)
    TextView tvScoreSpecialSubject;
    @BindView(R.id.tv_learn_person_special_subject)
    TextView tvLearnPersonSpecialSubject;
    @BindView(R.id.rv_special_subject_level_two)
    RecyclerView rvSpecialSubjectLevelTwo;
    private SpecialSubjectChapterRvAdapter adapter;
    private String tagId;
    private String token;
    private IWXAPI api;
    private String tagName;
    private String shareUrl;
    private ShareTypeSelectDialog typeSelectDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind searches it, and bind must run before
        // initData, which uses the bound RecyclerView.
        setContentView(R.layout.activity_special_subject_level_two);
        initImmersionBar();
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Creates and registers the WeChat API handle; api is used later both to check the
        // installed client's API level and to send share requests.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // If the intent has no "tagId" extra this is null, and string concatenation then puts the
        // text "null" into both request URLs.
        tagId = getIntent().getStringExtra("tagId");
        // Falls back to an empty token when none was stored, so requests still go out with an
        // empty token header.
        token = SPUtils.getString(this, "TOKEN", "");
        rvSpecialSubjectLevelTwo.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the list is filled only when getData receives a non-empty chapter
        // list.
        adapter = new SpecialSubjectChapterRvAdapter(null, this);
        rvSpecialSubjectLevelTwo.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps caught by the fast-click check are ignored, so one tap opens one
                // detail page.
                if (BtnFastClickUtils.isFastClick()) return;
                SpecialSubjectChapter.DataBean.LstInfoBean item = (SpecialSubjectChapter.DataBean.LstInfoBean) adapter.getItem(position);
                // Passes the tapped chapter's own tag id, not this page's tagId, to the detail
                // screen.
                startActivity(new Intent(SpecialSubjectLevelTwoActivity.this, SpecialSubjectDetailNewActivity.class).putExtra("tagId", item.getTagId()));
            }
        });
        getData();
    }

    /**
     * 获取某一类型的专题中的二级页面的数据
     */
    private void getData() {
        String testUrl = "https://study-api.example:8021/api/Study/GetSpecialMerchandise2List?tagId=" + tagId;
        LogUtils.d("获取某一类型的专题列表请求链接:" + testUrl);
        // Tagged with this activity so onDestroy cancels it if the page closes before the reply
        // arrives.
        OkGo.<String>post(testUrl).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取某一类型的专题列表Two:" + response.body());
                Gson gson = new Gson();
                // Gson returns null for an empty body, which the next check treats as nothing to
                // show.
                SpecialSubjectChapter specialSubjectChapter = gson.fromJson(response.body(), SpecialSubjectChapter.class);
                if (specialSubjectChapter != null) {
                    // Only code 0 fills the page; any other code just logs the server message and
                    // leaves the views as they were.
                    if (specialSubjectChapter.getCode() == 0) {
                        SpecialSubjectChapter.DataBean dataBean = specialSubjectChapter.getData();
                        if (dataBean != null) {
                            String tagLogo = dataBean.getTagLogo();
                            if (!TextUtils.isEmpty(tagLogo)) {
                                Glide.with(SpecialSubjectLevelTwoActivity.this).load(tagLogo).into(ivBgSpecialSubjectLevelTwo);
                            }
                            // Kept for the share message title; it stays null if this request
                            // never succeeds.
                            tagName = dataBean.getTagName();
                            tvLearnPersonSpecialSubject.setText(dataBean.getStudyNumber() + "人加入学习");
                            String score = dataBean.getScore();
                            if (!TextUtils.isEmpty(score)) {
                                tvScoreSpecialSubject.setText(score);
                                // The same string is shown as text and parsed for the star bar,
                                // e.g. "4.5" is displayed as 4.5 and passed to setStar as 4.5f.
                                float score_float = Float.parseFloat(score);
                                starSpecialSubject.setStar(score_float);
                            }
                            List<SpecialSubjectChapter.DataBean.LstInfoBean> lstInfo = dataBean.getLstInfo();
                            // A missing or empty list leaves the adapter's current data in place
                            // instead of clearing it.
                            if (lstInfo != null && lstInfo.size() > 0) {
                                adapter.setNewData(lstInfo);
                            }
                        }
                    } else {
                        LogUtils.d(specialSubjectChapter.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("获取某一类型的专题列表onError:" + response.body());
            }
        });
    }

    @OnClick({R.id.iv_back_special_subject_level_two, R.id.iv_share_silk_bag})
    public void onViewClicked(View v) {
        // Fast repeated clicks are dropped before the id is examined, which covers both the back
        // and the share button.
        if (BtnFastClickUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.iv_back_special_subject_level_two:
                finish();
                break;
            case R.id.iv_share_silk_bag:
                // The link is fetched only on the first share tap; once cached, later taps go
                // straight to the dialog.
                if (TextUtils.isEmpty(shareUrl)) {
                    getShareSpecialSubjectUrl();
                } else {
                    showSelectDialog();
                }
                break;
        }
    }

    /**
     * 获取专题分享的链接
     */
    private void getShareSpecialSubjectUrl() {
        String testUrl = "https://study-api.example:8021/api/Study/TagShareGenerateLink?tagId=" + tagId + "&level=2";
        LogUtils.d("获取专题分享的图片url:" + testUrl);
        // The progress dialog is dismissed in both onSuccess and onError, so every finished
        // request closes it.
        showProgressDialog("正在获取分享链接");
        OkGo.<String>post(testUrl).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                // A reply that reaches onSuccess but is not successful only closes the dialog;
                // nothing is cached or shown.
                if (response.isSuccessful()) {
                    LogUtils.d("获取专题分享的图片:" + response.body());
                    Gson gson = new Gson();
                    CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        // Code 0 with a non-empty link caches it and opens the dialog, code 3 asks
                        // the user to log in again, and any other code shows the server message;
                        // code 0 with an empty link does nothing.
                        if (code == 0) {
                            String shareUrl = commonResponse.getData();
                            if (!TextUtils.isEmpty(shareUrl)) {
                                SpecialSubjectLevelTwoActivity.this.shareUrl = shareUrl;
                                showSelectDialog();
                            }
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(SpecialSubjectLevelTwoActivity.this, commonResponse.getMessage());
                        } else {
                            ToastUtils.showLong(commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
                LogUtils.d("专题分享图片onError:" + response.body());
            }
        });
    }

    /**
     * 显示选择框
     */
    private void showSelectDialog() {
        // A new dialog is built on each call and replaces the field, which shareWxFriend later
        // uses to dismiss it.
        typeSelectDialog = new ShareTypeSelectDialog(this);
        typeSelectDialog.show();
        typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
            @Override
            public void onClickShareWxFriend() {
                // Both options require the installed client to report at least the
                // timeline-capable API level; otherwise a toast asks the user to upgrade and the
                // dialog stays open.
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    // Sets the app-wide static share type before the request is sent.
                    MyApplication.shareType = "course";
                    shareWxFriend(SendMessageToWX.Req.WXSceneSession);//分享微信好友
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }

            @Override
            public void onClickShareWxSquare() {
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "course";
                    shareWxFriend(SendMessageToWX.Req.WXSceneTimeline);//分享微信朋友圈
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }
        });
    }

    /**
     * 分享到微信好友或朋友圈
     */
    private void shareWxFriend(int target) {
        // Builds the message from the cached link; the title is tagName, which can be null if the
        // list request failed.
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = shareUrl;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
        wxMediaMessage.title = tagName;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        // target is the scene constant chosen in the dialog: WXSceneSession for a chat or
        // WXSceneTimeline for the timeline.
        req.scene = target;
        req.userOpenId = "WX_APP_ID_PLACEHOLDER";
        // The thumbnail is the bundled logo bitmap, converted to bytes by WxUtil before sending.
        Bitmap head_bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
        wxMediaMessage.thumbData = WxUtil.bmpToByteArray(head_bitmap, true);
        api.sendReq(req);
        if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
            typeSelectDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the requests tagged with this activity, which here are the list request
        // and the share-link request.
        OkGo.getInstance().cancelTag(this);
    }
}
