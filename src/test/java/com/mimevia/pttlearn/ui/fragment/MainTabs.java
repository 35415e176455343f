package com.mimevia.pttlearn.ui.fragment;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
        return page(main, tab);
    }

    static <T extends Fragment> T page(MainActivity main, Class<T> tab) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(page)) {
                return tab.cast(page);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** Taps the list row under root that shows text, as a finger on the row does. */
    static void tapRow(View root, String text) {
        View view = find(root, text);
        assertNotNull("no row shows \"" + text + "\" in:\n" + Screens.texts(root), view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        Screens.click(view);
    }

    /** The class name of the next screen activity started, or null. */
    static String started(Activity activity) {
        Intent next = Screens.started(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
