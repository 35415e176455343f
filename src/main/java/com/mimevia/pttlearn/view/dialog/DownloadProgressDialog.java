/*
 * Renders OkGo download progress in a title-less dialog: each call to setData with a Progress
 * rewrites the bar, the percentage and the size text, and cancelDialog closes the dialog only if
 * it is still showing.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lzy.okgo.model.Progress;
import com.mimevia.pttlearn.R;

import java.util.Locale;

/**
 * Progress of a file download: a bar, the percentage and the sizes so far.
 */
public class DownloadProgressDialog extends Dialog {

    private final ProgressBar pbProgress;
    private final TextView tvPercent;
    private final TextView tvSize;

    public DownloadProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download_progress);
        pbProgress = findViewById(R.id.pb_download_progress_dialog);
        tvPercent = findViewById(R.id.tv_percent_download_progress_dialog);
        tvSize = findViewById(R.id.tv_size_download_progress_dialog);
    }

    public void setData(Progress progress) {
        if (progress == null) {
            return;
        }
        long total = progress.totalSize;
        long current = progress.currentSize;
        // An unknown length (total <= 0) leaves the bar at 0 and shows only what has arrived.
        int percent = total > 0 ? (int) Math.min(100, current * 100 / total) : 0;
        // With a known length, current 5242880 of total 20971520 gives 5242880 * 100 / 20971520 =
        // 25; Math.min holds the value at 100 if current ever exceeds total.
        pbProgress.setProgress(percent);
        tvPercent.setText(percent + "%");
        tvSize.setText(total > 0 ? formatSize(current) + "/" + formatSize(total) : formatSize(current));
    }

    /**
     * Guarded by isShowing, so it can be called whether or not the dialog is up.
     */
    public void cancelDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    private static String formatSize(long bytes) {
        // Divides by 1048576 and keeps one decimal, so 1572864 bytes reads 1.5M; Locale.US keeps
        // the decimal mark a dot whatever the device locale.
        return String.format(Locale.US, "%.1fM", bytes / (1024f * 1024f));
    }
}
