/*
 * Checks that the placeholder screen shows the title it receives in the title extra, and finishes
 * when its back icon is tapped.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeingDevelopedActivityTest {

    @Test
    public void showsTheTitleItIsGivenAndGoesBack() {
        Screens.server();
        BeingDevelopedActivity activity = Screens.launch(BeingDevelopedActivity.class,
                new Intent().putExtra("title", "猪场设计"));
        assertTrue(Screens.texts(activity).contains("猪场设计"));

        Screens.click(activity.findViewById(R.id.iv_back_develop));
        assertTrue(activity.isFinishing());
    }
}
