package com.mimevia.pttlearn.ui.fragment.forum;

/**
 * Tab 帖子 of UserPostThreadListActivity: the user's threads.
 */
public class MyThreadFragment extends ForumPostListFragment {

    public static MyThreadFragment newInstance(String uid) {
        MyThreadFragment fragment = new MyThreadFragment();
        fragment.setArguments(args(uid, "thread"));
        return fragment;
    }
}
