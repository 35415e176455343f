package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.click;
import static com.mimevia.pttlearn.Screens.sp;
import static com.mimevia.pttlearn.Screens.text;
import static com.mimevia.pttlearn.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Editing the personal and farm information: loaded from S023, saved with S024. */
@RunWith(RobolectricTestRunner.class)
public class EditPersonalMsgActivityTest {
    private static final String S023 = "/api/Study/S023";
    private static final String S024 = "/api/Study/S024";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // The phone number is not typed into the form in any test; it reaches the save body only
        // through this stored value, as the Phone assertion shows.
        SPUtils.putString(MyApplication.getContext(), "TELEPHONE_NUM", "13800000000");
        // The save test expects accId and ac_Photo from this answer to come back as AccId and
        // AcPhoto in the S024 body, so keys or values changed here must change there too.
        server.put(S023, "{\"code\":0,\"message\":\"ok\",\"data\":{\"accId\":\"1001\",\"ac_Name\":\"王小明\","
                + "\"ac_Photo\":\"http://127.0.0.1/head.png\"}}");
    }

    @Test
    public void savesWhatIsTyped() {
        EditPersonalMsgActivity activity = Screens.launch(EditPersonalMsgActivity.class);
        assertEquals("test-token", server.last(S023).token);
        // The nickname field starts with ac_Name from the load answer, before anything is typed
        // over it.
        assertEquals("王小明", text(activity, R.id.et_nick_name_edit_personal_msg));

        type(activity, R.id.et_nick_name_edit_personal_msg, "小明");
        type(activity, R.id.et_true_name_edit_personal_msg, "王明");
        ((RadioButton) activity.findViewById(R.id.rb_female_edit_personal_msg)).setChecked(true);
        // Confirming the date dialog without moving it keeps its starting date, which the body
        // check below expects as 1980-01-01.
        click(activity, R.id.tv_birthday_edit_personal_msg);
        Screens.click(Screens.dialog(), "确定");
        ((RadioButton) activity.findViewById(R.id.rb_lunar_calendar_edit_personal_msg)).setChecked(true);
        type(activity, R.id.et_position_edit_personal_msg, "场长");
        type(activity, R.id.et_farm_name_edit_personal_msg, "东山猪场");
        type(activity, R.id.et_farm_address_edit_personal_msg, "东山路1号");
        type(activity, R.id.et_sow_count_edit_personal_msg, "300");
        click(activity, R.id.tv_save_edit_personal_msg);

        StandInServer.Request sent = server.last(S024);
        assertEquals("test-token", sent.token);
        // Sex 2 comes from checking the female radio and BirthdayType 2 from the lunar radio; the
        // failed-load test shows Sex is 0 when no radio was chosen.
        JsonObject body = JsonParser.parseString(sent.body).getAsJsonObject();
        assertEquals("1001", body.get("AccId").getAsString());
        assertEquals("小明", body.get("AccName").getAsString());
        assertEquals("王明", body.get("EName").getAsString());
        assertEquals(2, body.get("Sex").getAsInt());
        assertEquals("1980-01-01", body.get("Birthday").getAsString());
        assertEquals(2, body.get("BirthdayType").getAsInt());
        assertEquals("13800000000", body.get("Phone").getAsString());
        assertEquals("场长", body.get("Position").getAsString());
        assertEquals("东山猪场", body.get("FarmName").getAsString());
        assertEquals("东山路1号", body.get("FarmAddress").getAsString());
        // SowsCount goes out as a JSON string, not a number, even though only digits were typed.
        assertEquals("300", body.get("SowsCount").getAsString());
        assertEquals("http://127.0.0.1/head.png", body.get("AcPhoto").getAsString());
        assertEquals("保存成功", Screens.lastToast());
        // Only a successful save writes the new nickname to preferences; the refusal test checks
        // that it stays empty.
        assertEquals("小明", sp("NICK_NAME"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyNicknameIsNotSaved() {
        EditPersonalMsgActivity activity = Screens.launch(EditPersonalMsgActivity.class);
        // Two spaces count as an empty nickname, so the input is trimmed before the check.
        type(activity, R.id.et_nick_name_edit_personal_msg, "  ");
        click(activity, R.id.tv_save_edit_personal_msg);
        assertEquals("请填写昵称", Screens.lastToast());
        // The check runs before any request, so the server records no S024 call.
        assertTrue(server.requests(S024).isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRefusedOrFailedSaveKeepsTheForm() {
        EditPersonalMsgActivity activity = Screens.launch(EditPersonalMsgActivity.class);
        // Code 1 is a refusal, and its message becomes the toast text.
        server.put(S024, "{\"code\":1,\"message\":\"昵称已被使用\",\"data\":null}");
        click(activity, R.id.tv_save_edit_personal_msg);
        assertEquals("昵称已被使用", Screens.lastToast());

        // A 500 with an empty body takes the failure path, which shows a fixed toast instead of a
        // server message.
        server.put(S024, 500, "");
        click(activity, R.id.tv_save_edit_personal_msg);
        assertEquals("服务器开小差了,请稍后再使用", Screens.lastToast());
        // Both taps reached the server and the save button is still enabled, so the user can retry
        // after either kind of failure.
        assertEquals(2, server.requests(S024).size());
        assertTrue(activity.findViewById(R.id.tv_save_edit_personal_msg).isEnabled());
        assertFalse(activity.isFinishing());
        assertEquals("", sp("NICK_NAME"));
    }

    @Test
    public void anExpiredLoginOnSavingOpensTheLoginScreen() {
        EditPersonalMsgActivity activity = Screens.launch(EditPersonalMsgActivity.class);
        // Code 3 on saving means the login has expired.
        server.put(S024, "{\"code\":3,\"message\":\"请重新登录\",\"data\":null}");
        click(activity, R.id.tv_save_edit_personal_msg);
        Screens.assertSentToLogin(activity);
    }

    @Test
    public void aFailedLoadIsToldAndTheStoredAccountIsSaved() {
        // With the load failing, the form stays empty.
        server.put(S023, 500, "");
        EditPersonalMsgActivity activity = Screens.launch(EditPersonalMsgActivity.class);
        assertEquals("服务器开小差了,请稍后再使用", Screens.lastToast());
        assertEquals("", text(activity, R.id.et_nick_name_edit_personal_msg));

        type(activity, R.id.et_nick_name_edit_personal_msg, "小明");
        click(activity, R.id.tv_save_edit_personal_msg);
        JsonObject body = JsonParser.parseString(server.last(S024).body).getAsJsonObject();
        // AccId is still 1001 even though no load answer arrived, so the id does not depend on
        // S023 succeeding.
        assertEquals("1001", body.get("AccId").getAsString());
        assertEquals(0, body.get("Sex").getAsInt());
        // With nothing loaded, AcPhoto is left out of the body entirely rather than sent empty.
        assertFalse(body.has("AcPhoto"));
    }
}
