package com.mimevia.pttlearn.utils;

import com.mimevia.pttlearn.constant.Constant;

import java.io.File;

public class FileUtil {

    /**
     * Creates the folders of Constant (logs, downloaded and unzipped e-books) if they are missing.
     */
    public static void initPath() {
        new File(Constant.LOG_PATH).mkdirs();
        new File(Constant.EPUB_DOWNLOAD_PATH).mkdirs();
        new File(Constant.EPUB_SAVE_PATH).mkdirs();
    }
}
