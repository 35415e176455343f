/*
 * Runs the forum home screen. On creation it asks for the navigation titles, the hot blocks and
 * the first page of threads for the checked tab, each through ForumHelper.post with this activity
 * as the request tag. A single RecyclerView, rvThread, shows the thread list. Each of the four
 * tabs owns its own adapter, and a tab switch swaps the adapter and reloads page 1 from that tab's
 * URL. The field tab is shared state: getThreads captures it for each request and drops answers
 * that arrive after the tab has changed. A search hides the index and shows four result lists
 * until back restores it, and each like or follow changes its row only after the service accepts
 * it.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.BlockTop;
import com.mimevia.pttlearn.bean.FocusThreadTwoBean;
import com.mimevia.pttlearn.bean.ForumBlock;
import com.mimevia.pttlearn.bean.ForumSearch;
import com.mimevia.pttlearn.bean.ForumTopNav;
import com.mimevia.pttlearn.bean.LatestThreadBean;
import com.mimevia.pttlearn.bean.RecommendThreadBean;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.MainActivity;
import com.mimevia.pttlearn.ui.adapter.BlockTopRvAdapter;
import com.mimevia.pttlearn.ui.adapter.ForumFocusRvAdapter;
import com.mimevia.pttlearn.ui.adapter.ForumIndexVideoOrQualityGoodsThreadRvAdapter;
import com.mimevia.pttlearn.ui.adapter.ForumRecommendRvAdapter;
import com.mimevia.pttlearn.ui.adapter.ForumTopNavRvAdapter;
import com.mimevia.pttlearn.ui.adapter.LatestThreadRvAdapter;
import com.mimevia.pttlearn.ui.adapter.SearchBlockRvAdapter;
import com.mimevia.pttlearn.ui.adapter.SearchThreadRvAdapter;
import com.mimevia.pttlearn.ui.adapter.SearchUserRvAdapter;
import com.mimevia.pttlearn.ui.adapter.SearchWeiboRvAdapter;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛首页 (交流圈): the navigation titles, the hot blocks, and the threads by tab — latest (最新),
 * recommended users' posts (关注), recommended threads (推荐) and quality threads (精品), 10 a page;
 * search for blocks, users, threads and short posts; the user's own forum centre. Extra: from
 * ("WX": back opens the home page when it is not open).
 */
