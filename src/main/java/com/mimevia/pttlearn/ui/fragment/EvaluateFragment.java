/*
 * Shows the comments for one course item, with a count header, an empty-state text and a button
 * that opens EvaluateNewActivity to write a comment. _onCreateView inflates the layout, finds the
 * views and registers with EventBus; initData reads the id and token, sets up the adapter and
 * loads the list. When an "evaluateSuccess" string event arrives on the main thread, the list is
 * fetched again. commentSize is shared between loading and deleting so the header count stays in
 * step with the rows. onDestroy cancels tagged requests and unregisters from EventBus.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommentListBean;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.CourseComment;
import com.mimevia.pttlearn.ui.activity.EvaluateNewActivity;
import com.mimevia.pttlearn.ui.adapter.OneCourseCommentRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluateFragment extends BaseFragment {
    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluate, container, false);
        // onEvent only receives events while registered; onDestroy unregisters to match this call.
        EventBus.getDefault().register(this);
        tvCommentCourse = (TextView) view.findViewById(R.id.tv_comment_count_course);
        tvNoEvaluate = (TextView) view.findViewById(R.id.tv_no_evaluate_course);
        rvCommentCourse = (RecyclerView) view.findViewById(R.id.rv_comment_course);
        TextView tvGotoComment = (TextView) view.findViewById(R.id.tv_go_to_comment);
        tvGotoComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BtnFastClickUtils.isFastClick()) {
                    // merchandiseId is read when the button is clicked, so it holds the value
                    // initData set from the arguments.
                    startActivity(new Intent(getContext(), EvaluateNewActivity.class).putExtra("merchandiseId", merchandiseId));
                }
            }
        });
        return view;
    }
    private Context context;
    private RecyclerView rvCommentCourse;
    private int merchandiseId;
    private String token;
    private String logo;
    private String courseName;
    private String teacherName;
    private int teacherId;
    private TextView tvCommentCourse;
    private OneCourseCommentRvAdapter adapter;
    private TextView tvNoEvaluate;
    /**
     * Number of comments in the current list; set on each load and lowered by one on each
     * successful delete.
     */
    private int commentSize;
    public static EvaluateFragment newInstance(int merchandiseId) {
        EvaluateFragment fragment = new EvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("merchandiseId", merchandiseId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initData() {
        token = SPUtils.getString(getContext(), "TOKEN", "");
        // Bundle.getInt returns 0 when the key is missing, so a fragment built without newInstance
        // requests id 0.
        merchandiseId = getArguments().getInt("merchandiseId");
        adapter = new OneCourseCommentRvAdapter(null);
        rvCommentCourse.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated fast taps are dropped before the tapped item is read.
                if (BtnFastClickUtils.isFastClick()) return;
                CourseComment.DataBean itemsBean = (CourseComment.DataBean) adapter.getItem(position);
                if (itemsBean != null) {
                    CommentListBean.DataBean.ItemsBean bean = new CommentListBean.DataBean.ItemsBean();
                    bean.setAc_Name(itemsBean.getAc_name());
                    bean.setAc_Photo(itemsBean.getAc_photo());
                    bean.setAccountId(itemsBean.getAccountId());
                    bean.setCommentContent(itemsBean.getCommentContent());
                    bean.setCommentId(itemsBean.getCommentId());
                } else {
                    ToastUtils.showLong("数据异常");
                }
            }
        });
        getCommentList();
    }
    private void getCommentList() {
        // The id goes in the query string; the POST sends no body.
        OkGo.<String>post("https://api.example:8021/api/Member/MerchandiseCommentsGet?merchandiseId=" + merchandiseId) //课程的评论列表
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("课程的评论列表:" + response.body());
                        if (response.isSuccessful()) {
                            CourseComment courseComment = new Gson().fromJson(response.body(), CourseComment.class);
                            if (courseComment != null) {
                                if (courseComment.getCode() == 0) {
                                    List<CourseComment.DataBean> data = courseComment.getData();
                                    // A null or empty list shows the no-comments text and hides
                                    // both the count header and the list.
                                    if (data != null && data.size() > 0) {
                                        tvNoEvaluate.setVisibility(View.GONE);
                                        tvCommentCourse.setVisibility(View.VISIBLE);
                                        rvCommentCourse.setVisibility(View.VISIBLE);
                                        // For example, three comments give a count of 3, which the
                                        // header text shows between its parentheses.
                                        commentSize = data.size();

                                        tvCommentCourse.setText("评论(" + commentSize + "条)");
                                        // The layout manager is only assigned here, on a non-empty
                                        // load, and a new one replaces the old on each reload.
                                        rvCommentCourse.setLayoutManager(new LinearLayoutManager(getContext()));
                                        adapter.setNewData(data);
                                    } else {
                                        tvNoEvaluate.setVisibility(View.VISIBLE);
                                        tvCommentCourse.setVisibility(View.GONE);
                                        rvCommentCourse.setVisibility(View.GONE);
                                    }
                                } else {
                                    // A nonzero code shows the server message and leaves the
                                    // current views as they are.
                                    ToastUtils.showLong(courseComment.getMessage());
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Load errors are only logged, with nothing shown to the user.
                        LogUtils.d("课程的评论列表onError");
                    }
                });
    }
    /**
     * Deletes a comment through a GET with its id; on success it lowers the header count, for
     * example from 3 to 2, and removes the row at position, which must still be that comment's
     * index when the response arrives.
     */
    private void deleteSelfComment(String id, int position) {
        OkGo.<String>get("https://api.example:8021/api/Study/CommentDelete?commentId=" + id)//删除一个课程评论
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除回复:" + response.body());
                        if (response.isSuccessful()) {
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                if (commonResponse.getCode() == 0) {
                                    commentSize = commentSize - 1;
                                    tvCommentCourse.setText("评论(" + commentSize + "条)");
                                    ToastUtils.showLong("删除成功");
                                    // Removal follows the count update so the header and rows
                                    // change together.
                                    adapter.remove(position);
                                } else {
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("删除回复onError");
                    }
                });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if (msg != null) {
            if ("evaluateSuccess".equals(msg)) {
                LogUtils.d("评价成功:" + msg.toString());
                getCommentList();
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this fragment and stops event delivery, pairing
        // with the register call in _onCreateView.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
