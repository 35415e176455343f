/*
 * Shows one thread: its detail, its replies in pages of ten, and the actions on it. onCreate fires
 * three requests at once: the thread detail, reply page 1 and a view-count ping. The loaded thread
 * is the shared state that like, collect, follow, share and report need. Flags on the thread and
 * its author flip locally only after the matching request succeeds, and then the show methods
 * redraw. The comment box keeps its draft in contentInput and a picked image's address in imageUrl
 * across openings. Both are cleared once a comment posts, which also reloads replies from page 1;
 * back may open the home page first when entered with from "WX".
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ThreadInfo;
import com.mimevia.pttlearn.bean.ThreadParam;
import com.mimevia.pttlearn.bean.ThreadReply;
import com.mimevia.pttlearn.bean.WriteCommentParam;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.MainActivity;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;
import com.mimevia.pttlearn.view.dialog.ForumDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 帖子详情: the thread's title, author and HTML body, its replies (10 a page, "more" loads the
 * next), like, collect, follow the author, reply, report and share. Extras: thread_id, from ("WX":
 * back opens the home page when it is not open).
 */
public class WatchThreadActivity extends BaseActivity {

    @BindView(R.id.tv_thead_title)
    TextView tvTheadTitle;
    @BindView(R.id.iv_head_thead_detail)
    ImageView ivHeadTheadDetail;
    @BindView(R.id.tv_author_thread_detail)
    TextView tvAuthorThreadDetail;
    @BindView(R.id.tv_create_time_thread_detail)
    TextView tvCreateTimeThreadDetail;
    @BindView(R.id.web_thread_detail)
    WebView webThreadDetail;
    @BindView(R.id.rv_thred_commment)
    RecyclerView rvThredCommment;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    @BindView(R.id.llt_watch_thread_root)
    LinearLayout lltWatchThreadRoot;
    @BindView(R.id.iv_give_like_thread_detail)
    ImageView ivGiveLikeThreadDetail;
    @BindView(R.id.iv_collect_thread)
    ImageView ivCollectThread;
    @BindView(R.id.sv_watch_thread)
    NestedScrollView svWatchThread;
    @BindView(R.id.tv_thread_comment_text)
    TextView tvCommentText;
    @BindView(R.id.tv_watch_more_comment)
    TextView tvWatchMoreComment;
    @BindView(R.id.tv_focus_btn_watch_thread)
    TextView tvFocusBtnWatchThread;
    @BindView(R.id.tv_collect_status)
    TextView tvCollectStatus;

    /**
     * Replies per request; fewer than this hides the more button.
     */
    private static final int PAGE_ROW = 10;

    protected String threadId;
    private String from;
    /**
     * Null until the detail request returns data; taps past the guard in onViewClicked are ignored
     * until then.
     */
    protected ThreadInfo.DataBean thread;
    private ReplyAdapter replyAdapter;
    /**
     * The last reply page loaded successfully; "more" asks for the one after it.
     */
    private int replyPage = 1;
    /**
     * Draft text restored into each new comment box and echoed below the thread.
     */
    private String contentInput = "";
    /**
     * Address of the uploaded picture, sent with the next comment and cleared once that comment
     * posts.
     */
    private String imageUrl;
    private long inTimeMills;

