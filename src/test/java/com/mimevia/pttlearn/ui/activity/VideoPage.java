package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mimevia.pttlearn.Screens;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.function.Consumer;

/** Course answers and player steps shared by the course video page tests. */
public final class VideoPage {
    static final String LESSON = "http://127.0.0.1/media/lesson-301.mp4";

    private VideoPage() {
    }

    /** The extras the course lists open the page of course 301 with. */
    public static Intent opened() {
        return new Intent().putExtra("merchandiseId", 301).putExtra("name", "母猪分娩管理");
    }

    /** The S011 fixture with its data changed by change (e.g. the outline's isMemberCourse). */
    static String course(Consumer<JsonObject> change) {
        JsonObject root = JsonParser.parseString(Screens.fixture("/api/Study/S011")).getAsJsonObject();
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
        return Screens.ok("{\"state\":" + (memberLevel > 0 ? 1 : 0)
                + ",\"memberLevel\":" + memberLevel + ",\"jumpCard\":0,\"firstUrl\":\"\",\"memberEndDate\":\"\"}");
    }

    /** Lets the MediaPlayer under the player open url, a clip of the given length. */
    static void media(String url, int durationMs) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    static void tapStart(GSYVideoControlView player) {
        Screens.click(player.getStartButton());
    }
}
