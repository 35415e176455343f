/*
 * Calls MyJavascriptInterface's callbacks directly, as a web page would, with LogUtils.debug
 * switched on. It reads back the debug lines logged under tag "DWJ" through Robolectric's
 * ShadowLog. A text click with an empty item id logs nothing, so five calls produce four lines.
 */
package com.mimevia.pttlearn.utils;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.mimevia.pttlearn.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyJavascriptInterfaceTest {

    @After
    public void tearDown() {
        // debug is a static flag; turning it off keeps later tests in the same JVM from logging.
        LogUtils.debug = false;
    }

    private static List<String> logged() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DWJ")) {
            // Only DEBUG-level entries under the tag are kept; other levels are ignored.
            if (item.type == Log.DEBUG) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    @Test
    public void logsWhatThePageClickedAndDropsTextClicksWithoutTheirItem() {
        LogUtils.debug = true;
        MyJavascriptInterface page = new MyJavascriptInterface(MyApplication.getContext());

        page.imageClick("http://127.0.0.1/img/pig.png");
        page.textClick("course", "");
        page.textClick("course", "12");
        page.startFunction();
        page.startFunction("go");

        List<String> messages = logged();
        // The lines come in call order: the image, the text click with id 12, the no-argument
        // startFunction, then startFunction("go"); the third line's text is not checked.
        assertEquals(4, messages.size());
        assertEquals("----点击了图片:src:http://127.0.0.1/img/pig.png", messages.get(0));
        assertEquals("----点击了文字type:course,item_pk:12", messages.get(1));
        assertEquals("startFunction----有参:go", messages.get(3));
    }
}
