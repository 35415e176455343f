package com.mimevia.pttlearn.ui.activity.forum;

import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/** Helpers for the forum screen tests. */
final class Forum {

    static final String TOKEN = "forum-token";

    private Forum() {
    }

    /** A user logged in to the app and to the forum (the token MainActivity's forum login keeps). */
    static void login() {
        Screens.login();
        SPUtils.putString(MyApplication.getContext(), "FORUM_TOKEN", TOKEN);
    }

    /** The forum service's answer envelope, with data as given (JSON). */
    static String ok(String data) {
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /** A thread as the lists carry it. */
    static String thread(int id) {
        return "{\"id\":\"" + id + "\",\"title\":\"帖子" + id + "\",\"summary\":\"内容" + id + "\",\"create_time\":\"2024-03-01\","
                + "\"view_count\":1,\"reply_count\":0,\"support_count\":2,\"is_support\":false,"
                + "\"user\":{\"uid\":" + (2000 + id) + ",\"avatar\":\"\",\"nickname\":\"用户" + id + "\"}}";
    }

    /** count threads numbered from first, as a JSON array. */
    static String threads(int count, int first) {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            out.append(i == 0 ? "" : ",").append(thread(first + i));
        }
        return out.append(']').toString();
    }

    /** A JSON body the screen sent. */
    static JSONObject json(String body) {
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            throw new AssertionError(body, e);
        }
    }

    /** A file on the device, as the gallery hands it over. */
    static LocalMedia media(String name, String mimeType, long duration) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType(mimeType);
        media.setDuration(duration);
        return media;
    }

    /** Hands what the user chose to the gallery the screen opened last. */
    static void choose(LocalMedia... chosen) {
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(chosen)));
        Screens.settle();
    }

    /** The list the latest dialog shows. */
    static RecyclerView dialogList() {
        RecyclerView list = Screens.first(Screens.dialog(), RecyclerView.class);
        assertNotNull("no list in the dialog", list);
        return list;
    }
}
