/*
 * Stand-in for OkGo 3 (com.lzy.okgo), which the Maven registry does not serve: a callback that
 * writes the answer to a file and reports the download's progress, written from the app's callers.
 */
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.ResponseBody;

/**
 * Streams a 2xx body to a file on okhttp's thread and posts copies of the progress to the main
 * thread through OkGo.deliver. While reading it posts at most one report per 200 ms, then a final
 * one after the file is closed, and the File becomes onSuccess's result.
 */
public abstract class FileCallback extends Callback<File> {
    private static final long PROGRESS_INTERVAL_NANOS = 200_000_000L;

    private final String destFileDir;
    private final String destFileName;

    /** Saves into "download" on external storage, under the name the answer or its URL gives. */
    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(Call call, okhttp3.Response response) throws Exception {
        String dir = destFileDir != null ? destFileDir
                : new File(Environment.getExternalStorageDirectory(), "download").getPath();
        String name = destFileName != null && !destFileName.isEmpty() ? destFileName : fileName(response);
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File file = new File(folder, name);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long lastReport = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                progress.currentSize += n;
                long now = System.nanoTime();
                if (now - lastReport >= PROGRESS_INTERVAL_NANOS) {
                    lastReport = now;
                    report(call, progress);
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        report(call, progress);
        return file;
    }

    private void report(Call call, Progress progress) {
        final Progress copy = new Progress();
        copy.totalSize = progress.totalSize;
        copy.currentSize = progress.currentSize;
        OkGo.getInstance().deliver(call, new Runnable() {
            @Override
            public void run() {
                downloadProgress(copy);
            }
        }, false);
    }

    private static String fileName(okhttp3.Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int i = disposition.toLowerCase().indexOf("filename=");
            if (i >= 0) {
                String name = disposition.substring(i + 9).replace("\"", "").trim();
                int end = name.indexOf(';');
                if (end >= 0) {
                    name = name.substring(0, end).trim();
                }
                if (!name.isEmpty()) {
                    return new File(name).getName();
                }
            }
        }
        List<String> segments = response.request().url().pathSegments();
        String last = segments.get(segments.size() - 1);
        return last.isEmpty() ? "download_" + System.currentTimeMillis() : last;
    }
}
