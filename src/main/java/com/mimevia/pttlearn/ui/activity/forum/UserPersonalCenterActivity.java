/*
 * Shows one forum user's profile page, driven by a uid: the extra, or the uid the server returns
 * when the extra is absent. getUserInfo loads the profile and only then fills the header and
 * fetches the first ten threads, because the thread request needs the uid. The loaded user is the
 * shared state: every click except back does nothing until it is set, and a follow toggle changes
 * it in place before showUser redraws. The follow and fan lists open as dialogs built once their
 * request returns, and their rows open another copy of this page. pageEnter in onCreate is paired
 * with pageLeave in onDestroy through inTimeMills.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.Fans;
import com.mimevia.pttlearn.bean.FocusUserBlock;
import com.mimevia.pttlearn.bean.ForumUserInfo;
import com.mimevia.pttlearn.bean.MyThread;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.FansRvAdapter;
import com.mimevia.pttlearn.ui.adapter.ForumCenterThreadRvAdapter;
import com.mimevia.pttlearn.ui.adapter.ForumFocusUserRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 用户个人中心: a forum user's head, name and counts (threads, following, fans, posts, collects,
 * likes), the latest threads, follow / report / block the user, who they follow and their fans.
 * Extra: uid.
 */
public class UserPersonalCenterActivity extends BaseActivity {

    @BindView(R.id.iv_head_forum_personal_center)
    ImageView ivHeadForumPersonalCenter;
    @BindView(R.id.tv_username_forum_personal_center)
    TextView tvUsernameForumPersonalCenter;
    @BindView(R.id.tv_post_msg_count_forum)
    TextView tvPostMsgCountForum;
    @BindView(R.id.tv_focus_count_forum)
    TextView tvFocusCountForum;
    @BindView(R.id.tv_fans_count_forum)
    TextView tvFansCountForum;
    @BindView(R.id.tv_activity_count_forum)
    TextView tvActivityCountForum;
    @BindView(R.id.tv_collect_count_forum)
    TextView tvCollectCountForum;
    @BindView(R.id.tv_give_like_count_forum)
    TextView tvGiveLikeCountForum;
    @BindView(R.id.rv_my_thread_personal_center)
    RecyclerView rvMyThreadPersonalCenter;
    @BindView(R.id.tv_no_thread_personal_center)
    TextView tvNoThreadPersonalCenter;
    @BindView(R.id.tv_focus_user_personal_center)
    TextView tvFocusUser;

    /**
     * Starts as the uid extra and may be null or empty; getUserInfo then fills it from the loaded
     * profile, so requests sent later carry it.
     */
    protected String uid;
    /**
     * Null until the profile request succeeds with data; onClick and followUser rely on it being
     * set.
     */
    protected ForumUserInfo.DataBean user;
    private ForumCenterThreadRvAdapter threadAdapter;
    /**
     * The value pageEnter returns, handed back unchanged to pageLeave when the page is destroyed.
     */
    private long inTimeMills;

    /**
     * The name and id below are reported on both page enter and page leave.
     */
    protected String pageName() {
        return "用户个人中心";
    }

    protected String pageId() {
        return "15";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_personal_center);
        initImmersionBar();
        ButterKnife.bind(this);

        uid = getIntent().getStringExtra("uid");
        // A missing uid is reported as an empty string rather than null.
        inTimeMills = ForumHelper.pageEnter(pageName(), pageId(), "forumUserCenter", getClass().getSimpleName(), uid == null ? "" : uid);

