/*
 * Shows the signed-in user's nickname and avatar, fetched from the server each time the screen
 * resumes, and copies the same values into the Tencent IM profile. The token read in onCreate goes
 * out as a header on each request, so initData has to run before the first onResume. A successful
 * fetch stores nickName and photoUrl in fields and draws them, then calls setHeadIconAndNickName,
 * which reads those fields and, once the IM update succeeds, writes them into the TUIKit general
 * config. Requests are tagged with the activity so that onDestroy can cancel any still pending.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.PersonalInfo;
import com.mimevia.pttlearn.bean.StudyStatistics;
import com.mimevia.pttlearn.uikit.TUIKitConfigs;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

/**
 * des:个人中心
 */
public class PersonalCenterActivity extends BaseActivity {

    @BindView(R.id.iv_head_personal_center)
    ImageView ivHeadPersonalCenter;
    @BindView(R.id.tv_username_personal_center)
    TextView tvUsernamePersonalCenter;
    @BindView(R.id.tv_focus_me_person)
    TextView tvFocusMePerson;
    @BindView(R.id.tv_i_care_about_person)
    TextView tvICareAboutPerson;


    /**
     * Read once in initData with an empty-string default; getData reuses this value on every
     * resume rather than reading it again.
     */
    private String token;

    /**
     * Set by getData and read later by setHeadIconAndNickName and its success callback, so these
     * fields carry the values between the two asynchronous steps.
     */
    private String nickName;//昵称
    /**
     * May be replaced by the default avatar address in setHeadIconAndNickName when the server
     * returns none.
     */
    private String photoUrl;//头像路径

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        // Binding must follow setContentView, because the views are looked up in the content that
        // was just set.
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    private void initData() {
        token = SPUtils.getString(this, "TOKEN", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the profile whenever the screen returns
        // to the foreground, for instance after the edit screen opened by btn_edit closes.
        getData();
    }

    /**
     * des：获取个人基本信息
     */
    private void getData() {
        // Tagging with this activity is what lets onDestroy cancel the request by tag.
        OkGo.<String>post("https://app.example:8021/api/Study/S023").tag(this).headers("token", token).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取个人信息:" + response.body());
                    Gson gson = new Gson();
                    // Gson returns null for an empty body, which the null check below covers.
                    PersonalInfo bean = gson.fromJson(response.body(), PersonalInfo.class);
                    if (bean != null) {
                        int code = bean.getCode();
                        // Code 0 means success and 3 means the token has expired; any other code
                        // only shows the server's message as a toast.
                        if (0 == code) {
                            PersonalInfo.DataBean data = bean.getData();
                            if (data != null) {
                                nickName = data.getAc_Name();
                                tvUsernamePersonalCenter.setText(nickName);
                                photoUrl = data.getAc_Photo();
                                // With no avatar URL the image view keeps whatever it showed
                                // before.
                                if (!TextUtils.isEmpty(photoUrl)) {
                                    Glide.with(PersonalCenterActivity.this).load(photoUrl)
                                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                            .into(ivHeadPersonalCenter);
                                }

                                // Called only after both fields are assigned, because it reads
                                // them rather than taking arguments.
                                setHeadIconAndNickName();
                            }
                        } else if (3 == code) {//token失效了
                            ReLoginUtils.needReLogin(PersonalCenterActivity.this, bean.getMessage());
                        } else {
                            ToastUtils.showLong(bean.getMessage());
                        }
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Errors are only logged, so the name and avatar from the last successful fetch
                // stay on screen.
                LogUtils.d("获取个人信息onError:" + response.body());
            }
        });
    }

    /**
     * des：设置头像和昵称
     */
    private void setHeadIconAndNickName() {
        V2TIMUserFullInfo userFullInfo = new V2TIMUserFullInfo();
        // An empty nickname is left unset on the profile object instead of being set to an empty
        // value.
        if (!TextUtils.isEmpty(nickName)) {
            userFullInfo.setNickname(nickName);
        }
        if (!TextUtils.isEmpty(photoUrl)) {
            userFullInfo.setFaceUrl(photoUrl);
        } else {
            // The field itself is reassigned, so the success callback below writes the same
            // default address into the TUIKit config.
            photoUrl = "http://cdn.example/ic_default_logo.png";
            userFullInfo.setFaceUrl("http://cdn.example/ic_default_logo.png");
        }
        V2TIMManager.getInstance().setSelfInfo(userFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d("修改头像和昵称成功");
                // photoUrl cannot be empty at this point because of the fallback above, so the
                // face URL is set without a check.
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(photoUrl);
                if (!TextUtils.isEmpty(nickName)) {
                    TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(nickName);
                }
            }

            @Override
            public void onError(int code, String desc) {
                // On failure the TUIKit config is left unchanged.
                LogUtils.d("修改头像和昵称onError code=" + code + ",desc=" + desc);
            }
        });
    }

    /**
     * 获取学习统计信息
     */
    private void getStudyStatistics() {
        // Follows the same post, parse and code check as getData; a code of 3 here only shows the
        // server message instead of calling ReLoginUtils.
        OkGo.<String>post("https://app.example:8021/api/Study/S028").tag(this).headers("token", token).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取学习统计信息:" + response.body());

                    Gson gson = new Gson();
                    StudyStatistics bean = gson.fromJson(response.body(), StudyStatistics.class);
                    if (bean != null) {
                        int code = bean.getCode();
                        if (0 == code) {
                            bean.getData();
                        } else if (3 == code) {
                            ToastUtils.showLong(bean.getMessage());
                        } else {
                            ToastUtils.showLong(bean.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("获取学习统计信息onError:" + response.body());
            }
        });
    }

    @OnClick({R.id.iv_back_personal_center, R.id.btn_edit})
    public void onViewClicked(View view) {
        // Drops the click when it comes too soon after the previous one, so a double tap cannot
        // open the edit screen twice.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back_personal_center://返回
                finish();
                break;
            case R.id.btn_edit://编辑
                intent = new Intent(PersonalCenterActivity.this, EditPersonalMsgActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops callbacks from touching views after the activity has been
        // destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
