/*
 * Collects a rich-text pig-disease question and posts it as a forum thread. Picking a picture
 * uploads it at once through the forum helper. The returned address either becomes the cover, kept
 * in coverUrl, or is inserted into the editor body. Publishing reads the stage, the title and the
 * editor's HTML, checks them in that order, and hands a SendThreadParam from the helper to
 * sendThread. Entering and leaving the page are reported to the helper.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SendThreadParam;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.view.RichEditor;

import java.io.File;
import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 猪病问诊 (rich text): the pigs' stage, how many are sick, their temperature, a title, a rich-text
 * body (bold, underline, lists, pictures, undo/redo) and a cover picture. Pictures are uploaded as
 * they are chosen. Extras (optional): blockId, topic.
 */
public class ThreadQuizActivity extends BaseActivity {

    @BindView(R.id.tv_pig_disease_stage)
    TextView tvPigDiseaseStage;
    @BindView(R.id.et_pig_disease_count)
    EditText etPigDiseaseCount;
    @BindView(R.id.et_pig_temperature)
    EditText etPigTemperature;
    @BindView(R.id.et_title_quiz)
    EditText etTitleQuiz;
    @BindView(R.id.editor_quiz)
    RichEditor richEditor;
    @BindView(R.id.button_image)
    ImageView buttonImage;
    @BindView(R.id.button_bold)
    ImageView buttonBold;
    @BindView(R.id.button_underline)
    ImageView buttonUnderline;
    @BindView(R.id.button_list_ul)
    ImageView buttonListUl;
    @BindView(R.id.button_list_ol)
    ImageView buttonListOl;
    @BindView(R.id.iv_select_cover_image)
    ImageView ivSelectCoverImage;
    @BindView(R.id.iv_delete_cover)
    ImageView ivDeleteCover;
    @BindView(R.id.tv_publish_quiz)
    TextView tvPublishQuiz;
    @BindView(R.id.llt_root_pig_disease_quiz)
    LinearLayout lltRootPigDiseaseQuiz;

    /**
     * Address of the uploaded cover, or empty when there is none; publish sends it as it is, empty
     * included.
     */
    private String coverUrl = "";
    /**
     * Value returned by pageEnter, kept so onDestroy can hand it back to pageLeave.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thread_quiz);
        initImmersionBar();
        ButterKnife.bind(this);
        richEditor.setPlaceholder("请描述猪只的症状");
        // The delete mark shows only once a cover has been uploaded.
        ivDeleteCover.setVisibility(View.GONE);
        inTimeMills = ForumHelper.pageEnter("猪病问诊", "17", "threadQuiz", "ThreadQuizActivity", "");
    }

    @OnClick({R.id.tv_publish_quiz, R.id.button_image, R.id.button_bold, R.id.button_underline, R.id.button_list_ul,
            R.id.button_list_ol, R.id.iv_select_cover_image, R.id.iv_delete_cover, R.id.tv_back_quiz,
            R.id.rlt_select_pig_disease_stage, R.id.button_rich_do, R.id.button_rich_undo})
    public void onViewClicked(View view) {
        // Formatting and undo/redo buttons act at once and skip the fast-click check, so quick
        // repeated taps all take effect. Each case returns, so these buttons never reach the
        // second switch.
        switch (view.getId()) {
            case R.id.button_bold:
                richEditor.setBold();
                return;
            case R.id.button_underline:
                richEditor.setUnderline();
                return;
            case R.id.button_list_ul:
                richEditor.setBullets();
                return;
            case R.id.button_list_ol:
                richEditor.setNumbers();
                return;
            case R.id.button_rich_do:
                richEditor.redo();
                return;
            case R.id.button_rich_undo:
                richEditor.undo();
                return;
        }
        // Only the buttons below are throttled; they open screens, dialogs or requests.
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
            case R.id.button_image:
                pickPicture(false);
                break;
            case R.id.iv_select_cover_image:
                pickPicture(true);
                break;
            case R.id.iv_delete_cover:
                // Clearing coverUrl is what removes the cover from the post; the image and the
                // mark only display it.
                coverUrl = "";
                ivSelectCoverImage.setImageDrawable(null);
                ivDeleteCover.setVisibility(View.GONE);
                break;
            case R.id.tv_publish_quiz:
                publish();
                break;
        }
    }

    /**
     * Uploads the chosen picture: as the cover, or into the body at the cursor.
     */
    private void pickPicture(final boolean cover) {
        ForumHelper.pickOne(this, SelectMimeType.ofImage(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // The picker may return nothing, and without this check get(0) would throw.
                if (result == null || result.isEmpty()) {
                    return;
                }
                // path is final so the upload callback can show the local file as the cover
                // preview instead of loading the uploaded copy.
                final String path = result.get(0).getRealPath();
                showProgressDialog("正在上传图片,请稍后");
                ForumHelper.upload(ThreadQuizActivity.this, ThreadQuizActivity.this, new File(path), new ForumHelper.ForumCallback() {
                    @Override
                    public void onSuccess(String body) {
                        dismissProgressDialog();
                        // A cover keeps this address for publish, while a body picture is written
                        // into the HTML at the editor's cursor.
                        String url = ForumHelper.uploadedUrl(body);
                        if (cover) {
                            coverUrl = url;
                            Glide.with(ThreadQuizActivity.this).load(path).into(ivSelectCoverImage);
                            ivDeleteCover.setVisibility(View.VISIBLE);
                        } else {
                            richEditor.insertImage(url);
                        }
                    }

                    @Override
                    public void onFail() {
                        // On failure the dialog closes and nothing is set, so the user can simply
                        // pick again.
                        dismissProgressDialog();
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void publish() {
        String stage = tvPigDiseaseStage.getText().toString().trim();
        String title = etTitleQuiz.getText().toString().trim();
        String content = richEditor.getHtml();
        if (TextUtils.isEmpty(stage)) {
            ToastUtils.showLong("请选择猪只阶段");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showLong("请输入标题");
            return;
        }
        // TextUtils.isEmpty comes first so a null HTML string never reaches trim; the second check
        // rejects a body that is only whitespace.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            ToastUtils.showLong("请输入问诊内容");
            return;
        }
        SendThreadParam param = ForumHelper.newThread(this);
        param.setStage(stage);
        // Pig count and temperature are not checked, so either can be sent empty.
        param.setPig_count(etPigDiseaseCount.getText().toString().trim());
        param.setTemperature(etPigTemperature.getText().toString().trim());
        param.setTitle(title);
        param.setContent(content);
        param.setCover(coverUrl);
        ForumHelper.sendThread(this, param);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ForumHelper.pageLeave("猪病问诊", "17", "threadQuiz", "ThreadQuizActivity", "", inTimeMills);
        // Cancels OkGo requests tagged with this activity, so a late callback does not reach views
        // of a finished screen.
        OkGo.getInstance().cancelTag(this);
    }
}
