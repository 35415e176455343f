package com.mimevia.pttlearn.ui.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.time.Duration;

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
