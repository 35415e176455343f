/*
 * Presents a form for a sow's number, parity, breeding date, variety, colony house, stockman and
 * an optional photo, and submits it as a new record. On confirm, the form values are copied into a
 * DeliveryRemindAddParam. If a photo was picked, its Base64 text is uploaded first and the
 * returned URL is stored on the param. The param is then posted as JSON; on success the activity
 * returns result code 1002 with the server's data under "msg" and finishes. Entry and exit events
 * go to a local PageTable, and the time spent on the page is taken from inTimeMills.
 */
package com.mimevia.pttlearn.ui.activity.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.DeliveryRemindAddParam;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.GlideEngine;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.DeliveryRemindDialog;
import com.mimevia.pttlearn.view.dialog.SelectParityDialog;
import com.mimevia.pttlearn.view.dialog.SelectVarietyDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Screen that can be opened with extra "from" set to "history" to prefill the sow number, variety
 * and colony house; layout views are bound by ButterKnife in onCreate before any other member
 * touches them.
 */
public class DeliveryRemindAddActivity extends BaseActivity {
    @BindView(R.id.tv_parity)
    TextView tvParity;//胎次
    @BindView(R.id.tv_breeding_date)
    TextView tvBreedingDate;//配种日期
    @BindView(R.id.tv_sow_variety)
    TextView tvSowVariety;//母猪品种
    @BindView(R.id.et_feeder)
    EditText etFeeder;//饲养员

    @BindView(R.id.rlt_image_add_delivery_remind)
    RelativeLayout rltImageAddDeliveryRemind;
    @BindView(R.id.iv_image_add_delivery_remind)
    ImageView ivImageAddDeliveryRemind;
    @BindView(R.id.tv_select_image_add_delivery_remind)
    TextView tvSelectImageAddDeliveryRemind;

    @BindView(R.id.tv_confirm_add_delivery_remind)
    TextView tvConfirmBtn;
    @BindView(R.id.et_sow_serial_number)
    EditText etSowSerialNumber;
    @BindView(R.id.et_sow_colony_house)
    EditText etSowColonyHouse;

    /**
     * Read once in initData from shared preferences and sent as the "token" header on both the
     * image upload and the save request.
     */
    private String token;
    /**
     * Base64 text of the chosen image; null or empty means no photo, and confirm then skips the
     * upload and saves directly.
     */
    private String imageStr;
    /**
     * URL string returned in the data field of a successful image upload; it is also copied onto
     * addParam as the photo.
     */
    private String photoUrl;
    /**
     * Created once in initData and overwritten field by field on each confirm, except the photo,
     * which only the upload sets and only the delete action clears.
     */
    private DeliveryRemindAddParam addParam;

