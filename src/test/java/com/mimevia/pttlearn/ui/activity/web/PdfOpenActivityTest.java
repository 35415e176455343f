/*
 * Checks that PdfOpenActivity, given filePath and fileName extras, shows the name as its title and
 * finishes when its back arrow is tapped. The PDF fixture is first copied into the app cache
 * directory so the path points at a real file.
 */
package com.mimevia.pttlearn.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PdfOpenActivityTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void opensTheDownloadedFileUnderItsNameAndGoesBack() throws Exception {
        // Files.copy without options throws if hog-report.pdf already exists at this path in the
        // cache directory.
        File pdf = new File(MyApplication.getContext().getCacheDir(), "hog-report.pdf");
        try (InputStream in = getClass().getResourceAsStream("/fixtures/H5/PigQiHuo/files/hog-report.pdf")) {
            Files.copy(in, pdf.toPath());
        }

        // The viewer's native renderer cannot run here; the screen hands it the file and stays.
        PdfOpenActivity activity = Screens.launch(PdfOpenActivity.class, new Intent()
                .putExtra("filePath", pdf.getAbsolutePath()).putExtra("fileName", "hog-report.pdf"));
        // The title view holds the fileName extra as given, here hog-report.pdf.
        assertEquals("hog-report.pdf", ((TextView) activity.findViewById(R.id.tv_pdf_open_title)).getText().toString());

        // A single tap on back finishes the screen; there is no page history to step through here.
        Screens.click(activity.findViewById(R.id.iv_back_open_pdf));
        assertTrue(activity.isFinishing());
    }
}
