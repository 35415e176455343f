/*
 * Hosts each picture-live fragment in a BaseActivity through Tabs.host and checks the L06 photo
 * requests it sends and the list it shows. setUp serves two photos, p2 with rank 2 and the later
 * time, followed by p1 with rank 1. A "refreshLivePicture" event makes a tab ask for photos
 * relative to one of the rows it holds: the newer form uses the first row, the older form the
 * last. tearDown closes the pages opened, and asked() scans every L06 request because other open
 * tabs also answer the event.
 */
package com.mimevia.pttlearn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.WatchLivePhotosNewActivity;
import com.mimevia.pttlearn.ui.activity.WatchLivePictureActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The picture-live tab (PictureLiveNewFragment; the page adds it for courses tagged "图片直播") and
 * its older form PictureLiveFragment, which differs in order and cursor.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureLiveFragmentsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        server.put("/api/Study/L06", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"url\":\"http://127.0.0.1/live/p2.jpg\",\"createTime\":\"2024-03-01 10:20:00\",\"id\":\"p2\",\"rank\":2},"
                + "{\"url\":\"http://127.0.0.1/live/p1.jpg\",\"createTime\":\"2024-03-01 10:10:00\",\"id\":\"p1\",\"rank\":1}]}");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private static RecyclerView photos(BaseActivity host) {
        RecyclerView list = host.findViewById(R.id.rv_picture_live);
        // measure and layout at 1000 by 2000 create view holders so rows can be found by adapter
        // position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Whether a photo request carried all of parts; pages left open by other tests hold picture
     * tabs that answer the refresh event too, so the last request need not be this tab's.
     */
    private boolean asked(String... parts) {
        // The first request whose body holds every part returns true; with no parts, any request
        // matches, and with no requests the result is false.
        for (StandInServer.Request request : server.requests("/api/Study/L06")) {
            boolean all = true;
            for (String part : parts) {
                all &= request.body.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void listsTheCoursePhotosAndOpensOne() {
        BaseActivity host = Tabs.host(PictureLiveNewFragment.newInstance(301, "母猪分娩管理"));

        String body = server.last("/api/Study/L06").body;
        // The first load asks for course 301, up to 500 photos, from rank 999999, with timeOrderby
        // 2.
        assertTrue(body, body.contains("\"merchandiseId\":301") && body.contains("\"size\":500")
                && body.contains("\"rank\":999999") && body.contains("\"timeOrderby\":2"));
        RecyclerView list = photos(host);
        assertEquals(2, list.getAdapter().getItemCount());

        // Clicking the second photo passes its position 1 under the key "currentPostion" as
        // spelled.
        Screens.click(list.findViewHolderForAdapterPosition(1).itemView);

        Intent picture = Screens.started(host);
        assertEquals(WatchLivePictureActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(301, picture.getIntExtra("merchandiseId", 0));
        assertEquals(1, picture.getIntExtra("currentPostion", -1));
    }

    @Test
    public void aRefreshAsksForPhotosAfterTheNewest() {
        BaseActivity host = Tabs.host(PictureLiveNewFragment.newInstance(301, "母猪分娩管理"));
        // The refresh answer holds one newer photo, p3.
        server.put("/api/Study/L06", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"url\":\"\",\"createTime\":\"2024-03-01 10:30:00\","
                + "\"id\":\"p3\",\"rank\":3}]}");

        EventBus.getDefault().post("refreshLivePicture");
        Screens.settle();

        // The refresh names p2, rank 2, the first row, and p3 is added to the two photos already
        // shown.
        assertTrue(asked("\"timeOrderby\":2", "\"rank\":2", "\"id\":\"p2\""));
        assertEquals(3, photos(host).getAdapter().getItemCount());
    }

    @Test
    public void theGalleryOpensAndSharingNeedsWeChat() {
        BaseActivity host = Tabs.host(PictureLiveNewFragment.newInstance(301, "母猪分娩管理"));

        // The gallery and share buttons are found by their labels in the whole window.
        Screens.click(host.getWindow().getDecorView(), "相册");
        Intent gallery = Screens.started(host);
        assertEquals(WatchLivePhotosNewActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(301, gallery.getIntExtra("id", 0));

        Screens.click(host.getWindow().getDecorView(), "分享");
        Screens.click(Screens.dialog(), "朋友圈");
        // Sharing to moments ends in the toast that this WeChat version cannot share.
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
    }

    @Test
    public void theOlderTabAsksInTimeOrderFromTheLastPhoto() {
        BaseActivity host = Tabs.host(PictureLiveFragment.newInstance(301, "母猪分娩管理"));
        // The older form loads in time order 1, and its refresh names p1, rank 1, the last row of
        // its list.
        assertTrue(server.last("/api/Study/L06").body.contains("\"timeOrderby\":1"));
        assertEquals(2, photos(host).getAdapter().getItemCount());

        EventBus.getDefault().post("refreshLivePicture");
        Screens.settle();

        assertTrue(asked("\"timeOrderby\":1", "\"rank\":1", "\"id\":\"p1\""));
    }

    @Test
    public void aRefusedPageShowsTheServerMessage() {
        // A non-zero code shows the server's message as a toast.
        server.put("/api/Study/L06", "{\"code\":1,\"message\":\"图片直播未开启\",\"data\":null}");
        Tabs.host(PictureLiveNewFragment.newInstance(301, "母猪分娩管理"));

        assertEquals("图片直播未开启", Screens.lastToast());
    }
}
