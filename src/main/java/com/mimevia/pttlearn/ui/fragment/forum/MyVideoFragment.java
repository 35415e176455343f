package com.mimevia.pttlearn.ui.fragment.forum;

/**
 * Tab 视频 of UserPostThreadListActivity: the user's video posts.
 */
public class MyVideoFragment extends ForumPostListFragment {

    public static MyVideoFragment newInstance(String uid) {
        MyVideoFragment fragment = new MyVideoFragment();
        fragment.setArguments(args(uid, "video"));
        return fragment;
    }
}
