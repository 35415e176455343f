package com.mimevia.pttlearn.ui.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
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
        // The gallery ignores a second opening within 600 ms of the last one; the clock starts
        // afresh in each test while that record stays.
        try {
            Field lastClickTime = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            lastClickTime.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
        RecyclerView list = findList(Screens.dialog());
        assertNotNull("no list in the dialog", list);
        return list;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " shown", holder);
        return holder.itemView;
    }

    /** Scrolls to the end of the list, which asks for the next page, and waits for it. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.settle();
    }

    static Intent assertStarted(Activity screen, Class<?> target) {
        Intent next = Screens.started(screen);
        assertNotNull("nothing started", next);
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }
}
