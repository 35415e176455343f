package com.mimevia.pttlearn.constant;

import android.content.Context;

import com.mimevia.pttlearn.MyApplication;

import java.io.File;

public class Constant {
    /**
     * The app's external files dir, or its internal files dir when there is no external storage.
     */
    private static final String BASE_PATH = basePath();

    //日志文件目录,调用处直接拼接文件名
    public static final String LOG_PATH = BASE_PATH + "/log/";
    //电子书下载目录,调用处直接拼接文件名
    public static final String EPUB_DOWNLOAD_PATH = BASE_PATH + "/epub/";
    //电子书解压目录,调用处拼接"/"和文件名
    public static final String EPUB_SAVE_PATH = BASE_PATH + "/epub_unzip";

    private static String basePath() {
        Context context = MyApplication.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
