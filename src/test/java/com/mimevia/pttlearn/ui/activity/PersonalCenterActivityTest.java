/*
 * Tests PersonalCenterActivity, which loads the profile from S023 with the token, shows the name,
 * and passes nickname and photo to the IM self profile through ShadowV2TIMManagerImpl. The TUIKit
 * general config gets the same values only when the shadow reports success. An empty photo is
 * replaced by a default logo URL. The profile loads again on every return, and a refusal, an
 * expired login or a failed load leaves the IM profile untouched.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.click;
import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.uikit.TUIKitConfigs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * The personal center: the profile from S023, handed on to the IM profile (the IM SDK as the host
 * has it, see ShadowV2TIMManagerImpl), reloaded on every return, and the edit button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowV2TIMManagerImpl.class)
public class PersonalCenterActivityTest {
    private static final String S023 = "/api/Study/S023";
    /**
     * The face URL expected when ac_Photo is empty.
     */
    private static final String DEFAULT_FACE = "http://cdn.example/ic_default_logo.png";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // Both the shadow state and the TUIKit config are static and would otherwise carry over
        // between tests, so they are reset here.
        ShadowV2TIMManagerImpl.reset();
        TUIKitConfigs.GeneralConfig config = TUIKitConfigs.getConfigs().getGeneralConfig();
        config.setUserFaceUrl(null);
        config.setUserNickname(null);
    }

    /**
     * Values are inserted into the JSON unescaped, so they must hold no quotes.
     */
    private static String profile(String name, String photo) {
        return "{\"code\":0,\"message\":\"ok\",\"data\":{\"accId\":\"1001\",\"ac_Name\":\"" + name
                + "\",\"ac_Photo\":\"" + photo + "\"}}";
    }

    private static TUIKitConfigs.GeneralConfig chatConfig() {
        return TUIKitConfigs.getConfigs().getGeneralConfig();
    }

    @Test
    public void showsTheProfileAndHandsItToTheImProfile() {
        server.put(S023, profile("王小明", "http://127.0.0.1/head.png"));
        // Makes the shadow report success, which is what lets the activity copy the profile into
        // the chat config.
        ShadowV2TIMManagerImpl.succeed = true;
        PersonalCenterActivity activity = Screens.launch(PersonalCenterActivity.class);

        assertEquals("test-token", server.last(S023).token);
        assertEquals("王小明", text(activity, R.id.tv_username_personal_center));
        assertEquals("王小明", ShadowV2TIMManagerImpl.selfInfo.get("Tag_Profile_IM_Nick"));
        assertEquals("http://127.0.0.1/head.png", ShadowV2TIMManagerImpl.selfInfo.get("Tag_Profile_IM_Image"));
        assertEquals("王小明", chatConfig().getUserNickname());
        assertEquals("http://127.0.0.1/head.png", chatConfig().getUserFaceUrl());
    }

    @Test
    public void withoutAPhotoTheDefaultLogoIsTheImFace() {
        server.put(S023, profile("王小明", ""));
        ShadowV2TIMManagerImpl.succeed = true;
        Screens.launch(PersonalCenterActivity.class);
        assertEquals(DEFAULT_FACE, ShadowV2TIMManagerImpl.selfInfo.get("Tag_Profile_IM_Image"));
        assertEquals(DEFAULT_FACE, chatConfig().getUserFaceUrl());
    }

    @Test
    public void aRefusedImChangeLeavesTheChatSettings() {
        server.put(S023, profile("王小明", "http://127.0.0.1/head.png"));
        // Here succeed is left as reset: the IM call is still recorded, but the chat config keeps
        // its null fields.
        PersonalCenterActivity activity = Screens.launch(PersonalCenterActivity.class);
        assertEquals("王小明", text(activity, R.id.tv_username_personal_center));
        assertEquals("王小明", ShadowV2TIMManagerImpl.selfInfo.get("Tag_Profile_IM_Nick"));
        assertNull(chatConfig().getUserNickname());
        assertNull(chatConfig().getUserFaceUrl());
    }

    @Test
    public void editOpensTheEditScreenAndTheNewNameShowsOnReturn() {
        server.put(S023, profile("王小明", ""));
        // The controller is kept so the test can later pause and resume the same activity.
        ActivityController<PersonalCenterActivity> controller = Screens.open(PersonalCenterActivity.class, new Intent());
        PersonalCenterActivity activity = controller.get();

        click(activity, R.id.btn_edit);
        Intent next = Screens.started(activity);
        assertEquals(EditPersonalMsgActivity.class.getName(), next.getComponent().getClassName());
        // The edit screen is started with no extras at all.
        assertNull(next.getExtras());

        server.put(S023, profile("小明", ""));
        // Coming back fetches S023 a second time and shows the new name.
        Screens.leaveAndReturn(controller);
        assertEquals(2, server.requests(S023).size());
        assertEquals("小明", text(activity, R.id.tv_username_personal_center));
    }

    @Test
    public void aRefusedProfileIsToldAndAnExpiredLoginOpensTheLoginScreen() {
        server.put(S023, "{\"code\":1,\"message\":\"用户不存在\",\"data\":null}");
        Screens.launch(PersonalCenterActivity.class);
        assertEquals("用户不存在", Screens.lastToast());

        server.put(S023, "{\"code\":3,\"message\":\"请重新登录\",\"data\":null}");
        Screens.assertSentToLogin(Screens.launch(PersonalCenterActivity.class));
        // After an expired login the IM profile was never set.
        assertNull(ShadowV2TIMManagerImpl.selfInfo);
    }

    @Test
    public void aFailedLoadShowsNothingAndTouchesNoImProfile() {
        // An HTTP 500 with an empty body leads to a single request with no retry, an empty name,
        // no toast and no IM call.
        server.put(S023, 500, "");
        PersonalCenterActivity activity = Screens.launch(PersonalCenterActivity.class);
        assertEquals(1, server.requests(S023).size());
        assertEquals("", text(activity, R.id.tv_username_personal_center));
        assertNull(ShadowV2TIMManagerImpl.selfInfo);
        assertNull(Screens.lastToast());
    }
}
