/*
 * Extends the base thread page by filling extra views after each of the parent's display steps.
 * showThread adds the block name and logo, the reader's own head and the share count, while
 * showSupport and showCollect add the like and collect counts. Each override runs the parent's
 * version first and then reads the inherited thread field. A click on the block row opens that
 * block's list, and every other click goes back to the parent's handler.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ThreadInfo;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 帖子详情 (new): as WatchThreadActivity, plus the thread's block (tap opens it), the like, collect
 * and share counts and the reader's own head by the comment bar.
 */
public class WatchThreadNewActivity extends WatchThreadActivity {

    @BindView(R.id.iv_block_logo_watch_thread_page)
    ImageView ivBlockLogoWatchThreadPage;
    @BindView(R.id.tv_block_name_watch_thread_page)
    TextView tvBlockNameWatchThreadPage;
    @BindView(R.id.iv_self_head_watch_thread_page)
    ImageView ivSelfHeadWatchThreadPage;
    @BindView(R.id.tv_tiezidianzan_count)
    TextView tvTiezidianzanCount;
    @BindView(R.id.tv_tiezishoucang_count)
    TextView tvTiezishoucangCount;
    @BindView(R.id.tv_tiezizhuanfa_count)
    TextView tvTiezizhuanfaCount;

    @Override
    protected int layoutId() {
        // Swaps in a layout that must contain every view id bound above, beside whatever the
        // parent binds.
        return R.layout.activity_watch_thread_new;
    }

    @Override
    protected void showThread() {
        super.showThread();
        ThreadInfo.DataBean.ForumBean forum = thread.getForum();
        // A thread without a forum leaves the block name and logo as the layout sets them, and an
        // empty logo keeps the current image instead of loading an empty path.
        if (forum != null) {
            tvBlockNameWatchThreadPage.setText(forum.getName());
            if (!TextUtils.isEmpty(forum.getLogo())) {
                Glide.with(this).load(forum.getLogo()).into(ivBlockLogoWatchThreadPage);
            }
        }
        // The head path comes from the saved HEAD_ICON preference and is an empty string when none
        // is stored.
        ForumHelper.loadHead(this, SPUtils.getString(this, "HEAD_ICON", ""), ivSelfHeadWatchThreadPage);
        // The empty-string prefix turns the count into text for setText, so a count of 7 shows as
        // "7".
        tvTiezizhuanfaCount.setText("" + thread.getShare_count());
    }

    @Override
    protected void showSupport() {
        super.showSupport();
        tvTiezidianzanCount.setText("" + thread.getSupport_count());
    }

    @Override
    protected void showCollect() {
        super.showCollect();
        tvTiezishoucangCount.setText("" + thread.getCollect_count());
    }

    @OnClick({R.id.llt_watch_block_watch_thread_page})
    @Override
    public void onViewClicked(View view) {
        // Only the block row is bound here. Any other id is handed to the parent's handler before
        // the fast-click check, so the parent applies its own rules to it.
        if (view.getId() != R.id.llt_watch_block_watch_thread_page) {
            super.onViewClicked(view);
            return;
        }
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        // The block id goes out as a string extra, so id 15 becomes "15".
        if (thread != null && thread.getForum() != null) {
            startActivity(new Intent(this, WatchBlockListActivity.class).putExtra("blockId", "" + thread.getForum().getId()));
        }
    }
}
