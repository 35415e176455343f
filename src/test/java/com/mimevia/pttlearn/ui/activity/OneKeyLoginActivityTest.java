/*
 * Exercises OneKeyLoginActivity and OneKeyLoginUtils.needReLogin under Robolectric, which grants
 * no phone-state permission here. As a result, each one-key attempt ends at a toast instead of a
 * login.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.OneKeyLoginUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The one-key login page and OneKeyLoginUtils: both stop at the phone-state permission. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginActivityTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    @Test
    public void oneKeyLoginWithoutThePhonePermissionSaysSo() {
        OneKeyLoginActivity activity = Screens.launch(OneKeyLoginActivity.class);
        // Without the permission, the page itself toasts the missing-permission text.
        click(activity, R.id.tv_on_key_login);
        assertEquals("缺少手机权限", Screens.lastToast());
    }

    @Test
    public void anotherLoginTypeOpensPasswordLogin() {
        OneKeyLoginActivity activity = Screens.launch(OneKeyLoginActivity.class);
        // The other-login-type link must start LoginActivity, and the back icon finishes the page.
        click(activity, R.id.tv_other_login_type);
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());

        click(activity, R.id.iv_back_one_key_login);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theReLoginPromptStopsAtTheMissingPermission() {
        OneKeyLoginActivity activity = Screens.launch(OneKeyLoginActivity.class);
        // needReLogin first shows a dialog; only confirming it makes the attempt, which fails with
        // a toast carrying a bracketed code and message.
        OneKeyLoginUtils.needReLogin(activity, "");
        assertTrue(Screens.texts(Screens.dialog()).contains("登录已过期,需要重新登录"));

        Screens.click(Screens.dialog(), "确定");
        assertEquals("[2016],msg = 当前缺少权限", Screens.lastToast());
    }
}