        rvMyThreadPersonalCenter.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off, so the list does not pass its scrolling on to an enclosing
        // nested-scrolling parent.
        rvMyThreadPersonalCenter.setNestedScrollingEnabled(false);
        threadAdapter = new ForumCenterThreadRvAdapter(new ArrayList<MyThread.DataBean.ListBean>());
        rvMyThreadPersonalCenter.setAdapter(threadAdapter);
        threadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that the fast-click check flags are dropped, so a double tap opens one
                // thread page, not two.
                if (!BtnFastClickUtils.isFastClick()) {
                    startActivity(new Intent(UserPersonalCenterActivity.this, WatchThreadVideoOrNormalActivity.class)
                            .putExtra("thread_id", threadAdapter.getItem(position).getId()));
                }
            }
        });
        threadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child-view click in a row is treated as a like toggle for that row's thread.
                support(position);
            }
        });
        // Threads are not requested here; getThreads runs from the profile callback because uid
        // may only be known after it.
        getUserInfo();
    }

    private void getUserInfo() {
        ForumHelper.post(this, this, HttpConstant.FORUM_PERSONAL_CENTER_TOP, ForumHelper.param("uid", uid), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                ForumUserInfo info = new Gson().fromJson(body, ForumUserInfo.class);
                // With no data the page keeps its layout text and user stays null.
                if (info.getData() == null) {
                    return;
                }
                user = info.getData();
                // Opened without a uid extra, the page takes the returned profile's uid, so 42
                // becomes "42".
                if (TextUtils.isEmpty(uid)) {
                    uid = "" + user.getUid();
                }
                showUser();
                getThreads();
            }
        });
    }

    private void showUser() {
        tvUsernameForumPersonalCenter.setText(user.getNickname());
        ForumHelper.loadHead(this, user.getAvatar(), ivHeadForumPersonalCenter);
        // Counts become text by string concatenation; the activity count shows the forum count
        // field.
        tvPostMsgCountForum.setText("" + user.getPost_count());
        tvActivityCountForum.setText("" + user.getForum_count());
        tvFocusCountForum.setText("" + user.getFollow());
        tvFansCountForum.setText("" + user.getFans());
        tvCollectCountForum.setText("" + user.getCollect());
        tvGiveLikeCountForum.setText("" + user.getSupport_count());
        // The label follows is_follow: 已关注 when already following, +关注 otherwise.
        tvFocusUser.setText(user.isIs_follow() ? "已关注" : "+关注");
    }

    private void getThreads() {
        // Only page 1 with 10 rows is fetched; the full list is on the page opened from
        // llt_watch_user_post.
        ForumHelper.post(this, this, HttpConstant.MY_THREAD, ForumHelper.param("uid", uid, "page", 1, "row", 10), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                MyThread myThread = new Gson().fromJson(body, MyThread.class);
                List<MyThread.DataBean.ListBean> list = null;
                if (myThread.getData() != null) {
                    list = myThread.getData().getList();
                }
                // A null data block or list counts as empty: the no-thread text shows and the list
                // hides.
                boolean empty = list == null || list.isEmpty();
                tvNoThreadPersonalCenter.setVisibility(empty ? View.VISIBLE : View.GONE);
                rvMyThreadPersonalCenter.setVisibility(empty ? View.GONE : View.VISIBLE);
                threadAdapter.setNewData(list);
            }
        });
    }

    /**
     * The item and position are captured at tap time, and the toggle is applied to that object
     * when the request succeeds.
     */
    private void support(final int position) {
        final MyThread.DataBean.ListBean item = threadAdapter.getItem(position);
        ForumHelper.supportThread(this, this, item.getId(), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                // The flag and count change only after success: not liked with 5 likes becomes
                // liked with 6, and a second tap takes it back to 5.
                boolean support = !item.isIs_support();
                item.setIs_support(support);
                item.setSupport_count(item.getSupport_count() + (support ? 1 : -1));
                threadAdapter.notifyItemChanged(position);
            }
        });
    }

    @OnClick({R.id.tv_give_like_count_forum, R.id.tv_focus_user_personal_center, R.id.iv_back_forum_personal_center,
            R.id.tv_more_user_personal_center, R.id.llt_focus_count_forum, R.id.llt_fans_count_forum, R.id.llt_watch_user_post})
    public void onClick(View view) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        // Back is handled before the user check, so the page can be left while the profile is
        // still loading or has failed.
        if (view.getId() == R.id.iv_back_forum_personal_center) {
            finish();
            return;
        }
        // Every other action needs the loaded profile.
        if (user == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_give_like_count_forum:
                // Only shows the like total as a toast.
                ToastUtils.showLong("共获得" + user.getSupport_count() + "个赞");
                break;
            case R.id.tv_focus_user_personal_center:
                followUser();
                break;
            case R.id.tv_more_user_personal_center:
                more();
                break;
            case R.id.llt_focus_count_forum:
                showFollows();
                break;
            case R.id.llt_fans_count_forum:
                showFans();
                break;
            case R.id.llt_watch_user_post:
                // uid here is the extra or the value filled in from the profile.
                startActivity(new Intent(this, UserPostThreadListActivity.class).putExtra("uid", uid));
                break;
        }
    }

    private void followUser() {
        // The same request is sent to follow and to unfollow; the local flag decides which way the
        // label and the fan count move.
        ForumHelper.post(this, this, HttpConstant.FOCUS_USER, ForumHelper.param("uid", uid), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                // For example, not following with 12 fans becomes following with 13 fans after
                // success.
                boolean follow = !user.isIs_follow();
                user.setIs_follow(follow);
                user.setFans(user.getFans() + (follow ? 1 : -1));
                showUser();
            }
        });
    }

    /**
     * Report the user, or block them (their threads no longer show).
     */
    private void more() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"举报", "屏蔽"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is report and item 1 is block; both send just the uid, and only
                        // the toast text differs.
                        String url = which == 0 ? HttpConstant.REPORT_USER : HttpConstant.DO_BLACK;
                        final String done = which == 0 ? "举报成功" : "屏蔽成功";
                        ForumHelper.post(UserPersonalCenterActivity.this, UserPersonalCenterActivity.this, url,
                                ForumHelper.param("uid", uid), new ForumHelper.ForumCallback() {
                                    @Override
                                    public void onSuccess(String body) {
                                        ToastUtils.showLong(done);
                                    }
                                });
                    }
                })
                .show();
    }

    /**
     * Builds a plain vertical list in code and shows it in a dialog with the given title and no
     * buttons.
     */
    protected void showListDialog(String title, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        new AlertDialog.Builder(this).setTitle(title).setView(recyclerView).show();
    }

    /**
     * Opens a new copy of this page for another user, passing the int uid as a string extra.
     */
    protected void openUser(int userUid) {
        startActivity(new Intent(this, UserPersonalCenterActivity.class).putExtra("uid", "" + userUid));
    }

    private void showFollows() {
        // The list is fetched for the viewed user's uid.
        ForumHelper.post(this, this, HttpConstant.FOCUSED_USER, ForumHelper.param("uid", uid), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                FocusUserBlock focusUserBlock = new Gson().fromJson(body, FocusUserBlock.class);
                List<FocusUserBlock.DataBean.UserBean> users = null;
                if (focusUserBlock.getData() != null) {
                    users = focusUserBlock.getData().getUser();
                }
                // A null user list is passed to the adapter as it is.
                final ForumFocusUserRvAdapter adapter = new ForumFocusUserRvAdapter(users);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter a, View view, int position) {
                        // A row tap opens that user's own center.
                        openUser(adapter.getItem(position).getUid());
                    }
                });
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter a, View view, final int position) {
                        final FocusUserBlock.DataBean.UserBean item = adapter.getItem(position);
                        // A child tap follows or unfollows the row's user; its flag flips only
                        // once the request succeeds.
                        followInList(item.getUid(), new Runnable() {
                            @Override
                            public void run() {
                                // is_follow is an int here: 0 becomes 1, and any other value
                                // becomes 0.
                                item.setIs_follow(item.getIs_follow() == 0 ? 1 : 0);
                                adapter.notifyItemChanged(position);
                            }
                        });
                    }
                });
                showListDialog("关注", adapter);
            }
        });
    }

    private void showFans() {
        ForumHelper.post(this, this, HttpConstant.MY_FANS, ForumHelper.param("uid", uid), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                Fans fans = new Gson().fromJson(body, Fans.class);
                List<Fans.DataBean.ListBean> list = null;
                if (fans.getData() != null) {
                    list = fans.getData().getList();
                }
                final FansRvAdapter adapter = new FansRvAdapter(list);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter a, View view, int position) {
                        openUser(adapter.getItem(position).getUid());
                    }
                });
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter a, View view, final int position) {
                        final Fans.DataBean.ListBean item = adapter.getItem(position);
                        followInList(item.getUid(), new Runnable() {
                            @Override
                            public void run() {
                                // Here 1 becomes 0, and any other value becomes 1.
                                item.setIs_follow(item.getIs_follow() == 1 ? 0 : 1);
                                adapter.notifyItemChanged(position);
                            }
                        });
                    }
                });
                showListDialog("粉丝", adapter);
            }
        });
    }

    /**
     * Shared by the follow and fan dialogs; onDone runs only on success, so a failed request
     * leaves the row unchanged.
     */
    private void followInList(int userUid, final Runnable onDone) {
        ForumHelper.post(this, this, HttpConstant.FOCUS_USER, ForumHelper.param("uid", userUid), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                onDone.run();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the leave event with the enter time from onCreate, then cancels the OkGo requests
        // tagged with this activity.
        ForumHelper.pageLeave(pageName(), pageId(), "forumUserCenter", getClass().getSimpleName(), uid == null ? "" : uid, inTimeMills);
        OkGo.getInstance().cancelTag(this);
    }
}
