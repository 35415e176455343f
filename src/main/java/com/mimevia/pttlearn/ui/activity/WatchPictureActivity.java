/*
 * Shows one bundled picture full screen in a zoomable PhotoView. A tap closes the screen. A long
 * press asks for confirmation, requests the storage permission through XXPermissions and, once it
 * is granted, decodes the resource and saves it to the gallery on a worker thread. Both gestures
 * are ignored while BtnFastClickUtils reports a fast click.
 */
package com.mimevia.pttlearn.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.photoview.PhotoView;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.SaveImageUtils;

import java.util.List;

/**
 * 查看大图
 */
public class WatchPictureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_picture);
        PhotoView photoViewWatchPicture = findViewById(R.id.photo_view_watch_picture);
        // Glide loads the drawable resource into the PhotoView, which supplies the zoom and pan.
        Glide.with(WatchPictureActivity.this).load(R.mipmap.ic_seven_cost_system_big_picture).into(photoViewWatchPicture);
        photoViewWatchPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only when isFastClick returns false, so a rapid repeated tap is
                // ignored.
                if (!BtnFastClickUtils.isFastClick()) {
                    finish();
                }
            }
        });
        photoViewWatchPicture.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!BtnFastClickUtils.isFastClick()) {
                    AlertDialog alertDialog = new AlertDialog.Builder(WatchPictureActivity.this)
                            .setMessage("你确定要保存图片到手机吗?")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The save starts only from onGranted; a denial shows a toast
                                    // and nothing is written.
                                    XXPermissions.with(WatchPictureActivity.this)
                                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    saveImage(R.mipmap.ic_seven_cost_system_big_picture);
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {
                                                    OnPermissionCallback.super.onDenied(permissions, never);
                                                    ToastUtils.showLong("获取存储权限被拒绝,无法保存");
                                                }
                                            });
                                }
                            }).create();
                    alertDialog.show();
                }
                return false;
            }
        });
    }

    /**
     * Decodes the resource on the calling thread, here the main thread, and then hands the bitmap
     * to SaveImageUtils on a new thread so the write does not block the UI.
     */
    private void saveImage(int id) {
        //将这张图定义为bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isSaved = SaveImageUtils.saveImageToGallery(bitmap, WatchPictureActivity.this);
                if (isSaved) {
                    // Looper.prepare gives the worker thread a Looper so the toast can be created
                    // there. Calling quitSafely before loop makes loop return once the messages
                    // already queued are dispatched, so the thread can end.
                    Looper.prepare();
                    ToastUtils.showLong("保存成功,请去手机相册查看");
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                } else {
                    Looper.prepare();
                    ToastUtils.showLong("保存失败");
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                }
            }
        }).start();
    }
}
