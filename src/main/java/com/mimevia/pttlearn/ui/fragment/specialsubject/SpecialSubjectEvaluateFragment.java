/*
 * Shows the evaluations passed in through the arguments, with a header that counts them, or a
 * no-evaluation message when there are none. The layout manager and adapter are created only when
 * the list is non-empty. A delete request method removes one comment on the server; on success it
 * lowers the count, updates the header and removes that row from the adapter.
 */
package com.mimevia.pttlearn.ui.fragment.specialsubject;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.SpecialCourseDetailNew;
import com.mimevia.pttlearn.ui.adapter.CourseCommentRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.io.Serializable;
import java.util.List;

public class SpecialSubjectEvaluateFragment extends BaseFragment {

    private TextView tvCommentSpecialSubject, tvNoEvaluate;
    private String token;
    private CourseCommentRvAdapter adapter;
    private RecyclerView rvCommentSpecialSubject;
    /**
     * Starts at the size of the passed list and drops by one after each delete the server
     * confirms.
     */
    private int commentSize;
    private Context context;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_subject_evaluate, container, false);
        //评论数量
        tvCommentSpecialSubject = (TextView) view.findViewById(R.id.tv_comment_count_special_subject);
        tvNoEvaluate = (TextView) view.findViewById(R.id.tv_no_evaluate);
        rvCommentSpecialSubject = (RecyclerView) view.findViewById(R.id.rv_comment_special_subject);
        return view;
    }

    /**
     * 创建fragment并传入评价列表
     * @return 创建好fragment对象
     */
    public static SpecialSubjectEvaluateFragment newInstance(List<SpecialCourseDetailNew.DataBean.LstEvaluationBean> list){
        SpecialSubjectEvaluateFragment evaluateFragment = new SpecialSubjectEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("evaluations", (Serializable) list);
        evaluateFragment.setArguments(bundle);
        return evaluateFragment;
    }

    @Override
    protected void initData() {
        //从本地获取token，
        token = SPUtils.getString(getContext(), "TOKEN","");
        Bundle arguments = getArguments();
        List<SpecialCourseDetailNew.DataBean.LstEvaluationBean> commentList = (List<SpecialCourseDetailNew.DataBean.LstEvaluationBean>) arguments.getSerializable("evaluations");
        // A null or empty list shows only the no-evaluation text and leaves the adapter null.
        if(commentList != null && commentList.size() > 0){
            tvNoEvaluate.setVisibility(View.GONE);
            tvCommentSpecialSubject.setVisibility(View.VISIBLE);
            rvCommentSpecialSubject.setVisibility(View.VISIBLE);

            commentSize = commentList.size();
            // Example: 5 evaluations give a header showing a count of 5.
            tvCommentSpecialSubject.setText("评论("+commentSize+"条)");
            rvCommentSpecialSubject.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new CourseCommentRvAdapter(commentList);
            rvCommentSpecialSubject.setAdapter(adapter);
        }else{
            tvNoEvaluate.setVisibility(View.VISIBLE);
            tvCommentSpecialSubject.setVisibility(View.GONE);
            rvCommentSpecialSubject.setVisibility(View.GONE);
        }

    }

    /**
     * 删除自己的评论
     * @param commentId 评论的id
     */
    private void deleteSelfComment(String commentId,int position){
        OkGo.<String>get("https://app.api.example:8021/api/Study/CommentDelete?commentId="+commentId)
                .tag(this)
                .headers("token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除回复:"+response.body());
                        if(response.isSuccessful()){
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if(commonResponse != null){
                                // Only code 0 changes the count and the list; any other code shows
                                // the server message.
                                if(commonResponse.getCode() == 0){
                                    commentSize--;
                                    tvCommentSpecialSubject.setText("评论("+commentSize+"条)");
                                    ToastUtils.showLong("删除成功");
                                    adapter.remove(position);
                                }else{
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors are only logged, and the count and list stay as they were.
                        LogUtils.d("删除回复onError");
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
