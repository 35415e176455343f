/*
 * Reuses the parent user personal-centre screen for the signed-in user's own forum page. onCreate
 * lets the parent build the page first, then hides the follow and more buttons and wires the
 * collect count to a dialog. Each tap fetches the collected threads through the forum helper,
 * parses them with Gson and shows them in the parent's list dialog, where tapping a row opens that
 * thread.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ThreadCollect;
import com.mimevia.pttlearn.ui.adapter.ThreadCollectRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;

/**
 * 论坛个人中心: the signed-in user's own forum centre, on the layout of UserPersonalCenterActivity
 * (no uid: the service answers the user of the forum token). No follow or report of oneself; the
 * collect count opens the collected threads.
 */
public class ForumPersonalCenterActivity extends UserPersonalCenterActivity {

    @Override
    protected String pageName() {
        return "论坛个人中心";
    }

    @Override
    protected String pageId() {
        return "16";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate because these views come from the layout the parent sets
        // up.
        tvFocusUser.setVisibility(View.GONE);
        findViewById(R.id.tv_more_user_personal_center).setVisibility(View.GONE);
        tvCollectCountForum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that BtnFastClickUtils reports as too quick are dropped, so a burst of taps
                // sends one request.
                if (!BtnFastClickUtils.isFastClick()) {
                    showCollects();
                }
            }
        });
    }

    private void showCollects() {
        // Only the first page of 20 collected threads is requested, and the dialog has no paging,
        // so later collects are not shown.
        ForumHelper.post(this, this, HttpConstant.THREAD_COLLECT, ForumHelper.param("page", 1, "row", 20), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                ThreadCollect threadCollect = new Gson().fromJson(body, ThreadCollect.class);
                // The adapter is final so the click listener can read the tapped item's id from
                // it.
                final ThreadCollectRvAdapter adapter = new ThreadCollectRvAdapter(threadCollect.getData());
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter a, View view, int position) {
                        startActivity(new Intent(ForumPersonalCenterActivity.this, WatchThreadVideoOrNormalActivity.class)
                                .putExtra("thread_id", adapter.getItem(position).getId()));
                    }
                });
                showListDialog("我的收藏", adapter);
            }
        });
    }
}