public class ForumActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent as "row" with every thread request and also used as the threshold for whether another
     * page exists: a tab whose answer holds fewer than 10 entries is treated as finished.
     */
    private static final int PAGE_ROW = 10;

    private EditText etSearch;
    /**
     * lltIndex and svSearch are shown one at a time: search() hides the index and shows the
     * results, and back() reverses that before it would close the screen.
     */
    private View lltIndex;
    private View svSearch;
    private RecyclerView rvThread;
    private RecyclerView rvSearchBlock;
    private RecyclerView rvSearchUser;
    private RecyclerView rvSearchThread;
    private RecyclerView rvSearchWeibo;

    /**
     * Each tab keeps its own adapter and data for the life of the screen, so switching back to a
     * tab swaps the adapter in again rather than rebuilding it.
     */
    private LatestThreadRvAdapter latestAdapter;
    private ForumFocusRvAdapter focusAdapter;
    private ForumRecommendRvAdapter recommendAdapter;
    private ForumIndexVideoOrQualityGoodsThreadRvAdapter qualityAdapter;

    /**
     * Holds the checked RadioButton id, not an index. tabAdapter and getThreads both branch on it,
     * and any id other than the three named ones falls through to the latest tab.
     */
    private int tab = R.id.rb_latest_forum;
    /**
     * The last page loaded for the current tab. It is shared by all four tabs and only becomes
     * right for a new tab once its page-1 answer arrives.
     */
    private int page = 1;
    private String from;
    /**
     * The entry time returned by pageEnter, kept so onDestroy can pass it to pageLeave and the
     * leave row records the seconds spent.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);
        initImmersionBar();
        // Read once here; back() uses it to decide whether MainActivity must be started before
        // this screen closes.
        from = getIntent().getStringExtra("from");
        inTimeMills = ForumHelper.pageEnter("论坛首页", "10", "forumIndex", "ForumActivity", "");

        etSearch = findViewById(R.id.et_search_forum);
        lltIndex = findViewById(R.id.llt_index_forum);
        svSearch = findViewById(R.id.sv_search_forum);
        rvThread = findViewById(R.id.rv_thread_forum);
        rvSearchBlock = findViewById(R.id.rv_search_block_forum);
        rvSearchUser = findViewById(R.id.rv_search_user_forum);
        rvSearchThread = findViewById(R.id.rv_search_thread_forum);
        rvSearchWeibo = findViewById(R.id.rv_search_weibo_forum);
        // All five lists scroll vertically; the nav and block rows get their horizontal managers
        // later, when their data arrives.
        for (RecyclerView recyclerView : new RecyclerView[]{rvThread, rvSearchBlock, rvSearchUser, rvSearchThread, rvSearchWeibo}) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        findViewById(R.id.iv_back_forum).setOnClickListener(this);
        findViewById(R.id.tv_search_forum).setOnClickListener(this);
        findViewById(R.id.tv_personal_center_forum).setOnClickListener(this);

        // Must run before tabAdapter() is first called, because tabAdapter only returns these
        // fields and they are null until initAdapters fills them.
        initAdapters();
        ((RadioGroup) findViewById(R.id.rg_forum)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // tab is set before the reload so that getThreads picks the new tab's URL, and any
                // answer still in flight for the old tab fails its forTab == tab check and is
                // dropped.
                tab = checkedId;
                rvThread.setAdapter(tabAdapter());
                getThreads(1);
            }
        });
        // Attaches the default tab's adapter (latest) before the first request, so the page-1
        // answer has somewhere to go.
        rvThread.setAdapter(tabAdapter());

        // These three requests run independently; each fills its own view when its answer arrives,
        // in whatever order that happens.
        getNav();
        getBlockTop();
        getThreads(1);
    }

    /**
     * Builds the four tab adapters with empty lists and wires their clicks. A row tap opens the
     * thread, a child-view tap likes it, and all four share one load-more listener bound to
     * rvThread.
     */
    private void initAdapters() {
        latestAdapter = new LatestThreadRvAdapter(new ArrayList<LatestThreadBean.DataBean.ThreadListBean>());
        latestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                openThread(latestAdapter.getItem(position).getId());
            }
        });
        latestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, final int position) {
                final LatestThreadBean.DataBean.ThreadListBean item = latestAdapter.getItem(position);
                // The local count is changed only after the service accepts the like. The new
                // count is read before is_support flips: 5 and not liked gives 6 and liked, while
                // 6 and liked gives 5 and not liked.
                support(item.getId(), new Runnable() {
                    @Override
                    public void run() {
                        item.setSupport_count(item.getSupport_count() + (item.isIs_support() ? -1 : 1));
                        item.setIs_support(!item.isIs_support());
                        latestAdapter.notifyItemChanged(position);
                    }
                });
            }
        });

        focusAdapter = new ForumFocusRvAdapter(new ArrayList<FocusThreadTwoBean.DataBean.UserBeanXX.PostBean>());
        focusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                openThread(focusAdapter.getItem(position).getId());
            }
        });
        focusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, final int position) {
                final FocusThreadTwoBean.DataBean.UserBeanXX.PostBean item = focusAdapter.getItem(position);
                // On focus rows the follow button is told apart by its view id; any other child
                // view tap falls through to liking the post.
                if (view.getId() == R.id.tv_focus_btn_forum_foucs_item) {
                    final FocusThreadTwoBean.DataBean.UserBeanXX.PostBean.UserBean user = item.getUser();
                    // A post without a user has no uid to follow, so the tap does nothing.
                    if (user == null) {
                        return;
                    }
                    // The same FOCUS_USER request is sent whatever the current state, and the
                    // local is_follow is flipped once the service answers code 200.
                    ForumHelper.post(ForumActivity.this, ForumActivity.this, HttpConstant.FOCUS_USER,
                            ForumHelper.param("uid", user.getUid()), new ForumHelper.ForumCallback() {
                                @Override
                                public void onSuccess(String body) {
                                    user.setIs_follow(!user.isIs_follow());
                                    focusAdapter.notifyItemChanged(position);
                                }
                            });
                    return;
                }
                support(item.getId(), new Runnable() {
                    @Override
                    public void run() {
                        item.setSupport_count(item.getSupport_count() + (item.isIs_support() ? -1 : 1));
                        item.setIs_support(!item.isIs_support());
                        focusAdapter.notifyItemChanged(position);
                    }
                });
            }
        });

        // Each row of this adapter is a list of threads. Clicks and likes act on the first thread
        // of the row through firstRecommended.
        recommendAdapter = new ForumRecommendRvAdapter(new ArrayList<List<RecommendThreadBean.DataBean.ThreadBean>>());
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                RecommendThreadBean.DataBean.ThreadBean item = firstRecommended(position);
                if (item != null) {
                    openThread(item.getId());
                }
            }
        });
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, final int position) {
                final RecommendThreadBean.DataBean.ThreadBean item = firstRecommended(position);
                if (item == null) {
                    return;
                }
                support(item.getId(), new Runnable() {
                    @Override
                    public void run() {
                        item.setSupport_count(item.getSupport_count() + (item.isIs_support() ? -1 : 1));
                        item.setIs_support(!item.isIs_support());
                        recommendAdapter.notifyItemChanged(position);
                    }
                });
            }
        });

        qualityAdapter = new ForumIndexVideoOrQualityGoodsThreadRvAdapter(new ArrayList<ForumBlock.DataBean.ListBean>());
        qualityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                openThread(qualityAdapter.getItem(position).getId());
            }
        });
        qualityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, final int position) {
                final ForumBlock.DataBean.ListBean item = qualityAdapter.getItem(position);
                support(item.getId(), new Runnable() {
                    @Override
                    public void run() {
                        item.setSupport_count(item.getSupport_count() + (item.isIs_support() ? -1 : 1));
                        item.setIs_support(!item.isIs_support());
                        qualityAdapter.notifyItemChanged(position);
                    }
                });
            }
        });

        // One listener serves all four adapters. It always asks for page + 1 of whichever tab is
        // current when the list reaches its end.
        BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getThreads(page + 1);
            }
        };
        latestAdapter.setOnLoadMoreListener(loadMore, rvThread);
        focusAdapter.setOnLoadMoreListener(loadMore, rvThread);
        recommendAdapter.setOnLoadMoreListener(loadMore, rvThread);
        qualityAdapter.setOnLoadMoreListener(loadMore, rvThread);
    }

    /**
     * Keeps the same id-to-tab mapping as the URL choice in getThreads. The two must change
     * together, or a tab would show one kind of bean in another kind's adapter.
     */
    private BaseQuickAdapter tabAdapter() {
        if (tab == R.id.rb_focus_forum) {
            return focusAdapter;
        } else if (tab == R.id.rb_recommend_forum) {
            return recommendAdapter;
        } else if (tab == R.id.rb_quality_forum) {
            return qualityAdapter;
        }
        return latestAdapter;
    }

    /**
     * Returns null for a missing or empty row, so the callers skip the click instead of failing on
     * get(0).
     */
    private RecommendThreadBean.DataBean.ThreadBean firstRecommended(int position) {
        List<RecommendThreadBean.DataBean.ThreadBean> row = recommendAdapter.getItem(position);
        return row == null || row.isEmpty() ? null : row.get(0);
    }

    /**
     * A tap is ignored when isFastClick() returns true; otherwise the thread screen opens with the
     * id as the "thread_id" extra.
     */
    private void openThread(String threadId) {
        if (!BtnFastClickUtils.isFastClick()) {
            startActivity(new Intent(this, WatchThreadVideoOrNormalActivity.class).putExtra("thread_id", threadId));
        }
    }

    /**
     * onDone runs only on an accepted answer. A refused or failed like leaves the row unchanged,
     * because ForumCallback.onFail defaults to doing nothing.
     */
    private void support(String threadId, final Runnable onDone) {
        ForumHelper.supportThread(this, this, threadId, new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                onDone.run();
            }
        });
    }

    /**
     * The nav list is built in the callback, so rv_nav_forum stays empty if the request fails.
     */
    private void getNav() {
        ForumHelper.post(this, this, HttpConstant.FORUM_NAV, ForumHelper.param(), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                ForumTopNav nav = new Gson().fromJson(body, ForumTopNav.class);
                RecyclerView rvNav = findViewById(R.id.rv_nav_forum);
                rvNav.setLayoutManager(new LinearLayoutManager(ForumActivity.this, LinearLayoutManager.HORIZONTAL, false));
                rvNav.setAdapter(new ForumTopNavRvAdapter(nav.getData()));
            }
        });
    }

    /**
     * Flattens the groups into one horizontal row: two groups with 3 and 4 children give 7 items.
     * A null data, list or child_list is skipped rather than failing.
     */
    private void getBlockTop() {
        ForumHelper.post(this, this, HttpConstant.BLOCK_TOP, ForumHelper.param(), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                BlockTop blockTop = new Gson().fromJson(body, BlockTop.class);
                final List<BlockTop.DataBean.ListBean.ChildListBean> blocks = new ArrayList<>();
                if (blockTop.getData() != null && blockTop.getData().getList() != null) {
                    for (BlockTop.DataBean.ListBean group : blockTop.getData().getList()) {
                        if (group.getChild_list() != null) {
                            blocks.addAll(group.getChild_list());
                        }
                    }
                }
                RecyclerView rvBlockTop = findViewById(R.id.rv_block_top_forum);
                rvBlockTop.setLayoutManager(new LinearLayoutManager(ForumActivity.this, LinearLayoutManager.HORIZONTAL, false));
                BlockTopRvAdapter adapter = new BlockTopRvAdapter(blocks);
                rvBlockTop.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter a, View view, int position) {
                        // Reads from the captured blocks list, which is the same list the adapter
                        // was built from, so the positions match.
                        openBlock(blocks.get(position).getId());
                    }
                });
            }
        });
    }

    /**
     * The block id is an int here but is sent as a String extra, e.g. 42 becomes "42".
     */
    private void openBlock(int blockId) {
        if (!BtnFastClickUtils.isFastClick()) {
            startActivity(new Intent(this, WatchBlockListActivity.class).putExtra("blockId", "" + blockId));
        }
    }

    /**
     * The threads of the current tab; a tab answering fewer than a page has no more.
     */
    private void getThreads(final int toPage) {
        // Captures the tab this request is for. The callback compares it with the live tab so that
        // a late answer for another tab cannot overwrite the current list or page.
        final int forTab = tab;
        String url;
        if (forTab == R.id.rb_focus_forum) {
            url = HttpConstant.RECOMMEND_USER;
        } else if (forTab == R.id.rb_recommend_forum) {
            url = HttpConstant.THREAD_LIST;
        } else if (forTab == R.id.rb_quality_forum) {
            url = HttpConstant.SPECIAL_POST;
        } else {
            url = HttpConstant.THREAD_LATEST;
        }
        ForumHelper.post(this, this, url, ForumHelper.param("page", toPage, "row", PAGE_ROW), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                // A stale answer is dropped entirely: page is not changed and the load-more state
                // is not touched.
                if (forTab != tab) {
                    return;
                }
                Gson gson = new Gson();
                // A raw List because the four tabs hold four unrelated bean types. The adapter
                // picked by tabAdapter matches the type only because forTab equals tab at this
                // point.
                List list = new ArrayList();
                boolean more;
                if (forTab == R.id.rb_focus_forum) {
                    FocusThreadTwoBean bean = gson.fromJson(body, FocusThreadTwoBean.class);
                    // The focus answer is a page of users, each with posts. The posts are
                    // flattened into rows, but more is judged on the user count: 10 users with 3
                    // posts each give 30 rows and more is true, while 7 users end the list.
                    int users = 0;
                    if (bean.getData() != null && bean.getData().getList() != null) {
                        users = bean.getData().getList().size();
                        for (FocusThreadTwoBean.DataBean.UserBeanXX user : bean.getData().getList()) {
                            if (user.getPost() != null) {
                                list.addAll(user.getPost());
                            }
                        }
                    }
                    more = users >= PAGE_ROW;
                } else if (forTab == R.id.rb_recommend_forum) {
                    RecommendThreadBean bean = gson.fromJson(body, RecommendThreadBean.class);
                    if (bean.getData() != null && bean.getData().getList() != null) {
                        list.addAll(bean.getData().getList());
                    }
                    // For recommend, each entry is a whole row (a list), so 10 rows count as a
                    // full page.
                    more = list.size() >= PAGE_ROW;
                } else if (forTab == R.id.rb_quality_forum) {
                    ForumBlock bean = gson.fromJson(body, ForumBlock.class);
                    if (bean.getData() != null && bean.getData().getList() != null) {
                        list.addAll(bean.getData().getList());
                    }
                    more = list.size() >= PAGE_ROW;
                } else {
                    LatestThreadBean bean = gson.fromJson(body, LatestThreadBean.class);
                    if (bean.getData() != null && bean.getData().getThread_list() != null) {
                        list.addAll(bean.getData().getThread_list());
                    }
                    // Only the latest tab trusts the service's has_more flag (1 means more),
                    // instead of counting entries; a null data ends the list.
                    more = bean.getData() != null && bean.getData().getHas_more() == 1;
                }
                // page advances only on an accepted answer that is still current, so load-more
                // asks for the right next page.
                page = toPage;
                BaseQuickAdapter adapter = tabAdapter();
                // Page 1 replaces the adapter's data, which also clears the old rows on a tab
                // switch; later pages are appended.
                if (toPage == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                if (more) {
                    adapter.loadMoreComplete();
                } else {
                    // Passing false keeps the "no more" footer visible at the end of the list.
                    adapter.loadMoreEnd(false);
                }
            }

            @Override
            public void onFail() {
                // A page that failed leaves the list open, so it can be asked for again.
                if (forTab == tab) {
                    // Steps page back one so the next load-more asks for the same page again: if
                    // page 3 fails, page becomes 2 and the retry requests 3.
                    page = toPage - 1;
                    tabAdapter().loadMoreFail();
                }
            }
        });
    }

    /**
     * The keywords are trimmed first, so input made only of spaces counts as empty and is refused
     * with a toast before any request is sent.
     */
    private void search() {
        final String keyWords = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyWords)) {
            ToastUtils.showLong("请输入搜索内容");
            return;
        }
        ForumHelper.post(this, this, HttpConstant.FORUM_SEARCH, ForumHelper.param("keywords", keyWords), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                ForumSearch forumSearch = new Gson().fromJson(body, ForumSearch.class);
                // A null data becomes an empty DataBean, so showSearch still runs and rebuilds all
                // four lists.
                ForumSearch.DataBean data = forumSearch.getData() == null ? new ForumSearch.DataBean() : forumSearch.getData();
                showSearch(data, keyWords);
                // The views switch only after a successful answer; a failed search leaves the
                // index visible.
                lltIndex.setVisibility(View.GONE);
                svSearch.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds fresh adapters for each search and passes the keywords to each one. The listeners
     * capture their own adapter, so taps always act on the newest results.
     */
    private void showSearch(ForumSearch.DataBean data, String keyWords) {
        final SearchBlockRvAdapter blockAdapter = new SearchBlockRvAdapter(data.getForum(), keyWords);
        rvSearchBlock.setAdapter(blockAdapter);
        blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                openBlock(blockAdapter.getItem(position).getId());
            }
        });
        blockAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, final int position) {
                final ForumSearch.DataBean.ForumBean block = blockAdapter.getItem(position);
                // The current is_follow picks between the follow and unfollow URL; the flag flips
                // only once the service accepts.
                String url = block.isIs_follow() ? HttpConstant.FOLLOW_TOPIC_DEL : HttpConstant.FOLLOW_TOPIC;
                ForumHelper.post(ForumActivity.this, ForumActivity.this, url, ForumHelper.param("forum_id", block.getId()),
                        new ForumHelper.ForumCallback() {
                            @Override
                            public void onSuccess(String body) {
                                block.setIs_follow(!block.isIs_follow());
                                blockAdapter.notifyItemChanged(position);
                            }
                        });
            }
        });

        final SearchUserRvAdapter userAdapter = new SearchUserRvAdapter(data.getUser(), keyWords);
        rvSearchUser.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                startActivity(new Intent(ForumActivity.this, UserPersonalCenterActivity.class)
                        .putExtra("uid", "" + userAdapter.getItem(position).getUid()));
            }
        });
        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, final int position) {
                final ForumSearch.DataBean.UserBean user = userAdapter.getItem(position);
                ForumHelper.post(ForumActivity.this, ForumActivity.this, HttpConstant.FOCUS_USER, ForumHelper.param("uid", user.getUid()),
                        new ForumHelper.ForumCallback() {
                            @Override
                            public void onSuccess(String body) {
                                // Here is_follow is an int, not a boolean: 0 becomes 1, and any
                                // non-zero value becomes 0.
                                user.setIs_follow(user.getIs_follow() == 0 ? 1 : 0);
                                userAdapter.notifyItemChanged(position);
                            }
                        });
            }
        });

        final SearchThreadRvAdapter threadAdapter = new SearchThreadRvAdapter(data.getThread(), keyWords);
        rvSearchThread.setAdapter(threadAdapter);
        threadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                openThread(threadAdapter.getItem(position).getId());
            }
        });
        threadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, final int position) {
                final ForumSearch.DataBean.ThreadBean item = threadAdapter.getItem(position);
                support(item.getId(), new Runnable() {
                    @Override
                    public void run() {
                        item.setSupport_count(item.getSupport_count() + (item.isIs_support() ? -1 : 1));
                        item.setIs_support(!item.isIs_support());
                        threadAdapter.notifyItemChanged(position);
                    }
                });
            }
        });

        final SearchWeiboRvAdapter weiboAdapter = new SearchWeiboRvAdapter(data.getWeibo(), keyWords);
        rvSearchWeibo.setAdapter(weiboAdapter);
        weiboAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                openThread(weiboAdapter.getItem(position).getId());
            }
        });
        weiboAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, final int position) {
                final ForumSearch.DataBean.ThreadWeiboBean item = weiboAdapter.getItem(position);
                support(item.getId(), new Runnable() {
                    @Override
                    public void run() {
                        item.setSupport_count(item.getSupport_count() + (item.isIs_support() ? -1 : 1));
                        item.setIs_support(!item.isIs_support());
                        weiboAdapter.notifyItemChanged(position);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A fast repeat click is swallowed for all three buttons before the switch.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_forum:
                back();
                break;
            case R.id.tv_search_forum:
                search();
                break;
            case R.id.tv_personal_center_forum:
                startActivity(new Intent(this, ForumPersonalCenterActivity.class));
                break;
        }
    }

    /**
     * Back closes the search results first.
     */
    private void back() {
        // While results are showing, back only returns to the index and the screen stays open.
        if (svSearch.getVisibility() == View.VISIBLE) {
            svSearch.setVisibility(View.GONE);
            lltIndex.setVisibility(View.VISIBLE);
            return;
        }
        // When opened with from "WX" and AppManager reports no MainActivity, the main screen is
        // started first so closing this one does not leave the app empty.
        if ("WX".equals(from) && !AppManager.hasActivity(MainActivity.class)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same path as the back icon, so the search results close
        // first there too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes the leave row using the entry time kept from onCreate.
        ForumHelper.pageLeave("论坛首页", "10", "forumIndex", "ForumActivity", "", inTimeMills);
        // Cancels every request still tagged with this activity, since each ForumHelper.post call
        // here passed this as its tag.
        OkGo.getInstance().cancelTag(this);
    }
}