    /**
     * The layout onCreate inflates; a layout returned by an override must still hold every bound
     * id for ButterKnife to bind.
     */
    protected int layoutId() {
        return R.layout.activity_watch_thread;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        initImmersionBar();
        ButterKnife.bind(this);

        threadId = getIntent().getStringExtra("thread_id");
        from = getIntent().getStringExtra("from");
        inTimeMills = ForumHelper.pageEnter("帖子详情", "11", "threadDetail", getClass().getSimpleName(), threadId);

        rvThredCommment.setLayoutManager(new LinearLayoutManager(this));
        rvThredCommment.setNestedScrollingEnabled(false);
        replyAdapter = new ReplyAdapter(new ArrayList<ThreadReply.DataBean>());
        rvThredCommment.setAdapter(replyAdapter);
        replyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a reply answers it.
                ThreadReply.DataBean reply = replyAdapter.getItem(position);
                // A null item is skipped.
                if (reply != null) {
                    showCommentDialog(reply);
                }
            }
        });

        getThread();
        getReplies(1);
        // View-count ping; its result is ignored.
        ForumHelper.post(this, this, HttpConstant.FORUM_VIEW_COUNT, threadParam(), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
            }
        });
    }

    /**
     * Builds a fresh parameter holding only the thread id, for each request that needs just that.
     */
    private ThreadParam threadParam() {
        ThreadParam threadParam = new ThreadParam();
        threadParam.setThread_id(threadId);
        return threadParam;
    }

    private void getThread() {
        ForumHelper.post(this, this, HttpConstant.THREAD_INFO, threadParam(), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                ThreadInfo threadInfo = new Gson().fromJson(body, ThreadInfo.class);
                // With no data, thread stays null and the page keeps its layout text.
                if (threadInfo.getData() != null) {
                    thread = threadInfo.getData();
                    showThread();
                }
            }
        });
    }

    protected void showThread() {
        tvTheadTitle.setText(thread.getTitle());
        tvCreateTimeThreadDetail.setText(thread.getCreate_time());
        ThreadInfo.DataBean.UserBean user = thread.getUser();
        if (user != null) {
            tvAuthorThreadDetail.setText(user.getNickname());
            ForumHelper.loadHead(this, user.getAvatar(), ivHeadTheadDetail);
        }
        String content = thread.getContent();
        // A null body loads as an empty page; no base URL is given.
        webThreadDetail.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
        // Comment count label such as "评论 3"; writeComment bumps it locally after a post.
        tvCommentText.setText("评论 " + thread.getReply_count());
        showSupport();
        showCollect();
        showFollow();
    }

    protected void showSupport() {
        ivGiveLikeThreadDetail.setImageDrawable(getDrawable(thread.isIs_support() ? R.mipmap.ic_give_like_select : R.mipmap.ic_give_like_unselect));
    }

    protected void showCollect() {
        // is_collect is an int, and only 1 counts as collected.
        boolean collected = thread.getIs_collect() == 1;
        ivCollectThread.setImageDrawable(getDrawable(collected ? R.mipmap.ic_collected : R.mipmap.ic_uncollect));
        tvCollectStatus.setText(collected ? "已收藏" : "收藏");
    }

    private void showFollow() {
        ThreadInfo.DataBean.UserBean user = thread.getUser();
        // A thread without author data shows +关注.
        tvFocusBtnWatchThread.setText(user != null && user.isIs_follow() ? "已关注" : "+关注");
    }

    private void getReplies(final int page) {
        ForumHelper.post(this, this, HttpConstant.THREAD_REPLY,
                ForumHelper.param("thread_id", threadId, "page", page, "row", PAGE_ROW), new ForumHelper.ForumCallback() {
                    @Override
                    public void onSuccess(String body) {
                        ThreadReply threadReply = new Gson().fromJson(body, ThreadReply.class);
                        // A null list becomes empty, so the size check and addData below work.
                        List<ThreadReply.DataBean> data = threadReply.getData();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // replyPage moves only on success, so after a failed "more" the same page
                        // is asked for again.
                        replyPage = page;
                        if (page == 1) {
                            replyAdapter.setNewData(data);
                        } else {
                            replyAdapter.addData(data);
                        }
                        // For example, 10 replies keep "more" visible, while 6 hide it, as does an
                        // empty first page.
                        tvWatchMoreComment.setVisibility(data.size() < PAGE_ROW ? View.GONE : View.VISIBLE);
                    }
                });
    }

    @OnClick({R.id.tv_watch_more_comment, R.id.tv_focus_btn_watch_thread, R.id.iv_back_watch_thread,
            R.id.llt_head_and_name_watch_thread, R.id.llt_watch_comment_thread_detail, R.id.llt_give_like_thread_detail,
            R.id.llt_share_article, R.id.llt_write_thread_comment, R.id.llt_collect_thread, R.id.iv_report_thread,
            R.id.tv_post_msg_watch_thread})
    public void onViewClicked(View view) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        // These taps are handled before the thread check, so back, more replies, scroll to
        // replies, the comment box and a new post all work before the detail loads.
        if (view.getId() == R.id.iv_back_watch_thread) {
            back();
            return;
        }
        if (view.getId() == R.id.tv_watch_more_comment) {
            getReplies(replyPage + 1);
            return;
        }
        if (view.getId() == R.id.llt_watch_comment_thread_detail) {
            // Scrolls the outer view to the reply list's top offset within its parent.
            svWatchThread.smoothScrollTo(0, rvThredCommment.getTop());
            return;
        }
        if (view.getId() == R.id.llt_write_thread_comment) {
            // null means a comment on the thread itself, not an answer to a reply.
            showCommentDialog(null);
            return;
        }
        if (view.getId() == R.id.tv_post_msg_watch_thread) {
            Intent intent = new Intent(this, EditVideoThreadActivity.class);
            // The block id is passed only when the thread and its forum are known; otherwise the
            // editor opens without one.
            if (thread != null && thread.getForum() != null) {
                intent.putExtra("blockId", "" + thread.getForum().getId());
            }
            startActivity(intent);
            return;
        }
        // Everything below needs the loaded thread.
        if (thread == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_focus_btn_watch_thread:
                followAuthor();
                break;
            case R.id.llt_head_and_name_watch_thread:
                if (thread.getUser() != null) {
                    startActivity(new Intent(this, UserPersonalCenterActivity.class).putExtra("uid", "" + thread.getUser().getUid()));
                }
                break;
            case R.id.llt_give_like_thread_detail:
                support();
                break;
            case R.id.llt_share_article:
                // Shares the thread title with a threadId path part and the thread id as a
                // parameter.
                ForumHelper.share(this, thread.getTitle(), "threadId=" + threadId, ForumHelper.param("thread_id", threadId));
                break;
            case R.id.llt_collect_thread:
                collect();
                break;
            case R.id.iv_report_thread:
                report();
                break;
        }
    }

    private void followAuthor() {
        final ThreadInfo.DataBean.UserBean user = thread.getUser();
        if (user == null) {
            return;
        }
        // The same request follows and unfollows; on success the author's flag flips and the
        // button label is redrawn.
        ForumHelper.post(this, this, HttpConstant.FOCUS_USER, ForumHelper.param("uid", user.getUid()), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                user.setIs_follow(!user.isIs_follow());
                showFollow();
            }
        });
    }

    private void support() {
        ForumHelper.supportThread(this, this, threadId, new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                // Not liked with 9 likes becomes liked with 10; the count is kept on thread,
                // though only the icon is redrawn.
                boolean support = !thread.isIs_support();
                thread.setIs_support(support);
                thread.setSupport_count(thread.getSupport_count() + (support ? 1 : -1));
                showSupport();
            }
        });
    }

    private void collect() {
        // Read before the request so the endpoint and the later flip agree: 1 sends uncollect and
        // ends at 0 with one fewer collect, any other value sends collect and ends at 1.
        final boolean collected = thread.getIs_collect() == 1;
        String url = collected ? HttpConstant.UNCOLLECT_THREAD : HttpConstant.COLLECT_THREAD;
        ForumHelper.post(this, this, url, threadParam(), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                thread.setIs_collect(collected ? 0 : 1);
                thread.setCollect_count(thread.getCollect_count() + (collected ? -1 : 1));
                ToastUtils.showLong(collected ? "已取消收藏" : "收藏成功");
                showCollect();
            }
        });
    }

    private void report() {
        // Asks for confirmation first; only 确定 sends the report.
        new AlertDialog.Builder(this)
                .setMessage("确定举报该帖子吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ForumHelper.post(WatchThreadActivity.this, WatchThreadActivity.this, HttpConstant.REPORT_THREAD,
                                threadParam(), new ForumHelper.ForumCallback() {
                                    @Override
                                    public void onSuccess(String body) {
                                        ToastUtils.showLong("举报成功");
                                    }
                                });
                    }
                })
                .show();
    }

    /**
     * The comment box; with a reply it answers that reply.
     */
    private void showCommentDialog(final ThreadReply.DataBean reply) {
        // Each opening makes a new dialog seeded with the saved draft; the listener set after show
        // handles submit, picture and typing.
        ForumDialogFragment dialogFragment = new ForumDialogFragment(this, contentInput);
        dialogFragment.show(getSupportFragmentManager(), "comment");
        dialogFragment.setOnClickListener(new ForumDialogFragment.OnClickListener() {
            @Override
            public void onSubmitClick(String content) {
                WriteCommentParam param = new WriteCommentParam();
                param.setThread_id(threadId);
                param.setContent(content);
                // Answering a reply adds its id and, when its author is known, the author's uid as
                // a string.
                if (reply != null) {
                    param.setTo_reply_id(reply.getId());
                    if (reply.getUser() != null) {
                        param.setTo_reply_uid("" + reply.getUser().getUid());
                    }
                }
                // A picture uploaded earlier, in this or a previous opening, is attached; this is
                // null when there is none.
                param.setImage(imageUrl);
                writeComment(param);
            }

            @Override
            public void selectImage() {
                pickImage();
            }

            @Override
            public void onAfterInput(String contentEt) {
                // Every change is saved as the draft and shown in the box under the thread.
                contentInput = contentEt;
                tvWriteComment.setText(contentEt);
            }
        });
    }

    /**
     * Uploads the chosen picture; its address goes with the reply.
     */
    private void pickImage() {
        ForumHelper.pickOne(this, SelectMimeType.ofImage(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // An empty or null result leaves imageUrl as it was.
                if (result == null || result.isEmpty()) {
                    return;
                }
                showProgressDialog("正在上传图片,请稍后");
                // Only the first picked item is uploaded, from its real path.
                ForumHelper.upload(WatchThreadActivity.this, WatchThreadActivity.this, new File(result.get(0).getRealPath()),
                        new ForumHelper.ForumCallback() {
                            @Override
                            public void onSuccess(String body) {
                                // The progress dialog closes on both outcomes; a failed upload
                                // leaves imageUrl unchanged.
                                dismissProgressDialog();
                                // The address taken from the upload reply is what the next comment
                                // sends.
                                imageUrl = ForumHelper.uploadedUrl(body);
                            }

                            @Override
                            public void onFail() {
                                dismissProgressDialog();
                            }
                        });
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void writeComment(WriteCommentParam param) {
        ForumHelper.post(this, this, HttpConstant.WRITE_THREAD_COMMENT, param, new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                ToastUtils.showLong("评论成功");
                // Draft, picture and box text are cleared, so the next comment starts empty.
                contentInput = "";
                imageUrl = null;
                tvWriteComment.setText("");
                // Guarded because a comment can be posted before the thread detail has loaded.
                if (thread != null) {
                    thread.setReply_count(thread.getReply_count() + 1);
                    tvCommentText.setText("评论 " + thread.getReply_count());
                }
                // Reloading page 1 replaces the list and resets replyPage and the more button.
                getReplies(1);
            }
        });
    }

    private void back() {
        // When entered with from "WX" and no home page is open, the home page starts before this
        // page finishes.
        if ("WX".equals(from) && !AppManager.hasActivity(MainActivity.class)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            // Consumes the back key, so the default handling does not also finish the page.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with pageEnter through inTimeMills; then the OkGo requests tagged with this
        // activity are cancelled.
        ForumHelper.pageLeave("帖子详情", "11", "threadDetail", getClass().getSimpleName(), threadId, inTimeMills);
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * One reply: author and time, then the text.
     */
    private static class ReplyAdapter extends BaseQuickAdapter<ThreadReply.DataBean, BaseViewHolder> {
        /**
         * Uses the platform two-line list item: text1 holds the author and time, text2 the reply
         * text.
         */
        ReplyAdapter(List<ThreadReply.DataBean> data) {
            super(android.R.layout.simple_list_item_2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ThreadReply.DataBean item) {
            // A reply without user data shows an empty name before the two spaces and the time.
            String name = item.getUser() == null ? "" : item.getUser().getNickname();
            helper.setText(android.R.id.text1, name + "  " + item.getCreate_time());
            helper.setText(android.R.id.text2, item.getContent());
        }
    }
}
