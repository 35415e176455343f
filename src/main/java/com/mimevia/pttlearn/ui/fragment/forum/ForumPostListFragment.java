/*
 * Base class for tabs that page through one user's forum posts of one kind, ten at a time, and let
 * the user open or like a post. Subclasses only supply a uid and a type through args. initData
 * reads them once, builds the adapter with its tap, like and load-more handlers, and requests page
 * 1. getPosts replaces the list on page 1 and appends later pages. It records the page number only
 * after a success, and ends paging when a page comes back short. support flips a post's liked flag
 * and count locally once the server accepts the request.
 */
package com.mimevia.pttlearn.ui.fragment.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.MyThread;
import com.mimevia.pttlearn.ui.activity.forum.ForumHelper;
import com.mimevia.pttlearn.ui.activity.forum.WatchThreadVideoOrNormalActivity;
import com.mimevia.pttlearn.ui.adapter.ForumCenterThreadRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of a user's posts (osapi/User/myPost by uid and kind), 10 a page; a tap opens the post,
 * the like button likes it. Arguments: uid, type.
 */
public abstract class ForumPostListFragment extends BaseFragment {

    /**
     * Rows requested per page. A reply with fewer rows than this is treated as the last page.
     */
    private static final int PAGE_ROW = 10;

    private RecyclerView rvMyThread;
    private TextView tvNoData;
    private ForumCenterThreadRvAdapter adapter;
    private String uid;
    private String type;
    /**
     * The last page loaded successfully. Load-more asks for page + 1, and only a successful reply
     * changes this value.
     */
    private int page = 1;

    /**
     * Builds the argument bundle that the subclasses' factories pass to setArguments. The keys
     * must match the ones initData reads.
     */
    protected static Bundle args(String uid, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("type", type);
        return bundle;
    }

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_thread, container, false);
        rvMyThread = view.findViewById(R.id.rv_my_thread);
        tvNoData = view.findViewById(R.id.tv_no_data_my_thread);
        return view;
    }

    @Override
    protected void initData() {
        // The adapter is created only once. A repeated initData therefore does not reset the list
        // or the page, and does not request page 1 again.
        if (adapter != null) {
            return;
        }
        // Missing arguments leave uid and type null, and they are passed to ForumHelper.param as
        // null.
        uid = getArguments() == null ? null : getArguments().getString("uid");
        type = getArguments() == null ? null : getArguments().getString("type");
        rvMyThread.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ForumCenterThreadRvAdapter(new ArrayList<MyThread.DataBean.ListBean>());
        rvMyThread.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                if (!BtnFastClickUtils.isFastClick()) {
                    // Looks up the row through the field adapter, which is the same adapter the
                    // listener is attached to.
                    startActivity(new Intent(getContext(), WatchThreadVideoOrNormalActivity.class)
                            .putExtra("thread_id", adapter.getItem(position).getId()));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Every child click the adapter reports is treated as a like on that row's post.
                support(position);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page after the last one loaded, for example page 3 when page is 2.
                getPosts(page + 1);
            }
        }, rvMyThread);
        getPosts(1);
    }

    private void getPosts(final int toPage) {
        ForumHelper.post(getContext(), this, HttpConstant.MY_THREAD,
                ForumHelper.param("uid", uid, "type", type, "page", toPage, "row", PAGE_ROW), new ForumHelper.ForumCallback() {
                    @Override
                    public void onSuccess(String body) {
                        MyThread myThread = new Gson().fromJson(body, MyThread.class);
                        List<MyThread.DataBean.ListBean> list = null;
                        if (myThread.getData() != null) {
                            list = myThread.getData().getList();
                        }
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Set only here. A failed load-more leaves page unchanged, so the next
                        // attempt asks for the same page again.
                        page = toPage;
                        if (toPage == 1) {
                            adapter.setNewData(list);
                            // The no-data text is updated only on page 1, because later pages can
                            // only add rows.
                            tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            adapter.addData(list);
                        }
                        // For example, a page of 7 rows ends paging. A full page of 10 keeps it
                        // open, and if the next page is empty, that page ends it.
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

    private void support(final int position) {
        final MyThread.DataBean.ListBean item = adapter.getItem(position);
        ForumHelper.supportThread(getContext(), this, item.getId(), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                // The new state is the opposite of the local flag, so the same request both likes
                // and unlikes. A post with 5 likes that is not liked becomes liked with 6, and a
                // second success takes it back to 5.
                boolean support = !item.isIs_support();
                item.setIs_support(support);
                item.setSupport_count(item.getSupport_count() + (support ? 1 : -1));
                // Redraws only the row at the position captured when the like was tapped.
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the list and like requests tagged with this fragment, so their callbacks do not
        // run after it is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
