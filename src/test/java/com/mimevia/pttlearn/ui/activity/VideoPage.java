package com.mimevia.pttlearn.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.Screens;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.Consumer;

/** Course answers and player steps shared by the two course video page tests. */
final class VideoPage {
    static final String LESSON = "http://127.0.0.1/media/lesson-301.mp4";
    static final String DONE = "{\"code\":0,\"message\":\"ok\",\"data\":null}";

    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    private VideoPage() {
    }

    /** Opens screen as Screens.launch does, and remembers it for closeAll. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen,
                intent.setClass(MyApplication.getContext(), screen)).setup();
        screens.add(controller);
        Screens.settle();
        return controller.get();
    }

    /** Destroys what the test opened, so its pages stop answering events in later tests. */
    static void closeAll() {
        for (ActivityController<? extends Activity> controller : screens) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        screens.clear();
    }

    static Intent opened() {
        return new Intent().putExtra("merchandiseId", 301).putExtra("name", "母猪分娩管理");
    }

    /** The S011 fixture with its data changed by change (e.g. the outline's isMemberCourse). */
    static String course(Consumer<JsonObject> change) {
        JsonObject root = JsonParser.parseString(read("/fixtures/api/Study/S011.json")).getAsJsonObject();
        change.accept(root.getAsJsonObject("data"));
        return root.toString();
    }

    /** A member course at the given price that the user has not bought. */
    static String memberCourse(int letTime) {
        return course(data -> {
            JsonObject outline = data.getAsJsonObject("outline");
            outline.addProperty("isMemberCourse", "1");
            outline.addProperty("letTime", letTime);
        });
    }

    static String vip(int memberLevel) {
        return "{\"code\":0,\"message\":\"ok\",\"data\":{\"state\":" + (memberLevel > 0 ? 1 : 0)
                + ",\"memberLevel\":" + memberLevel + ",\"jumpCard\":0,\"firstUrl\":\"\",\"memberEndDate\":\"\"}}";
    }

    /** Lets the MediaPlayer under the player open url, a clip of the given length. */
    static void media(String url, int durationMs) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    static void tapStart(GSYVideoControlView player) {
        Screens.click(player.getStartButton());
    }

    private static String read(String resource) {
        try (InputStream in = VideoPage.class.getResourceAsStream(resource)) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
