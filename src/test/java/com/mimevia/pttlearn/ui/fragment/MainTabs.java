package com.mimevia.pttlearn.ui.fragment;

import androidx.fragment.app.Fragment;

import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.MainActivity;

/** The main screen's tabs as the tests reach them: through MainActivity and its bottom bar. */
final class MainTabs {
    private MainTabs() {
    }

    /** Opens the main screen and taps the tab's button (none for the home tab). */
    static <T extends Fragment> T open(Class<T> tab, int button) {
        MainActivity main = Screens.launch(MainActivity.class);
        if (button != 0) {
            Screens.click(main.findViewById(button));
        }
        return Screens.fragment(main, tab);
    }
}
