package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper for the shop back office: a logged-in shop (the store token as the home screen
 * stores it), and screens that are destroyed after each test, so the order lists' EventBus
 * subscriptions do not outlive it.
 */
public final class Shop {
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Shop() {
    }

    public static void login() {
        Screens.login();
        SPUtils.putString(MyApplication.getContext(), "STORE_TOKEN", "Bearer st-1");
        SPUtils.putString(MyApplication.getContext(), "WITHDRAW_PHONE", "13900000000");
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen,
                intent.setClass(MyApplication.getContext(), screen));
        OPEN.add(controller);
        controller.setup();
        Screens.settle();
        return controller.get();
    }

    public static void closeAll() {
        for (ActivityController<?> controller : OPEN) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        OPEN.clear();
    }

    /** The row view at position, scrolled into the list first. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Screens.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
