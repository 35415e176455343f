/*
 * Collects a video-based pig-disease question and posts it as a forum thread. The chosen video is
 * held in the video field. Whenever that field changes, showVideo switches the screen between the
 * pick button and a preview tile showing the video's length. publish checks stage, content and
 * video in that order, then uploads the video through the forum helper. The thread is posted only
 * from the upload's success callback, with the returned address as its video URL.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SendThreadParam;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 猪病问诊 (video): the pigs' stage, how many are sick, their temperature, the symptoms and one
 * video, uploaded on publish before the question is posted. Extras (optional): blockId, topic.
 */
public class ThreadQuizVideoTypeActivity extends BaseActivity {

    @BindView(R.id.tv_pig_disease_stage)
    TextView tvPigDiseaseStage;
    @BindView(R.id.et_pig_disease_count)
    EditText etPigDiseaseCount;
    @BindView(R.id.et_pig_temperature)
    EditText etPigTemperature;
    @BindView(R.id.et_content_quiz)
    EditText etContentQuiz;
    @BindView(R.id.rlt_select_video_post_video)
    RelativeLayout rltSelectVideoPostVideo;
    @BindView(R.id.iv_select_video_post_video)
    ImageView ivSelectVideoPostVideo;
    @BindView(R.id.srl_video_post_video)
    SquareRelativeLayout srlPostVideo;
    @BindView(R.id.fiv_post_video)
    ImageView fivPostVideo;
    @BindView(R.id.tv_duration_post_video)
    TextView tvDurationPostVideo;
    @BindView(R.id.tv_publish_quiz)
    TextView tvPublishQuiz;

    /**
     * The chosen video, or null when there is none; showVideo, the preview tap and publish all
     * read it.
     */
    private LocalMedia video;
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thread_quiz_video_type);
        initImmersionBar();
        ButterKnife.bind(this);
        inTimeMills = ForumHelper.pageEnter("猪病问诊", "20", "threadQuizVideo", "ThreadQuizVideoTypeActivity", "");
        // video is still null here, so the screen opens on the pick button.
        showVideo();
    }

    private void showVideo() {
        // Exactly one of the preview tile and the pick button is visible.
        srlPostVideo.setVisibility(video == null ? View.GONE : View.VISIBLE);
        rltSelectVideoPostVideo.setVisibility(video == null ? View.VISIBLE : View.GONE);
        if (video != null) {
            Glide.with(this).load(video.getRealPath()).into(fivPostVideo);
            // Dividing by 1000 gives whole seconds. For example, 125400 becomes 125 and shows as
            // 02:05. Minutes do not roll into hours, so 3725 seconds shows as 62:05.
            long seconds = video.getDuration() / 1000;
            tvDurationPostVideo.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }

    @OnClick({R.id.tv_publish_quiz, R.id.iv_select_video_post_video, R.id.fiv_post_video, R.id.tv_back_quiz,
            R.id.rlt_select_pig_disease_stage, R.id.iv_del_post_video})
    public void onViewClicked(View view) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_back_quiz:
                finish();
                break;
            case R.id.rlt_select_pig_disease_stage:
                ForumHelper.selectStage(this, tvPigDiseaseStage);
                break;
            case R.id.iv_select_video_post_video:
                ForumHelper.pickOne(this, SelectMimeType.ofVideo(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A newly picked video replaces any earlier one.
                        if (result != null && !result.isEmpty()) {
                            video = result.get(0);
                            showVideo();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.fiv_post_video:
                // The tile is shown only with a video, and this check also keeps a null video out
                // of the preview list.
                if (video != null) {
                    ArrayList<LocalMedia> list = new ArrayList<>();
                    list.add(video);
                    PictureSelector.create(this).openPreview().setImageEngine(GlideEngine.createGlideEngine())
                            .startActivityPreview(0, false, list);
                }
                break;
            case R.id.iv_del_post_video:
                // Forgetting the video and redrawing brings the pick button back.
                video = null;
                showVideo();
                break;
            case R.id.tv_publish_quiz:
                publish();
                break;
        }
    }

    private void publish() {
        String stage = tvPigDiseaseStage.getText().toString().trim();
        String content = etContentQuiz.getText().toString().trim();
        if (TextUtils.isEmpty(stage)) {
            ToastUtils.showLong("请选择猪只阶段");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLong("请输入问诊内容");
            return;
        }
        if (video == null) {
            ToastUtils.showLong("请选择视频");
            return;
        }
        // param is final so the upload callback can finish filling it in.
        final SendThreadParam param = ForumHelper.newThread(this);
        param.setStage(stage);
        param.setPig_count(etPigDiseaseCount.getText().toString().trim());
        param.setTemperature(etPigTemperature.getText().toString().trim());
        param.setContent(content);
        // The dialog is closed in both callbacks, so it does not stay up once the upload ends.
        showProgressDialog("正在上传视频,请稍后");
        ForumHelper.upload(this, this, new File(video.getRealPath()), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                dismissProgressDialog();
                // The thread is posted only once the video's address is known, so a failed upload
                // posts nothing.
                param.setVideo_url(ForumHelper.uploadedUrl(body));
                ForumHelper.sendThread(ThreadQuizVideoTypeActivity.this, param);
            }

            @Override
            public void onFail() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ForumHelper.pageLeave("猪病问诊", "20", "threadQuizVideo", "ThreadQuizVideoTypeActivity", "", inTimeMills);
        // Cancels OkGo requests tagged with this activity, so a running upload's callback does not
        // post after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
