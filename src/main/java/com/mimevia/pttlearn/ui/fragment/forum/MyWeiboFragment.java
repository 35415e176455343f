package com.mimevia.pttlearn.ui.fragment.forum;

/**
 * Tab 动态 of UserPostThreadListActivity: the user's short posts.
 */
public class MyWeiboFragment extends ForumPostListFragment {

    public static MyWeiboFragment newInstance(String uid) {
        MyWeiboFragment fragment = new MyWeiboFragment();
        fragment.setArguments(args(uid, "weibo"));
        return fragment;
    }
}
