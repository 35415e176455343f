/*
 * Measures and empties the app's cache folders: the internal cache dir and, when available, the
 * external one. Sizes are summed recursively and shown in KB, MB or GB with at most two decimals;
 * clearing deletes each folder's contents depth first.
 */
package com.mimevia.pttlearn.utils;

import android.content.Context;

import com.mimevia.pttlearn.MyApplication;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The app's cache: its internal and external cache dirs (images Glide keeps are there too).
 */
public class CacheUtils {

    /**
     * Total size of both cache dirs, e.g. "0MB", "512KB", "1.5MB".
     */
    public static String getTotalCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        return formatSize(size);
    }

    /**
     * Deletes what both cache dirs hold; the dirs themselves stay.
     */
    public static void clearAllCache() {
        for (File dir : cacheDirs()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    /**
     * getExternalCacheDir gives null when external storage is unavailable; only the internal dir
     * is used then.
     */
    private static File[] cacheDirs() {
        Context context = MyApplication.getContext();
        File external = context.getExternalCacheDir();
        if (external == null) {
            return new File[]{context.getCacheDir()};
        }
        return new File[]{context.getCacheDir(), external};
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for a non-folder or an unreadable folder, which then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Children go first because a folder is deleted only once empty; a failed delete is ignored.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * E.g. 1536 bytes is 1.5 KB, so "1.5KB"; 1572864 bytes is 1536 KB, so "1.5MB". Only exactly 0
     * gives "0MB"; 100 bytes gives "0.1KB".
     */
    private static String formatSize(long size) {
        if (size == 0) {
            return "0MB";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return round(kb) + "KB";
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return round(mb) + "MB";
        }
        return round(mb / 1024.0) + "GB";
    }

    /**
     * Half-up to two decimals, trailing zeros dropped: 512.0 gives "512".
     */
    private static String round(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
