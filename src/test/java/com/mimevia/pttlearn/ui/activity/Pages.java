package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.function.IntFunction;

/**
 * Helpers for the tests of the paged lists: an answer holding numbered items, and scrolling a list
 * to its end (where the load-more row asks for the next page).
 */
public final class Pages {
    private Pages() {
    }

    /** {"code":0,...,"data":{"totalItems":total,"items":[item(first) … item(first + count - 1)]}}. */
    public static String page(int total, int first, int count, IntFunction<String> item) {
        StringBuilder items = new StringBuilder();
        for (int i = first; i < first + count; i++) {
            items.append(i == first ? "" : ",").append(item.apply(i));
        }
        return "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":" + total + ",\"items\":[" + items + "]}}";
    }

    public static String answer(int code, String message) {
        return "{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":null}";
    }

    /** Taps the row at position (a data position when the list has no header). */
    public static void tapRow(RecyclerView list, int position) {
        Screens.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the view childId inside the row at position. */
    public static void tapInRow(RecyclerView list, int position, int childId) {
        Screens.click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId));
    }

    /** The screen sent the user to log in again and dropped the stored login. */
    public static void assertSentToLogin(Activity activity) {
        Intent next = Screens.started(activity);
        assertEquals(LoginActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertEquals("", SPUtils.getString(activity, "TOKEN", ""));
    }

    /** Shows the list's last row and waits for what that asks for. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle();
    }
}
