package com.mimevia.pttlearn.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.Screens;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens a test launches and destroys at its end, so that those listening on EventBus stop
 * taking events meant for later tests.
 */
public final class Opened {
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen,
                intent.setClass(MyApplication.getContext(), screen)).setup();
        controllers.add(controller);
        Screens.settle();
        return controller.get();
    }

    public <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }

    public void destroyAll() {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        controllers.clear();
    }
}
