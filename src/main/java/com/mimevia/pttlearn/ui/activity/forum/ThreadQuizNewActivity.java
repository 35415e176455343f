/*
 * Collects a picture-based pig-disease question and posts it as a forum thread. Chosen pictures
 * live only in the grid adapter's list, and nothing is uploaded until publish. publish checks the
 * form, fills the param field, clears imageUrls and starts uploadNext. Each successful upload
 * calls uploadNext again, until every picture has an address, and then the thread is posted. The
 * adapter's list, imageUrls and param are the state these steps share.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SendThreadParam;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.GridImageAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 猪病问诊 (pictures): the pigs' stage, how many are sick, their temperature, the symptoms and up
 * to 9 pictures; the pictures are uploaded one by one on publish, then the question is posted.
 * Extras (optional): blockId, topic.
 */
public class ThreadQuizNewActivity extends BaseActivity {

    @BindView(R.id.tv_pig_disease_stage)
    TextView tvPigDiseaseStage;
    @BindView(R.id.et_pig_disease_count)
    EditText etPigDiseaseCount;
    @BindView(R.id.et_pig_temperature)
    EditText etPigTemperature;
    @BindView(R.id.et_content_quiz)
    EditText etContentQuiz;
    @BindView(R.id.rv_picture_quiz)
    RecyclerView rvPictureQuiz;
    @BindView(R.id.tv_publish_quiz)
    TextView tvPublishQuiz;
    @BindView(R.id.llt_root_pig_disease_quiz)
    LinearLayout lltRootPigDiseaseQuiz;

    /**
     * Cap on pictures, used both by the grid and by the gallery's selection limit.
     */
    private static final int MAX_PICTURES = 9;

    private GridImageAdapter adapter;
    private SendThreadParam param;
    /**
     * Addresses of uploaded pictures, in the adapter's order; its size is also the index of the
     * next picture to upload.
     */
    private final List<String> imageUrls = new ArrayList<>();
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thread_quiz_new);
        initImmersionBar();
        ButterKnife.bind(this);
        inTimeMills = ForumHelper.pageEnter("猪病问诊", "18", "threadQuizNew", "ThreadQuizNewActivity", "");

        // Four pictures per grid row.
        rvPictureQuiz.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new GridImageAdapter(this, new ArrayList<LocalMedia>());
        adapter.setSelectMax(MAX_PICTURES);
        rvPictureQuiz.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The preview gets a copy of the adapter's list and opens at the tapped picture.
                PictureSelector.create(ThreadQuizNewActivity.this)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, false, new ArrayList<>(adapter.getData()));
            }

            @Override
            public void openPicture() {
                // The gallery opens with the current pictures already selected, so its result is
                // the whole new selection, not additions to it.
                PictureSelector.create(ThreadQuizNewActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .setMaxSelectNum(MAX_PICTURES)
                        .isDisplayCamera(true)
                        .setSelectedData(adapter.getData())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The list is replaced rather than appended to, so pictures
                                // unselected in the gallery leave the grid.
                                adapter.getData().clear();
                                adapter.getData().addAll(result);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
    }

    @OnClick({R.id.tv_publish_quiz, R.id.tv_back_quiz, R.id.rlt_select_pig_disease_stage})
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
        param = ForumHelper.newThread(this);
        param.setStage(stage);
        param.setPig_count(etPigDiseaseCount.getText().toString().trim());
        param.setTemperature(etPigTemperature.getText().toString().trim());
        param.setContent(content);
        // Starting from an empty list means a publish after a failed upload begins again at the
        // first picture and reuses no earlier address.
        imageUrls.clear();
        uploadNext();
    }

    /**
     * Uploads the pictures in order; after the last one the question is posted with their addresses.
     */
    private void uploadNext() {
        List<LocalMedia> pictures = adapter.getData();
        // Once every picture has an address, the question is posted with a copy of the addresses.
        // With no pictures at all, 0 equals 0 and it is posted at once. With 3 pictures, indexes
        // 0, 1 and 2 are uploaded, then this branch posts.
        if (imageUrls.size() == pictures.size()) {
            param.setImage(new ArrayList<>(imageUrls));
            ForumHelper.sendThread(this, param);
            return;
        }
        showProgressDialog("正在上传图片,请稍后");
        // The next picture is the one at the count of finished uploads.
        File file = new File(pictures.get(imageUrls.size()).getRealPath());
        ForumHelper.upload(this, this, file, new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                dismissProgressDialog();
                imageUrls.add(ForumHelper.uploadedUrl(body));
                uploadNext();
            }

            @Override
            public void onFail() {
                // A failed upload stops the chain; the form stays filled, and pressing publish
                // again restarts it.
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ForumHelper.pageLeave("猪病问诊", "18", "threadQuizNew", "ThreadQuizNewActivity", "", inTimeMills);
        // Cancels OkGo requests tagged with this activity, so no upload callback runs after it is
        // gone.
        OkGo.getInstance().cancelTag(this);
    }
}
