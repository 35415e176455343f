/*
 * Tests the casting screen against the DLNACastManager singleton, which is reset before each test
 * and whose getActions lists the commands it received as strings. A device added to the manager
 * appears in the list. Tapping the device casts the lesson URL, starts playback and switches the
 * screen from the device list to the controls. The controls map to pause, five-second seeks,
 * volume steps of ten and stop. Wi-Fi that is switched off is reported by a toast and in the Wi-Fi
 * label.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.cast.dlna.dmc.DLNACastManager;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.DeviceIdentity;
import org.fourthline.cling.model.meta.ManufacturerDetails;
import org.fourthline.cling.model.types.UDN;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DlnaEquipmentActivityTest {
    private static final String URL = "http://127.0.0.1/media/lesson-301.mp4";
    private DLNACastManager cast;

    @Before
    public void setUp() {
        Screens.server();
        cast = DLNACastManager.getInstance();
        // The manager is a shared instance, so its devices and recorded actions are cleared here;
        // otherwise they would carry over between tests.
        cast.reset();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private DlnaEquipmentActivity open() {
        return Screens.launch(DlnaEquipmentActivity.class,
                new Intent().putExtra("url", URL).putExtra("courseName", "母猪分娩管理"));
    }

    /** A TV appears on the network and the user picks it. */
    private DlnaEquipmentActivity castToTv() {
        DlnaEquipmentActivity activity = open();
        cast.addDevice(new Device<>(new DeviceIdentity(new UDN("tv-1")),
                new DeviceDetails("客厅电视", new ManufacturerDetails("Sony"))));
        Screens.settle();
        RecyclerView list = activity.findViewById(R.id.rv_cast_device_list);
        // The list is measured and laid out by hand so the new row has a view holder at position 0
        // before it is clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Each row joins the device name and manufacturer with two spaces.
        assertTrue(Screens.texts(list).contains("客厅电视  Sony"));
        Screens.click(list.findViewHolderForAdapterPosition(0).itemView);
        return activity;
    }

    /** Whether a toast with text was shown (the device's state changes are toasted after each answer). */
    private static boolean toasted(String text) {
        // Toasts with a custom view are matched by their view's text. Plain text toasts fall
        // through to showedToast.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && Screens.texts(toast.getView()).trim().equals(text)) {
                return true;
            }
        }
        return ShadowToast.showedToast(text);
    }

    @Test
    public void aDeviceOnTheNetworkIsListedAndTappingItCastsTheLesson() {
        DlnaEquipmentActivity activity = castToTv();

        // A tap sends exactly cast then play, and the cast carries the course name.
        assertEquals(Arrays.asList("cast:" + URL, "play"), cast.getActions());
        assertEquals("母猪分娩管理", cast.getLastCast().getName());
        assertTrue(activity.findViewById(R.id.rlt_dlna_contro).isShown());
        assertFalse(activity.findViewById(R.id.rv_cast_device_list).isShown());
        assertEquals("投屏设备:客厅电视 Sony", ((TextView) activity.findViewById(R.id.tv_select_device)).getText().toString());
        assertTrue(toasted("已投屏成功") && toasted("已播放"));
    }

    @Test
    public void theControlsPauseSeekSetTheVolumeAndStop() {
        DlnaEquipmentActivity activity = castToTv();
        // From position 0, fast-forward seeks to 5000 ms and rewinding returns to 0, within the
        // 600000 ms duration set here.
        cast.setMediaDuration(600_000);

        Screens.click(activity.findViewById(R.id.tv_pause_or_play));
        assertTrue(toasted("已暂停"));
        // After pausing, the button's label turns to 播放.
        assertEquals("播放", ((TextView) activity.findViewById(R.id.tv_pause_or_play)).getText().toString());
        Screens.click(activity.findViewById(R.id.tv_fast_speed));
        assertTrue(toasted("快进5秒"));
        Screens.click(activity.findViewById(R.id.tv_fast_backward));
        // Two volume-ups then one volume-down give 10, 20, then 10.
        Screens.click(activity.findViewById(R.id.tv_add_volume));
        Screens.click(activity.findViewById(R.id.tv_add_volume));
        Screens.click(activity.findViewById(R.id.tv_reduce_volume));
        Screens.click(activity.findViewById(R.id.iv_stop_dlna));

        assertEquals(Arrays.asList("cast:" + URL, "play", "pause", "seekTo:5000", "seekTo:0",
                "setVolume:10", "setVolume:20", "setVolume:10", "stop"), cast.getActions());
        assertTrue(toasted("已停止"));
    }

    @Test
    public void wifiSwitchedOffIsTold() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is turned off before launch, so the screen finds it off when it opens.
        wifi.setWifiEnabled(false);

        DlnaEquipmentActivity activity = open();

        assertEquals("WIFI未打开,请先开启WIFI", Screens.lastToast());
        assertEquals("当前WIFI: WIFI不可用", ((TextView) activity.findViewById(R.id.tv_wifi_name)).getText().toString());
    }
}