    /**
     * Last breeding date picked, as yyyy-MM-dd; compared in the picker callback so the label is
     * rewritten only when the date changes.
     */
    private String dayAddRemind;
    /**
     * Last list returned by the picture selector; it is passed back through setSelectedData so the
     * gallery reopens with that selection marked.
     */
    private List<LocalMedia> selectList;
    /**
     * Set in initData when the screen opens; onDestroy subtracts it from the current time to get
     * the stay length in milliseconds.
     */
    private long inTimeMills;//入场时间时间戳
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_remind_add);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    /**
     * Must run after ButterKnife.bind, because the history prefill writes into bound views.
     */
    private void initData() {
        //获取当前系统时间戳
        long currentTimeMillis = System.currentTimeMillis();
        inTimeMills = currentTimeMillis;

        //本机埋点
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("新增分娩提醒");
        pageTable.setPageId("33");
        pageTable.setIdentification("addchildbirth");
        pageTable.setClassName("DeliveryRemindAddActivity");
        pageTable.setPageIndex(MyApplication.pageIndex+"");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Integer division turns milliseconds into whole seconds, e.g. 12345 ms becomes "12"; the
        // entry row always records "0" seconds spent.
        pageTable.setTimestamp(currentTimeMillis/1000+"");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);

        token = SPUtils.getString(this, "TOKEN", "");
        addParam = new DeliveryRemindAddParam();

        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        // Prefill applies only when the caller passes "history"; the cursor is put after the sow
        // number so the user can append to it directly.
        if ("history".equals(from)){
            String sowNumber = intent.getStringExtra("sowNumber");
            if (!TextUtils.isEmpty(sowNumber)){
                etSowSerialNumber.setText(sowNumber);
                etSowSerialNumber.setSelection(sowNumber.length());
            }
            String variety = intent.getStringExtra("variety");
            tvSowVariety.setText(variety);
            String colonyHouse = intent.getStringExtra("colonyHouse");
            etSowColonyHouse.setText(colonyHouse);

        }

    }

    /**
     * All listed views route here; a click that BtnFastClickUtils reports as too fast is dropped
     * entirely.
     */
    @OnClick({R.id.rlt_select_variety_delivery_remind,R.id.tv_parity, R.id.tv_breeding_date, R.id.tv_select_image_add_delivery_remind, R.id.iv_delete_image_add_delivery_remind, R.id.tv_cancel_add_delivery_remind, R.id.tv_confirm_add_delivery_remind})
    public void onClick(View view) {
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                // The variety dialog only writes the label text; the value is read back from the
                // label at confirm time.
                case R.id.rlt_select_variety_delivery_remind:
                    //选择母猪品种
                    SelectVarietyDialog varietyDialog = new SelectVarietyDialog(this);
                    varietyDialog.setOnClickListener(new SelectVarietyDialog.OnClickListener() {
                        @Override
                        public void clickSure(String s) {
                            LogUtils.d("variety:" + s);
                            tvSowVariety.setText(s);
                        }
                    });
                    varietyDialog.show();
                    break;
                // The chosen parity text is stored as shown; confirm later maps it to an integer.
                case R.id.tv_parity:
                    //选择胎次
                    SelectParityDialog parityDialog = new SelectParityDialog(this);
                    parityDialog.setOnClickListener(new SelectParityDialog.OnClickListener() {
                        @Override
                        public void clickSure(String s) {
                            tvParity.setText(s);
                        }
                    });
                    parityDialog.show();
                    break;
                // The keyboard is hidden first so the date picker is not covered by the soft
                // input.
                case R.id.tv_breeding_date://选择配种日期
                    KeyboardUtils.hideSoftInput(this);
                    showSelectDateDialog();
                    break;
                case R.id.tv_select_image_add_delivery_remind://选择照片
                    // If the storage permission is already granted, the gallery opens at once;
                    // otherwise an explanation dialog asks first, and the request runs only after
                    // the user agrees.
                    if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")){
                        selectPhoto();
                    }else {
                        AlertDialog dialog = new AlertDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("上传图片需使用读写手机存储的权限，是否授予权限？")
                                .setNegativeButton("拒绝", null)
                                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        XXPermissions.with(DeliveryRemindAddActivity.this)
                                                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                                .request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        // selectPhoto is posted through runOnUiThread, so
                                                        // the gallery is launched on the main thread
                                                        // whatever thread delivers the grant.
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                selectPhoto();
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onDenied(List<String> permissions, boolean never) {
                                                        OnPermissionCallback.super.onDenied(permissions, never);
                                                        // On denial the user only gets a toast, and no photo
                                                        // can be attached until permission is granted.
                                                        ToastUtils.showLong("拒绝授予读写存储权限,无法上传图片");
                                                    }
                                                });
                                    }
                                }).create();
                        dialog.show();
                    }
                    break;
                // Deleting clears imageStr so confirm skips the upload, and nulls the photo on
                // addParam so a URL from an earlier upload is not resent. selectList is left as it
                // was.
                case R.id.iv_delete_image_add_delivery_remind://删除照片
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("你确定要删除该图片吗?")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    imageStr = "";
                                    addParam.setPhoto(null);
                                    rltImageAddDeliveryRemind.setVisibility(View.GONE);
                                    tvSelectImageAddDeliveryRemind.setVisibility(View.VISIBLE);
                                }
                            }).create();
                    dialog.show();
                    break;
                case R.id.tv_cancel_add_delivery_remind://取消
                    finish();
                    break;
                // Sow number, parity and breeding date are required and checked in that order;
                // each missing one shows a toast and returns before the button is disabled.
                // Variety, colony house and feeder may be empty.
                case R.id.tv_confirm_add_delivery_remind://添加
                    //获取各项参数的值
                    String sowId = etSowSerialNumber.getText().toString().trim();//猪编号
                    if (TextUtils.isEmpty(sowId)){
                        ToastUtils.showLong("请填写母猪编号");
                        return;
                    }
                    addParam.setSowNumber(sowId);
                    String parity = tvParity.getText().toString();//胎次
                    if (TextUtils.isEmpty(parity)){
                        ToastUtils.showLong("请选择胎次");
                        return;
                    }
                    // Only the exact text "1胎" maps to parity 1; any other selected text maps to
                    // 2.
                    if ("1胎".equals(parity)){
                        addParam.setParity(1);
                    }else {
                        addParam.setParity(2);
                    }
                    String breedingDate = tvBreedingDate.getText().toString();//配种日期
                    if (TextUtils.isEmpty(breedingDate)){
                        ToastUtils.showLong("请选择配种日期");
                        return;
                    }
                    addParam.setBreedingDate(breedingDate);
                    String variety = tvSowVariety.getText().toString();//母猪品种
                    addParam.setVariety(variety);
                    String colonText = etSowColonyHouse.getText().toString().trim();
                    addParam.setColonyHouse(colonText);
                    String feeder = etFeeder.getText().toString().trim();//饲养员
                    addParam.setStockman(feeder);

                    // The button stays disabled while requests are in flight, which blocks a
                    // second submit. The error callbacks and the parsed-failure branches turn it
                    // back on.
                    tvConfirmBtn.setEnabled(false);
                    tvConfirmBtn.setClickable(false);
                    // With no image the JSON save runs directly; with one, the upload runs first
                    // and chains into the save.
                    if (TextUtils.isEmpty(imageStr)){
                        saveAllToServer();
                    }else {
                        uploadImage();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 调用接口上传图片到服务器
     */
    private void uploadImage() {
        // On success this progress dialog stays open through saveAllToServer, which dismisses it.
        showProgressDialog("正在保存数据");
        OkGo.<String>post("https://service.example:8021/api/Study/UploadChildbirthImages")
                .tag(this)
                .headers("token", token)
                .params("Image", imageStr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            LogUtils.d("保存母猪配种图片:" + response.body());
                            Gson gson = new Gson();
                            CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null){
                                int code = commonResponse.getCode();
                                // Success path: the progress dialog is left open here and the
                                // button stays disabled until saveAllToServer finishes.
                                if (code == 0){
                                    photoUrl = commonResponse.getData();
                                    LogUtils.d("保存母猪配种图片:" + photoUrl);
                                    addParam.setPhoto(photoUrl);
                                    saveAllToServer();
                                }else {
                                    dismissProgressDialog();
                                    // Code 3 routes to the re-login flow with the server message;
                                    // both failure branches re-enable the button first so the form
                                    // can be resubmitted.
                                    if (code == 3){
                                        tvConfirmBtn.setEnabled(true);
                                        tvConfirmBtn.setClickable(true);
                                        ReLoginUtils.needReLogin(DeliveryRemindAddActivity.this, commonResponse.getMessage());
                                    }else {
                                        tvConfirmBtn.setEnabled(true);
                                        tvConfirmBtn.setClickable(true);
                                        ToastUtils.showLong(commonResponse.getMessage());
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("保存母猪配种图片onError:" + response.body());
                        // On a transport or HTTP error the dialog is closed and the button
                        // re-enabled; the picked image is kept, so the next confirm uploads it
                        // again.
                        dismissProgressDialog();
                        tvConfirmBtn.setEnabled(true);
                        tvConfirmBtn.setClickable(true);
                    }
                });
    }

    /**
     * 调用接口保存信息到服务器上
     */
    private void saveAllToServer() {
        Gson gson = new Gson();
        String param = gson.toJson(addParam);
        LogUtils.d("新增分娩提醒的参数:"+param);
        OkGo.<String>post("https://service.example:8021/api/Study/SowLogAdd")
                .tag(this)
                .headers("token", token)
                .upJson(param)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            // Closes the progress dialog that uploadImage opened, on the path
                            // where the upload ran first.
                            dismissProgressDialog();
                            LogUtils.d("新增分娩提醒:" + response.body());
                            Gson gson = new Gson();
                            CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null){
                                tvConfirmBtn.setEnabled(true);
                                tvConfirmBtn.setClickable(true);
                                int code = commonResponse.getCode();
                                // Code 0 means saved: the data string is returned to the caller
                                // under "msg" with result code 1002, and the screen closes.
                                if (code == 0){
                                    ToastUtils.showLong("保存成功");
                                    String msg = commonResponse.getData();
                                    Intent intent = new Intent();
                                    intent.putExtra("msg",msg);
                                    setResult(1002,intent);
                                    finish();
                                }else {
                                    // Code 3 starts the re-login flow; other codes show the server
                                    // message. The button was already re-enabled above, so the
                                    // user can retry.
                                    if (code == 3){
                                        ReLoginUtils.needReLogin(DeliveryRemindAddActivity.this, commonResponse.getMessage());
                                    }else {
                                        ToastUtils.showLong(commonResponse.getMessage());
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("新增分娩提醒onError:" + response.body());
                        dismissProgressDialog();
                        tvConfirmBtn.setEnabled(true);
                        tvConfirmBtn.setClickable(true);
                    }
                });
    }

    //分娩弹窗提示
    private void showRemindDialog(String msg) {
        new DeliveryRemindDialog(DeliveryRemindAddActivity.this, msg).show();
    }

    /**
     * 打开相册
     */
    private void selectPhoto() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isPageStrategy(true)
                .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
                .isMaxSelectEnabledMask(true)
                .setMaxSelectNum(1)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalControl(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .setCompressEngine(new ImageFileCompressEngine() )
                .isGif(false)
                .isOpenClickSound(false)
                .setSelectedData(selectList)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 188, the code used by selectPhoto, is handled;
        // other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 188){
            //图片选择结果回调
            selectList = PictureSelector.obtainSelectorList(data);

            for (LocalMedia media : selectList) {
                LogUtils.d("是否压缩:" + media.isCompressed());
                LogUtils.d("压缩:" + media.getCompressPath());
                LogUtils.d("原图:" + media.getPath());
                LogUtils.d("绝对路径:" + media.getRealPath());
                LogUtils.d("是否裁剪:" + media.isCut());
                LogUtils.d("裁剪:" + media.getCutPath());
                LogUtils.d("是否开启原图:" + media.isOriginal());
                LogUtils.d("原图路径:" + media.getOriginalPath());
                LogUtils.d("宽高: " + media.getWidth() + "x" + media.getHeight());
                LogUtils.d("Size: " + media.getSize());
            }
            // Single selection mode means the first entry is the picked image.
            LocalMedia media = selectList.get(0);

            if (media != null && !TextUtils.isEmpty(media.getPath())) {
                String path;
                // Path choice: cropped but not compressed uses the crop path; any compressed
                // image, cropped or not, uses the compress path; otherwise the original path. For
                // example, a compressed uncropped pick takes getCompressPath().
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                    LogUtils.d("裁剪过");
                } else if ((media.isCompressed()) || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                    LogUtils.d("压缩过,或者裁剪同时压缩过,以最终压缩过图片为准");
                } else {
                    path = media.getPath();
                    LogUtils.d("既没裁剪又没压缩,还是原图");
                }
                LogUtils.d("原图地址::" + media.getPath());
                if (media.isCut()) {
                    LogUtils.d("裁剪地址::" + media.getCutPath());
                }
                if (media.isCompressed()) {
                    LogUtils.d("压缩地址::" + media.getCompressPath());
                    // Shows the compressed size in whole kilobytes by integer division, e.g.
                    // 153600 bytes logs "150k".
                    LogUtils.d("压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");//压缩后文件大小
                }
                if (media.isOriginal()) {
                    LogUtils.d("是否开启原图功能::" + true);
                    LogUtils.d("开启原图功能后地址::" + media.getOriginalPath());
                }
                String imageOldPath = path;
                LogUtils.d("图片转Base64前的路径:"+imageOldPath);
                // The image is encoded right away, so imageStr is non-empty when confirm runs and
                // the upload path is taken.
                imageStr = imageToBase64(imageOldPath);
                Object loadPath = path;
                if (PictureMimeType.isContent(imageOldPath) && !media.isCut() && !media.isCompressed()) {
                    loadPath = Uri.parse(imageOldPath);
                }
                Glide.with(this)
                        .load(loadPath)
                        .into(ivImageAddDeliveryRemind);
                // Shows the thumbnail container and hides the "select image" label; the delete
                // action reverses both.
                rltImageAddDeliveryRemind.setVisibility(View.VISIBLE);
                tvSelectImageAddDeliveryRemind.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 把图片转换成Base64字符
     *
     * @param imagePath  图片地址
     * @return Base64字符串，路径为空时返回null
     */
    public static String imageToBase64(String imagePath) {
        String imgBase64Str = null;
        if (TextUtils.isEmpty(imagePath))
            return null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(imagePath);
            byte[] bytes = new byte[fileInputStream.available()];
            fileInputStream.read(bytes);
            imgBase64Str = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 关闭流
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return imgBase64Str;
    }

    /**
     * 显示选择日期
     */
    private void showSelectDateDialog() {
        // The picker callback formats the chosen Date as yyyy-MM-dd, with zero-padded month and
        // day such as "03" and "05".
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String day = df.format(date);
                // The label is written only when the formatted day differs from the last pick, so
                // choosing the same day again changes nothing.
                if (!day.equals(dayAddRemind)) {
                    dayAddRemind = day;
                    tvBreedingDate.setText(dayAddRemind);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .build();
        pickerView.show();
    }

    /**
     * Compresses the picker's images with Luban. Files below the ignoreBy threshold of 100 are
     * left as they are. Each result goes back to the picker's callback keyed by its source.
     */
    private static class ImageFileCompressEngine implements CompressFileEngine {
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            Luban.with(context).load(source).ignoreBy(100).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // Keeps the source's extension from its last dot, e.g. "photo.png" gives
                    // ".png"; a path with no dot gets ".jpg". The base name comes from DateUtils
                    // with the "CMP_" prefix.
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
                    if (call != null) {
                        // Reports the compressed file's absolute path against its source key,
                        // provided the picker supplied a callback.
                        call.onCallback(source, compressFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String source, Throwable e) {
                    if (call != null) {
                        // On failure the source key is reported with a null path instead of a
                        // compressed file.
                        call.onCallback(source, null);
                    }
                }
            }).launch();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("新增分娩提醒");
        pageTable.setPageId("33");
        pageTable.setIdentification("addchildbirth");
        pageTable.setClassName("DeliveryRemindAddActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex+"");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        //获取当前系统时间戳
        long currentTimeMillis = System.currentTimeMillis();
        // inTimeMills is set in initData, so the difference covers the whole time from initData to
        // destruction.
        long diff = currentTimeMillis - inTimeMills;

        pageTable.setTimestamp(currentTimeMillis/1000+"");
        pageTable.setSecond(ArithUtil.div(diff,1000.0,3)+"");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);


        // Cancels both requests tagged with this activity, so their callbacks do not update views
        // after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
