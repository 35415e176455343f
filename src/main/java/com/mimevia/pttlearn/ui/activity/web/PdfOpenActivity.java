/*
 * Opens a PDF file from local storage in a PDFView, titled by a name passed in the starting
 * Intent. onCreate reads the "fileName" and "filePath" extras, shows the name in the title and
 * loads the file. The back button closes the screen unless the click helper reports a rapid
 * repeat.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;

import java.io.File;

public class PdfOpenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();

        setContentView(R.layout.activity_pdf_open);
        findViewById(R.id.iv_back_open_pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                finish();
            }
        });
        TextView tvTitle = findViewById(R.id.tv_pdf_open_title);
        Intent intent = getIntent();
        // A missing "fileName" extra gives null, which the TextView shows as empty text.
        tvTitle.setText(intent.getStringExtra("fileName"));
        String filePath = intent.getStringExtra("filePath");

        PDFView pdfView = findViewById(R.id.pdf_view);
        // The caller must supply a "filePath" extra. If it is missing, new File throws
        // NullPointerException.
        pdfView.fromFile(new File(filePath)).load();
    }
}
