/*
 * Lists one forum block's threads with paging, plus a follow button for the block. onCreate starts
 * two independent requests: the block detail, for the title and follow state, and page 1 of the
 * threads. The adapter's load-more callback asks for page + 1 when the list reaches its end. page
 * only advances when a page arrives, and the page number decides between setNewData and addData.
 * Until the block detail arrives, block is null and the follow button does nothing; back, by key
 * or icon, may open the home page first when the page was entered with from "WX".
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.BlockDetail;
import com.mimevia.pttlearn.bean.ForumBlock;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.MainActivity;
import com.mimevia.pttlearn.ui.adapter.ForumBlockTwoRvAdapter;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 版块帖子列表: one block's name, follow button and its threads (10 a page). Extras: blockId, from
 * ("WX": back opens the home page when it is not open).
 */
public class WatchBlockListActivity extends BaseActivity {

    @BindView(R.id.rv_block_list)
    RecyclerView rvBlockList;
    @BindView(R.id.tv_focus_block_btn)
    TextView tvFocusBlock;
    @BindView(R.id.tv_title_block_list)
    TextView tvTitleBlockList;

    /**
     * Rows per request; a page shorter than this marks the end of the list.
     */
    private static final int PAGE_ROW = 10;

    private String blockId;
    private String from;
    private BlockDetail.DataBean block;
    private ForumBlockTwoRvAdapter adapter;
    /**
     * The last page loaded successfully; a failed request leaves it as it is, so the next
     * load-more asks for the same page again.
     */
    private int page = 1;
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_block_list);
        initImmersionBar();
        ButterKnife.bind(this);

        blockId = getIntent().getStringExtra("blockId");
        from = getIntent().getStringExtra("from");
        // The enter time is kept for the matching pageLeave in onDestroy.
        inTimeMills = ForumHelper.pageEnter("版块帖子列表", "13", "blockList", "WatchBlockListActivity", blockId);

        rvBlockList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ForumBlockTwoRvAdapter(new ArrayList<ForumBlock.DataBean.ListBean>());
        rvBlockList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                if (!BtnFastClickUtils.isFastClick()) {
                    startActivity(new Intent(WatchBlockListActivity.this, WatchThreadVideoOrNormalActivity.class)
                            .putExtra("thread_id", adapter.getItem(position).getId()));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Any child-view tap in a row toggles the like on that thread.
                support(position);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The list is handed to the adapter along with the listener, so loading more is
                // tied to scrolling it.
                getThreads(page + 1);
            }
        }, rvBlockList);

        // Block detail and page 1 are requested side by side; neither waits for the other.
        getBlock();
        getThreads(1);
    }

    private void getBlock() {
        ForumHelper.post(this, this, HttpConstant.BLOCK_DETAIL, ForumHelper.param("forum_id", blockId), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                BlockDetail blockDetail = new Gson().fromJson(body, BlockDetail.class);
                // With no data the title keeps its layout text and block stays null.
                if (blockDetail.getData() != null) {
                    block = blockDetail.getData();
                    tvTitleBlockList.setText(block.getName());
                    showFollow();
                }
            }
        });
    }

    private void showFollow() {
        tvFocusBlock.setText(block.isIs_follow() ? "已关注" : "+关注");
    }

    private void getThreads(final int toPage) {
        ForumHelper.post(this, this, HttpConstant.BLOCK_LIST,
                ForumHelper.param("forum_id", blockId, "page", toPage, "row", PAGE_ROW), new ForumHelper.ForumCallback() {
                    @Override
                    public void onSuccess(String body) {
                        ForumBlock forumBlock = new Gson().fromJson(body, ForumBlock.class);
                        List<ForumBlock.DataBean.ListBean> list = null;
                        if (forumBlock.getData() != null) {
                            list = forumBlock.getData().getList();
                        }
                        // A missing list becomes empty, so the size check and addData never see
                        // null.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        page = toPage;
                        // Page 1 replaces the rows; later pages append to them.
                        if (toPage == 1) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                        // For example, 10 rows keep paging open, while 7 rows end it; false keeps
                        // the end view shown.
                        if (list.size() < PAGE_ROW) {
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

    private void support(int position) {
        // The item and position are fixed at tap time; the flip is applied to that object after
        // success.
        final ForumBlock.DataBean.ListBean item = adapter.getItem(position);
        ForumHelper.supportThread(this, this, item.getId(), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                // Not liked with 3 likes becomes liked with 4, and tapping again goes back to 3.
                boolean support = !item.isIs_support();
                item.setIs_support(support);
                item.setSupport_count(item.getSupport_count() + (support ? 1 : -1));
                adapter.notifyItemChanged(position);
            }
        });
    }

    @OnClick({R.id.tv_focus_block_btn, R.id.iv_back_block_list, R.id.iv_post_a_msg_block_list, R.id.iv_share_block})
    public void onViewClicked(View view) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_block_list:
                back();
                break;
            case R.id.iv_post_a_msg_block_list:
                startActivity(new Intent(this, EditVideoThreadActivity.class).putExtra("blockId", blockId));
                break;
            case R.id.iv_share_block:
                // The title is read from the screen, so before the block loads it is whatever the
                // view holds.
                ForumHelper.share(this, tvTitleBlockList.getText().toString(), "subPage=" + blockId, ForumHelper.param("forum_id", blockId));
                break;
            case R.id.tv_focus_block_btn:
                // Ignored until the block detail has loaded.
                if (block != null) {
                    follow();
                }
                break;
        }
    }

    private void follow() {
        // The endpoint follows the current flag: a followed block is unfollowed, any other is
        // followed, and the flag flips only on success.
        String url = block.isIs_follow() ? HttpConstant.FOLLOW_TOPIC_DEL : HttpConstant.FOLLOW_TOPIC;
        ForumHelper.post(this, this, url, ForumHelper.param("forum_id", blockId), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                block.setIs_follow(!block.isIs_follow());
                showFollow();
            }
        });
    }

    private void back() {
        // When entered with from "WX" and no home page is open, the home page is started before
        // this page finishes.
        if ("WX".equals(from) && !AppManager.hasActivity(MainActivity.class)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            // Returning true consumes the back key, so the default back handling does not also
            // run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same page name and id as pageEnter, with its enter time; then the requests tagged with
        // this activity are cancelled.
        ForumHelper.pageLeave("版块帖子列表", "13", "blockList", "WatchBlockListActivity", blockId, inTimeMills);
        OkGo.getInstance().cancelTag(this);
    }
}
