/*
 * Drives ThreadQuizActivity, the rich-text question screen, under Robolectric against a
 * StandInServer. No JavaScript runs, so each test does the editor page's side by hand: it fires
 * the page-finished callback on open and calls the RichEditorBridge's onInput to report what the
 * user typed. Toolbar clicks are checked through the last script the WebView shadow evaluated.
 * Pictures for the body and the cover are uploaded as you pick them. Publishing is checked by
 * parsing the body of the last send request.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.view.RichEditor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import standin.StandInServer;

/** The rich-text pig-disease question. JavaScript does not run here: the editor's page is driven from its Java side. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ThreadQuizActivityTest {
    /**
     * Both body pictures and the cover go to this one path. That is why a later server.put on it
     * changes only the answers that come after it.
     */
    private static final String UPLOAD = "/osapi/Common/uploadPicture";
    private static final String SEND = "/osapi/com/sendThread";
    /**
     * Each setUp replaces it, so every test reads only its own requests.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Forum.login();
    }

    @After
    public void tearDown() {
        // Closes whatever Screens.launch opened, so the next test does not find this test's
        // activities or dialogs.
        Screens.closeAll();
    }

    /**
     * Every test enters through here. The topic extra is read back later as the sent "topic"
     * field.
     */
    private ThreadQuizActivity open() {
        // As a topic page opens it.
        ThreadQuizActivity activity = Screens.launch(ThreadQuizActivity.class, new Intent().putExtra("topic", "冬季保温"));
        RichEditor editor = activity.findViewById(R.id.editor_quiz);
        // No page loads under Robolectric, so the finished callback is fired by hand on the
        // editor's own WebViewClient. The activity then gets the same signal it would get on a
        // device.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/");
        return activity;
    }

    /**
     * The returned shadow keeps only the most recent evaluated script. Each toolbar check must
     * therefore come right after its click.
     */
    private static ShadowWebView page(ThreadQuizActivity activity) {
        return shadowOf((RichEditor) activity.findViewById(R.id.editor_quiz));
    }

    /** What the editor's page reports as the user types. */
    private static void typeInEditor(ThreadQuizActivity activity, String html) {
        // The bridge is fetched by the name the activity registered it under. The method is found
        // by reflection, so the test needs no compile-time type for it, and setAccessible lets
        // invoke reach it even if its class is not public.
        Object bridge = page(activity).getJavascriptInterface("RichEditorBridge");
        try {
            Method onInput = bridge.getClass().getMethod("onInput", String.class);
            onInput.setAccessible(true);
            onInput.invoke(bridge, html);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes a test failure instead of a checked exception the
            // test methods would have to declare.
            throw new AssertionError(e);
        }
        // Runs the work that is still pending, so the activity holds the reported body before the
        // next click.
        Screens.settle();
    }

    private static void write(ThreadQuizActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Opens the stage dialog and clicks the row at position. Row 1 shows 保育猪 here, and row 4 gives
     * 妊娠母猪 in the next file.
     */
    private static void chooseStage(ThreadQuizActivity activity, int position) {
        Screens.click(activity.findViewById(R.id.rlt_select_pig_disease_stage));
        Screens.click(Screens.row(Forum.dialogList(), position));
    }

    @Test
    public void aQuestionWithRichTextPicturesAndACoverIsPosted() {
        ThreadQuizActivity activity = open();

        chooseStage(activity, 1);
        assertEquals("保育猪", ((TextView) activity.findViewById(R.id.tv_pig_disease_stage)).getText().toString());
        write(activity, R.id.et_pig_disease_count, "12");
        write(activity, R.id.et_pig_temperature, "40.5");
        write(activity, R.id.et_title_quiz, "保育猪发烧");

        // Each button must evaluate exactly run('<command>'). The argument-free form is checked
        // for bold, ordered list and undo.
        Screens.click(activity.findViewById(R.id.button_bold));
        assertEquals("run('bold')", page(activity).getLastEvaluatedJavascript());
        Screens.click(activity.findViewById(R.id.button_list_ol));
        assertEquals("run('insertOrderedList')", page(activity).getLastEvaluatedJavascript());
        Screens.click(activity.findViewById(R.id.button_rich_undo));
        assertEquals("run('undo')", page(activity).getLastEvaluatedJavascript());

        Screens.click(activity.findViewById(R.id.button_image));
        Forum.choose(Forum.media("ear.jpg", "image/jpeg", 0));
        // The upload is multipart, so the picked file's name shows as a filename="…" part header
        // in the raw body.
        assertTrue(server.last(UPLOAD).body.contains("filename=\"ear.jpg\""));
        // The address goes into the page as a JavaScript string.
        assertEquals("run('insertImage',\"http:\\/\\/127.0.0.1\\/forum\\/upload\\/1.jpg\")",
                page(activity).getLastEvaluatedJavascript());
        // insertImage only changes the page, and the page cannot report back here. The sent
        // content comes from what onInput last delivered, so the test reports the body with the
        // image as the page would.
        typeInEditor(activity, "<b>耳朵发红</b><img src=\"http://127.0.0.1/forum/upload/1.jpg\">");

        // A different answer for the cover upload lets the check at 122 tell the cover apart from
        // the body picture's address.
        server.put(UPLOAD, Forum.ok("\"http://127.0.0.1/forum/upload/cover.jpg\""));
        Screens.click(activity.findViewById(R.id.iv_select_cover_image));
        Forum.choose(Forum.media("cover.jpg", "image/jpeg", 0));
        // The delete icon shows only once a cover has been chosen.
        assertTrue(activity.findViewById(R.id.iv_delete_cover).isShown());

        Screens.click(activity.findViewById(R.id.tv_publish_quiz));
        JSONObject sent = Forum.json(server.last(SEND).body);
        // The send request carries the token that Forum.login set up.
        assertEquals(Forum.TOKEN, server.last(SEND).token);
        assertEquals("保育猪", sent.optString("stage"));
        assertEquals("12", sent.optString("pig_count"));
        assertEquals("40.5", sent.optString("temperature"));
        assertEquals("保育猪发烧", sent.optString("title"));
        assertEquals("<b>耳朵发红</b><img src=\"http://127.0.0.1/forum/upload/1.jpg\">", sent.optString("content"));
        assertEquals("http://127.0.0.1/forum/upload/cover.jpg", sent.optString("cover"));
        assertEquals("冬季保温", sent.optString("topic"));
        assertEquals("发布成功", Screens.lastToast());
        // A successful send shows the toast and closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void publishingNeedsAStageATitleAndABody() {
        ThreadQuizActivity activity = open();

        Screens.click(activity.findViewById(R.id.tv_publish_quiz));
        assertEquals("请选择猪只阶段", Screens.lastToast());
        chooseStage(activity, 0);
        Screens.click(activity.findViewById(R.id.tv_publish_quiz));
        assertEquals("请输入标题", Screens.lastToast());
        write(activity, R.id.et_title_quiz, "仔猪拉稀");
        Screens.click(activity.findViewById(R.id.tv_publish_quiz));
        assertEquals("请输入问诊内容", Screens.lastToast());
        // A body of only spaces is refused with the same message as no body at all.
        typeInEditor(activity, "  ");
        Screens.click(activity.findViewById(R.id.tv_publish_quiz));
        assertEquals("请输入问诊内容", Screens.lastToast());
        // Every attempt failed validation, so no send request was made.
        assertNull(server.last(SEND));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRemovedCoverIsNotSentAndAFailedPictureIsNotInserted() {
        ThreadQuizActivity activity = open();
        // Row 2 is another stage. Only title and body matter to this test.
        chooseStage(activity, 2);
        write(activity, R.id.et_title_quiz, "育肥猪咳嗽");
        typeInEditor(activity, "夜里咳嗽");
        Screens.click(activity.findViewById(R.id.iv_select_cover_image));
        Forum.choose(Forum.media("cough.jpg", "image/jpeg", 0));
        // Removing the cover hides its delete icon again.
        Screens.click(activity.findViewById(R.id.iv_delete_cover));
        assertFalse(activity.findViewById(R.id.iv_delete_cover).isShown());

        // Status 500 with an empty body makes the next upload fail.
        server.put(UPLOAD, 500, "");
        Screens.click(activity.findViewById(R.id.button_image));
        Forum.choose(Forum.media("lung.jpg", "image/jpeg", 0));
        assertEquals("网络异常,请稍后再试", Screens.lastToast());
        // String.valueOf turns a null into "null". This matters because no script may have run
        // yet, as this test clicks no toolbar button before the failed upload.
        assertFalse(String.valueOf(page(activity).getLastEvaluatedJavascript()).contains("insertImage"));

        Screens.click(activity.findViewById(R.id.tv_publish_quiz));
        JSONObject sent = Forum.json(server.last(SEND).body);
        // optString gives "" both for an empty value and for a missing key, so this passes either
        // way.
        assertEquals("", sent.optString("cover"));
        assertEquals("夜里咳嗽", sent.optString("content"));
    }
}
