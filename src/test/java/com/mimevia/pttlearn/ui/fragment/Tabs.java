package com.mimevia.pttlearn.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.VideoPage;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;

/** Opens the course video page's tabs as the page does, or a tab no page holds in a plain host. */
final class Tabs {
    private Tabs() {
    }

    /** The course video page for course 301, as the course lists open it. */
    static WatchVideoNewActivity page() {
        return Screens.launch(WatchVideoNewActivity.class, VideoPage.opened());
    }

    /** Shows fragment alone in a plain screen of the app. */
    static BaseActivity host(Fragment fragment) {
        BaseActivity activity = Screens.launch(BaseActivity.class);
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
        Screens.settle();
        return activity;
    }
}
