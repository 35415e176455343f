/*
 * Walks the personal-information list and each page it opens, through the shared assertOpens.
 * Every row must start exactly the expected activity with no extras, and every back icon finishes
 * its page. setUp stores the phone number in preferences before any launch, because the personal
 * pages show it when they open.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.click;
import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The list of collected personal information and its pages: the personal, farm and shared-info
 * pages (every row opens the edit screen, with no extras), usage info, and the static pages.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoPagesTest {
    /**
     * PesonalBasicInfoActivity and OtherInfoShareActivity share these row ids, and each row opens
     * EditPersonalMsgActivity.
     */
    private static final int[] PERSONAL_ROWS = {R.id.tv_watch_detail_true_name, R.id.tv_watch_detail_sex,
            R.id.tv_watch_detail_birthday, R.id.tv_watch_detail_head, R.id.tv_watch_detail_nickname,
            R.id.tv_watch_detail_position, R.id.tv_watch_detail_farm_name, R.id.tv_watch_detail_farm_address,
            R.id.tv_watch_detail_sow_count};

    @Before
    public void setUp() {
        Screens.server();
        Screens.login();
        // Written before launch because the personal pages read TELEPHONE_NUM when they start.
        SPUtils.putString(MyApplication.getContext(), "TELEPHONE_NUM", "13800000000");
    }

    /**
     * Screens.started gives the Intent the click started; a null from getExtras means no extras
     * were put on it.
     */
    private static void assertOpens(Activity activity, int id, Class<?> page) {
        click(activity, id);
        Intent next = Screens.started(activity);
        assertEquals(page.getName(), next.getComponent().getClassName());
        assertNull(next.getExtras());
    }

    @Test
    public void theListOpensEachPage() {
        PersonalInfoCollectListActivity activity = Screens.launch(PersonalInfoCollectListActivity.class);
        // rows and pages are parallel arrays: the row at index i must open the page at index i.
        int[] rows = {R.id.rlt_personal_basic_info, R.id.rlt_farm_basic_info, R.id.rlt_account_info,
                R.id.rlt_phone_info, R.id.rlt_user_use_info, R.id.rlt_trade_info};
        Class<?>[] pages = {PesonalBasicInfoActivity.class, FarmBasicInfoActivity.class, AccountInfoActivity.class,
                PhoneInfoActivity.class, UserUseInfoActivity.class, UserUseProcessInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertOpens(activity, rows[i], pages[i]);
        }
        click(activity, R.id.iv_back_personal_info_collect_list);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePersonalPagesShowThePhoneAndEveryRowOpensTheEditScreen() {
        // Both classes use the same layout ids, including the phone text and the back icon, so one
        // loop covers both.
        for (Class<? extends Activity> screen : Arrays.asList(PesonalBasicInfoActivity.class, OtherInfoShareActivity.class)) {
            Activity activity = Screens.launch(screen);
            assertEquals("13800000000", text(activity, R.id.tv_phone_personal_basic_info));
            for (int row : PERSONAL_ROWS) {
                assertOpens(activity, row, EditPersonalMsgActivity.class);
            }
            click(activity, R.id.iv_back_personal_basic_info);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void everyFarmRowOpensTheEditScreen() {
        FarmBasicInfoActivity activity = Screens.launch(FarmBasicInfoActivity.class);
        // The farm page has only four of the personal row ids, clicked here in its own order.
        for (int row : new int[]{R.id.tv_watch_detail_farm_name, R.id.tv_watch_detail_sow_count,
                R.id.tv_watch_detail_farm_address, R.id.tv_watch_detail_position}) {
            assertOpens(activity, row, EditPersonalMsgActivity.class);
        }
        click(activity, R.id.iv_back_farm_basic_info);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void usageInfoOpensTheCollectionsAndTheHistory() {
        UserUseInfoActivity activity = Screens.launch(UserUseInfoActivity.class);
        assertOpens(activity, R.id.tv_watch_detail_my_collect, MyCollectActivity.class);
        assertOpens(activity, R.id.tv_watch_detail_history, HistoryActivity.class);
        click(activity, R.id.iv_back_user_use_info);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theStaticPagesOpenAndCloseWithBack() {
        // PhoneInfoActivity is only checked to launch; it has no back assertion.
        Screens.launch(PhoneInfoActivity.class);
        AccountInfoActivity account = Screens.launch(AccountInfoActivity.class);
        click(account, R.id.iv_back_account_info);
        assertTrue(account.isFinishing());
        UserUseProcessInfoActivity trade = Screens.launch(UserUseProcessInfoActivity.class);
        click(trade, R.id.iv_back_trade_info);
        assertTrue(trade.isFinishing());
    }
}
