/*
 * Loads a thread by id and decides where to show it. A thread with a video URL plays on this
 * screen with its title, author, summary and like state. A thread without one is handed to
 * WatchThreadNewActivity, and this screen closes. onCreate reads the thread_id and from extras,
 * records the page entry time and starts the request, and the loaded thread field then backs every
 * click except back. onDestroy releases the players, reports the page leave with the entry time
 * and cancels the requests tagged with this activity.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ThreadInfo;
import com.mimevia.pttlearn.bean.ThreadParam;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.MainActivity;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;
import com.mimevia.pttlearn.view.BigFullControlVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Opens a thread by its kind: a video thread plays here (title, author, text, like, a link to its
 * comments); any other thread goes on to WatchThreadNewActivity. Extras: thread_id, from ("WX").
 */
public class WatchThreadVideoOrNormalActivity extends BaseActivity implements View.OnClickListener {

    private BigFullControlVideo videoPlayer;
    private TextView tvTitle;
    private TextView tvAuthor;
    private TextView tvContent;
    private ImageView ivGiveLike;
    private TextView tvGiveLike;

    private String threadId;
    private String from;
    /**
     * Null until the request returns data, and while it is null every click except back does
     * nothing.
     */
    private ThreadInfo.DataBean thread;
    /**
     * Entry time returned by pageEnter, which is passed back to pageLeave in onDestroy so the
     * visit can be measured.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_thread_video_or_normal);
        initImmersionBar();
        videoPlayer = findViewById(R.id.video_player_video_thread);
        tvTitle = findViewById(R.id.tv_title_video_thread);
        tvAuthor = findViewById(R.id.tv_author_video_thread);
        tvContent = findViewById(R.id.tv_content_video_thread);
        ivGiveLike = findViewById(R.id.iv_give_like_video_thread);
        tvGiveLike = findViewById(R.id.tv_give_like_video_thread);
        findViewById(R.id.iv_back_video_thread).setOnClickListener(this);
        findViewById(R.id.llt_give_like_video_thread).setOnClickListener(this);
        tvAuthor.setOnClickListener(this);
        TextView tvComment = findViewById(R.id.tv_comment_video_thread);
        tvComment.setText("查看评论");
        tvComment.setOnClickListener(this);

        threadId = getIntent().getStringExtra("thread_id");
        from = getIntent().getStringExtra("from");
        inTimeMills = ForumHelper.pageEnter("视频帖子", "12", "videoThread", "WatchThreadVideoOrNormalActivity", threadId);
        getThread();
    }

    private void getThread() {
        ThreadParam threadParam = new ThreadParam();
        threadParam.setThread_id(threadId);
        ForumHelper.post(this, this, HttpConstant.THREAD_INFO, threadParam, new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                ThreadInfo threadInfo = new Gson().fromJson(body, ThreadInfo.class);
                // When the response has no data, thread stays null and the screen stays empty, so
                // only back responds.
                if (threadInfo.getData() == null) {
                    return;
                }
                thread = threadInfo.getData();
                // A null or empty video URL marks a normal thread. The normal page opens with the
                // same extras and this one finishes, so going back from the normal page skips this
                // screen.
                if (TextUtils.isEmpty(thread.getVideo_url())) {
                    openNormal();
                    finish();
                } else {
                    showVideoThread();
                }
            }
        });
    }

    private void openNormal() {
        startActivity(new Intent(this, WatchThreadNewActivity.class)
                .putExtra("thread_id", threadId)
                .putExtra("from", from));
    }

    private void showVideoThread() {
        videoPlayer.setUp(thread.getVideo_url(), false, thread.getTitle());
        // The player's own title and back button are hidden because this layout shows the title
        // separately and has its own back icon.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        tvTitle.setText(thread.getTitle());
        // A thread without a user shows an empty author, and tapping the author then does nothing.
        tvAuthor.setText(thread.getUser() == null ? "" : thread.getUser().getNickname());
        tvContent.setText(thread.getSummary());
        showSupport();
    }

    private void showSupport() {
        // The icon follows the local like flag, and the count is shown as text through the
        // empty-string prefix.
        ivGiveLike.setImageDrawable(getDrawable(thread.isIs_support() ? R.mipmap.ic_give_like_select : R.mipmap.ic_give_like_unselect));
        tvGiveLike.setText("" + thread.getSupport_count());
    }

    @Override
    public void onClick(View view) {
        // The fast-click check comes first, so a quick second tap on back is ignored as well.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.iv_back_video_thread) {
            back();
            return;
        }
        if (thread == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.llt_give_like_video_thread:
                ForumHelper.supportThread(this, this, threadId, new ForumHelper.ForumCallback() {
                    @Override
                    public void onSuccess(String body) {
                        // The response body is not read. Success flips the local flag and moves
                        // the count by one, so a liked thread with 10 likes becomes unliked with
                        // 9.
                        boolean support = !thread.isIs_support();
                        thread.setIs_support(support);
                        thread.setSupport_count(thread.getSupport_count() + (support ? 1 : -1));
                        showSupport();
                    }
                });
                break;
            case R.id.tv_author_video_thread:
                if (thread.getUser() != null) {
                    startActivity(new Intent(this, UserPersonalCenterActivity.class).putExtra("uid", "" + thread.getUser().getUid()));
                }
                break;
            case R.id.tv_comment_video_thread:
                // Comments are on the normal thread page, so this opens it without finishing, and
                // going back from there returns to the video.
                openNormal();
                break;
        }
    }

    private void back() {
        // Arriving from WX with no MainActivity open, the main screen starts first so that
        // finishing lands inside the app.
        if ("WX".equals(from) && !AppManager.hasActivity(MainActivity.class)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through the same path as the back icon and is consumed here.
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player when the screen leaves the foreground, so sound does not go on
        // in the background.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        ForumHelper.pageLeave("视频帖子", "12", "videoThread", "WatchThreadVideoOrNormalActivity", threadId, inTimeMills);
        // Cancelling the tagged requests keeps their callbacks from touching views after the
        // activity is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
