/*
 * Exercises the form that creates a farrowing reminder: filling in the number, the pickers, the
 * breeding date and an optional picture, checking the required fields, and saving. Saving posts
 * the form as JSON to ADD. When a picture has been chosen, it is first posted to UPLOAD as
 * form-encoded Base64, and the returned address goes into the JSON as photo. The helpers drive the
 * shared dialogs: choose picks an option and confirms it, and pickPicture answers the gallery
 * launch with a temporary file. The tests then check the recorded bodies, the toasts, the result
 * code and msg handed back, and whether the activity finished.
 */
package com.mimevia.pttlearn.ui.activity.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DeliveryRemindAddActivityTest {
    private static final String ADD = "/api/Study/SowLogAdd";
    /**
     * Called only when a picture is chosen, and always before ADD, because the ADD body needs the
     * upload's answer.
     */
    private static final String UPLOAD = "/api/Study/UploadChildbirthImages";
    private StandInServer server;
    /**
     * Set by each test's launch. The helpers read views from it, so they only work after launch.
     */
    private DeliveryRemindAddActivity activity;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * EditText extends TextView, so this reads both the typed fields and the picker labels.
     */
    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the field's picker dialog, taps the option, and then confirms with 确定.
     */
    private void choose(int field, String option) {
        Screens.click(activity.findViewById(field));
        Screens.click(Screens.dialog(), option);
        Screens.click(Screens.dialog(), "确定");
    }

    /** The number, first parity and a breeding date: all the form requires. */
    private void fillRequired() {
        ((EditText) activity.findViewById(R.id.et_sow_serial_number)).setText("A1003");
        choose(R.id.tv_parity, "1胎");
        Screens.click(activity.findViewById(R.id.tv_breeding_date));
        ToolScreens.pickDate(2024, 2, 1);
    }

    private void confirm() {
        Screens.click(activity.findViewById(R.id.tv_confirm_add_delivery_remind));
    }

    /** Answers the gallery the form opened with one picture of the given bytes. */
    private void pickPicture(byte[] bytes) throws IOException {
        Screens.click(activity.findViewById(R.id.tv_select_image_add_delivery_remind));
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no gallery opened", gallery);
        // The gallery is started for a result with request code 188, and the form handles that
        // code's result.
        assertEquals(188, gallery.requestCode);
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity",
                gallery.intent.getComponent().getClassName());

        // Real bytes are written to disk because the upload reads and encodes the file's contents,
        // and one test compares them with these bytes.
        File picture = File.createTempFile("sow", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(bytes);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setRealPath(picture.getAbsolutePath());
        ArrayList<LocalMedia> chosen = new ArrayList<>(Arrays.asList(media));
        // The gallery hands back its picks as a LocalMedia list under extra_result_media, and
        // RESULT_OK makes the form show the chosen picture.
        shadowOf(activity).receiveResult(gallery.intent, android.app.Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_media", chosen));
        Screens.settle();
    }

    @Test
    public void theFormIsFilledWithItsPickersAndTheReminderSaved() {
        activity = Screens.launch(DeliveryRemindAddActivity.class);
        ((EditText) activity.findViewById(R.id.et_sow_serial_number)).setText(" A1003 ");
        choose(R.id.rlt_select_variety_delivery_remind, "大白");
        assertEquals("大白", shown(R.id.tv_sow_variety));
        choose(R.id.tv_parity, "2胎及以上");
        assertEquals("2胎及以上", shown(R.id.tv_parity));
        Screens.click(activity.findViewById(R.id.tv_breeding_date));
        ToolScreens.pickDate(2024, 1, 28);
        assertEquals("2024-01-28", shown(R.id.tv_breeding_date));
        ((EditText) activity.findViewById(R.id.et_sow_colony_house)).setText("2号舍");
        ((EditText) activity.findViewById(R.id.et_feeder)).setText("王五");
        confirm();

        // The field order is fixed, and 2胎及以上 is sent as parity 2. With no picture, the body has
        // no photo key at all.
        assertEquals("{\"sowNumber\":\"A1003\",\"variety\":\"大白\",\"colonyHouse\":\"2号舍\",\"stockman\":\"王五\","
                + "\"parity\":2,\"breedingDate\":\"2024-01-28\"}", server.last(ADD).body);
        assertEquals("test-token", server.last(ADD).token);
        // No picture was chosen, so nothing is uploaded.
        assertNull(server.last(UPLOAD));
        assertEquals("保存成功", Screens.lastToast());
        assertEquals(1002, shadowOf(activity).getResultCode());
        // The msg handed back names A1001 while the form sent A1003, so it comes from the server's
        // answer, not from the form.
        assertEquals("A1001预计2024-05-06分娩,到期前会提醒您", shadowOf(activity).getResultIntent().getStringExtra("msg"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPictureFromTheGalleryIsUploadedAndItsAddressSaved() throws Exception {
        activity = Screens.launch(DeliveryRemindAddActivity.class);
        // The upload must carry these exact bytes back; only the round trip is checked.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        pickPicture(bytes);
        // A chosen picture shows its preview and hides the select button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlt_image_add_delivery_remind).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_select_image_add_delivery_remind).getVisibility());
        fillRequired();
        confirm();

        String upload = server.last(UPLOAD).body;
        // The upload is form-encoded as Image= followed by the URL-encoded Base64 of the file.
        // substring(6) drops that six-character prefix before both decodings.
        assertTrue(upload, upload.startsWith("Image="));
        assertArrayEquals(bytes, Base64.decode(URLDecoder.decode(upload.substring(6), "UTF-8"), Base64.DEFAULT));
        String add = server.last(ADD).body;
        // The photo value is whatever address the upload answered, placed after the breeding date.
        assertTrue(add, add.contains("\"parity\":1,\"breedingDate\":\"2024-02-01\",\"photo\":\"http://127.0.0.1/sow/a1001.png\""));
        assertEquals(1002, shadowOf(activity).getResultCode());
    }

    @Test
    public void aDeletedPictureIsNotUploaded() throws Exception {
        activity = Screens.launch(DeliveryRemindAddActivity.class);
        pickPicture(new byte[]{1, 2, 3});
        Screens.click(activity.findViewById(R.id.iv_delete_image_add_delivery_remind));
        // Deleting asks for confirmation first. Only 删除 clears the picture and brings the select
        // button back.
        assertTrue(Screens.texts(Screens.dialog()).contains("你确定要删除该图片吗?"));
        Screens.click(Screens.dialog(), "删除");
        assertEquals(View.GONE, activity.findViewById(R.id.rlt_image_add_delivery_remind).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_select_image_add_delivery_remind).getVisibility());
        fillRequired();
        confirm();

        assertNull(server.last(UPLOAD));
        // With no upload, the body leaves out photo entirely rather than sending it empty.
        assertFalse(server.last(ADD).body.contains("photo"));
    }

    @Test
    public void refusedStorageLeavesTheGalleryClosedAndSaysWhy() {
        Context app = RuntimeEnvironment.getApplication();
        // Marks external storage management as refused, which makes the form ask for a runtime
        // permission.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        activity = Screens.launch(DeliveryRemindAddActivity.class);
        Screens.click(activity.findViewById(R.id.tv_select_image_add_delivery_remind));
        // The form explains the storage permission in its own dialog first, and 同意 goes on to the
        // system request.
        assertTrue(Screens.texts(Screens.dialog()).contains("上传图片需使用读写手机存储的权限，是否授予权限？"));
        Screens.click(Screens.dialog(), "同意");

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(asked);
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Every requested permission is answered as denied, fed straight into the activity's
        // callback.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        Screens.settle();
        assertEquals("拒绝授予读写存储权限,无法上传图片", Screens.lastToast());
        // Only the permission request was started, no gallery.
        assertEquals(asked.requestCode, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void theNumberParityAndDateAreRequiredAndOnlyTheFirstParityIsSentAsOne() {
        activity = Screens.launch(DeliveryRemindAddActivity.class);
        // The checks run in order (number, parity, breeding date), and each attempt stops at the
        // first missing one with its toast.
        confirm();
        assertEquals("请填写母猪编号", Screens.lastToast());
        ((EditText) activity.findViewById(R.id.et_sow_serial_number)).setText("A1003");
        // Cancelling the parity dialog chooses nothing.
        Screens.click(activity.findViewById(R.id.tv_parity));
        Screens.click(Screens.dialog(), "取消");
        confirm();
        assertEquals("请选择胎次", Screens.lastToast());
        choose(R.id.tv_parity, "1胎");
        confirm();
        assertEquals("请选择配种日期", Screens.lastToast());
        // None of the rejected attempts reached the server.
        assertNull(server.last(ADD));

        Screens.click(activity.findViewById(R.id.tv_breeding_date));
        ToolScreens.pickDate(2024, 2, 27);
        confirm();
        String add = server.last(ADD).body;
        // Optional fields left empty are sent as empty strings, and 1胎 is sent as parity 1.
        assertTrue(add, add.contains("\"variety\":\"\",\"colonyHouse\":\"\",\"stockman\":\"\",\"parity\":1,\"breedingDate\":\"2024-02-27\""));
    }

    @Test
    public void aRecordFromTheHistoryFillsTheFormAndCancelCloses() {
        // When opened with from=history, the form fills the number, variety and colony house from
        // the extras.
        activity = Screens.launch(DeliveryRemindAddActivity.class, new Intent().putExtra("from", "history")
                .putExtra("sowNumber", "A1001").putExtra("variety", "长白").putExtra("colonyHouse", "3号舍"));
        assertEquals("A1001", shown(R.id.et_sow_serial_number));
        assertEquals("长白", shown(R.id.tv_sow_variety));
        assertEquals("3号舍", shown(R.id.et_sow_colony_house));

        // Cancel finishes the form without saving anything.
        Screens.click(activity.findViewById(R.id.tv_cancel_add_delivery_remind));
        assertTrue(activity.isFinishing());
        assertNull(server.last(ADD));
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        // Code 3 on the save is handled as an expired login.
        server.put(ADD, Screens.answer(3, "登录已过期"));
        activity = Screens.launch(DeliveryRemindAddActivity.class);
        fillRequired();
        confirm();
        Screens.assertSentToLogin(activity);
        assertEquals("登录已过期", Screens.lastToast());
    }

    @Test
    public void aRefusedOrFailedSaveKeepsTheFormOpenAndTheButtonUsable() throws Exception {
        // A refusal with code 1 toasts the server's message and leaves the confirm button enabled
        // for another try.
        server.put(ADD, Screens.answer(1, "该母猪已有分娩提醒"));
        activity = Screens.launch(DeliveryRemindAddActivity.class);
        fillRequired();
        confirm();
        assertEquals("该母猪已有分娩提醒", Screens.lastToast());
        assertTrue(activity.findViewById(R.id.tv_confirm_add_delivery_remind).isEnabled());

        // A failed upload stops the save before ADD, so ADD's count stays at the one refused
        // attempt, and the form stays open and usable.
        server.put(UPLOAD, 500, "");
        pickPicture(new byte[]{7});
        confirm();
        assertNotNull(server.last(UPLOAD));
        assertEquals(1, server.requests(ADD).size());
        assertTrue(activity.findViewById(R.id.tv_confirm_add_delivery_remind).isEnabled());
        assertFalse(activity.isFinishing());
    }
}
