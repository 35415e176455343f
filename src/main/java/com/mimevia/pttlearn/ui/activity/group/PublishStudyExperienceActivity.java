/*
 * Screen for writing a study-experience post with up to nine pictures and then sending it.
 * Pictures come from the PictureSelector gallery through an activity-result launcher and are
 * compressed with Luban, and each returned selection replaces the grid adapter's data. On publish,
 * each picture is read from disk, Base64-encoded and uploaded in its own request. The returned
 * addresses fill slots of imageUrls by position, and once no slot is empty the text and addresses
 * go out as one JSON post. Entry and exit rows are written to the local page table in onCreate and
 * onDestroy, and both rows share one life id built from the entry time.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.MediaUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.bean.group.PublishExperienceParam;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.GridImageAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.FullyGridLayoutManager;
import com.mimevia.pttlearn.utils.GlideEngine;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class PublishStudyExperienceActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.et_publish_study_experience)
    EditText etPublishExperience;
    @BindView(R.id.rv_publish_study_experience)
    RecyclerView rvPublishStudyExperience;

    /**
     * Read once in initData from the shared-preferences key TOKEN, or an empty string when nothing
     * is stored, and sent as the token header on every request.
     */
    private String token;
    private GridImageAdapter mAdapter;
    /**
     * List handed to GridImageAdapter; the picker result and preview deletions change the grid
     * through adapter.getData() and remove.
     */
    private final List<LocalMedia> mData = new ArrayList<>();
    /**
     * One slot per picture being uploaded, in grid order, holding null until that upload returns
     * an address; publish replaces the whole list on each attempt.
     */
    private List<String> imageUrls;
    private PublishExperienceParam experienceParam;
    private ActivityResultLauncher<Intent> launcherResult;
    /**
     * Next slot handed out by uploadImage; publish resets it to 0 before its loop, so the n-th
     * upload of an attempt fills slot n.
     */
    private int uploadIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_study_experience);
        initImmersionBar();
        // Binding must come before initData, which configures the bound RecyclerView.
        ButterKnife.bind(this);

        initDb();
        initData();
    }

    /**
     * Entry time in milliseconds; onDestroy uses it for the stay length and to rebuild the same
     * life id.
     */
    private long inTimeMills;
    /**
     * Inserts the entry row for this page, with the timestamp in whole seconds and a life id of
     * account id, a dash and the entry seconds; e.g. account 7 entering at 12345 ms stores
     * timestamp 12 and life id 7-12.
     */
    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("企业专区学习心得添加");
        pageTable.setPageId("91");
        pageTable.setIdentification("eaexperienceadd");
        pageTable.setClassName("PublishStudyExperienceActivity");
        pageTable.setPageIndex(""+MyApplication.pageIndex);
        // The shared page counter advances once per row written, so the entry and exit rows get
        // different indexes.
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp(""+inTimeMills/1000);
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.accId + "-" +inTimeMills/1000);
        pageTableDao.insert(pageTable);
    }

    private void initData() {
        token = SPUtils.getString(PublishStudyExperienceActivity.this, "TOKEN", "");
        imageUrls = new ArrayList<>();

        // Registered here, during onCreate, because an activity-result launcher has to be
        // registered before the activity reaches STARTED.
        launcherResult = createActivityResultLauncher();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvPublishStudyExperience.setLayoutManager(manager);
        RecyclerView.ItemAnimator itemAnimator = rvPublishStudyExperience.getItemAnimator();
        // Change animations are turned off so that rebinding a cell does not cross-fade; the cast
        // relies on the animator being a SimpleItemAnimator, as the default one is.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        rvPublishStudyExperience.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 4), false));
        mAdapter = new GridImageAdapter(this, mData);
        // The limit of nine matches setMaxSelectNum in openPicture, and analyticalSelectResults
        // compares the size of the returned selection against it.
        mAdapter.setSelectMax(9);
        rvPublishStudyExperience.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens a full-screen preview of the current pictures at the tapped position;
                // deletions made there reach the grid through MyExternalPreviewEventListener.
                PictureSelector.create(PublishStudyExperienceActivity.this)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(new PictureSelectorStyle())
                        .setLanguage(LanguageConfig.SYSTEM_LANGUAGE)
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(mAdapter))
                        .startActivityPreview(position, true, mAdapter.getData());
            }

            @Override
            public void openPicture() {
                // Multi-select gallery of still images with GIFs excluded and a camera entry,
                // preloaded with the current pictures via setSelectedData, so the list returned to
                // launcherResult is the whole new selection, not an addition to it.
                PictureSelector.create(PublishStudyExperienceActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isPageStrategy(true)
                        .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
                        .isMaxSelectEnabledMask(true)
                        .setMaxSelectNum(9)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isOriginalControl(false)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .isDirectReturnSingle(false)
                        .isPreviewImage(true)
                        .isDisplayCamera(true)
                        .setCompressEngine(new ImageFileCompressEngine())
                        .isGif(false)
                        .isOpenClickSound(false)
                        .setSelectedData(mAdapter.getData())
                        .forResult(launcherResult);
            }
        });
    }

    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // RESULT_OK hands the picker's selected list on; a cancel only logs and leaves the
                // grid unchanged.
                int resultCode = result.getResultCode();
                if (resultCode == RESULT_OK) {
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                    analyticalSelectResults(selectList);
                } else if (resultCode == RESULT_CANCELED) {
                    LogUtils.d("onActivityResult PictureSelector Cancel");
                }
            }
        });
    }

    /**
     * Fills in missing sizes, logs each item's paths, then swaps the adapter's whole list for the
     * new selection on the UI thread.
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            // Items reported with a zero width or height are measured from the file at getPath,
            // with the image or video reader chosen by MIME type; other types keep their zero
            // size.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(this, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(this, media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            LogUtils.d("文件名: " + media.getFileName());
            LogUtils.d("是否压缩:" + media.isCompressed());
            LogUtils.d("压缩:" + media.getCompressPath());
            LogUtils.d("初始路径:" + media.getPath());
            LogUtils.d("绝对路径:" + media.getRealPath());
            LogUtils.d("是否裁剪:" + media.isCut());
            LogUtils.d("裁剪:" + media.getCutPath());
            LogUtils.d("是否开启原图:" + media.isOriginal());
            LogUtils.d("原图路径:" + media.getOriginalPath());
            LogUtils.d("沙盒路径:" + media.getSandboxPath());
            LogUtils.d("水印路径:" + media.getWatermarkPath());
            LogUtils.d("视频缩略图:" + media.getVideoThumbnailPath());
            LogUtils.d("原始宽高: " + media.getWidth() + "x" + media.getHeight());
            LogUtils.d("裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
            LogUtils.d("文件大小: " + media.getSize());
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The removal range is one position longer when the new selection has exactly the
                // maximum size: with 3 old items and 9 returned, 4 positions from 0 are removed
                // and then 9 are inserted.
                boolean isAdd = result.size() == mAdapter.getSelectMax();
                int oldSize = mAdapter.getData().size();
                mAdapter.notifyItemRangeRemoved(0, isAdd ? oldSize + 1 : oldSize);
                mAdapter.getData().clear();
                mAdapter.getData().addAll(result);
                mAdapter.notifyItemRangeInserted(0, result.size());
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_back_publish_study_experience, R.id.tv_publish_experience})
    public void OnClick(View view) {
        // Both buttons act only when BtnFastClickUtils.isFastClick returns false; otherwise the
        // tap is ignored.
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_publish_study_experience:
                    finish();
                    break;
                case R.id.tv_publish_experience:
                    publish();
                    break;
            }
        }
    }

    private void publish() {
        // The text is trimmed, so input made only of spaces counts as empty and stops here with a
        // toast.
        String publishContent = etPublishExperience.getText().toString().trim();
        if (TextUtils.isEmpty(publishContent)) {
            ToastUtils.showLong("请填写学习心得");
            return;
        }

        // A fresh parameter object is made for each attempt; imageUploadSuccess later attaches
        // imageUrls to it.
        experienceParam = new PublishExperienceParam();
        experienceParam.setContent(publishContent);

        List<LocalMedia> files = mAdapter.getData();
        // imageUrls and uploadIndex are reset together so that slot numbers restart at 0 for this
        // attempt.
        imageUrls = new ArrayList<>();
        uploadIndex = 0;
        showProgressDialog("正在上传照片,请稍后");
        for (int i = 0; i < files.size(); i++) {
            LocalMedia localMedia = files.get(i);
            String path = localMedia.getAvailablePath();
            LogUtils.d("图片地址:" + path);
            String imageBase64Str = imageToBase64(path);
            // A file that cannot be read stops the whole attempt: requests already started for
            // earlier pictures are cancelled through this activity's tag, and no post is sent.
            if (imageBase64Str == null) {
                OkGo.getInstance().cancelTag(this);
                dismissProgressDialog();
                ToastUtils.showLong("图片读取失败");
                return;
            }
            // The slot is added before the request starts, so set(index) in the reply always finds
            // it, and earlier replies still see a null for this picture.
            imageUrls.add(null);
            uploadImage(imageBase64Str);
        }
        // With no pictures there is nothing to upload, so the post is sent at once.
        if (files.isEmpty()) {
            dismissProgressDialog();
            imageUploadSuccess();
        }
    }

    /**
     * 图片转成base64
     */
    private String imageToBase64(String path) {
        // Returns null for an empty path or when reading throws an IOException; publish treats
        // null as a read failure.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream is = null;
        byte[] data;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //读入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            // The error is only printed; result stays null, which is what the caller checks.
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether or not reading succeeded; a close failure is
            // printed and does not change the result.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return result;
    }

    private void uploadImage(String encodeStr) {
        // Claims the next slot and keeps both the index and the list in finals, so a reply writes
        // into the list of the publish call that started it even after a later publish has
        // replaced imageUrls.
        final int index = uploadIndex++;
        final List<String> urls = imageUrls;
        //上传图片
        OkGo.<String>post("https://ptt.example:8040/api/AppCategory/UploadImages")
                .tag(this)
                .headers("token", token)
                .params("type", 1)
                .params("Image", encodeStr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("上传图片:" + response.body());
                            Gson gson = new Gson();
                            // A reply with code 0 carries the stored picture address in data; any
                            // other code dismisses the dialog and shows the server message, while
                            // the other uploads keep running.
                            CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                if (commonResponse.getCode() == 0) {
                                    String imageUrl = commonResponse.getData();
                                    urls.set(index, imageUrl);
                                    // The post is sent only by the reply that fills the last null
                                    // slot; e.g. with three pictures answered in the order 2, 0,
                                    // 1, only the reply for slot 1 triggers it.
                                    if (!urls.contains(null)) {
                                        dismissProgressDialog();
                                        imageUploadSuccess();
                                    }
                                } else {
                                    dismissProgressDialog();
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        LogUtils.d("上传图片onError:" + response.body());
                    }
                });
    }

    /**
     * Posts the text and the collected picture addresses as JSON; with no pictures the list is
     * empty.
     */
    private void imageUploadSuccess() {
        experienceParam.setPicture(imageUrls);
        Gson gson = new Gson();
        String newJson = gson.toJson(experienceParam);
        OkGo.<String>post("https://ptt.example:8021/api/Merge/EA_ExperienceAdd")
                .tag(this)
                .headers("token", token)
                .upJson(newJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("发布学习心得:" + response.body());
                        Gson gson = new Gson();
                        CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                        if (commonResponse != null) {
                            int code = commonResponse.getCode();
                            if (code == 0) {
                                ToastUtils.showLong(commonResponse.getMessage());
                                // Result code 630 is set before finishing, for the caller that
                                // started this screen to check.
                                setResult(630);
                                finish();
                            } else if (code == 3){
                                //token失效
                                ReLoginUtils.needReLogin(PublishStudyExperienceActivity.this,commonResponse.getMessage());
                            }else {
                                ToastUtils.showLong(commonResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("发布学习心得onError");
                        // A failure only shows a toast; the screen stays open, so publish can be
                        // tapped again.
                        ToastUtils.showLong("发布失败,请检查网络");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests tagged with this activity are cancelled before the exit row is written.
        OkGo.getInstance().cancelTag(this);

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("企业专区学习心得添加");
        pageTable.setPageId("91");
        pageTable.setIdentification("eaexperienceadd");
        pageTable.setClassName("PublishStudyExperienceActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(""+MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTime = System.currentTimeMillis();
        // Stay length in seconds is the millisecond difference divided by 1000.0 with a scale of
        // 3, e.g. a stay of 12345 ms is stored as 12.345.
        double second = ArithUtil.div(outTime-inTimeMills,1000.0,3);
        pageTable.setTimestamp(""+outTime/1000);
        pageTable.setSecond(""+second);
        pageTable.setRemark("");
        // The life id is rebuilt from the entry time, not the exit time, so it equals the entry
        // row's id.
        pageTable.setLifeId(MyApplication.accId + "-" +inTimeMills/1000);
        pageTableDao.insert(pageTable);
    }

    /**
     * Applies deletions made in the full-screen preview to the grid by removing the item and
     * notifying only that position.
     */
    private static class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {
        private final GridImageAdapter adapter;

        public MyExternalPreviewEventListener(GridImageAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onPreviewDelete(int position) {
            adapter.remove(position);
            adapter.notifyItemRemoved(position);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            return false;
        }
    }

    /**
     * 自定义压缩
     */
    private static class ImageFileCompressEngine implements CompressFileEngine {
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // Luban is given a size threshold of 100 through ignoreBy. Outputs are renamed to CMP_
            // plus a generated name, keeping the path's text from its last dot, or .jpg when there
            // is no dot; e.g. photo.png keeps .png.
            Luban.with(context).load(source).ignoreBy(100).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                }
            }).setCompressListener(new OnNewCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String source, File compressFile) {
                    // Each successful compression is reported to the picker keyed by its source,
                    // with the absolute path of the compressed file.
                    if (call != null) {
                        call.onCallback(source, compressFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String source, Throwable e) {
                    // On a failure the picker still gets a callback for that source, with a null
                    // compressed path.
                    if (call != null) {
                        call.onCallback(source, null);
                    }
                }
            }).launch();
        }
    }
}
