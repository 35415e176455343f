/*
 * Shows one forum topic above a paged list of its threads, and lets the user follow the topic,
 * share it, like threads and start a post or question under it. onCreate reads the topic id, then
 * requests the topic and the first page of threads independently. The topic lands in the topic
 * field, which following and the posting extras depend on. The adapter holds one list of threads
 * per row, and only the first thread of each row is used. page records the last page loaded, and
 * the load-more listener asks for the next one.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.TopicDetail;
import com.mimevia.pttlearn.bean.TopicThread;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.TopicThreadRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 话题帖子列表: a topic (title, creator, time, text, view/comment/like counts, follow) and its
 * threads (10 a page); post a thread or a pig-disease question in it. Extra: topic_id.
 */
public class TopicThreadListActivity extends BaseActivity {

    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.iv_head_topic_thread_list)
    ImageView ivHeadTopicList;
    @BindView(R.id.tv_name_topic_thread_list)
    TextView tvAuthorNameTopic;
    @BindView(R.id.tv_create_time_topic_thread_list)
    TextView tvCreateTimeTopicList;
    @BindView(R.id.tv_content_topic_list)
    TextView tvContentTopicList;
    @BindView(R.id.tv_watch_times_topic_list)
    TextView tvWatchTimesTopicList;
    @BindView(R.id.tv_comment_times_topic_list)
    TextView tvCommentTimesTopicList;
    @BindView(R.id.tv_give_like_topic_list)
    TextView tvGiveLikeCountsTopicList;
    @BindView(R.id.rv_topic_thread_list)
    RecyclerView rvTopicThreadList;
    @BindView(R.id.tv_focus_topic_btn)
    TextView tvFocusTopicBtn;

    /**
     * Rows asked for per page; a shorter page ends the list.
     */
    private static final int PAGE_ROW = 10;

    /**
     * Taken from the topic_id extra and used for every request and for page reporting; it is null
     * if the extra is missing.
     */
    private String topicId;
    /**
     * Null until the topic request succeeds; the follow tap and postIntent check it first.
     */
    private TopicDetail.DataBean topic;
    private TopicThreadRvAdapter adapter;
    /**
     * Last page loaded successfully; only the success callback changes it.
     */
    private int page = 1;
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_thread_list);
        initImmersionBar();
        ButterKnife.bind(this);

        topicId = getIntent().getStringExtra("topic_id");
        inTimeMills = ForumHelper.pageEnter("话题帖子列表", "14", "topicList", "TopicThreadListActivity", topicId);

        rvTopicThreadList.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the first page fills it through setNewData.
        adapter = new TopicThreadRvAdapter(new ArrayList<List<TopicThread.DataBean>>());
        rvTopicThreadList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // A row opens only when it holds a thread, and fast taps are dropped.
                TopicThread.DataBean item = first(position);
                if (item != null && !BtnFastClickUtils.isFastClick()) {
                    startActivity(new Intent(TopicThreadListActivity.this, WatchThreadVideoOrNormalActivity.class)
                            .putExtra("thread_id", item.getId()));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Any child click the adapter reports is handled as a like for that row.
                support(position);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one loaded. Because page moves only on success,
                // a failed request asks for the same page again.
                getThreads(page + 1);
            }
        }, rvTopicThreadList);

        // The two requests are independent, so the list may appear before the topic header or
        // after it.
        getTopic();
        getThreads(1);
    }

    /**
     * The row shows the first thread of its list.
     */
    private TopicThread.DataBean first(int position) {
        List<TopicThread.DataBean> row = adapter.getItem(position);
        // Each row is a list of threads; a null or empty row gives null so callers can skip it.
        return row == null || row.isEmpty() ? null : row.get(0);
    }

    private void getTopic() {
        ForumHelper.post(this, this, HttpConstant.TOPIC_DETAIL, ForumHelper.param("topic_id", topicId), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                TopicDetail topicDetail = new Gson().fromJson(body, TopicDetail.class);
                // Without data, topic stays null and the header is left as it was.
                if (topicDetail.getData() != null) {
                    topic = topicDetail.getData();
                    showTopic();
                }
            }
        });
    }

    private void showTopic() {
        tvTopicTitle.setText("#" + topic.getTitle());
        tvCreateTimeTopicList.setText(topic.getCreate_time());
        tvContentTopicList.setText(topic.getContent());
        // Counts are joined to an empty string to turn them into text.
        tvWatchTimesTopicList.setText("" + topic.getView_count());
        tvCommentTimesTopicList.setText("" + topic.getReply_count());
        tvGiveLikeCountsTopicList.setText("" + topic.getSupport_count());
        TopicDetail.DataBean.UserBean user = topic.getUser();
        tvAuthorNameTopic.setText(user == null ? "" : user.getNickname());
        // A missing user shows an empty name and passes null to loadHead.
        ForumHelper.loadHead(this, user == null ? null : user.getAvatar(), ivHeadTopicList);
        showFollow();
    }

    private void showFollow() {
        // The label follows the topic's flag, which follow flips after the request succeeds.
        tvFocusTopicBtn.setText(topic.isIs_follow() ? "已关注" : "+关注");
    }

    private void getThreads(final int toPage) {
        ForumHelper.post(this, this, HttpConstant.TOPIC_THREAD_LIST,
                ForumHelper.param("topic_id", topicId, "page", toPage, "row", PAGE_ROW), new ForumHelper.ForumCallback() {
                    @Override
                    public void onSuccess(String body) {
                        TopicThread topicThread = new Gson().fromJson(body, TopicThread.class);
                        List<List<TopicThread.DataBean>> data = topicThread.getData();
                        // A missing list counts as an empty page, which also ends loading.
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        page = toPage;
                        // Page 1 replaces the list, and later pages are appended to it.
                        if (toPage == 1) {
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }
                        // With 10 rows a page, a reply of 10 leaves loading open and a reply of 7
                        // ends it. A last page of exactly 10 ends only on the following, empty
                        // reply.
                        if (data.size() < PAGE_ROW) {
                            adapter.loadMoreEnd(false);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail() {
                        // A page that failed leaves the list open, so it can be asked for again.
                        adapter.loadMoreFail();
                    }
                });
    }

    private void support(final int position) {
        final TopicThread.DataBean item = first(position);
        if (item == null) {
            return;
        }
        ForumHelper.supportThread(this, this, item.getId(), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                // The item's like state is flipped and its count moves with it; a liked thread
                // with 5 likes becomes unliked with 4. The reply body is not read.
                boolean support = !item.isIs_support();
                item.setIs_support(support);
                item.setSupport_count(item.getSupport_count() + (support ? 1 : -1));
                // Only this row is redrawn.
                adapter.notifyItemChanged(position);
            }
        });
    }

    @OnClick({R.id.tv_focus_topic_btn, R.id.iv_back_topic_thread_list, R.id.iv_share_topic_thread_list,
            R.id.iv_post_a_msg_thread_list, R.id.iv_inquiry_thread_list})
    public void onViewClicked(View view) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_topic_thread_list:
                finish();
                break;
            case R.id.tv_focus_topic_btn:
                // Follow needs the topic's current flag, so taps before the topic has loaded do
                // nothing.
                if (topic != null) {
                    follow();
                }
                break;
            case R.id.iv_share_topic_thread_list:
                // WXEntryActivity knows no topic link; an empty subPage brings the reader to the forum.
                ForumHelper.share(this, tvTopicTitle.getText().toString(), "subPage=", ForumHelper.param("topic_id", topicId));
                break;
            case R.id.iv_post_a_msg_thread_list:
                // A plain post opens the video thread editor, carrying the topic title when it is
                // known.
                startActivity(postIntent(EditVideoThreadActivity.class));
                break;
            case R.id.iv_inquiry_thread_list:
                chooseInquiry();
                break;
        }
    }

    /**
     * The topic extra is added only once the topic has loaded; before that, the screen opens
     * without one.
     */
    private Intent postIntent(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (topic != null) {
            intent.putExtra("topic", topic.getTitle());
        }
        return intent;
    }

    /**
     * A pig-disease question: rich text, pictures or a video.
     */
    private void chooseInquiry() {
        // The order must match the labels below, because the tapped index picks the screen.
        final Class<?>[] screens = {ThreadQuizActivity.class, ThreadQuizNewActivity.class, ThreadQuizVideoTypeActivity.class};
        new AlertDialog.Builder(this)
                .setItems(new String[]{"图文问诊", "图片问诊", "视频问诊"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(postIntent(screens[which]));
                    }
                })
                .show();
    }

    private void follow() {
        // The current flag picks the request: a followed topic is unfollowed, and an unfollowed
        // one is followed.
        String url = topic.isIs_follow() ? HttpConstant.FOLLOW_TOPIC_DEL : HttpConstant.FOLLOW_TOPIC;
        ForumHelper.post(this, this, url, ForumHelper.param("topic_id", topicId), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                // The flag is flipped only on success, so a failed request leaves the button as it
                // was.
                topic.setIs_follow(!topic.isIs_follow());
                showFollow();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ForumHelper.pageLeave("话题帖子列表", "14", "topicList", "TopicThreadListActivity", topicId, inTimeMills);
        // Cancels OkGo requests tagged with this activity, so late list, like or follow callbacks
        // do not touch its views.
        OkGo.getInstance().cancelTag(this);
    }
}
